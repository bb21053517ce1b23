/*
 * Calls that a share-event screen makes for paging, saving, search, the invite link and the
 * dynamic link, added to ShareEventEpoxyController's delegate.
 */
package app.share

import com.sytazo.app.ui.epoxy.controllers.ShareEventEpoxyController.Delegate

interface ShareEventCallbacks : Delegate {
    /**
     * Called when screen view should be triggered.
     */
    fun triggerScreenView(viewId: String)
    fun nextPage()
    fun save()
    fun searchTerm(term: String)
    fun setInviteLink(inviteLink: String)
    fun setDynamicLink(dynamicLink: String)
}
