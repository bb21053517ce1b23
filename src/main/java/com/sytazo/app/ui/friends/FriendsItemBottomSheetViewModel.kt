package com.sytazo.app.ui.friends

import androidx.lifecycle.LiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.models.User
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import io.reactivex.rxjava3.core.CompletableSource

class FriendsItemBottomSheetViewModel(environment: AppComponentAccessors) : BaseViewModel(environment) {

    /** The signed-in user, whose blocked list decides between block and unblock. */
    val currentUserLiveData: LiveData<User>
        get() = environment.currentUser().userLiveData

    /**
     * Blocks the friend, or unblocks a blocked one (POST users/{id}/block | /unblock); the
     * signed-in user is posted again so the sheet's labels follow.
     */
    fun updateBlockUser(user: User) {
        val me = getCurrentUser() ?: return
        showLoader.postValue(true)
        environment.userRepository().toggleBlock(user.id, me)
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({
                showLoader.postValue(false)
                environment.currentUser().userLiveData.postValue(me)
            }, { e ->
                showLoader.postValue(false)
                handleError(e)
            })
    }

    /** Stops following the friend (POST users/{id}/unfollow); the friends list drops them. */
    fun removeFriend(user: User) {
        environment.followRepository().unfollowUser(user)
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({ }, { e -> handleError(e) })
    }

    /**
     * The request scope follows this view model's own lifecycle.
     */
    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)
}
