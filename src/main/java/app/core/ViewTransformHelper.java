/*
 * Supports Android view transitions in three ways. It scales a view's alpha by a base alpha kept
 * in a view tag. It builds matrices mapping between a view's own coordinates and those of its
 * top-most ancestor View by walking the parent chain. It applies a matrix back onto a view as
 * pivot, translation, rotation and scale. Its only state is a nine-float buffer reused by
 * setTransformFromMatrix.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

class ViewTransformHelper {

    private float[] matrixValues;

    public void setTransitionAlpha(@NonNull View view, float alpha) {
        Float savedAlpha = (Float) view.getTag(ResourceIds9.ViewIds.TRANSITION_ALPHA);
        if (savedAlpha != null) {
            // Example: saved alpha 0.5 and transition alpha 0.8 give view alpha 0.4, and
            // getTransitionAlpha divides back to 0.8.
            view.setAlpha(alpha * savedAlpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    public float getTransitionAlpha(@NonNull View view) {
        Float savedAlpha = (Float) view.getTag(ResourceIds9.ViewIds.TRANSITION_ALPHA);
        if (savedAlpha != null) {
            return view.getAlpha() / savedAlpha;
        }
        return view.getAlpha();
    }

    public void saveTransitionAlpha(@NonNull View view) {
        // Stores only when nothing is saved yet, so repeated calls keep the first alpha.
        if (view.getTag(ResourceIds9.ViewIds.TRANSITION_ALPHA) == null) {
            view.setTag(ResourceIds9.ViewIds.TRANSITION_ALPHA, view.getAlpha());
        }
    }

    public void clearTransitionAlpha(@NonNull View view) {
        // Views that are not VISIBLE keep their saved alpha.
        if (view.getVisibility() == View.VISIBLE) {
            view.setTag(ResourceIds9.ViewIds.TRANSITION_ALPHA, null);
        }
    }

    public void preTransform(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            // Recursing first puts the ancestors' operations outermost. A point in this view's
            // coordinates goes through its own matrix and position, then each parent's scroll,
            // matrix and position, then the incoming matrix.
            preTransform(parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    public void postTransform(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            postTransform(parentView, matrix);
            matrix.postTranslate(parentView.getScrollX(), parentView.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            Matrix inverse = new Matrix();
            // A non-invertible view matrix is skipped, leaving that step out of the inverse
            // mapping.
            if (viewMatrix.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }
    }

    public void setTransformFromMatrix(@NonNull View view, Matrix matrix) {
        if (matrix != null && !matrix.isIdentity()) {
            float[] matrixValues = this.matrixValues;
            if (matrixValues == null) {
                matrixValues = new float[9];
                this.matrixValues = matrixValues;
            }
            matrix.getValues(matrixValues);
            // Reads skew-Y as the sine of the rotation and derives the cosine, signed by the X
            // scale, then divides both scales by that cosine. Example: a pure scale of 2 gives
            // sine 0, cosine 1, rotation 0, and scales 2 and 2.
            float sy = matrixValues[Matrix.MSKEW_Y];
            float sx = (float) Math.sqrt(1 - sy * sy) * (matrixValues[Matrix.MSCALE_X] < 0 ? -1 : 1);
            float degree = (float) Math.toDegrees(Math.atan2(sy, sx));
            float scaleX = matrixValues[Matrix.MSCALE_X] / sx;
            float scaleY = matrixValues[Matrix.MSCALE_Y] / sx;
            float translateX = matrixValues[Matrix.MTRANS_X];
            float translateY = matrixValues[Matrix.MTRANS_Y];
            // A pivot at 0,0 makes rotation and scale act about the top-left corner, the matrix
            // origin.
            view.setPivotX(0);
            view.setPivotY(0);
            view.setTranslationX(translateX);
            view.setTranslationY(translateY);
            view.setRotation(degree);
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
        } else {
            // A null or identity matrix resets the view with a centered pivot. Integer division
            // rounds odd sizes down.
            view.setPivotX(view.getWidth() / 2);
            view.setPivotY(view.getHeight() / 2);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setRotation(0);
        }
    }

    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

}
