package com.sytazo.app.ui.epoxy.controllers

// The map sheet's state under the names EventSortEpoxyController reads
internal val com.sytazo.app.ui.map.MapViewModel.NestedData.friendEvents get() = friendEvent
internal val com.sytazo.app.ui.map.MapViewModel.NestedData.campaigns get() = campaign

// Event's checks, read as properties by the preview and participant lists
internal val com.sytazo.app.models.Event.isOwnEvent: Boolean get() = isOwnEvent()
internal val com.sytazo.app.models.Event.isParticipant: Boolean? get() = isParticipant()
internal val com.sytazo.app.models.Event.isAllowedToComment: Boolean? get() = isAllowedToComment()

// A contact's follow state, called as a function by the contact lists
internal fun com.sytazo.app.models.Contact.isFollow(): Boolean = isFollow
