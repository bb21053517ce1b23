/*
 * Post-processes a loaded feed: updates each activity's distance, flags it as new by comparing it
 * with the last background time, resets user and activity status, dispatches the feed and re-emits
 * it as a Maybe.
 */
package app.events2

import app.planning.action.FeedLoaded
import app.state.status.SetActivityStatus
import app.state.status.SetUserStatus
import com.sytazo.app.models.dto.FeedDTO
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class FeedEventsMapper(private val owner: EventRepositoryImpl) : Function<FeedDTO, Maybe<FeedDTO>>
{
    override fun apply(t1: FeedDTO): Maybe<FeedDTO> {
        for (t in t1.activities) {
            updateCalculatedDistance(owner, t)
            // An event is new when it was created after the app last went to the background
            val ct = t.created?.after(owner.prefType.lastBackgroundTime) ?: false
            t.isNew = ct
        }

        // Both statuses are set to -1 before FeedLoaded is dispatched, so the store sees the
        // status change first.
        owner.userStore.dispatchStatus(SetUserStatus(-1))
        owner.userStore.dispatchStatus(SetActivityStatus(-1))

        owner.userStore.dispatch(FeedLoaded(t1))
        return Maybe.just(t1)
    }
}
