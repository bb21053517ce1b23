/*
 * Receives the pick from the interest list through its delegate role. Opened from event creation,
 * it sends the interest to the store as a title and closes. Otherwise it saves the interest on the
 * signed-in user through updateUser. The companion handlers then repost the user and close the
 * sheet, or show the error.
 */
package com.sytazo.app.ui.interests

import androidx.lifecycle.MutableLiveData
import app.di.AppComponentAccessors
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.CompletableSource

/**
 * The main-interest picker (InterestBottomSheet): the chosen interest becomes the signed-in user's
 * main interest, saved with the profile (PATCH users/{id}); the sheet closes once it is saved.
 */
class InterestBottomSheetViewModel(environment: AppComponentAccessors) : BaseViewModel(environment),
    InterestListAdapter.InterestDelegate {

    /**
     * Points at this view model, so the interest list's selections call onInterestSelected.
     */
    val inputs: InterestListAdapter.InterestDelegate = this

    /** Posted once the interest is saved: the sheet dismisses itself. */
    val finish = MutableLiveData<Boolean>()

    /** Opened from the event form: the pick is the event's interest, not the user's. */
    var fromCreate = false

    override fun onInterestSelected(interest: String, selected: Boolean?) {
        // In the creation flow the pick becomes the store's title and the sheet closes at once,
        // with no request.
        if (fromCreate) {
            environment.storeRepository.dispatch(app.viewstate.SetTitle(interest))
            finish.postValue(true)
            return
        }
        // Without a signed-in user the pick is ignored and the sheet stays open.
        val user = currentUser ?: return
        user.interest = interest
        environment.userRepository().updateUser(user)
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ onInterestSelectedSuccess(this) }, { handleError(this, it) })
    }

    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    companion object {
        @JvmStatic
        fun onInterestSelectedSuccess(viewModel: InterestBottomSheetViewModel) {
            // Reposts the user with the new interest, so observers of the current user refresh
            // before the sheet closes.
            viewModel.currentUserLiveData.postValue(viewModel.currentUser)
            viewModel.finish.postValue(true)
        }

        @JvmStatic
        fun handleError(viewModel: InterestBottomSheetViewModel, throwable: Throwable) {
            viewModel.handleError(throwable)
        }
    }
}
