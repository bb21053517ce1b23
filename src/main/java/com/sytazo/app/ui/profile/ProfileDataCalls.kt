package com.sytazo.app.ui.profile

import analytics.Analytics
import app.repository.EventRepository
import com.sytazo.app.models.User
import repository.UserSource
import androidx.lifecycle.MutableLiveData
import app.gradient.LiveDataUtils

/** The profile screen's names for the calls it makes, on the repositories' own members. */

/** A profile was viewed, opened from [screen]. */
fun Analytics.logProfileView(screen: String, userId: String) = trackProfileViewed(screen, userId)

/** The user's events (POST users/{userId}/activities). */
fun EventRepository.getUserEvents(user: User) = loadUserEvents(user)

/** The signed-in user, each time it changes. */
fun UserSource.changes() = observeUser()

/** LiveDataUtils.update for the profile's named updaters (Java-style Function1 classes). */
fun <T> LiveDataUtils.update(liveData: MutableLiveData<T>, actions: kotlin.jvm.functions.Function1<MutableLiveData<T>, Unit>) =
    update(liveData) { actions.invoke(it) }
