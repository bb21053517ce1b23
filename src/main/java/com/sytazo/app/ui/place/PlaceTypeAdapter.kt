package com.sytazo.app.ui.place

import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.place.Place
import com.sytazo.app.models.place.getEligibleTypes
import com.sytazo.app.models.place.getPriceLevelInt
import place.PlaceTypeViewHolder

class PlaceTypeAdapter(val showPromoted: Boolean = false, val from: String) : EpoxyController() {
  /** The chips of a place card without the promoted badge; entryPoint is the screen it shows on. */
  constructor(entryPoint: String) : this(false, entryPoint)

  /** The same for a card in a list of type "activity" (the places of an event). */
  constructor(type: String, showPromoted: Boolean = false) : this(showPromoted, type)

  override fun buildModels() {
    // Builds nothing until setPlace has been called.
    place?.let {
      // The promoted badge appears only when the caller enabled it and the place is flagged as
      // promoted.
      if (showPromoted && it.promoted) {
        PlaceTypeViewHolder(promotedString = "promoted", type = it.promotedType, from = from, place = it, id = it.id)
          .also {
            it.id("promoted")
            it.addTo(this)
          }
      }

      // A missing statistics object or a zero count yields no activity badge.
      it.statistics?.activityCountWithParticipants?.let { count ->
        if (count > 0) {
          PlaceTypeViewHolder(promotedString = "badgeActivityCount", count = count, from = from, place = it, id = it.id)
            .also {
              it.id("badgeActivityCount")
              it.addTo(this)
            }
        }
      }

      if (it.goodForChildren) {
        PlaceTypeViewHolder(promotedString = "badgeChildren", from = from, place = it, id = it.id)
          .also {
            it.id("goodForChildren")
            it.addTo(this)
          }
      }

      if (it.liveMusic) {
        PlaceTypeViewHolder(promotedString = "badgeLiveMusic", from = from, place = it, id = it.id)
          .also {
            it.id("badgeLiveMusic")
            it.addTo(this)
          }
      }

      if (it.goodForWatchingSports) {
        PlaceTypeViewHolder(promotedString = "badgeSports", from = from, place = it, id = it.id)
          .also {
            it.id("badgeSports")
            it.addTo(this)
          }
      }

      // A price badge appears only for a price level above zero, and the same integer is passed as
      // the count.
      if (it.priceLevel.getPriceLevelInt() > 0) {
        PlaceTypeViewHolder(promotedString = "badgePrice", count = it.priceLevel.getPriceLevelInt(), from = from, place = it, id = it.id)
          .also {
            it.id("badgePrice")
            it.addTo(this)
          }
      }

      // Only types listed in eligibleTypes become chips; the type string serves as the model id,
      // so fixed ids like "badgePrice" must not match an eligible type.
      it.types.forEach { type ->
        if (getEligibleTypes().contains(type)) {
          PlaceTypeViewHolder(promotedString = type, from = from, place = it, id = it.id)
            .apply {
              id(type)
            }
            .addTo(this)
        }
      }
    }
  }

  var place: Place? = null

  fun setPlace(place: Place) {
    this.place = place
    requestModelBuild()
  }

  companion object {
    /** The chips of a place shown on the screen [source], without the promoted badge. */
    operator fun invoke(source: String): PlaceTypeAdapter = PlaceTypeAdapter(false, source)
  }
}
