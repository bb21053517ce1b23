/*
 * Exposes map state fields and the Event, Contact, ConnectedAccountStatus and User checks in the
 * property or function form the list controllers read, each forwarding to one member; only
 * hasStats combines fields.
 */
package com.sytazo.app.ui.epoxy.controllers

// The map sheet's state under the names EventSortEpoxyController reads
internal val com.sytazo.app.ui.map.MapViewModel.ViewMapState.friendEvents get() = friendEvent
internal val com.sytazo.app.ui.map.MapViewModel.ViewMapState.campaigns get() = campaign

// Event's checks, read as properties by the preview and participant lists
internal val com.sytazo.app.models.Event.isOwnEvent: Boolean get() = isOwnEvent()
/**
 * Keeps the member's nullable result, so a null from isParticipant() reaches the caller as null.
 */
internal val com.sytazo.app.models.Event.isParticipant: Boolean? get() = isParticipant()
internal val com.sytazo.app.models.Event.isAllowedToComment: Boolean? get() = isAllowedToComment()

// A contact's follow state, called as a function by the contact lists
internal fun com.sytazo.app.models.Contact.isFollow(): Boolean = isFollow
internal val com.sytazo.app.models.Event.isBoosted: Boolean get() = isBoosted()

// A connected payout account waiting on the payment provider, read as a property by the wallet
internal val com.sytazo.app.models.billing.ConnectedAccountStatus.isPending: Boolean get() = isPending()

// The profile's sections: the rating row shows once someone has rated the user as host or
// participant; the social links of another user show only on a public profile.
internal fun com.sytazo.app.models.User.hasStats(): Boolean {
    // A user with no statistics object counts as having no ratings.
    val stats = statistics ?: return false
    // participantRatingCount may be null and then counts as 0.0; for example hostRatingCount 0
    // with participantRatingCount null gives false, while hostRatingCount 2 gives true.
    return stats.hostRatingCount > 0 || (stats.participantRatingCount ?: 0.0) > 0
}

internal val com.sytazo.app.models.User.isPublicOrElligible: Boolean get() = !isPrivateOrFriends
