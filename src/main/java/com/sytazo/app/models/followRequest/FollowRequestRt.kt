/*
 * Pairs a follow request with a type string and flattens both into a map, putting an empty
 * FollowRequest in place of a null request and an empty string in place of a null type.
 */
package com.sytazo.app.models.followRequest

import com.sytazo.app.models.Base

import java.util.HashMap

class FollowRequestRt(
    var doc: FollowRequest? = null, var type: String? = null
) : Base() {

    override fun toMap(): Map<String, Any> {
        val ret: HashMap<String, Any> = HashMap()
        doc?.let { ret["doc"] = it } ?: run {
            ret["doc"] = FollowRequest()
        }
        type?.let { ret["type"] = it } ?: run {
            ret["type"] = ""
        }
        return ret

    }
}
