package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that shows a message over an empty page.
 */
public class BaseActivity3 extends AppCompatActivity {

    protected void initializeScreen() {
        setContentView(R.layout.activity_nav_host);
    }
}
