/*
 * Builds the onboarding contact list from a ContactsState. It places a referral block first, then
 * the search-driven contact rows, then an onboarding permission row until contacts are loaded.
 * setData stores the state, but it schedules a rebuild only when the state has a search query. The
 * referral block does not depend on the query. The contact rows and the permission row come after
 * the query check, so they are skipped when the query is null.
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
import contact.holders.ContactPhoneModel
import emptystate.EmptyModel
import referral.ReferralCodeViewHolder
import referralbanner.ReferralModel
import app.feed.models.SectionHeaderModel

class ContactOnboardingEpoxyController(
    private val delegate: ContactEpoxyController.Delegate,
    private val activity: Activity,
    private val from: String,
    private val event: Event?
) : EpoxyController() {

    private var nestedData: ContactsState = ContactsState()

    override fun buildModels() {
        // Added before anything else, so even an empty state yields one hidden model.
        EmptyModel("").id("hidden").addTo(this)

        //show referral
        val currentUser = nestedData.currentUser
        // With a current user, the referral row appears only while contact permission is missing.
        // Without a current user, a redeem-code row appears instead. A current user who has
        // granted permission sees neither.
        if (currentUser != null) {
            if (!nestedData.hasPermission) {
                ReferralModel(
                    currentUser,
                    activity,
                    nestedData.isLoadingMore,
                    nestedData.isSearching,
                    delegate
                ).id("referral")
                    .addTo(this)
            }
        } else {
            ReferralCodeViewHolder(delegate)
                .id("refereal code")
                .addTo(this)
        }

        val searchQuery = nestedData.searchQuery ?: return

        // The share-app row also needs permission here. With permission and no matches, this row
        // shows. Without permission, the sections below show instead.
        ShareAppItemsModel(activity, searchQuery, from, event)
            .id("social app")
            .addIf(nestedData.filteredContacts.isEmpty() && nestedData.hasPermission, this)

        if (nestedData.filteredContacts.isNotEmpty()) {
            nestedData.filteredContacts.sortedWith(ContactStarredComparator<Any?>())
                .forEach {
                    // App users get a follow row, everyone else gets a phone row, and both are
                    // keyed by bookId.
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
            // This is effectively a check for missing permission, because filteredContacts is
            // empty in this branch.
            if (!nestedData.hasPermission || nestedData.filteredContacts.isNotEmpty()) {
                // phoneContactResult only gates the contact header. Its rows come from a second
                // sortByStarred call below.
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

        // Uses the onboarding permission row rather than the regular one, and shows it until
        // isLoaded is true.
        ContactOnboardingPermissionViewHolder(activity, delegate)
            .id("permission").addIf(!nestedData.isLoaded, this)
    }

    /**
     * Stores the state unconditionally but requests a rebuild only when a query is set. A state
     * without a query shows up on the next rebuild.
     */
    fun setData(nestedData: ContactsState) {
        this.nestedData = nestedData
        nestedData.searchQuery ?: return

        requestModelBuild()
    }
}
