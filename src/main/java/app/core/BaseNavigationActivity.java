package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts the screen of one path: the fragment of the LandingState passed as extra "nav.target".
 * While shown it shows the messages and loading dialog that MessageDialogs broadcasts, and the
 * messages a sign-on left in the configuration.
 */
public class BaseNavigationActivity extends AppCompatActivity implements FragmentHost, DocumentsListener {
    private Fragment currentFragment;

    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showMessages(intent.getStringExtra(AppPreferenceKeys.ARG_POSACK_MESSAGE),
                    intent.getStringExtra(AppPreferenceKeys.ARG_ERROR_DIALOG_MESSAGE));
            if (intent.getBooleanExtra(AppPreferenceKeys.ACTION_SHOW_LOADING_INDICATOR, false)) {
                MessageDialogs.showLoading(BaseNavigationActivity.this);
            }
            if (intent.getBooleanExtra(AppPreferenceKeys.ACTION_HIDE_LOADING_INDICATOR, false)) {
                MessageDialogs.hideLoading();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationHelper.getNavigator().registerFragment(this);
        setContentView(R.layout.activity_nav_host);
        LandingState target = getNavTarget();
        if (target != null) {
            setTitle(target.getTitle());
        }
        if (savedInstanceState == null && target != null && AppNavController.activityOf(target) == null) {
            try {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, target.getFragmentClass().newInstance(), target.getId())
                        .commit();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No screen for " + target.getId(), e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        NavigationHelper.getNavigator().removeFragment(this);
        super.onDestroy();
    }

    /**
     * Shows the default item, if the host has one, once the host is built.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null && getDefaultItem() != null) {
            NavigationHelper.getNavigator().navigateTo(this, getDefaultItem());
        }
    }

    public LandingState getNavTarget() {
        return getIntent().getParcelableExtra(NavController.TARGET);
    }

    /**
     * The landings of the app's navigation, as the navigation controller loaded them.
     */
    public NavStack getNavStack() {
        return NavigationHelper.getFlow().getData();
    }

    /**
     * The landing shown when the host starts; none here.
     */
    protected History getDefaultItem() {
        return null;
    }

    /**
     * Shows landing, whose screen is node; here by opening its path above this host.
     */
    protected void navigateTo(History landing, LandingState node) {
        NavigationHelper.openPath(landing.getTarget(), this);
    }

    public BaseFragment2 getTabFragment() {
        return currentFragment instanceof BaseFragment2 ? (BaseFragment2) currentFragment : null;
    }

    public void onDataLoaded(FetchResult result) {
    }

    public void onDataUpdated(FetchResult result) {
    }

    @Override
    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((AppNavController) NavigationHelper.getNavigator()).deliverBackResult(this);
        LocalBroadcast.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter(AppPreferenceKeys.ACTION_SHOW_MESSAGE));
        Configuration config = Configuration.get();
        showMessages(config.getString(AppPreferenceKeys.ARG_POSACK_MESSAGE, null),
                config.getString(AppPreferenceKeys.ARG_ERROR_DIALOG_MESSAGE, null));
        config.remove(AppPreferenceKeys.ARG_POSACK_MESSAGE);
        config.remove(AppPreferenceKeys.ARG_ERROR_DIALOG_MESSAGE);
    }

    @Override
    protected void onPause() {
        LocalBroadcast.getInstance(this).unregisterReceiver(messageReceiver);
        super.onPause();
    }

    private void showMessages(String posackMessage, String errorMessage) {
        if (posackMessage != null) {
            MessageDialogs.showPosack(getSupportFragmentManager(), posackMessage);
            RatingPrompt.getInstance().showIfEligible(posackMessage, this);
        }
        if (errorMessage != null) {
            MessageDialogs.showErrorDialog(this, getSupportFragmentManager(), errorMessage);
        }
    }

    /**
     * Tells the screen shown which path came back to it, and with what.
     */
    public void deliverBackResult(String path, Object result) {
        if (getTabFragment() != null) {
            getTabFragment().onBackResult(path, result);
        }
    }

    /**
     * Tells the screen shown that the flow flowKey ended, with result.
     */
    public void deliverFlowResult(String flowKey, Object result) {
        if (getTabFragment() != null) {
            getTabFragment().onFlowResult(flowKey, result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionDispatcher.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        if (!(currentFragment instanceof ToolbarContract) || !((ToolbarContract) currentFragment).onBack()) {
            NavigationHelper.goBack(this);
        }
    }

    /**
     * A documents list in this screen is about to load; the screen shows it as it is.
     */
    @Override
    public void onViewReady() {
    }
}
