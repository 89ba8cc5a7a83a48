package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseFragment2 extends Fragment implements ToolbarContract {

    private static final Logger log = LoggerFactory.getLogger(BaseFragment2.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the check fails, BaseActivity is started first and then this process is killed.
        // Reversing the order would leave nothing to relaunch the app.
        if(!checkAppStateConsistency()) {
            Context ctx = getContext();
            int pid = android.os.Process.myPid();
            Intent mStartActivity = new Intent(ctx, BaseActivity.class);
            mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // This flag ensures that activities existing in the current task, which are above the target activity is getting destroyed
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(mStartActivity);
            android.os.Process.killProcess(pid);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host tracks this fragment only between onStart and onStop.
        if(getActivity() != null && getActivity() instanceof FragmentHost) {
            ((FragmentHost) getActivity()).setCurrentFragment(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the fragment is destroyed, it is handed to the leak watcher when one is enabled.
        if (AppContext2.isRefWatcherEnabled()) {
            AppContext2.getRefWatcher(getActivity()).watch(this);
        }
    }

    @Override
    public void onStop() {
        // The host's reference is cleared before super.onStop, so it never points at a stopped
        // fragment.
        if(getActivity() != null && getActivity() instanceof FragmentHost) {
            ((FragmentHost) getActivity()).setCurrentFragment(null);
        }
        super.onStop();
    }

    /**
     * Override this to perform any consistency checks required to ensure that app state is valid
     * within the fragment. If this method returns false, this fragment will halt execution and
     * redirect to the BaseActivity.
     * @return true if app state is consistent, false if otherwise
     */
    protected boolean checkAppStateConsistency() {
        return true;
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public boolean onExit() {
        return false;
    }

    protected Object getInputData() {
        LandingState navTarget = getNavTarget();
        // Both this and getResultData read AmountStore under the nav target's key. This one uses
        // getValue and the other uses peekValue. Both return null when there is no nav target.
        return navTarget == null ? null : AmountStore.getValue(navTarget.getKey());
    }

    protected Object getResultData() {
        LandingState navTarget = getNavTarget();
        return navTarget == null ? null : AmountStore.peekValue(navTarget.getKey());
    }
    protected LandingState getNavTarget() {
        // Requires an attached activity. The intent's "nav.target" extra wins, and the host
        // activity's target is used only when the extra is missing.
        Intent activityIntent = getActivity().getIntent();
        LandingState target = activityIntent.getParcelableExtra("nav.target");
        return target == null && getActivity() instanceof BaseNavigationActivity ? ((BaseNavigationActivity) getActivity()).getNavTarget() : target;
    }

    public void onBackResult(String result, Object data) {
    }

    public void onFlowResult(String result, Object data) {
    }

}
