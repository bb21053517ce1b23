package app.event.participants

import com.sytazo.app.ui.event.EventFragment
import kotlinx.coroutines.CoroutineScope

/** The map list card's visibility job: records the card's view once it stayed a second on screen. */
fun EventMapVisibilityCoroutine(holder: EventFragment): suspend CoroutineScope.() -> Unit = {
    eventMapVisibilityCoroutine(holder)
}
