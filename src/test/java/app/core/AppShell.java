package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.StandInServer;
import stubs.keystore.AndroidKeyStoreProvider;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.List;
import java.util.Map;

/**
 * The start command: runs the app under Robolectric from its manifest's launcher, prints what
 * the screen shows, then walks the steps given as arguments, printing the screen after each.
 * Steps: "tap:TEXT" or "tap:#id", "type:#id=TEXT", "back", "home" (leave the app), "return",
 * "launch" (start the app again), "server:stop" or "server:start" for the stand-in server and
 * "server:passcode", which turns this install's passcode on there, and "server:set:KEY=VALUE",
 * which changes a property of the app configuration there.
 */
@RunWith(RobolectricTestRunner.class)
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
        StandInServer server = StandInServer.start(0);
        AppConfig.getInstance().put(AppUtils.SERVER_URL_KEY, server.url());
        return server;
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

    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<ActivityController<? extends Activity>>();

    /** Starts the manifest's launcher activity, as the home screen would. */
    static Activity launch() {
        startLauncher();
        settle();
        return current();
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
            if (top && !controller.get().isDestroyed()) {
                controller.pause().stop();
            }
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
            top = false;
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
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
            if (previous != null) {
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
            if (next != null && next.getComponent() != null) {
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
                done.pause();
                Integer requestCode = requestCodes.remove(done.get());
                if (requestCode != null) {
                    Shadows.shadowOf(stack.peek().get()).callOnActivityResult(requestCode,
                            Shadows.shadowOf(done.get()).getResultCode(), Shadows.shadowOf(done.get()).getResultIntent());
                }
                stack.peek().restart().resume();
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

    /** Request codes of the screens started for a result, to hand their result back. */
    private static final Map<Activity, Integer> requestCodes = new HashMap<Activity, Integer>();

    private static void noteRequestCode(Activity starter, Intent started) {
        if (starter == null) {
            return;
        }
        ShadowActivity.IntentForResult forResult;
        while ((forResult = Shadows.shadowOf(starter).getNextStartedActivityForResult()) != null) {
            if (forResult.requestCode >= 0 && started.filterEquals(forResult.intent)) {
                requestCodes.put(current(), forResult.requestCode);
            }
        }
    }

    /** Whether the app's background tasks or its bootstrap thread are still running. */
    private static boolean backgroundWork() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
            return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("bootstrap")) {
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
        } else if (step.startsWith("type:#")) {
            int eq = step.indexOf('=');
            View field = find(root, step.substring(5, eq));
            ((EditText) field).setText(step.substring(eq + 1));
        } else if (step.startsWith("tap:")) {
            View target = find(root, step.substring(4));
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
        }
        settle();
    }

    /** The latest dialog's window when one shows, else the top activity's. */
    static View topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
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
            lines.add((view.isClickable() || view instanceof EditText ? "[" + id + "] " : "") + text);
        } else if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            lines.add("(" + id + ") progress " + (bar.isIndeterminate() ? "indeterminate" : bar.getProgress() + "/" + bar.getMax()));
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
