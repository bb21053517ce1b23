/*
 * Wraps a fixed collection of participant ratings, empty unless one is given.
 */
package com.sytazo.app.models.rating

import java.io.Serializable

class ParticipantRatingParam(val ratings: Collection<ParticipantRating> = ArrayList()): Serializable
