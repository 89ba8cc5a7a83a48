package app.core;

import android.content.Intent;
import android.view.View;

/**
 * The main screen's action button: opens the account manager to add an account.
 */
public class AddAccountListener implements View.OnClickListener {
    private final TabHostActivity activity;

    public AddAccountListener(TabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AccountManagerActivity.class));
    }
}
