package com.priverio.capture.activities

import app.core.bhp
import app.core.bhx
import app.core.bhy

class `BaseCameraActivity$$Factory` : bhp<BaseCameraActivity> {
    private val memberInjector: bhx<BaseCameraActivity> = `BaseCameraActivity$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Builds a new activity on every call, then injects its members from the scope that
     * getTargetScope returns unchanged.
     */
    override fun createInstance(scope: bhy): BaseCameraActivity {
        val targetScope = getTargetScope(scope)
        val baseCameraActivity = BaseCameraActivity()
        memberInjector.inject(baseCameraActivity, targetScope)
        return baseCameraActivity
    }

    override fun getTargetScope(scope: bhy): bhy {
        return scope
    }
}
