/*
 * Receives Firebase push messages and shows each as a system notification. At creation it picks a
 * push provider from the plugin registry by the configured name, falling back to one named
 * Default. That provider's extras map tells which data keys hold each message field. Each received
 * message is copied into a PushMessage, optionally logged, then posted with a tap action that
 * starts PushActionService. While no provider is found, every message is dropped.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PushMessagingService extends FirebaseMessagingService {

    private final static Logger LOG = LoggerFactory.getLogger(PushMessagingService.class);
    private List<PushNotification> providers;
    private PushNotification provider;
    private LoggingService loggingService;

    private static final String DEFAULT_PROVIDER = "amazonsns";
    private static final String CHANNEL_NAME = "Push Notification";
    private static final String CHANNEL_ID = "0011";
    private static final String PROVIDER_KEY = "mbank.common.push.provider";

    @Override
    public void onCreate() {
        super.onCreate();
        // Providers are looked up once per service instance; if the registry returns null,
        // findProvider is skipped, provider stays null and onMessageReceived ignores everything.
        providers = PluginRegistry.getInstance().getPlugins(PushNotification.class);
        if (providers != null) {
            provider = findProvider(getProviderName());
        }
        // The logging plugin may be absent; logMessage checks for null before using it.
        loggingService = PluginRegistry.getInstance().getPlugin(LoggingService.class);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (provider == null) {
            LOG.warn("No push notification provider available, message ignored");
            return;
        }

        PushMessage messageObject = new PushMessage();
        // extras maps each logical field name to the key used in the incoming data, e.g. if extras
        // maps "content" to "body", the text is read from data.get("body").
        HashMap<String, String> extras = provider.getExtras();
        messageObject.setTmsgId(data.get(extras.get("tmsgId")));
        messageObject.setNotifId(data.get(extras.get("notifId")));
        messageObject.setContent(data.get(extras.get("content")));
        messageObject.setAction(data.get(extras.get("actn")));
        messageObject.setMsgId(data.get(extras.get("msgId")));
        messageObject.setActionType(data.get(extras.get("actnType")));
        messageObject.setParm(data.get(extras.get("parm")));

        showNotification(messageObject);
    }

    private void showNotification(PushMessage messageObject) {
        logMessage(messageObject);

        // The notification channel ID comes from a string resource; CHANNEL_ID is used only as a
        // log entry field.
        String channelId = getResources().getString(ResourceIds4.AppResString.PUSH_CHANNEL_ID);

        // A tap on the notification starts PushActionService with the event code, tmsgId,
        // parameter and content as extras.
        Intent intent = new Intent(this, PushActionService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("eventCode", messageObject.getEventCode());
        intent.putExtra("tmsgId", messageObject.getTmsgId());
        intent.putExtra("parm", messageObject.getParm());
        intent.putExtra("message", messageObject.getContent());
        // The tmsgId parsed as an int is both the request code here and the notification ID at
        // notify; a null or non-numeric tmsgId counts as 0.
        int notificationId;
        try {
            notificationId = Integer.parseInt(messageObject.getTmsgId());
        } catch (NumberFormatException e) {
            notificationId = 0;
        }
        // FLAG_ONE_SHOT lets this pending intent be sent only once. Two messages with the same
        // tmsgId share a request code and notification ID, so the later notification replaces the
        // earlier one.
        PendingIntent pendingIntent = PendingIntent.getService(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // BigTextStyle lets the full content show when expanded instead of one truncated line.
        style.bigText(messageObject.getContent());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(AppUtils.getAppName())
                .setContentText(messageObject.getContent())
                .setStyle(style)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setSmallIcon(ResourceIds4.Drawables.SMALL_ICON)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel is created before every notify because on Android 8.0 and later a
        // notification needs an existing channel; creating it again with the same ID does not add
        // a second one.
        createChannel(notificationManager, channelId);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private String getProviderName() {
        // Reads the provider name from app config, using DEFAULT_PROVIDER when the key is unset.
        return AppConfig.getInstance().getString(PROVIDER_KEY, DEFAULT_PROVIDER);
    }

    private PushNotification findProvider(String name) {
        // Channel IDs are compared case-insensitively and the first match in registry order wins.
        for (PushNotification provider : providers) {
            if (provider.getChannelId().equalsIgnoreCase(name)) {
                return provider;
            }
        }
        // No match: fall back to the provider registered as "Default", or null when there is none
        if ("Default".equals(name)) {
            return null;
        }
        // Recursion is at most one level deep: a miss on any other name retries once with Default,
        // and a miss on Default returns null.
        return findProvider("Default");
    }

    private void createChannel(NotificationManager notificationManager, String channelId) {
        // Notification channels exist only from API 26; on older versions this is skipped and the
        // builder's channel ID has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = LocalizedStrings.get("lang.push.channel.name", "Messages and Alerts");
            name = String.format(name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private void logMessage(PushMessage messageObject) {
        // Push logging is off unless this config flag is true.
        if (!AppConfig.getInstance().getBoolean("mbank.common.pushLogging.enabled", false)) {
            return;
        }
        // The entry records only the message ID, tagged with CHANNEL_ID and CHANNEL_NAME.
        LogEntry entry = new LogEntry("msgId:" + messageObject.getMsgId(), CHANNEL_ID, CHANNEL_NAME);

        // The entry is sent only when the plugin exists, has a logger and reports itself enabled.
        if (loggingService != null && loggingService.getLogger() != null && loggingService.isEnabled()) {
            loggingService.log(entry);
        }
    }
}
