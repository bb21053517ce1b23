/*
 * Converts a room list into its id list, for use as an RxJava mapping function.
 */
package com.sytazo.app.global

import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.functions.Function

object RoomIdMapper : Function<List<Room>, List<String>> {
    override fun apply(list: List<Room>): List<String> {
        // Order and duplicate ids are kept, one id per room.
        return list.map { it.id }
    }

}
