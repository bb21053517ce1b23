package app.util

import app.di.AppComponent
import com.sytazo.app.models.room.Room
import holder.ComponentHolder

/** Stores the room in the local database (insert or replace) and waits until it is written. */
fun Room.persistRoom() {
    (ComponentHolder.component as AppComponent).componentGraph().roomSource().leaveRoom(this).blockingAwait()
}
