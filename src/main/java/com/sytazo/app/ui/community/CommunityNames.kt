/*
 * Maps the community sheet's names onto views, settings and services the app declares under other
 * names, each getter or function forwarding to one member. The only logic of its own is
 * CommunityService, which the AppComponentAccessors extension builds anew on each call and which
 * sends the user to searchUsersAround in the background. productStore ignores the repository it is
 * called on and reads the billing state through ComponentHolder.appComponent on every access.
 * SupportDialogs.show likewise ignores its receiver and calls the static
 * DialogHelpers.showPremiumError.
 */
package com.sytazo.app.ui.community

import android.app.Activity
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.SupportDialogs
import app.di.AppComponentAccessors
import app.di.AppSettings
import app.repository.BillingRepository
import app.state.reducer.BillingState
import app.ui.binding.MainBinding
import app.ui.binding.ProfileBinding
import app.ui.binding.SimpleButtonBinding
import com.sytazo.app.models.User
import holder.ComponentHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import logging.Logger
import com.sytazo.app.models.services.ApiError
import repository.UserSource

/*
 * The names the community sheet uses for views, settings and services found elsewhere under
 * other names.
 */

/** The community sheet's title (the "people around me" header of main_activity). */
val MainBinding.textViewCommunityTitle: TextView
    get() = textViewUserAroundMe

/** The stub of the "go Premium" block inflated over the community list. */
val MainBinding.viewStubCommunity: ViewStub
    get() = viewStubCommunityblock

/** The person's name line of a community row. */
val ProfileBinding.textView60: TextView
    get() = secondaryText

/** The root of the inflated "go Premium" block. */
val SimpleButtonBinding.rootLayout: ConstraintLayout
    get() = rootView

/** The collected signed-in user (UserSource.userFlow). */
fun UserSource.userFlow(): Flow<User?> = userFlow

/** Remote Config show_community: the sheet is open to users without Premium. */
fun AppSettings.isCommunityEnabled(): Boolean = isShowCommunity()

/** The store's billing view, whose products the sheet shows in its Premium block. */
val BillingRepository.productStore: BillingState
    get() = ComponentHolder.appComponent.componentGraph.store().billingState

/** The premium limit dialog of a source (e.g. "community_max_reached"). */
fun SupportDialogs.show(activity: Activity, error: ApiError?, source: String?) =
    SupportDialogs.DialogHelpers.showPremiumError(activity, error, source)

/** The community's server side: puts the eligible user on the people-around search. */
fun AppComponentAccessors.communityService(): CommunityService = CommunityService(this)

/**
 * Sends the user with their stored location to the people-around search (POST users), so the
 * user is listed to the others around; the list itself reaches the sheet through the map.
 */
class CommunityService(private val accessors: AppComponentAccessors) {
    // Subscribes at once on the io scheduler and returns without waiting; a success is dropped and
    // a failure is only logged with its message, so the caller learns nothing of the outcome and
    // holds just the Disposable, whose dispose abandons the call.
    fun registerUser(user: User): Disposable =
        accessors.userRepository().searchUsersAround(user)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Logger.log("community register failed: ${it.message}") })
}
