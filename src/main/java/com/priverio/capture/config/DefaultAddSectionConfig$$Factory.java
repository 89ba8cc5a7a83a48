/*
 * Injection factory that builds a new DefaultAddSectionConfig on each call through its
 * package-private constructor; it keeps the caller's scope as the target scope and reports no
 * scope or singleton annotation.
 */
package com.priverio.capture.config;

import app.core.InstanceFactory;
import app.core.InjectionScope;

public final class DefaultAddSectionConfig$$Factory implements InstanceFactory<DefaultAddSectionConfig> {
  @Override public DefaultAddSectionConfig createInstance(InjectionScope scope) {
    DefaultAddSectionConfig target = new DefaultAddSectionConfig();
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
