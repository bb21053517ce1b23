/*
 * Combiner for withLatestFrom that ignores the paging trigger value and passes on the latest
 * follow-request params unchanged.
 */
package com.sytazo.app.ui.share

import com.sytazo.app.models.params.FollowRequestsParams
import io.reactivex.rxjava3.functions.BiFunction

internal class FollowParamsCombiner : BiFunction<Boolean, FollowRequestsParams, FollowRequestsParams> {
    override fun apply(t1: Boolean, t2: FollowRequestsParams): FollowRequestsParams {
        return t2
    }

    companion object {
        val Instance = FollowParamsCombiner()
    }
}
