/*
 * LiveData that a contact-invite screen observes: the contact state, loading, and flags for
 * access, settings, redeem code and onboarding.
 */
package app.share

import androidx.lifecycle.LiveData

interface InviteContactsOutputs {
    fun contacts(): LiveData<ContactsState?>?
    fun requestAccessData(): LiveData<Boolean?>?
    fun isLoadingData(): LiveData<Boolean?>?
    fun showRedeemCode(): LiveData<Boolean?>?
    fun openRequestAccessSetting(): LiveData<Boolean?>?
    fun onboardingDenied(): LiveData<Boolean?>?
}
