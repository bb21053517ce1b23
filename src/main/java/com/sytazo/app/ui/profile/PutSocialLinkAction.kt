/*
 * Puts one social link under its key into the map a LiveData holds, changing that map in place. No
 * setValue or postValue is called, and nothing happens when no map is held.
 */
package com.sytazo.app.ui.profile

import androidx.lifecycle.MutableLiveData

import com.sytazo.app.models.SocialLink

internal class PutSocialLinkAction(private val key: String, private val socialLink: SocialLink) : (MutableLiveData<Map<String, SocialLink>>) -> Unit {
    override fun invoke(it: MutableLiveData<Map<String, SocialLink>>) {
        val map = it.value
        if (map != null) {
            (map as MutableMap<String,SocialLink>).put(key, socialLink)
        }
    }
}
