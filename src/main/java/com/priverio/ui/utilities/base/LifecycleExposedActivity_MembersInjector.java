/*
 * Members injector that sets the activity's package-private BackgroundDetector field from a
 * provider, calling get() once for each injectMembers call.
 */
package com.priverio.ui.utilities.base;

import com.priverio.core.utility.BackgroundDetector;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LifecycleExposedActivity_MembersInjector implements MembersInjector<LifecycleExposedActivity> {
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  public LifecycleExposedActivity_MembersInjector(
      Provider<BackgroundDetector> mBackgroundDetectorProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
  }

  public static MembersInjector<LifecycleExposedActivity> create(
      Provider<BackgroundDetector> mBackgroundDetectorProvider) {
    return new LifecycleExposedActivity_MembersInjector(mBackgroundDetectorProvider);
  }

  @Override
  public void injectMembers(LifecycleExposedActivity instance) {
    injectMBackgroundDetector(instance, mBackgroundDetectorProvider.get());
  }

  // Reused by the SBBaseActivity injector, which fills this inherited field before its own, so a
  // subclass gets every field from one injectMembers call.
  public static void injectMBackgroundDetector(LifecycleExposedActivity instance,
      BackgroundDetector mBackgroundDetector) {
    instance.mBackgroundDetector = mBackgroundDetector;
  }
}
