/*
 * Singleton RxJava function that keeps, in input order, only the rooms with a non-null
 * lastMessage. For example, [A(last=m), B(last=null)] becomes [A], and an empty list gives an
 * empty list.
 */
package app.data.local

import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.functions.Function

class RoomsWithMessagesMapper private constructor() : Function<List<Room>, MutableList<Room>> {
    override fun apply(data: List<Room>): MutableList<Room> {
        val list: MutableList<Room> = ArrayList()

        for (room in data) {
            if (room.lastMessage != null) {
                list.add(room)
            }
        }
        return list.toMutableList()
    }

    companion object {
        val instance = RoomsWithMessagesMapper()
    }
}
