/*
 * Handles a tap on a link preview. If the preview resolved to in-app content, it opens the event
 * or profile screen with that id. Otherwise it hands the raw URL to any app that can view it.
 */
package app.messenger.cells

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.binding.LinkPreviewBinding
import com.sytazo.app.ui.event.EventActivity
import com.sytazo.app.ui.profile.ProfileActivity

/**
 * The in-app path needs both linkType and linkId to be set. A type other than "activity" or "user"
 * with both fields set starts nothing. The browser path parses item.first, the link text.
 */
class LinkClickHandler(val cell: SytazoLinkCellModel, val binding: LinkPreviewBinding) :
    Function1<View, Unit> { override fun invoke(it: View) { if (cell.linkType != null && cell.linkId != null) { when (cell.linkType) { "activity" -> { binding.rootFrame.context.startActivity(EventActivity.IntentFactory.createIntent(binding.rootFrame.context, cell.linkId, "in_app_link")) }; "user" -> { binding.rootFrame.context.startActivity(ProfileActivity.ProfileIntents.createIntentWithId(binding.rootFrame.context, cell.linkId!!, "in_app_link")) } } } else { val browserIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(cell.item.first)); binding.rootFrame.context.startActivity(browserIntent) } } }
