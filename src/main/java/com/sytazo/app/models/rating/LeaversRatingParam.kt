/*
 * Wraps a replaceable collection of leaver ratings, empty unless one is given.
 */
package com.sytazo.app.models.rating

import java.io.Serializable

class LeaversRatingParam(var ratings: Collection<LeaverRating> = ArrayList()): Serializable
