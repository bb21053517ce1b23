/*
 * On click, picks the self-worded tooltip string when the user is the current user and the general
 * one otherwise, then builds a balloon through EventTopInfoViewHolderModel.createInfoBalloon and
 * shows it below the clicked view.
 */
package app.event.participants

import android.content.Context
import android.view.View
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.skydoves.balloon.Balloon

/** Shows the newcomer tooltip, worded for the current user or for someone else. */
internal class NewcomerTooltipClick(
  private val user: User,
  private val owner: EventTopInfoViewHolderModel,
  private val context: Context,
) : (View) -> Unit {
  override fun invoke(view: View) {
    val booleanValue = user.isCurrentUser()
    val model = owner
    val parent = context
    // The two branches differ only in the string resource; the anchor is the clicked view in both.
    if (booleanValue) {
      val string = parent.getString(R.string.newcomer_tooltip_self)
      EventTopInfoViewHolderModel.createInfoBalloon(model, parent, string).showAlignBottom(view)
    } else {
      val string = parent.getString(R.string.newcomer_tooltip)
      EventTopInfoViewHolderModel.createInfoBalloon(model, parent, string).showAlignBottom(view)
    }
  }
}
