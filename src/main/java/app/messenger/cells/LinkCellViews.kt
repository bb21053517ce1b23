/*
 * Aliases the link cell uses: two LinkPreviewBinding views under its own names, OpenGraphResult's
 * support check as a property, and the avatar loader's call as load.
 */
package app.messenger.cells

import android.widget.ImageView
import app.ui.binding.LinkPreviewBinding
import avatar.AvatarLoader
import com.sytazo.app.libs.openGraphParser.OpenGraphResult

/**
 * The names the link cell gives the views of LinkPreviewBinding, on the binding's own fields
 * (the binding names them by role, the cell by layout id).
 */
val LinkPreviewBinding.rootFrame get() = rootView
val LinkPreviewBinding.linkDescription get() = textViewLinkDescription
/**
 * The title view is the binding's textViewLinkTitle field itself.
 */
val LinkPreviewBinding.linkTitle get() = textViewLinkTitle

/** Whether the preview is of an app page (an event or a profile) that opens inside the app. */
val OpenGraphResult.isSytazoSupported: Boolean get() = isSytazoSupported()

/** A preview's banner picture, loaded from its URL. */
fun AvatarLoader.load(imageView: ImageView, url: String?) = loadAvatar(imageView, url)
