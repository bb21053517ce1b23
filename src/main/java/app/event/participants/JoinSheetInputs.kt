/*
 * Wraps PreviewInputs so the join sheet can reach only the participation-with-request call, with
 * the message passed through as given, null included.
 */
package app.event.participants

import inputs.PreviewInputs

/** What the join-request sheet can do on the event preview: ask the host to take part. */
class JoinSheetInputs(private val inputs: PreviewInputs) {
    fun sendRequest(message: String?) = inputs.onParticipateWithRequest(message)
}
