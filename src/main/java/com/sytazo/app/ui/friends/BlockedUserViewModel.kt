/*
 * Holds the blocked-user list in a FriendsUiState and lets the screen unblock its entries. load
 * runs from init and fills the state. unblock marks the row as loading, calls toggleBlock and, on
 * success, drops the row and posts the user to success. removeBlockedUser, also reachable through
 * removals, drops a row without a request. Every change goes through applyAndRepost with a
 * SetBlockedUsersUpdater that replaces the whole list.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import app.di.AppComponentAccessors
import app.friends.BlockedUserCallbacksBridge
import app.friends.BlockedUsersViewModel
import app.friends.FriendsUiState
import app.gradient.applyAndRepost
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.models.BlockedUser
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The users I blocked (GET me/blocked-users) and their unblocking (POST users/{id}/unblock).
 */
class BlockedUserViewModel(environment: AppComponentAccessors) : BaseViewModel(environment),
    BlockedUsersViewModel, BlockedUserCallbacksBridge {

    /**
     * Points at this view model, so the list's rows call unblock here.
     */
    @JvmField
    var inputs: BlockedUserCallbacksBridge = this

    /**
     * Starts as a default FriendsUiState, so markLoading and removeBlockedUser have a value to
     * read before the first load lands.
     */
    private val state = MutableLiveData(FriendsUiState())
    private val success = MutableLiveData<BlockedUser>()

    init {
        // The list loads as soon as the view model exists, with no call from the screen.
        load()
    }

    fun load() {
        // A value replaces the list. An error clears only the loading flag and shows the error. A
        // completion with no value sets an empty list, which the screen shows as its empty
        // message.
        environment.followRepository().loadBlockedUsers()
            .subscribeOn(Schedulers.io())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ users -> state.applyAndRepost(SetBlockedUsersUpdater(users.toMutableList())) },
                { e ->
                    state.applyAndRepost(ClearLoadingUpdater)
                    handleError(e)
                },
                { state.applyAndRepost(SetBlockedUsersUpdater(mutableListOf())) })
    }

    override fun uiState(): MutableLiveData<FriendsUiState> = state

    override fun showSuccess(): MutableLiveData<BlockedUser> = success

    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    /** Unblocks the user; on success the row leaves the list. */
    override fun unblock(user: BlockedUser) {
        // Without a signed-in user nothing happens, not even the row's loading mark.
        val me = getCurrentUser() ?: return
        markLoading(user, true)
        // The user API toggles: an id in my blocked list is unblocked.
        if (!me.blockedUserIds.contains(user.id)) {
            me.blockedUserIds.add(user.id)
        }
        // On success the row is filtered out of the current list and the user is posted for the
        // toast. On failure the row's loading mark is cleared and the error is shown, so the row
        // stays listed.
        environment.userRepository().toggleBlock(user.id, me)
            .to(AutoDispose.autoDisposable<Any>(this))
            .subscribe({
                state.applyAndRepost(SetBlockedUsersUpdater(
                    (state.value?.blockedUsers ?: mutableListOf()).filter { it.id != user.id }.toMutableList()))
                success.postValue(user)
            }, { e ->
                markLoading(user, false)
                handleError(e)
            })
    }

    private fun markLoading(user: BlockedUser, loading: Boolean) {
        // With no state value there is nothing to mark, so it returns without posting.
        val users = state.value?.blockedUsers ?: return
        state.applyAndRepost(SetBlockedUsersUpdater(
            users.map { if (it.id == user.id) it.copy(isLoading = loading) else it }.toMutableList()))
    }

    /** This view model as the repository completions (UserActionRunnable) take it. */
    @JvmField
    val removals: ViewModel = object : ViewModel {
        // Forwards to the outer class's removeBlockedUser, so callers holding only this interface
        // change the same state.
        override fun removeBlockedUser(user: BlockedUser) = this@BlockedUserViewModel.removeBlockedUser(user)
    }

    /** Drops the user from the list (the completion of an unblock, UserActionRunnable). */
    fun removeBlockedUser(user: BlockedUser) {
        // Filters by id: a user not in the list leaves it unchanged, though the state is still
        // reposted.
        val users = state.value?.blockedUsers ?: return
        state.applyAndRepost(SetBlockedUsersUpdater(users.filter { it.id != user.id }.toMutableList()))
    }

    /** The blocked-users view model as the repository completions reach it. */
    interface ViewModel {
        fun removeBlockedUser(user: BlockedUser)

        companion object {
            fun removeBlockedUser(viewModel: ViewModel, user: BlockedUser) = viewModel.removeBlockedUser(user)
        }
    }
}
