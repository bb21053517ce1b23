/*
 * Maps each follow-request params object to the repository's load call. This lets the view model's
 * paging chain flatMapMaybe one page of users per cursor.
 */
package com.sytazo.app.ui.share

import app.di.AppComponentAccessors
import app.repository.FollowRepository
import com.sytazo.app.models.User
import com.sytazo.app.models.params.FollowRequestsParams
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

internal class FetchFollowRequestsFunction(private val environment: AppComponentAccessors) : Function<FollowRequestsParams, MaybeSource<List<User>>> {
    override fun apply(t: FollowRequestsParams): MaybeSource<List<User>> {
        val params = t
        val repository: FollowRepository = environment.getChatRepository()
        return repository.loadFollowRequests(params)
    }
}
