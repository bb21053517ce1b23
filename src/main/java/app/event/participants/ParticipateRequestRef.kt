/*
 * Wraps onParticipateWithRequest as a String callback; each call forwards its argument to the
 * handler.
 */
package app.event.participants

/** Function reference to [EventActionHandler.onParticipateWithRequest]. */
class ParticipateRequestRef(private val receiver: EventActionHandler) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
  override fun invoke(p1: String) {
    receiver.onParticipateWithRequest(p1)
  }
}
