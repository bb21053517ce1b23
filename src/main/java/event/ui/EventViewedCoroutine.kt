/*
 * Logs a view of the holder's event to analytics only after a three-second wait; if the calling
 * coroutine is cancelled during the delay, nothing is logged.
 */
package event.ui

import logging.Logger
import holder.appComponent as mAppComponent
import kotlinx.coroutines.delay

public suspend fun eventViewedCoroutine(holder: EventItemBoostedViewHolder) {
  Logger.log("eventViewedListItem trigger ${holder.event.getid()}")
  delay(3000)
  Logger.log("eventViewedListItem afterDelay ${holder.event.getid()}")
  mAppComponent.componentGraph.analytics().logEventViewed(holder.from, holder.event.getid())
}
