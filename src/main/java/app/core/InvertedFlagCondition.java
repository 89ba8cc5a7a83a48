/*
 * Condition over the container's flag that matches when the flag is false, applied only to
 * scheduled work whose constraints are enabled.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class InvertedFlagCondition extends BaseCondition {
    @Override
    boolean matches(@NonNull Object value) {
        // A non-Boolean value throws ClassCastException.
        return invert((Boolean) value);
    }

    public InvertedFlagCondition(Context context) {
        super(AppContainer.getInstance(context).getFlag());
    }

    @Override
    boolean appliesTo(@NonNull ScheduledWork work) {
        return work.constraints.isEnabled();
    }

    boolean invert(@NonNull Boolean value) {
        return !value.booleanValue();
    }
}
