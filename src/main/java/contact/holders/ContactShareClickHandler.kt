/*
 * Sends an invite for one contact row when tapped: an SMS to the first phone number, or else an
 * e-mail to the first address. Each is followed by an analytics record naming the channel, with
 * event data when an event is set. With neither a phone number nor an e-mail, nothing happens and
 * nothing is tracked.
 */
package contact.holders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.di.AppComponent
import holder.appComponent
import com.sytazo.app.R

class ContactShareClickHandler(
  private val holder: ContactPhoneModel,
  private val context: Context
): (View) -> Unit {

  override fun invoke(view: View) {

    // Prefer an SMS invite; fall back to e-mail when the contact has no phone number.
    val shouldSms = holder.contact.phoneNumbers.isNotEmpty()
    val inviteLink = holder.inviteLink
    val activity = holder.activity
    val contact = holder.contact
    val from = holder.from
    val event = holder.event
    if (shouldSms) {
      val phoneNumber = contact.phoneNumbers.first()
      // Formatting with a single %s returns the header text unchanged; the header itself embeds
      // inviteLink.
      val smsBody = String.format(
          "%s",
          context.getString(R.string.event_share_copy_link_header, inviteLink)
      )
      val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")).apply {
        putExtra("sms_body", smsBody)
      }
      // resolveActivity returns null when no app can take the intent. Skipping startActivity then
      // avoids an ActivityNotFoundException, but the share is still tracked below.
      if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(intent)
      }

      if (event != null) {
        (appComponent as AppComponent).componentGraph.analytics().trackEventShared(event, "sms", from, true)
      } else {
        (appComponent as AppComponent).componentGraph.analytics().trackInviteShared(from, "sms", true)
      }
    } else if (contact.emails.isNotEmpty()) {
      val email = contact.emails.first()
      val intent = Intent(Intent.ACTION_SEND).apply {
        data = Uri.parse("mailto:")
        type = "*/*"
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        // The invite link goes in the subject; no body is set.
        putExtra(Intent.EXTRA_SUBJECT, inviteLink)
      }
      if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(intent)
      }

      if (event != null) {
        (appComponent as AppComponent).componentGraph.analytics().trackEventShared(event, "email", from, true)
      } else {
        (appComponent as AppComponent).componentGraph.analytics().trackInviteShared(from, "email", true)
      }
    }
  }

}
