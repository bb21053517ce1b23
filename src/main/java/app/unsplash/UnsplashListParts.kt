/*
 * Maps the photo grid's list onto section 0 of the adapter, and gives spacing rows a layout id as
 * their view type.
 */
package app.unsplash

import com.sytazo.app.models.unsplash.UnsplashPhoto

/** The photos the grid shows (its first section); setting them replaces the whole list. */
var UnsplashAdapter.data: List<UnsplashPhoto>
    @Suppress("UNCHECKED_CAST")
    get() = sections[0] as List<UnsplashPhoto>
    set(value) = setSection(0, value)

/** The view type of the list's spacing rows. */
val app.feed.models.SpaceHolder.Companion.VIEW_TYPE: Int
    get() = com.sytazo.app.R.layout.empty
