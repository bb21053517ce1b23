/*
 * A screen view model that serves as its own input and output interface: inputs and outputs are
 * this same instance, typed as ScreenTracker and VerifyOutputs. triggerScreenView records a view
 * of verify_info together with the screen the user came from. requestScope ties AutoDispose
 * subscriptions to this view model's lifecycle.
 */
package com.sytazo.app.ui.verify

import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import io.reactivex.rxjava3.core.CompletableSource
import ui.verify.sheet.ScreenTracker
import sheet.VerifyOutputs

class ViewModelVerify {
  class ViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), ScreenTracker, VerifyOutputs {
    val inputs: ScreenTracker = this
    val outputs: VerifyOutputs = this

    override fun requestScope(): CompletableSource {
      return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    override fun triggerScreenView(previousScreenName: String?) {
      environment.settingsRepository.trackScreenViewed("verify_info", previousScreenName)
    }
  }
}
