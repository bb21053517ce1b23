/*
 * Same adapter as LeaveEventRef: each call forwards its string argument unchanged to the handler's
 * onLeave.
 */
package app.event.participants

/** Function reference to [EventActionHandler.onLeave]. */
class LeaveEventRefAlt(private val receiver: EventActionHandler) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
  override fun invoke(p1: String) {
    receiver.onLeave(p1)
  }
}
