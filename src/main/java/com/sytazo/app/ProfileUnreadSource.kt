/*
 * Declares one method that exposes the profile unread count as observable LiveData.
 */
package com.sytazo.app

import androidx.lifecycle.LiveData

interface ProfileUnreadSource {
    fun profileUnreadCount(): LiveData<Int>
}
