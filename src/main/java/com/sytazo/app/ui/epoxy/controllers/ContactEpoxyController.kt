/*
 * Builds the contact list for a search. setData stores a ContactsState, but it schedules a rebuild
 * only when that state carries a search query, and buildModels turns the state into rows. Matching
 * contacts appear in starred order, as follow rows for app users and as phone rows for everyone
 * else. With no matches, a share-app row appears, and grouped sections are added when contact
 * permission is missing. A permission row is appended last until contacts are loaded.
 */
package com.sytazo.app.ui.epoxy.controllers

import android.app.Activity
import app.share.ContactStarredComparator
import app.share.ContactsState
import app.share.ShareAppItemsModel
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.Event
import contact.holders.ContactFollowViewHolder
import contact.holders.ContactOnboardingPermissionViewHolder
import contact.holders.ContactPermissionViewHolder
import contact.holders.ContactPhoneModel
import emptystate.EmptyModel
import referral.ReferralCodeViewHolder
import referralbanner.ReferralModel
import app.feed.models.SectionHeaderModel

class ContactEpoxyController(
    private val delegate: Delegate,
    private val activity: Activity,
    private val from: String,
    private val event: Event?
) : EpoxyController() {

    private var nestedData: ContactsState = ContactsState()

    override fun buildModels() {
        // Added before the query check, so even a build that stops early yields this one hidden
        // model.
        EmptyModel("").id("hidden").addTo(this)

        // A null query ends the build here, so no contact rows and no permission row are added.
        val searchQuery = nestedData.searchQuery ?: return

        ShareAppItemsModel(activity, searchQuery, from, event)
            .id("social app")
            .addIf(nestedData.filteredContacts.isEmpty(), this)

        if (nestedData.filteredContacts.isNotEmpty()) {
            nestedData.filteredContacts.sortedWith(ContactStarredComparator<Any?>())
                .forEach {
                    // A contact with a sytazoUserId gets a follow row carrying its current follow
                    // state. A contact without one gets a plain phone row. Both rows are keyed by
                    // bookId.
                    if (it.sytazoUserId != null) {
                        ContactFollowViewHolder(
                            it,
                            activity,
                            searchQuery,
                            from,
                            event,
                            it.isFollow(),
                            delegate
                        )
                            .id(it.bookId)
                            .addTo(this)
                    } else {
                        ContactPhoneModel(
                            it,
                            activity,
                            searchQuery,
                            from,
                            event,
                            it.hashCode()
                        )
                            .id(it.bookId)
                            .addTo(this)
                    }
                }
        } else {
            // filteredContacts is always empty in this branch, so this condition holds only when
            // hasPermission is false.
            if (!nestedData.hasPermission || nestedData.filteredContacts.isNotEmpty()) {
                // Both lists are computed once up front. phoneContactResult only decides whether
                // the contact header shows, because the rows below call sortByStarred again.
                val (friendsNotOnSytazo, phoneContactResult) = nestedData.filterNonFriends() to nestedData.sortByStarred()

                if (friendsNotOnSytazo.isNotEmpty()) {
                    SectionHeaderModel(
                        SectionHeaderModel.SectionType.FRIENDS_ON_SYTAZO, null
                    ).id("friends_sytazo").addTo(this)

                    friendsNotOnSytazo.forEach {
                        ContactFollowViewHolder(
                            it,
                            activity,
                            searchQuery,
                            from,
                            event,
                            it.isFollow(),
                            delegate
                        )
                            .id(it.bookId)
                            .addTo(this)
                    }
                }
                if (phoneContactResult.isNotEmpty()) {
                    SectionHeaderModel(
                        SectionHeaderModel.SectionType.CONTACT, null
                    ).id("contact").addTo(this)

                    nestedData.sortByStarred()
                        .forEach {
                            ContactPhoneModel(it, activity, searchQuery, from, event, it.hashCode())
                                .id(it.bookId)
                                .addTo(this)
                        }
                }
            }

        }

        // Shown at the end of the list until isLoaded becomes true.
        ContactPermissionViewHolder(activity, delegate)
            .id("permission").addIf(!nestedData.isLoaded, this)
    }

    /**
     * The state is stored even without a query, so a later rebuild still sees it. Only a state
     * that has a query requests a rebuild itself.
     */
    fun setData(nestedData: ContactsState) {
        this.nestedData = nestedData
        nestedData.searchQuery ?: return

        requestModelBuild()
    }

    /**
     * Gathers the listeners for the permission, follow, referral, onboarding-permission and
     * redeem-code rows, so one object can serve both contact controllers.
     */
    interface ContactDelegate : ContactPermissionViewHolder.PermissionListener,
        ContactFollowViewHolder.ContactFollowListener, ReferralModel.ReferralListener,
        ContactOnboardingPermissionViewHolder.OnboardingPermissionListener,
        ReferralCodeViewHolder.RedeemCodeListener

    /** The delegate under the name the invite screens' inputs extend. */
    interface Delegate : ContactDelegate
}
