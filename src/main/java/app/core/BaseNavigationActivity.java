package app.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts the screen of one path: the fragment of the LandingState passed as extra "nav.target".
 */
public class BaseNavigationActivity extends AppCompatActivity implements FragmentHost {
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationHelper.getNavigator().registerFragment(this);
        setContentView(R.layout.activity_nav_host);
        LandingState target = getNavTarget();
        if (target != null) {
            setTitle(target.getTitle());
        }
        if (savedInstanceState == null && target != null) {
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

    public LandingState getNavTarget() {
        return getIntent().getParcelableExtra(NavController.TARGET);
    }

    @Override
    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((AppNavController) NavigationHelper.getNavigator()).deliverBackResult(this);
    }

    /**
     * Tells the screen shown which path came back to it, and with what.
     */
    public void deliverBackResult(String path, Object result) {
        if (currentFragment instanceof BaseFragment2) {
            ((BaseFragment2) currentFragment).onBackResult(path, result);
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
}
