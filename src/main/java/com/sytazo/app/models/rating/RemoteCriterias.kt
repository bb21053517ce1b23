/*
 * Holds the list of rating criteria whose ids seed the host scores.
 */
package com.sytazo.app.models.rating

import java.io.Serializable

data class RemoteCriterias(var criterias: List<CriteriaRemote>): Serializable
