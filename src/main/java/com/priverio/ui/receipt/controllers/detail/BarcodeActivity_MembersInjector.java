/*
 * Fills BarcodeActivity's injected fields from six providers, calling get() on each provider once
 * per injectMembers call. injectMembers first sets the fields of the base classes
 * (LifecycleExposedActivity, SBBaseActivity, DisplayToolbarActivity) through their own injectors,
 * then BarcodeActivity's orientation sensor and brightness fields. The static inject methods
 * assign the fields directly, which works because those fields are protected and this class shares
 * BarcodeActivity's package.
 */
package com.priverio.ui.receipt.controllers.detail;

import com.priverio.core.image.ImageRetriever;
import com.priverio.core.network.NetworkReachability;
import com.priverio.core.persistence.session.SessionStore;
import com.priverio.core.utility.BackgroundDetector;
import com.priverio.ui.classinjection.interfaces.OrientationSensor;
import com.priverio.ui.classinjection.interfaces.VisualBrightness;
import com.priverio.ui.utilities.base.LifecycleExposedActivity_MembersInjector;
import com.priverio.ui.utilities.base.SBBaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BarcodeActivity_MembersInjector implements MembersInjector<BarcodeActivity> {

  /**
   * Providers are kept rather than values; whether a get() call returns a shared or fresh object
   * depends on the provider's binding.
   */
  private final Provider<BackgroundDetector> mBackgroundDetectorProvider;

  private final Provider<NetworkReachability> mNetworkReachabilityProvider;

  private final Provider<SessionStore> mSessionStoreProvider;

  private final Provider<ImageRetriever> mImageRetrieverProvider;

  private final Provider<OrientationSensor> mOrientationSensorProvider;

  private final Provider<VisualBrightness> mBrightnessProvider;

  /**
   * Stores the providers in the same order that create takes them.
   */
  public BarcodeActivity_MembersInjector(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<ImageRetriever> mImageRetrieverProvider,
      Provider<OrientationSensor> mOrientationSensorProvider,
      Provider<VisualBrightness> mBrightnessProvider) {
    this.mBackgroundDetectorProvider = mBackgroundDetectorProvider;
    this.mNetworkReachabilityProvider = mNetworkReachabilityProvider;
    this.mSessionStoreProvider = mSessionStoreProvider;
    this.mImageRetrieverProvider = mImageRetrieverProvider;
    this.mOrientationSensorProvider = mOrientationSensorProvider;
    this.mBrightnessProvider = mBrightnessProvider;
  }

  /**
   * Equivalent to the constructor; the argument order must match it, since four of the six types
   * would otherwise be mixed up only by position.
   */
  public static MembersInjector<BarcodeActivity> create(
      Provider<BackgroundDetector> mBackgroundDetectorProvider,
      Provider<NetworkReachability> mNetworkReachabilityProvider,
      Provider<SessionStore> mSessionStoreProvider,
      Provider<ImageRetriever> mImageRetrieverProvider,
      Provider<OrientationSensor> mOrientationSensorProvider,
      Provider<VisualBrightness> mBrightnessProvider) {
    return new BarcodeActivity_MembersInjector(
        mBackgroundDetectorProvider,
        mNetworkReachabilityProvider,
        mSessionStoreProvider,
        mImageRetrieverProvider,
        mOrientationSensorProvider,
        mBrightnessProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    // Base-class fields come first, starting with the outermost base.
    LifecycleExposedActivity_MembersInjector.injectMBackgroundDetector(
        instance, mBackgroundDetectorProvider.get());
    SBBaseActivity_MembersInjector.injectMNetworkReachability(
        instance, mNetworkReachabilityProvider.get());
    SBBaseActivity_MembersInjector.injectMSessionStore(instance, mSessionStoreProvider.get());
    DisplayToolbarActivity_MembersInjector.injectMImageRetriever(
        instance, mImageRetrieverProvider.get());
    // BarcodeActivity's own fields are set last; onSafeCreate uses mBrightness right after
    // injection.
    injectMOrientationSensor(instance, mOrientationSensorProvider.get());
    injectMBrightness(instance, mBrightnessProvider.get());
  }

  /**
   * Plain assignment with no null check.
   */
  public static void injectMOrientationSensor(
      BarcodeActivity instance, OrientationSensor mOrientationSensor) {
    instance.mOrientationSensor = mOrientationSensor;
  }

  public static void injectMBrightness(BarcodeActivity instance, VisualBrightness mBrightness) {
    instance.mBrightness = mBrightness;
  }
}
