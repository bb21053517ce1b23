package app.main.action

import app.state.reducer.Action2
import com.sytazo.app.models.unsplash.UnsplashPhoto

/**
 * The photos published on the main state's photos signal (no sender in the app yet).
 */
class SetPhotos(@JvmField val value: List<UnsplashPhoto>) : Action2
