package app.core;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The bootstrap screen: shows progress while the app prepares itself, then hands on to the
 * sign-on screens. initViews (re)starts the work, so a retry calls only initViews.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bootstrap);
        initViews();
    }

    public void initViews() {
    }

    public void setProgressMessage(String message) {
        ((TextView) findViewById(ResourceIds.ids.statusText)).setText(message);
    }

    public void onBootstrapComplete(ErrorCollector errors) {
    }

    public void onBootstrapError(Exception error) {
    }
}
