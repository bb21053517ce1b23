/*
 * Calls that the invite-contacts screen makes about contact access, search, the invite link and
 * screen views, added to ContactEpoxyController's delegate.
 */
package app.share

import android.content.ContentResolver

import com.sytazo.app.ui.epoxy.controllers.ContactEpoxyController

interface InviteContactCallbacks : ContactEpoxyController.Delegate {
    fun accessGranted(contentResolver: ContentResolver?)
    fun accessDenied()
    fun resetAccessSetting()
    fun searchTerm(term: String?)
    fun setInviteLink(link: String?)
    fun triggerScreenView(screenView: String?, cancel: Boolean)
}
