package com.sytazo.app.ui.place.detail

/** One photo of a place (the photos list's item). */
typealias PlacePhotoViewHolder = app.place.detail.PlaceDetailHeaderPhotoViewHolder
