/*
 * A Runnable whose effect is chosen by its kind. Kind 2 clears EventMarkerController's shared
 * isGenerating flag when run; any other kind does nothing.
 */
package xa

import app.map.marker.EventMarkerController

/**
 * End action of the marker animations. Kind 2: the selected marker's title animation is over,
 * so the controller takes marker clicks again.
 */
class GradeRefreshListener(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> EventMarkerController.isGenerating = false
        }
    }
}
