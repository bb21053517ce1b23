package com.sytazo.app.models.params

import java.io.Serializable
import java.util.Date

/**
 * A page of follow requests or friends: the requests of this type and status from the date at,
 * count of them, in the order given ("asc" or "desc").
 */
class FollowRequestsParams(
    var type: String? = null,
    var status: String? = null,
    var at: Date? = Date(),
    var count: Int = 20,
    var order: String = "desc"
) : Serializable
