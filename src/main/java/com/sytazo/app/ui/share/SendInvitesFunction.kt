/*
 * Sends invites for the selected user ids to the view model's event, passing the current title,
 * and posts finish once the call completes. Both the title and the event must be set first, or the
 * !! dereferences throw.
 */
package com.sytazo.app.ui.share

import app.di.AppComponentAccessors
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function

internal class SendInvitesFunction(private val environment: AppComponentAccessors, private val model: BottomSheetShareToFriendsViewModel.ViewModel) : Function<List<String>, CompletableSource> {
    override fun apply(t: List<String>): CompletableSource {
        val list = t
        val repository = environment.getLocationRepository()
        val title = model.nestedData.value!!.title
        val event = model.event!!
        return repository.inviteFriendsToActivity(title!!, event.getid(), list).doOnComplete(Action { model.finish.postValue(true) })
    }
}
