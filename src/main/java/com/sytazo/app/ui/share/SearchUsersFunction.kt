/*
 * Turns a search term into the repository's user search. The view model uses it to flatMapMaybe
 * one remote lookup per non-empty term while more pages remain.
 */
package com.sytazo.app.ui.share

import app.di.AppComponentAccessors
import app.repository.FollowRepository
import com.sytazo.app.models.User
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

internal class SearchUsersFunction(private val environment: AppComponentAccessors) : Function<String, MaybeSource<List<User>>> {
    override fun apply(t: String): MaybeSource<List<User>> {
        val s = t
        val repository: FollowRepository = environment.getChatRepository()
        return repository.searchUsers(s)
    }
}
