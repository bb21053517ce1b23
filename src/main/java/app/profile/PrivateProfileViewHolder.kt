/*
 * Model for the private-profile row; binding sets no views, so the row shows only what its layout
 * defines.
 */
package app.profile

import app.ui.base.ViewBindingModel
import app.ui.binding.RowBinding
import com.sytazo.app.R
import androidx.viewbinding.ViewBinding

data class PrivateProfileViewHolder(
    val b: Boolean = true,
    ) : ViewBindingModel<RowBinding>(R.layout.viewholder_profile_private) {

    override fun bindBinding(binding: RowBinding) {
        binding as RowBinding


    }
}
