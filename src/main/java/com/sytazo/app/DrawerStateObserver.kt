/*
 * Observes the drawer's open flag and passes its negation to the activity's fade helper for six
 * top controls of the map.
 */
package com.sytazo.app

/**
 * While the side menu is open the top controls of the map (mode switch and drawer buttons) fade
 * out; they fade back in when it closes.
 */
class DrawerStateObserver(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isOpened: Boolean) {
        val binding = activity.binding
        // Inverted once so that all six calls agree: an opened drawer (true) gives show false, and
        // every control fades out.
        val show = !isOpened
        activity.animateFade(binding.textViewSegmented, show)
        activity.animateFade(binding.segmentedCircleContainer, show)
        activity.animateFade(binding.containerDrawerEvent, show)
        activity.animateFade(binding.containerDrawerMessage, show)
        activity.animateFade(binding.buttonDrawerProfile, show)
        activity.animateFade(binding.containerDrawerNotification, show)
    }
}
