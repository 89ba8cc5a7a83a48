package app.core;

import android.os.Bundle;

/**
 * Hosts a deposited check's image screen (path checkdeposit.image), whose own toolbar is the action
 * bar, and keeps the check that it shows.
 */
public class MBankActivity extends BaseNavigationActivity {
    private CheckDepositData checkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new CheckImageFragment(), getNavTarget().getId()).commit();
        }
    }

    public void setCheckData(CheckDepositData checkData) {
        this.checkData = checkData;
    }
}
