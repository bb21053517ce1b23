/*
 * Builds a host-rating parameter holding one score per remote criterion.
 */
@file:JvmName("HostRatingParamKt")

package com.sytazo.app.models.rating

fun listFromRemote(remoteCriterias: RemoteCriterias): HostRatingParam {
    val criteriaScores: MutableCollection<CriteriaScore> = ArrayList()

    for (remote in remoteCriterias.criterias) {
        // Each score starts at 5 and follows list order; compliments stay null, and repeated
        // criterion ids give repeated entries.
        criteriaScores.add(CriteriaScore(5, remote.id))
    }

    return HostRatingParam(criteriaScores)

}
