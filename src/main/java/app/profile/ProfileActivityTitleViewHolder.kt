/*
 * Model for the activity title row; binding sets no views and wires no click, so the layout shows
 * as defined.
 */
package app.profile

import app.ui.base.ViewBindingModel
import app.ui.binding.SingleTextBinding2
import com.sytazo.app.R
import androidx.viewbinding.ViewBinding

data class ProfileActivityTitleViewHolder(
    val b: Boolean = true,
) : ViewBindingModel<SingleTextBinding2>(R.layout.viewholder_profile_activity) {

    override fun bindBinding(binding: SingleTextBinding2) {
        binding as SingleTextBinding2

    }
}
