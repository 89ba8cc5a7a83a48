/*
 * Fills NotSteadyDetector's package-private mConfig field with the AutoCaptureConfig instance that
 * the given injection scope resolves.
 */
package com.priverio.capture.detectors;

import com.priverio.capture.config.AutoCaptureConfig;

import app.core.FieldInjector;
import app.core.InjectionScope;

public final class NotSteadyDetector$$MemberInjector implements FieldInjector<NotSteadyDetector> {
  @Override public void inject(NotSteadyDetector target, InjectionScope scope) {
    target.mConfig = scope.getInstance(AutoCaptureConfig.class);
  }
}
