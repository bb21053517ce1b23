/*
 * Passes a contacts permission result to the invite-contacts view model: true reports granted
 * access with the activity's content resolver, and false reports denial.
 */
package app.onboarding2

import io.reactivex.rxjava3.functions.Consumer

class ContactsAccessConsumer(val fragment: OnboardingContactsFragment) : Consumer<Boolean> {

  override fun accept(it: Boolean) {
    if (it) {
      fragment.contactsViewModel?.inputs?.accessGranted(fragment.requireActivity().getContentResolver())
    } else {
      fragment.contactsViewModel?.inputs?.accessDenied()
    }
  }
}
