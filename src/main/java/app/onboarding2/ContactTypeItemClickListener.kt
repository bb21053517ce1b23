/*
 * Turns a pick in the contact-type dropdown into a value through AvatarLoader.toContactType, shows
 * the label derived back from that value, stores it in the onboarding or regular view-model field
 * and refreshes the form state.
 */
package app.onboarding2

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import avatar.AvatarLoader

class ContactTypeItemClickListener(private val adapter: ArrayAdapter<*>?,
                                   private val fragment: ProfilePrivacyFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = adapter?.getItem(position) as String?
        val value = AvatarLoader.toContactType(fragment.context, item)
        // The sub-text is built from the converted value, not from the raw item.
        fragment.binding.contactSubText.text = AvatarLoader.toContactLabel(fragment.context,
                value)
        if (fragment.fromOnboarding) {
            fragment.viewModel?.contactTypeFromOnboarding = value
        } else {
            fragment.viewModel?.contactType = value
        }
        fragment.updateFormState()
    }
}
