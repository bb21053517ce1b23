/*
 * Turns a pick in the access dropdown into "private" or "public", shows the matching sub-text and
 * stores the value on the view model, in the onboarding field when fromOnboarding is set.
 */
package app.onboarding2

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.sytazo.app.R

class AccessItemClickListener(private val adapter: ArrayAdapter<*>?,
                              private val fragment: ProfilePrivacyFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only the access_private label gives "private". Any other item, null included, gives
        // "public". The context!! calls throw if the fragment is detached.
        val item = adapter?.getItem(position) as String?
        val value =
            if (item.equals(fragment.context!!.getString(R.string.access_private)))
                "private"
            else
                "public"
        fragment.binding.privacySubText.text =
                fragment.context!!.getString(if (value == "private") R.string.access_sub_private else R.string.access_sub_public)
        if (fragment.fromOnboarding) {
            fragment.viewModel?.accessFromOnboarding = value
        } else {
            fragment.viewModel?.access = value
        }
        fragment.updateFormState()
        fragment.updateRadiusVisibility(value == "private")
    }
}
