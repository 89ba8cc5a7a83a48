package com.priverio.ui.utilities.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priverio.core.CoreState;
import com.priverio.core.SensibillSDK;
import com.priverio.ui.R;
import com.priverio.ui.utilities.SBLog;

import app.core.EventBus;

/**
 * By extending SBBaseFragment subclasses check whether the SDK was started when the fragment's view is created.
 * If the SDK has not been started a fallback UI will get inflated instead of the subclass's view.
 */
public abstract class SBBaseFragment extends Fragment {

    /**
     * True while the subclass's own view is in use; set to false once the fallback layout has been
     * inflated instead.
     */
    private boolean mIsShowingDefaultLayout = true;

    /**
     * Final so every subclass goes through the SDK state check. Subclasses build their view in
     * onSafeCreateView.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SBLog.i("SDK STARTED? " + SensibillSDK.INSTANCE.getState() + " " + toString());
        // Any state other than STARTED gets the fallback layout, and onSafeCreateView is never
        // called.
        if (SensibillSDK.INSTANCE.getState() != CoreState.STARTED) {
            mIsShowingDefaultLayout = false;
            return View.inflate(inflater.getContext(), R.layout.sb__activity_library_not_available, null);
        }
        mIsShowingDefaultLayout = true;
        return onSafeCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclass hooks run only when the subclass's own view was created, so they never see the
        // fallback layout.
        if (mIsShowingDefaultLayout) {
            onSafeViewCreated(view, savedInstanceState);
            onAfterSafeViewCreated(view, savedInstanceState);
        }
    }

    protected abstract View onSafeCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState);

    public void onAfterSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //optionally allow subclasses to do something after super has completed
    }

    protected boolean isShowingDefaultLayout() {
        return mIsShowingDefaultLayout;
    }

    @Override
    public void onDestroy() {
        EventBus bus = EventBus.getDefault();
        // The call on the next line runs only when this check returns true.
        if(bus.isRegistered(this))
            bus.unregister(this);

        super.onDestroy();
    }
}
