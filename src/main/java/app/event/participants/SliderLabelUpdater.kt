package app.event.participants

import app.ui.binding.NeedMoreSliderBinding

/**
 * Posted runnable that re-aligns the selected-value label with slider1 after the text change; kind
 * is stored but never read.
 */
class SliderLabelUpdater(

        private val host: CreateEventFragment,
        private val dialogLayout: NeedMoreSliderBinding,
        private val kind: Int
) : Runnable {
    override fun run() {
        // Every kind re-aligns the selected value label the same way
        host.alignSwitcherToSlider(dialogLayout.slider1, dialogLayout.textviewSelectedValue)
    }

}
