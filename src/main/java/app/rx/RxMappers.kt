package app.rx

import com.sytazo.app.models.dto.FeedDTO
import com.sytazo.app.models.planning.Planning
import io.reactivex.rxjava3.functions.Function

/**
 * Shared map steps of the store's streams.
 */
object RxMappers {
    /**
     * The planning's activities followed by the feed's, as one list (an event in both is listed
     * twice, the planning's copy first).
     */
    @JvmField
    val activitiesMapper: Function<Pair<Planning, FeedDTO>, Any> =
        Function { pair -> pair.first.activities + pair.second.activities }
}
