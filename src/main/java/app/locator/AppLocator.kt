package app.locator

import com.sytazo.app.models.dto.FeedDTO
import com.sytazo.app.models.planning.Planning
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Shared combiners of the store's streams.
 */
object AppLocator {
    /**
     * Pairs the latest planning with the latest feed, for the lookups that search both.
     */
    @JvmField
    val planningFeedCombiner: BiFunction<Planning, FeedDTO, Pair<Planning, FeedDTO>> =
        BiFunction { planning, feed -> Pair(planning, feed) }
}
