package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * A labelled on/off switch that tells its listener when the user turns it.
 */
public class CustomSwitchView extends Switch {

    public interface SwitchListener {
        void onSwitchChanged(boolean checked);
    }

    private boolean mSettingState;

    public CustomSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener hears the user's turns; null stops it. */
    public void setSwitchListener(final SwitchListener listener) {
        setOnCheckedChangeListener(listener == null ? null : new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (!mSettingState) {
                    listener.onSwitchChanged(checked);
                }
            }
        });
    }

    public void setSwitchState(boolean checked) {
        mSettingState = true;
        try {
            setChecked(checked);
        } finally {
            mSettingState = false;
        }
    }

    /** Shows warning beside the switch, or clears it when null. */
    public void clearFingerprintWarning(CharSequence warning) {
        setError(warning);
    }
}
