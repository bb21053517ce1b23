/*
 * Builds a fresh map with each name returned by NotificationGroupType.allTypes() set to true, so
 * each new group type adds an entry.
 */
@file:JvmName("NotificationSettingKt")

package com.sytazo.app.models.notifications

import java.util.HashMap

import unnamed.NotificationGroupType

// Enables every notification group type
private fun initDefault(): HashMap<String, Boolean> {
    val hash = HashMap<String, Boolean>()

    NotificationGroupType.allTypes().onEach {
        hash[it] = true
    }

    return hash
}
