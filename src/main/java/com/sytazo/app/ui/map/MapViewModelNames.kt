package com.sytazo.app.ui.map

import analytics.Analytics
import app.messenger.EnvironmentConfig
import app.repository.EventRepository
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.Event
import com.sytazo.app.models.Location
import com.sytazo.app.models.Message
import com.sytazo.app.models.User
import com.sytazo.app.models.campaign.Campaign
import com.sytazo.app.models.dto.FeedDTO
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.models.place.Place
import com.sytazo.app.models.planning.Planning
import holder.ComponentHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/*
 * The repository calls of the map view model under the names it uses, joined to the repository
 * members that reach the endpoints (the implementations' names are shuffled against them).
 */

/** the people around a point (POST users with the point and the user's radius) */
fun EventRepository.fetchUsersAround(latLng: LatLng): Maybe<List<User>> {
    val environment = ComponentHolder.appComponent.componentGraph()
    val user = environment.currentUser().user ?: return Maybe.empty()
    return environment.userRepository().searchUsersAt(user, latLng)
}

/** the feed around a point for a filter (POST me/feed); the feed also goes to the store */
@Suppress("UNCHECKED_CAST")
fun EventRepository.fetchFeed(latLng: LatLng, filter: FilterEvent): Maybe<FeedDTO> =
    searchEventsNearby(latLng, filter) as Maybe<FeedDTO>

/** marks the event interested or not (POST activities/{id}/interested | /uninterested) */
fun EventRepository.updateInterested(event: Event, interested: Boolean): Completable =
    setInterested("map", event, interested)

/** the user's planning (POST me/planning) */
fun EventRepository.fetchPlanning(): Maybe<Planning> =
    ComponentHolder.appComponent.componentGraph().userRepository().loadPlanning()

/** the places found around a location */
class PlacesAround(val places: List<Place>)

/** the places around a location (POST places/nearby) */
fun EventRepository.fetchPlacesAround(location: Location): Maybe<PlacesAround> {
    val environment = ComponentHolder.appComponent.componentGraph()
    val user = environment.currentUser().user ?: return Maybe.empty()
    return environment.apiPlaceServices().searchLocationsInBounds(user, null, location).map { PlacesAround(it) }
}

/** the signed-in user the session holds */
val EnvironmentConfig.value: User?
    get() = user

/** the distance of the event from the user, in metres */
val Event.distance: Int
    get() = calculatedDistance

fun Analytics.trackCampaignClick(campaign: Campaign, from: String?, type: String?) =
    trackCampaignItemClicked(campaign, from, type)

/** opens (or creates) the conversation with the support account; the message is the one to send */
fun MapViewModel.joinRoomWihMessage(supportId: String, message: String) {
    environment.roomRepository().joinRoom(listOf(supportId))
        .flatMap { room -> environment.roomRepository().sendMessage(Message(body = message, roomId = room.id, senderId = currentUser?.id), room).map { room } }
        .subscribe({ room -> moveToRoomWithMessage.postValue(room) }, { error -> handleError(error) })
}
