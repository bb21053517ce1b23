package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.unsplash.UnsplashPhoto

/**
 * A photo picked in the Unsplash picker.
 */
class PhotoSelectedEvent(@JvmField val photo: UnsplashPhoto) : Action2
