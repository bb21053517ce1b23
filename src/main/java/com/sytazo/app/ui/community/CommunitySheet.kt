package com.sytazo.app.ui.community

import android.view.WindowInsets

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.sytazo.app.models.User

import community.CommunityState

/**
 * Contract for the community sheet, including lifecycle callbacks and person clicks from the
 * controller.
 */
interface CommunitySheet : DefaultLifecycleObserver, CommunityController.OnPersonClickListener {
    fun applyInsets(insets: WindowInsets)
    fun setUsers(users: List<User>?)
    fun getState(): MutableLiveData<CommunityState>
    fun collapse()
    fun setCityTitle(cityName: String?)
    fun setVisible(isVisible: Boolean)
    /**
     * Returns the bottom sheet state, or null while no behavior is attached.
     */
    fun getSheetState(): Int?

    /** follows the map screen's lifecycle */
    fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    /** the city the people are around, as the sheet's title */
    fun setLocality(locality: String?) = setCityTitle(locality)

    /** the sheet's state, read for its selection mode */
    fun selectionState(): MutableLiveData<CommunityState> = getState()

    /** a person tapped on the map while the sheet selects people */
    fun selectUser(user: User) = onPersonClick(user)
}
