/*
 * Keeps one ContactsState in LiveData and edits it through post, which mutates the current object
 * and posts it again; the other LiveData fields are one-shot signals the screen observes
 * (permission prompt, settings, redeem, onboarding skip). accessGranted reads the device contacts
 * on the IO scheduler and publishes them at once. It then sends their e-mail addresses and phone
 * numbers for matching and publishes the marked book, filtered by the current search. Search,
 * invite link and follow results all go through the same state object, so they still apply when
 * the load finishes later.
 */
package com.sytazo.app.ui.share

import android.content.ContentResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.DispatchingCallback
import app.di.AppComponentAccessors
import app.share.ContactsState
import app.share.InviteContactCallbacks
import app.share.InviteContactsOutputs
import autodispose2.AutoDispose
import com.sytazo.app.models.Contact
import com.sytazo.app.models.dto.ContactDTO
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The phone's contacts for the invite sheet and the contacts page of the onboarding: read once
 * access is granted, sent to the backend (POST me/contacts/sync) to learn which of them use the
 * app, searched by name, and followed (POST shared-contacts/{contactId}/follow).
 */
class BottomSheetInviteContactViewModel {

    class ViewModel(environment: AppComponentAccessors) :
        BaseViewModel(environment),
        InviteContactCallbacks,
        InviteContactsOutputs {

        /**
         * inputs and outputs are this same object seen through narrower types.
         */
        val inputs: InviteContactCallbacks = this
        val outputs: ViewModel = this

        /**
         * Starts with a state for the current user, so the screen can render before any access
         * result.
         */
        private val contacts = MutableLiveData<ContactsState?>(ContactsState(currentUser = currentUser))
        private val requestAccessData = MutableLiveData<Boolean?>()
        /**
         * Only accessGranted raises this flag; each way its pipeline can end clears it.
         */
        private val isLoadingData = MutableLiveData<Boolean?>(false)
        private val showRedeemCode = MutableLiveData<Boolean?>()
        private val openRequestAccessSetting = MutableLiveData<Boolean?>(false)
        private val onboardingDenied = MutableLiveData<Boolean?>()

        /** The link an invite carries, once the share link is built. */
        var inviteLink: String? = null
            private set

        /** The text searched for in the contacts (the state's searchQuery carries the invite link). */
        private var searchText: String? = null

        private fun state(): ContactsState = contacts.value ?: ContactsState(currentUser = currentUser)

        /**
         * Edits the current state object in place instead of copying it, so successive posts build
         * on each other even before an earlier postValue is delivered.
         */
        private fun post(change: (ContactsState) -> Unit) {
            val state = state()
            change(state)
            contacts.postValue(state)
        }

        override fun accessGranted(contentResolver: ContentResolver?) {
            // Without a resolver nothing is read and the loading flag stays as it was.
            if (contentResolver == null) return
            isLoadingData.postValue(true)
            post { it.hasPermission = true }
            // Each item emitted is cast to Contact; toList gathers the whole book before any
            // network call.
            Observable.create(DispatchingCallback(contentResolver, 0))
                .map { it as Contact }
                .toList()
                .subscribeOn(Schedulers.io())
                .doOnSuccess { book -> post { state -> state.contacts = book; state.filteredContacts = book } }
                .flatMapMaybe { book ->
                    environment.userRepository().syncContacts(syncKeys(book))
                        .map { response -> matchUsers(book, response.body() ?: emptyList()) }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ book ->
                    post { state ->
                        state.contacts = book
                        // Uses the search text current when the response arrives, so a term typed
                        // during the sync still applies.
                        state.filteredContacts = filter(book, searchText)
                        state.isLoaded = true
                    }
                    isLoadingData.postValue(false)
                }, { error ->
                    // The book stays readable without the backend: it is shown as read.
                    post { it.isLoaded = true }
                    isLoadingData.postValue(false)
                    handleError(error)
                }, {
                    // The sync's Maybe ended empty, so the unmatched book published at read time
                    // stays on screen.
                    post { it.isLoaded = true }
                    isLoadingData.postValue(false)
                })
        }

        override fun accessDenied() {
            post {
                it.hasPermission = false
                // Marked loaded even though nothing was read, so isLoaded alone doesn't mean
                // contacts exist.
                it.isLoaded = true
            }
        }

        override fun resetAccessSetting() {
            openRequestAccessSetting.postValue(false)
        }

        override fun searchTerm(term: String?) {
            searchText = term
            post {
                // A null or empty term clears isSearching and restores the full book; a term of
                // only spaces counts as searching but filters nothing, since filter treats it as
                // blank.
                it.isSearching = !term.isNullOrEmpty()
                it.filteredContacts = filter(it.contacts, term)
            }
        }

        override fun setInviteLink(link: String?) {
            inviteLink = link
            // The contact rows build their invites from searchQuery; the copy button reads link.
            post {
                it.link = link
                it.searchQuery = link
            }
        }

        override fun triggerScreenView(screenView: String?, cancel: Boolean) {
            // Tracks only a real view; a cancelled one or a missing name reports nothing.
            if (!cancel && screenView != null) {
                environment.analytics().trackScreenViewed("invite_contacts", screenView)
            }
        }

        /** The permission row: to the settings when access was refused for good, else ask again. */
        override fun requestAccessSetting(goToSettings: Boolean) {
            if (goToSettings) openRequestAccessSetting.postValue(true) else requestAccessData.postValue(true)
        }

        /** The onboarding's permission row: to the settings, or skip the page. */
        override fun requestAccessSettingOnboarding(goToSettings: Boolean) {
            if (goToSettings) openRequestAccessSetting.postValue(true) else onboardingDenied.postValue(true)
        }

        override fun onReferralBannerClick() {
            requestAccessData.postValue(true)
        }

        override fun redeemCode() {
            showRedeemCode.postValue(true)
        }

        override fun follow(contact: Contact) {
            // Only contacts the backend matched carry an id; the others cannot be followed.
            if (contact.id == null) return
            environment.followRepository().followContact(contact)
                .subscribeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    // Marks every state entry with that id and also the tapped object, which may
                    // be a separate instance from those entries.
                    post { state ->
                        state.contacts.filter { it.id == contact.id }.forEach { it.isFollow = true }
                        contact.isFollow = true
                    }
                }, { handleError(it) })
        }

        override fun contacts(): LiveData<ContactsState?> = contacts

        override fun requestAccessData(): LiveData<Boolean?> = requestAccessData

        override fun isLoadingData(): LiveData<Boolean?> = isLoadingData

        override fun showRedeemCode(): LiveData<Boolean?> = showRedeemCode

        override fun openRequestAccessSetting(): LiveData<Boolean?> = openRequestAccessSetting

        override fun onboardingDenied(): LiveData<Boolean?> = onboardingDenied

        companion object {
            /** What the backend matches users by: the contacts' e-mail addresses and phone numbers. */
            fun syncKeys(book: List<Contact>): List<String> =
                book.flatMap { it.emails + it.phoneNumbers }.distinct()

            /**
             * Marks the contacts the backend knows: its contact id, the user behind it, friendship. The
             * backend answers each key the app sent (an e-mail address or a phone number) under that key;
             * the app sends no book ids, so those it answers are not the phone's.
             */
            fun matchUsers(book: List<Contact>, known: List<ContactDTO>): List<Contact> {
                // Each DTO's id is compared with every contact's e-mail addresses and numbers. Two
                // contacts sharing one number both take that DTO's id and user, and a contact that
                // matches two DTOs keeps the later DTO's values.
                known.forEach { dto ->
                    book.filter { dto.id in it.emails || dto.id in it.phoneNumbers }
                        .forEach {
                            it.id = dto.id
                            it.sytazoUserId = dto.userId
                            it.isFriend = dto.isFriend
                            it.contactCount = dto.contactCount
                        }
                }
                return book
            }

            /**
             * Trims the term and matches it anywhere in the display name, ignoring case; " ann "
             * matches "Joanna".
             */
            fun filter(book: List<Contact>, term: String?): List<Contact> =
                if (term.isNullOrBlank()) book else book.filter { it.displayName.contains(term.trim(), ignoreCase = true) }
        }
    }
}
