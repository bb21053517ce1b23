/*
 * Gives the epoxy controller's ParticipantsDelegate a local name and adds no members.
 */
package app.event.participants

import com.sytazo.app.ui.epoxy.controllers.ParticipantsEpoxyController

interface ParticipantsCallbacks : ParticipantsEpoxyController.ParticipantsDelegate {
}
