package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.app.KeyguardManager;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.StandInServer;
import com.google.gson.Gson;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanmetec.cpf.core.event.EventManager;
import com.lanmetec.mbank.account.ui.plugins.DigitalReceiptsTransactionPlugin;
import com.lanmetec.mbank.webbridge.HTML5WebBridgeSessionManagement;
import com.priverio.camera.ImageFileCameraSource;
import com.priverio.capture.activities.SensibillCapture;
import com.priverio.registration.RegistrationProvider;
import com.priverio.registration.RegistrationProviderImpl;
import com.priverio.registration.UserInfo;
import com.priverio.rest.network.DefaultEnvironment;
import com.priverio.ui.receipt.capture.QueryIntentHelper;
import com.priverio.ui.receipt.capture.ReceiptCaptureConstants;
import stubs.keystore.AndroidKeyStoreProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The start command: runs the app under Robolectric from its manifest's launcher, prints what
 * the screen shows, then walks the steps given as arguments, printing the screen after each.
 * Steps: "tap:TEXT" or "tap:#id", "type:#id=TEXT" or "type:LABEL=TEXT", "back", "home" (leave the app), "return",
 * "launch" (start the app again), "server:stop" or "server:start" for the stand-in server and
 * "server:passcode", which turns this install's passcode on there, and "server:set:KEY=VALUE",
 * which changes a property of the app configuration there; "push:KEY=VALUE;..." delivers a push
 * message with that data to the app's messaging service and "tap:notification" taps the latest
 * notification; "camera:FILE" names the image file the
 * camera stand-in films, "wait:MS" lets that much time pass on the main looper (printing a
 * notification posted meanwhile), "gallery:FILE" picks an image file in the picker opened last,
 * "media:FILE" puts an image file in the device's gallery, "allow" allows the permission the
 * screen asked for last; "capture:MODE" opens the receipt
 * capture screen as the receipt SDK's capture entry does, and "capture-for:TXID" captures a receipt
 * for that bank transaction as a transaction's detail does; "transaction:ACCOUNT=JSON" opens a
 * transaction's detail as the transaction list does; "bridge:BRIDGE.METHOD" sends the asset web
 * app's bridge message from a web view with the bridge attached, as a host screen would, and
 * "contact:ID" picks that contact in the contact picker; "locate:LATITUDE,LONGITUDE" searches the
 * locator by place; "register:USERNAME=EMAIL,PASSWORD" registers a receipts user. Pixels are drawn for real
 * (native graphics), as the camera screen's image processing needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShell {
    private static final String STEPS = "app.shell.steps";
    private static StandInServer server;
    private static int port;

    public static void main(String[] args) throws IOException {
        System.setProperty(STEPS, String.join("\n", args));
        Result result = JUnitCore.runClasses(AppShell.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        server = serve();
        port = Integer.parseInt(server.url().replaceAll(".*:(\\d+)/$", "$1"));
        startLauncher();
        print("launcher");
        settle();
        print("start");
        for (String step : System.getProperty(STEPS, "").split("\n")) {
            if (step.equals("server:stop")) {
                server.stop();
            } else if (step.equals("server:start")) {
                server = StandInServer.start(port);
            } else if (step.startsWith("server:set:")) {
                int eq = step.indexOf('=');
                server.configure(step.substring(11, eq), step.substring(eq + 1));
            } else if (step.equals("server:passcode")) {
                enablePasscode(server);
            } else if (step.startsWith("capture:")) {
                openCapture(step.substring(8), true);
            } else if (step.equals("launch")) {
                closeAll();
                launch();
            } else if (!step.isEmpty()) {
                perform(step);
            }
            if (!step.isEmpty()) {
                print(step);
            }
        }
        server.stop();
    }

    /** Starts the stand-in server on a free port and points the app's server setting at it. */
    static StandInServer serve() throws IOException {
        AndroidKeyStoreProvider.install();
        // The device: a fingerprint sensor with one finger enrolled, behind a secure lock screen.
        Application app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Shadows.shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // The manifest's providers start with the app, as Android starts them (WorkManager's among them).
        // A network that is up and reaches the internet.
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        ShadowApplication.setProcessName(app.getApplicationInfo().processName);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        Robolectric.setupContentProvider(AppInitProvider2.class);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        StandInServer server = StandInServer.start(0);
        AppConfig.getInstance().put(AppUtils.SERVER_URL_KEY, server.url());
        return server;
    }

    /** The device's contacts: Ada (one phone, one email) and Grace (one phone). */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String path = uri.getPath();
            if (path.startsWith("/contacts")) {
                String id = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : null;
                if (id == null || id.equals("1")) {
                    cursor.addRow(new Object[] {"1", "Ada Lovelace"});
                }
                if (id == null || id.equals("2")) {
                    cursor.addRow(new Object[] {"2", "Grace Hopper"});
                }
            } else if (path.equals("/data/phones")) {
                cursor.addRow(new Object[] {args[0].equals("1") ? "555-0100" : "555-0199"});
            } else if (path.equals("/data/emails") && args[0].equals("1")) {
                cursor.addRow(new Object[] {"ada@example.com"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static final String BRIDGE_PAGE = "file:///android_asset/bridge/index.html";
    private static WebView bridgePage;
    private static int bridgeCalls;

    /**
     * As a screen hosting the asset web app would: the page in a web view on the current screen,
     * with the session's web bridge attached; the bridge answers the page through it.
     */
    static WebView openBridgePage(EventListener2 listener) {
        bridgePage = new WebView(current());
        ((ViewGroup) current().findViewById(android.R.id.content)).addView(bridgePage);
        HTML5WebBridgeSessionManagement bridge = new HTML5WebBridgeSessionManagement();
        bridge.attach(bridgePage, listener);
        bridgePage.loadUrl(BRIDGE_PAGE);
        return bridgePage;
    }

    /**
     * Runs the main looper until the page's callback is called (the bridge answers from its own
     * threads), then loads the page again for the next answer; null when none came in five
     * seconds, or when the page's screen is no longer on top.
     */
    static String bridgeAnswer() {
        for (int i = 0; i < 250; i++) {
            settle();
            if (bridgePage.getContext() != current()) {
                return null;
            }
            String url = Shadows.shadowOf(bridgePage).getLastLoadedUrl();
            if (url.startsWith("javascript:")) {
                bridgePage.loadUrl(BRIDGE_PAGE);
                return url;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** A search of the locator (the bank's branches and ATMs), as a locator screen would ask it. */
    static SearchResult locate(BaseCriteria criteria) {
        final SearchResult[] found = new SearchResult[1];
        PluginRegistry.getInstance().getPlugin(SearchProvider.class).search(criteria, new Callback2<SearchResult>() {
            @Override
            public void onSuccess(SearchResult result) {
                found[0] = result;
            }

            @Override
            public void onError(Exception e) {
                throw new IllegalStateException(e);
            }
        });
        settle();
        return found[0];
    }

    /** Turns this install's passcode on at the stand-in server, as the passcode settings would. */
    static void enablePasscode(StandInServer server) throws IOException {
        Request enable = new Request.Builder()
                .url(server.url() + "rest/api/device/v1/" + AppUtils.getOrgCode() + "/devices/" + AppUtils.getInstallId() + "/passcode")
                .put(RequestBody.create(MediaType.get("application/json"), "{\"state\":\"enabled\"}"))
                .build();
        try (okhttp3.Response response = new OkHttpClient().newCall(enable).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Passcode not turned on: " + response.code());
            }
        }
    }

    /**
     * Opens the receipt capture screen as the receipt SDK's capture entry does: the activity the
     * manifest names under com.priverio.capture.activity, in the given mode ("auto" or "manual").
     */
    static void openCapture(String mode, boolean adjustment) {
        Intent intent = QueryIntentHelper.Companion.queryIntentsWithMetaData(RuntimeEnvironment.getApplication(),
                ReceiptCaptureConstants.SENSIBILL_METADATA_CAPTURE_KEY)[0]
                .putExtra(SensibillCapture.EXTRA_DEFAULT_CAPTURE_MODE, mode)
                .putExtra(SensibillCapture.EXTRA_ADJUSTMENT_ENABLED, adjustment);
        start(intent);
        settle();
    }

    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<ActivityController<? extends Activity>>();

    /** Starts the manifest's launcher activity, as the home screen would. */
    static Activity launch() {
        startLauncher();
        settle();
        return current();
    }

    /** Signs on as the seeded user demo, as the sign-on screen's user would. */
    static void signOn() {
        perform("type:#username=demo");
        perform("type:#password=password1");
        perform("tap:#signOn");
    }

    /** Creates the launcher activity, and no more: what shows at once. */
    private static void startLauncher() {
        stack.clear();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        start(intent.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** Closes every screen, as leaving the app does. */
    static void closeAll() {
        boolean top = true;
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.pop();
            if (!controller.get().isDestroyed()) {
                // Each screen still shown or started is paused and stopped first, as the system
                // would, so the app's count of started screens comes back to none.
                Lifecycle.State state = controller.get() instanceof LifecycleOwner
                        ? ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState()
                        : top ? Lifecycle.State.RESUMED : Lifecycle.State.CREATED;
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    controller.pause();
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    controller.stop();
                }
                controller.destroy();
            }
            top = false;
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The next launch is a new process: an error dialog's hold on the rating prompt ends here.
        RatingPrompt.getInstance().setSuppressed(false);
    }

    /** The path id of the screen shown. */
    static String path() {
        return ((BaseNavigationActivity) current()).getNavTarget().getId();
    }

    static Activity current() {
        return stack.peek().get();
    }

    static void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                closeAll();
            }
            ActivityController<? extends Activity> previous = stack.peek();
            if (previous != null && previous.get().isResumed()) {
                previous.pause();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            if (previous != null) {
                previous.stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper while background work comes back, starting and closing screens as asked. */
    static void settle() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Runs until nothing has happened for a while and no background work is under way, for
        // ten seconds at most.
        int quiet = 0;
        for (int round = 0; round < 500 && quiet < 10; round++) {
            ShadowLooper.idleMainLooper();
            Intent next = app.getNextStartedActivity();
            Intent service = app.getNextStartedService();
            if (service != null && service.getComponent() != null) {
                runService(service);
                quiet = 0;
            } else if (next != null && next.getComponent() != null) {
                Activity starter = stack.isEmpty() ? null : current();
                start(next);
                noteRequestCode(starter, next);
                quiet = 0;
            } else if (stack.size() > 1 && finishedBelowTop()) {
                quiet = 0;
            } else if (stack.isEmpty()) {
                return;
            } else if (stack.size() == 1 && current().isFinishing()) {
                closeAll();
            } else if (stack.size() > 1 && current().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                // One that was started again but not resumed is not paused, so the app's count of
                // resumed screens stays right.
                if (done.get().isResumed()) {
                    done.pause();
                }
                Integer requestCode = requestCodes.remove(done.get());
                if (requestCode != null) {
                    Shadows.shadowOf(stack.peek().get()).callOnActivityResult(requestCode,
                            Shadows.shadowOf(done.get()).getResultCode(), Shadows.shadowOf(done.get()).getResultIntent());
                }
                // As the system does, a screen that finishes itself as it starts again is not resumed.
                if (!stack.peek().restart().get().isFinishing()) {
                    stack.peek().resume();
                }
                done.stop().destroy();
                quiet = 0;
            } else {
                quiet = backgroundWork() ? 0 : quiet + 1;
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs a service that the app started, as the system would, until it has done its command. */
    private static void runService(Intent intent) {
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1).destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Delivers a push message with the given data to the service the manifest names for it. */
    static void push(String data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("shell");
        for (String pair : data.split(";")) {
            int eq = pair.indexOf('=');
            message.addData(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(intent, 0).get(0);
        try {
            Class<? extends FirebaseMessagingService> type = Class.forName(info.serviceInfo.name).asSubclass(FirebaseMessagingService.class);
            Robolectric.buildService(type, intent).create().get().onMessageReceived(message.build());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The notification posted last, or null. */
    static Notification latestNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = Shadows.shadowOf(manager).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Request codes of the screens started for a result, to hand their result back. */
    private static final Map<Activity, Integer> requestCodes = new HashMap<Activity, Integer>();

    private static void noteRequestCode(Activity starter, Intent started) {
        if (starter == null) {
            return;
        }
        // The record is the app's, not the starter's: a screen that starts another for a result as
        // it is created has its request noted here before its own start is seen.
        ShadowActivity.IntentForResult forResult;
        while ((forResult = Shadows.shadowOf(starter).getNextStartedActivityForResult()) != null) {
            forResults.add(forResult);
        }
        for (ShadowActivity.IntentForResult request : forResults) {
            if (request.requestCode >= 0 && started.filterEquals(request.intent)) {
                requestCodes.put(current(), request.requestCode);
                forResults.remove(request);
                return;
            }
        }
    }

    private static final List<ShadowActivity.IntentForResult> forResults = new ArrayList<>();

    /** Whether the app's background tasks or its bootstrap thread are still running. */
    private static boolean backgroundWork() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
            return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // OkHttp names a dispatcher thread after the URL of the call it is running.
            if (thread.getName().equals("bootstrap") || thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Destroys a screen under the top one that finished itself; true when there was one. */
    private static boolean finishedBelowTop() {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller != stack.peek() && controller.get().isFinishing()) {
                stack.remove(controller);
                controller.destroy();
                return true;
            }
        }
        return false;
    }

    static void perform(String step) {
        View root = topWindow();
        if (step.equals("home")) {
            stack.peek().pause().stop();
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        } else if (step.equals("return")) {
            stack.peek().restart().resume();
        } else if (step.equals("up")) {
            current().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        } else if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                current().onBackPressed();
            }
        } else if (step.startsWith("push:")) {
            push(step.substring(5));
            Notification shown = latestNotification();
            System.out.println("  notification: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        } else if (step.equals("tap:notification")) {
            try {
                latestNotification().contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
        } else if (step.startsWith("type:#")) {
            int eq = step.indexOf('=');
            View field = find(root, step.substring(5, eq));
            ((EditText) field).setText(step.substring(eq + 1));
        } else if (step.startsWith("type:")) {
            // A field without an id of its own, by the label beside it.
            int eq = step.indexOf('=');
            ViewGroup row = (ViewGroup) find(root, step.substring(5, eq)).getParent();
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof EditText) {
                    ((EditText) row.getChildAt(i)).setText(step.substring(eq + 1));
                }
            }
        } else if (step.startsWith("tap:")) {
            View target = find(root, step.substring(4));
            for (int position = 0; target == null && scrollTo(root, position); position++) {
                target = find(root, step.substring(4));
            }
            // A screen that a run of server calls brings up may come later on a busy machine.
            for (int wait = 0; target == null && wait < 20; wait++) {
                settle();
                root = topWindow();
                target = find(root, step.substring(4));
            }
            if (target == null) {
                throw new IllegalArgumentException("Nothing to tap: " + step);
            }
            while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
                target = (View) target.getParent();
            }
            if (!target.isClickable() && target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
            } else {
                target.performClick();
            }
        } else if (step.startsWith("capture-for:")) {
            // As a transaction's detail does: the receipt plugin's capture for that transaction.
            PluginRegistry.getInstance().getPlugin(DigitalReceiptsTransactionPlugin.class).navigateToCaptureReceipt(current(),
                    step.substring(12), e -> System.out.println(e.getMessage()));
        } else if (step.startsWith("transaction:")) {
            // As the transaction list does: the transaction, matched to its receipt, opens its detail.
            int eq = step.indexOf('=');
            openTransaction(step.substring(12, eq), new Gson().fromJson(step.substring(eq + 1), AccountTransaction.class));
        } else if (step.startsWith("content:")) {
            // As a screen that shows a content block would: the block at that address, loaded
            // through ContentLoader into a ContentView at the top of the current screen.
            final ViewGroup screen = current().findViewById(android.R.id.content);
            ContentLoader.loadContent(step.substring(8), new ContentListener() {
                @Override
                public void onContentLoaded(ContentItem content) {
                    ContentView block = new ContentView(screen.getContext());
                    block.setContent(content);
                    screen.addView(block);
                }
            });
        } else if (step.startsWith("bridge:")) {
            // The page's button: its bridge message, sent from the page on this screen (opened the first time).
            if (bridgePage == null || bridgePage.getContext() != current()) {
                openBridgePage(event -> System.out.println("  event: " + event.getSectionType()));
            }
            int dot = step.indexOf('.');
            ((HTML5WebBridgeSessionManagement) Shadows.shadowOf(bridgePage).getJavascriptInterface(BaseWebBridge.NAME)).bridgeCall(
                    "{\"bridge\":\"" + step.substring(7, dot) + "\",\"method\":\"" + step.substring(dot + 1)
                    + "\",\"callback\":\"onBridgeResult\",\"callbackKey\":\"" + ++bridgeCalls + "\",\"params\":{}}");
        } else if (step.startsWith("contact:")) {
            // The device's contact picker, opened last, returns the contact with that id.
            // (A request made as the picker was created is among those noted while starting it.)
            ShadowActivity.IntentForResult pick = Shadows.shadowOf(current()).getNextStartedActivityForResult();
            Shadows.shadowOf(current()).callOnActivityResult(pick != null ? pick.requestCode : forResults.remove(forResults.size() - 1).requestCode,
                    Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, step.substring(8))));
        } else if (step.startsWith("locate:")) {
            // As a locator screen would: a search by that place, listed nearest first.
            String[] place = step.substring(7).split(",");
            LocatorSearchRequest request = new LocatorSearchRequest();
            request.setLatitude(Double.parseDouble(place[0]));
            request.setLongitude(Double.parseDouble(place[1]));
            for (LocationDetail location : locate(request).getData()) {
                System.out.println("  " + location.getName() + " (" + location.getType() + ") " + location.getDistance());
            }
        } else if (step.startsWith("register:")) {
            // As a registration screen would: the user registered at the receipt server on the
            // token that the receipts entry obtained, then the server's answer.
            int eq = step.indexOf('=');
            int comma = step.lastIndexOf(',');
            BlockingQueue<String> answer = new LinkedBlockingQueue<>();
            new RegistrationProviderImpl(DefaultEnvironment.BANK.getBaseUrl()).registerUser(
                    DigitalReceiptsAuthenticationHelper.instance.getAuthenticationToken().getAccessToken(), "bank",
                    new UserInfo(step.substring(eq + 1, comma), null, null, null, step.substring(comma + 1)),
                    step.substring(9, eq), new RegistrationProvider.UserCreationCallback() {
                        @Override
                        public void onCreated(String userId) {
                            answer.add("created " + userId);
                        }

                        @Override
                        public void hasFailed(String error) {
                            answer.add(error);
                        }
                    });
            try {
                System.out.println("  " + answer.poll(5, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else if (step.startsWith("camera:")) {
            ImageFileCameraSource.setImageFile(step.substring(7));
        } else if (step.startsWith("wait:")) {
            Notification before = latestNotification();
            ShadowLooper.idleMainLooper(Long.parseLong(step.substring(5)), java.util.concurrent.TimeUnit.MILLISECONDS);
            Notification shown = latestNotification();
            if (shown != before) {
                System.out.println("  notification: " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        } else if (step.startsWith("gallery:")) {
            ShadowActivity.IntentForResult pick = Shadows.shadowOf(current()).getNextStartedActivityForResult();
            Shadows.shadowOf(current()).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(step.substring(8)))));
        } else if (step.startsWith("media:")) {
            // Puts the image file in the device's gallery: the media store (Robolectric's), as saving a photo there would.
            File file = new File(step.substring(6));
            android.content.ContentValues image = new android.content.ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            image.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            try (android.database.Cursor row = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image),
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                File stored = new File(row.getString(0));
                stored.getParentFile().mkdirs();
                java.nio.file.Files.copy(file.toPath(), stored.toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else if (step.equals("allow")) {
            // Allows what the screen asked for last, as the system's permission prompt would.
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(current()).getLastRequestedPermission();
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
        }
        settle();
        if (bridgePage != null && bridgePage.getContext() == current() && !PermissionDispatcher.getInstance().busy) {
            String answer = bridgeAnswer();
            if (answer != null) {
                System.out.println("  page: " + answer);
            }
        }
    }

    /** Matches the transaction of that account at the receipt server, then opens its detail. */
    static void openTransaction(String account, AccountTransaction transaction) {
        DigitalReceiptsTransactionPlugin plugin = PluginRegistry.getInstance().getPlugin(DigitalReceiptsTransactionPlugin.class);
        List<Object> matched = new ArrayList<>();
        EventManager.getInstance().addListener(matched::add, "TXMATCHING_LISTENER");
        EventManager.getInstance().addListener(matched::add, "TXMATCHING_ERROR_LISTENER");
        plugin.matchTransactions(current(), List.of(transaction));
        for (int i = 0; i < 250 && matched.isEmpty(); i++) {
            settle();
        }
        ReceiptEntry entry = new ReceiptEntry(transaction, account);
        entry.setPlugin(plugin);
        NavigationHelper.launchPathWithArg("transaction.detail", current(), entry);
    }

    /** The window of the latest dialog still showing, else the top activity's. */
    static View topWindow() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return current().getWindow().getDecorView();
    }

    /** Scrolls the first list on the screen to that position, as a user would; false past its end. */
    static boolean scrollTo(View root, int position) {
        AdapterView<?> list = findList(root);
        if (list == null || position >= list.getCount()) {
            return false;
        }
        list.setSelection(position);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return true;
    }

    private static AdapterView<?> findList(View view) {
        if (view instanceof AdapterView && view.getVisibility() == View.VISIBLE) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (key.startsWith("#") ? key.substring(1).equals(idName(view))
                : view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    static void print(String step) {
        if (stack.isEmpty()) {
            System.out.println("== " + step + " -> (app closed)");
            return;
        }
        List<String> lines = new ArrayList<String>();
        collect(topWindow(), lines);
        System.out.println("== " + step + " -> " + current().getClass().getSimpleName());
        for (String line : lines) {
            System.out.println("  " + line);
        }
    }

    static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            CharSequence text = ((TextView) view).getText();
            if (view instanceof EditText && (((EditText) view).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0) {
                text = text.toString().replaceAll(".", "\u2022");
            }
            if (view instanceof CompoundButton) {
                text = text + (((CompoundButton) view).isChecked() ? " (on)" : " (off)");
            }
            lines.add((view.isClickable() || view instanceof EditText ? "[" + id + "] " : "") + text);
        } else if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            lines.add("(" + id + ") progress " + (bar.isIndeterminate() ? "indeterminate" : bar.getProgress() + "/" + bar.getMax()));
        } else if (id != null && view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && ((ImageView) view).getDrawable().getIntrinsicWidth() > 0) {
            Drawable picture = ((ImageView) view).getDrawable();
            lines.add((view.isClickable() ? "[" + id + "]" : "(" + id + ")") + " image "
                    + picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight());
        } else if (view instanceof SubsamplingScaleImageView && ((SubsamplingScaleImageView) view).isReady()) {
            // The receipt SDK's zoomable image view (named by its holder in the capture screens),
            // ready once it knows its picture's size and has the picture or its preview to draw.
            SubsamplingScaleImageView picture = (SubsamplingScaleImageView) view;
            lines.add("(" + (id != null ? id : idName((View) view.getParent())) + ") image "
                    + picture.getSWidth() + "x" + picture.getSHeight());
        } else if (view instanceof WebView && Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            lines.add(Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", ""));
        } else if ((view.isClickable() || view instanceof EditText) && id != null) {
            lines.add("[" + id + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }
}
