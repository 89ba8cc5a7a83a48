/*
 * Injection factory that builds a new DefaultAutoCaptureConfig on each call with no arguments; it
 * keeps the caller's scope as the target scope and reports no scope or singleton annotation.
 */
package com.priverio.capture.config;

import app.core.InstanceFactory;
import app.core.InjectionScope;

public final class DefaultAutoCaptureConfig$$Factory implements InstanceFactory<DefaultAutoCaptureConfig> {
  @Override public DefaultAutoCaptureConfig createInstance(InjectionScope scope) {
    DefaultAutoCaptureConfig target = new DefaultAutoCaptureConfig();
    return target;
  }

  @Override public InjectionScope getTargetScope(InjectionScope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false; 
  }
}
