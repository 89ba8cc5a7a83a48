package com.priverio.capture.controllers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.priverio.capture.enums.CaptureMode;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * All layout ids are static, so every user of INSTANCE shares them. They stay set until they are
 * replaced or set to null.
 */
public final class CaptureTipsViewController {
    @LayoutRes
    @Nullable
    private static Integer customAutoViewRef;
    @LayoutRes
    @Nullable
    private static Integer customManualViewRef;
    @LayoutRes
    @Nullable
    private static Integer customOnboardingTipsViewRef;

    public static final CaptureTipsViewController INSTANCE = new CaptureTipsViewController();

    private CaptureTipsViewController(){}

    @Nullable
    public final Integer getCustomAutoViewRef() {
        return customAutoViewRef;
    }

    /**
     * Passing null clears the override, so the default layout is used again.
     */
    public final void setCustomAutoViewRef(@Nullable Integer ref) {
        customAutoViewRef = ref;
    }

    @Nullable
    public final Integer getCustomManualViewRef() {
        return customManualViewRef;
    }

    public final void setCustomManualViewRef(@Nullable Integer ref) {
        customManualViewRef = ref;
    }

    @Nullable
    public final Integer getCustomOnboardingTipsViewRef() {
        return customOnboardingTipsViewRef;
    }

    public final void setCustomOnboardingTipsViewRef(@Nullable Integer ref) {
        customOnboardingTipsViewRef = ref;
    }

    /**
     * Set your own custom layout to be used instead of the default tips view.
     * @param Layout takes in the id of your custom layout.
     * @param mode the CaptureMode where you wish to display this view.
     */
    public final void setCustomViewReference(@LayoutRes int Layout, @NotNull CaptureMode mode) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        // Every mode other than AUTO is stored in the manual slot.
        if(mode == CaptureMode.AUTO) {
            customAutoViewRef = Layout;
        } else {
            customManualViewRef = Layout;
        }
    }

    /**
     * Gets the custom layout id that was set by you earlier.
     * @param mode the CaptureMode where you wish to display this view.
     * @return The resource id of the layout you set earlier or null if you haven't
     */
    @Nullable
    public final Integer getCustomViewReference(@NotNull CaptureMode mode) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        // Mirrors setCustomViewReference: every non-AUTO mode reads the manual slot.
        return mode == CaptureMode.AUTO ? customAutoViewRef : customManualViewRef;
    }

    /**
     * Check if the custom layout is already set.
     * @param mode the CaptureMode where you wish to display this view.
     * @return If the view is set this returns true.
     */
    public final boolean isCustomViewSet(@NotNull CaptureMode mode) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        return getCustomViewReference(mode) != null;
    }

    /**
     * Inflates the custom layout set earlier with {@link #setCustomViewReference} for the given
     * mode, or the given default layout if none is set, sized to match its parent.
     *
     * @param Layout the default layout id, used when no custom layout is set
     * @param mode the CaptureMode where you wish to display this view.
     * @return The view inflated from the custom or the default layout.
     */
    @NotNull
    public final View getTipsView(@LayoutRes int Layout, @NotNull Activity activity, @NotNull CaptureMode mode) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Integer customViewRef = getCustomViewReference(mode);
        // A custom layout for this mode takes precedence over the default passed in.
        Layout = customViewRef != null ? customViewRef.intValue() : Layout;
        // Inflated without a parent, so the root's XML layout params are not applied. They are set
        // explicitly below.
        View view = activity.getLayoutInflater().inflate(Layout, null);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, for both width and height.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.\u2026s.MATCH_PARENT)\n        }");
        return view;
    }

    /**
     * Inflates the custom onboarding tips layout if one is set, or the given default layout
     * otherwise, sized to match its parent.
     * @param Layout the default layout id, used when no custom onboarding layout is set
     * @param activity the activity whose layout inflater is used.
     * @return The view inflated from the custom or the default layout.
     */
    @NotNull
    public final View getOnboardingTipsView(@LayoutRes int Layout, @NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // The onboarding override is the same for every capture mode.
        Integer customRef = customOnboardingTipsViewRef;
        // A custom onboarding layout takes precedence over the default passed in.
        Layout = customRef != null ? customRef.intValue() : Layout;
        View view = activity.getLayoutInflater().inflate(Layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.\u2026s.MATCH_PARENT)\n        }");
        return view;
    }
}
