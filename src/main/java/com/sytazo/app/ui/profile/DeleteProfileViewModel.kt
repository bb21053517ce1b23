/*
 * Deletes the user's account through the location repository, using the given e-mail and optional
 * reason. On success it posts true to the close LiveData the screen observes and tracks an event
 * recording whether an e-mail was given. Errors go to handleError, and close is not posted. The
 * companion function repeats the success steps on a given view model without making the request.
 */
package com.sytazo.app.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.autoDispose
import autodispose2.lifecycle.LifecycleScopes

import com.sytazo.app.models.Delete
import com.sytazo.app.ui.base.BaseViewModel

import app.di.AppComponentAccessors

import io.reactivex.rxjava3.core.CompletableSource

import app.viewstate.AnalyticsEvent

class DeleteProfileViewModel(environment: AppComponentAccessors) : BaseViewModel(environment) {

    private val mClose = MutableLiveData<Boolean>()

    fun deleteAccount(email: String, reasonForDeletion: String?) {
        // The request is bound to the lifecycle scope; if that scope ends before the call returns,
        // neither callback runs.
        environment.locationRepository.confirmDeletion(Delete(email, reasonForDeletion))
                .autoDispose(this)
                .subscribe(
                        {
                            mClose.postValue(true)
                            // The event receives true for any non-empty e-mail and false for "".
                            environment.storeRepository.track(AnalyticsEvent(email.isNotEmpty()))
                        },
                        { handleError(it) }
                )
    }

    fun getCloseLiveData(): LiveData<Boolean> {
        return mClose
    }

    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)


    companion object {
        /** The account deletion went through (ParticipantActionMapper, kind 4): close, and record whether an e-mail was given. */
        fun deleteAccount(viewModel: DeleteProfileViewModel, email: String) {
            viewModel.mClose.postValue(true)
            viewModel.environment.storeRepository.track(AnalyticsEvent(email.isNotEmpty()))
        }
    }
}
