package com.sytazo.app.libs.utils

/** Shared list and relation constants of the people screens. */
object ListUtils {

    /** Where the signed-in user stands with another user, from that user's follow request. */
    enum class FriendRequest {
        /** The request is accepted: the signed-in user follows them. */
        FRIENDS,
        /** The signed-in user asked to follow them and waits for an answer. */
        PENDING,
        /** They asked to follow the signed-in user. */
        RECEIVED,
        /** No relation (no request, or a declined or cancelled one). */
        IRREGULAR
    }
}
