package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext
import logging.Logger

internal class FetchUsersChain(private val component: AppComponentAccessors, private val model: MapViewModel) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        @Suppress("UNUSED_VARIABLE")
        val tUnwrap = t as Boolean
        Logger.log("fetchUsers")
        // currentUser must not be null here, or NullPointerException is thrown before the search
        // starts.
        val saved = component.locationRepository.searchUsersAround(model.currentUser!!)
        // An error from the search is handed to HideLoadingOnError, which supplies the Maybe to
        // continue with.
        return MaybeOnErrorNext(saved, HideLoadingOnError(model))
    }
}
