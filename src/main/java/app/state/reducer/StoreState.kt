/*
 * feed and feedDto read the store's latest feed on every access. The two scroll positions are
 * plain mutable fields owned here, starting at 0 and -1.
 */
package app.state.reducer

import app.events.EventStateStore
import com.sytazo.app.models.dto.FeedDTO

/**
 * Current values of the store that screens read directly, without subscribing.
 */
class StoreState(private val planning: EventStateStore) {
    /** The feed as last loaded or changed. */
    val feed: FeedDTO
        get() = planning.latestFeed

    val feedDto: FeedDTO
        get() = planning.latestFeed

    /** Set by SetLastPromotedEventPosition; 0 until the promoted list was scrolled. */
    var lastPromotedPosition: Int = 0

    fun lastPromotedEventPosition(): Int = lastPromotedPosition

    /** Set by ScrollPositionEvent; -1 until the friends' event list was scrolled. */
    var lastFriendPosition: Int = -1
}
