package com.sytazo.app.ui.room

import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import app.messenger.EnvironmentConfig
import brarilin.RoomDeleteDialog
import com.sytazo.app.models.room.Room
import holder.ComponentHolder

/** The delete-room dialog opened with the session (EnvironmentConfig): it takes the app's dependencies. */
fun RoomDeleteDialog.show(activity: FragmentActivity, session: EnvironmentConfig, room: Room) =
    show(activity, (ComponentHolder.appComponent as AppComponent).componentGraph, room)
