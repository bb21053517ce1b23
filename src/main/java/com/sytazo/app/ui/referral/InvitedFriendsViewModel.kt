/*
 * Loads the referees once, when the view model is built, and exposes them as LiveData together
 * with a loading flag and the last clicked user. The load runs on the io scheduler and is disposed
 * with the view model's lifecycle scope. A failure is shown as a toast and leaves the list unset.
 * Row clicks arrive through onUserClicked and are republished for the activity, which opens the
 * profile.
 */
package com.sytazo.app.ui.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.models.User
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class InvitedFriendsViewModel {
    class ViewModel(environment: AppComponentAccessors) : BaseViewModel(environment),
        InvitedFriendsOutputs {
        val outputs: InvitedFriendsOutputs = this
        private val referees = MutableLiveData<List<User>>()
        private val userClicked = MutableLiveData<User>()
        private val isLoading = MutableLiveData<Boolean>()

        init {
            // just(this) emits one item, so exactly one request is made; doFinally clears the
            // loading flag after success, error, an empty result or disposal.
            Observable.just(this)
                .subscribeOn(Schedulers.io())
                .doOnNext { isLoading.postValue(true) }
                .flatMapMaybe(RefereesFunction(environment))
                .doFinally { isLoading.postValue(false) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ referees.postValue(it) }, { handleErrorToast(it) })
            // Logged once per view model instance, at the same time the load starts.
            environment.analytics().trackScreenViewed("referees", null)
        }

        override fun requestScope(): CompletableSource {
            return LifecycleScopes.resolveScopeFromLifecycle(this)
        }

        override fun referees(): LiveData<List<User>> {
            return referees
        }

        /**
         * postValue lets the row callback run from any thread; the activity receives it on the
         * main thread.
         */
        override fun onUserClicked(user: User) {
            userClicked.postValue(user)
        }

        override fun userClicked(): LiveData<User> {
            return userClicked
        }

        override fun isLoading(): LiveData<Boolean> {
            return isLoading
        }

        class RefereesFunction(private val environment: AppComponentAccessors) :
            Function<ViewModel, MaybeSource<List<User>>> {
            /**
             * The view model argument is unused; it only carries the single emission into the
             * repository call.
             */
            override fun apply(vm: ViewModel): MaybeSource<List<User>> {
                return environment.chatRepository().loadReferees()
            }
        }
    }
}
