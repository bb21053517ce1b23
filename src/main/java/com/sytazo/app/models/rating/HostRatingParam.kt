/*
 * Pairs a fixed collection of criterion scores, empty by default, with optional compliments.
 */
package com.sytazo.app.models.rating

import java.io.Serializable

data class HostRatingParam(val criteriaScores: Collection<CriteriaScore> = ArrayList(),
                           var compliments:List<String>? = null): Serializable
