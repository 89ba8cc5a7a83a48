package app.core;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

/**
 * A secure screen that shows a path's fragment, with a description on its back button.
 */
public class BaseActivity2 extends BaseNavigationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setBackButtonDescription(CharSequence description) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setHomeActionContentDescription(description);
        }
    }

    public void setBackDescription(CharSequence description) {
        setBackButtonDescription(description);
    }
}
