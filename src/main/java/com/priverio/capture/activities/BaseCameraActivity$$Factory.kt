/*
 * Builds BaseCameraActivity instances for the injection framework. createInstance resolves the
 * target scope, calls the no-argument constructor, and then passes the new activity to the member
 * injector so its fields are filled before it is returned.
 */
package com.priverio.capture.activities

import app.core.InstanceFactory
import app.core.FieldInjector
import app.core.InjectionScope

class `BaseCameraActivity$$Factory` : InstanceFactory<BaseCameraActivity> {
    private val memberInjector: FieldInjector<BaseCameraActivity> = `BaseCameraActivity$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: InjectionScope): BaseCameraActivity {
        val targetScope = getTargetScope(scope)
        val baseCameraActivity = BaseCameraActivity()
        memberInjector.inject(baseCameraActivity, targetScope)
        return baseCameraActivity
    }

    /**
     * Returns the given scope unchanged, so the injected fields are resolved from the caller's own
     * scope.
     */
    override fun getTargetScope(scope: InjectionScope): InjectionScope {
        return scope
    }
}
