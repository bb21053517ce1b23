/*
 * Holds one criterion's mutable score, defaulting to 5, with an optional criterion id.
 */
package com.sytazo.app.models.rating

import java.io.Serializable

class CriteriaScore(var score: Int = 5, var criteriaId: String?=null): Serializable
