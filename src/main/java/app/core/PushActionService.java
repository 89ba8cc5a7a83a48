package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs the action of a tapped push notification: opens the screen whose path id is the message's
 * event code, handing it the message's parameter.
 */
public class PushActionService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String path = intent == null ? null : intent.getStringExtra("eventCode");
        if (path != null && PluginRegistry.getInstance().hasPluginId(LandingState.class, path)) {
            NavigationHelper.launchPathWithArg(path, this, intent.getStringExtra("parm"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
