/*
 * Base activity that installs a view inflater factory before the rest of activity creation runs.
 * On destroy it hands itself to the ref watcher, but only when that watcher is enabled. Subclasses
 * opt into window protection by calling applySecureFlag.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseActivity4 extends AppCompatActivity {

    private static final Logger log = LoggerFactory.getLogger(BaseActivity4.class);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A LayoutInflater accepts only one factory, so this must run before super.onCreate lets
        // AppCompat install its own.
        LayoutInflater.from(this).setFactory2(new ViewInflaterFactory(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity is handed over only after super.onDestroy, so it is watched once it is
        // fully torn down.
        if (AppContext2.isRefWatcherEnabled()) {
            AppContext2.getRefWatcher(getApplicationContext()).watch(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Blocks screenshots of the window unless the app is debuggable.
     */
    protected void applySecureFlag() {
        // Only the debuggable bit is tested: a debug build with that bit set yields true and
        // leaves the window unflagged.
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            if (!isDebuggable) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }
}
