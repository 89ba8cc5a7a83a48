package app.core;

import android.animation.TypeEvaluator;

/**
 * A supplied array is overwritten and returned on every call, so all results share one buffer;
 * start and end arrays must be at least its length.
 */
class FloatArrayEvaluator implements TypeEvaluator {
    private float[] values;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (float[]) startValue, (float[]) endValue);
    }

    FloatArrayEvaluator(float[] values) {
        this.values = values;
    }

    public float[] interpolate(float fraction, float[] startValues, float[] endValues) {
        float[] animatedValues = values;
        if (animatedValues == null) {
            //if we didn't pass the array of floats to animate, initialize one
            animatedValues = new float[startValues.length];
        }
        for (int i = 0; i < animatedValues.length; ++i) {
            //do same interpolation as in float type evaluator
            animatedValues[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
        }
        return animatedValues;
    }
}
