/*
 * Serializable holder for a follow request: requester and requested ids and users, creation time
 * and status, all nullable.
 */
package com.sytazo.app.models.followRequest

import com.sytazo.app.models.User

import java.io.Serializable
import java.util.Date

class FollowRequest(
    var id: String? = null,
    var requestedId: String? = null,
    var requesterId: String? = null,
    var requested: User? = null,
    var requester: User? = null,
    var created: Date? = null,
    var status: String? = null
) : Serializable
