package app.search

import analytics.Analytics
import search.ItemType

/*
 * The search rows' reports under the names the visibility coroutines use.
 */

/** A search result of [itemType] stayed on screen; [fromSuggestion] for the promoted picks. */
internal fun Analytics.trackView(itemType: ItemType, itemId: String, fromSuggestion: Boolean) =
    trackSearchItemViewed(itemType, itemId, fromSuggestion)

/** An activity of the list [from] stayed on screen. */
internal fun Analytics.trackSearchEvent(from: String, eventId: String) =
    trackEventListItemViewed(from, eventId)

/** Promoted people (the "for you" picks) are reported as suggestions. */
internal val com.sytazo.app.ui.search.UserItemModel.trackable: Boolean get() = isPromoted
