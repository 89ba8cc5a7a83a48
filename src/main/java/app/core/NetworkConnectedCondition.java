/*
 * Condition over the container's network state, applied to scheduled work that requires a
 * connected network.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

public class NetworkConnectedCondition extends BaseCondition {
    @Override
    boolean matches(@NonNull Object state) {
        return isNetworkUsable((NetworkStatus) state);
    }

    public NetworkConnectedCondition(Context context) {
        super(AppContainer.getInstance(context).getNetworkFlag());
    }

    @Override
    boolean appliesTo(@NonNull ScheduledWork work) {
        return work.constraints.getRequiredNetworkType() == NetworkConstraint.CONNECTED;
    }

    boolean isNetworkUsable(@NonNull NetworkStatus state) {
        // Returns true when the network is not usable: on Android O and later unless it is both
        // validated and connected, and before O unless it is validated.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? !(state.getValidated() && state.getConnected()) : !state.getValidated();
    }
}
