package app.core;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The bootstrap screen: shows progress while PreloadManager prepares the app off the main
 * thread, then hands on to the sign-on screens. initViews (re)starts the work, so a retry calls
 * only initViews.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bootstrap);
        initViews();
    }

    public void initViews() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ErrorCollector errors = new PreloadManager().preload();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onBootstrapComplete(errors);
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onBootstrapError(e);
                        }
                    });
                }
            }
        }, "bootstrap").start();
    }

    public void setProgressMessage(String message) {
        ((TextView) findViewById(ResourceIds.ids.statusText)).setText(message);
    }

    /**
     * Opens the sign-on screen in place of this one.
     */
    public void onBootstrapComplete(ErrorCollector errors) {
        NavigationHelper.launchPath("authentication.signon.target", this);
        finish();
    }

    public void onBootstrapError(Exception error) {
    }
}
