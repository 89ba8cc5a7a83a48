package app.core;

import android.util.Log;

/**
 * Defines a listener to consume tracking events and logs them in the logcat console.
 */
public class LogEventListener implements EventListener2 {
    @Override
    public void onEventReceived(TrackingEvent event) {
        // Only ERROR goes to Log.e. Every other level is logged at info.
        switch (event.getLevel()) {
            case ERROR:
                Log.e(this.toString(), event.toString());
                break;
            default:
                Log.i(this.toString(), event.toString());
                break;
        }
    }
}
