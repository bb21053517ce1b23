/*
 * Adapts EventActionHandler.onLeave to a one-argument function, passing the string through
 * unchanged.
 */
package app.event.participants

/** Function reference to [EventActionHandler.onLeave]. */
class LeaveEventRef(private val receiver: EventActionHandler) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
  override fun invoke(p1: String) {
    receiver.onLeave(p1)
  }
}
