/*
 * A BaseViewModel whose only addition is requestScope, which AutoDispose resolves from this view
 * model's own lifecycle.
 */
package com.sytazo.app.ui.map

import autodispose2.lifecycle.LifecycleScopes
import app.di.AppComponentAccessors
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.CompletableSource

class RadiusBottomSheetViewModel(environment: AppComponentAccessors) : BaseViewModel(environment) {
    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }
}
