/*
 * Room database that exposes four DAOs through abstract getters, which Room implements, and holds
 * a shared instance slot.
 */
package com.sytazo.app.room.database

import androidx.room.RoomDatabase
import app.dao.MessageDao
import app.dao.PermissionsDao
import app.dao.RoomDao
import app.dao.UserDao

abstract class SytazoDatabase : RoomDatabase() {
    abstract fun getPrimaryDao(): MessageDao
    abstract fun getSecondaryDao(): PermissionsDao
    abstract fun getTertiaryDao(): RoomDao
    abstract fun getQuaternaryDao(): UserDao
    companion object {
        /**
         * Volatile, so a write from one thread is seen by every other thread.
         */
        @Volatile
        var INSTANCE: SytazoDatabase? = null
    }
}
