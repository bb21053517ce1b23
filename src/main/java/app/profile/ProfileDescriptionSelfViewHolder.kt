/*
 * Binds one's own profile description: the text shows when a description exists, and otherwise an
 * edit button shows in its place. That button's click reaches the delegate's onEditClick through
 * DescriptionEditLambda.
 */
package app.profile

import android.view.View
import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.EditDescriptionBinding
import com.sytazo.app.R
import androidx.viewbinding.ViewBinding

data class ProfileDescriptionSelfViewHolder(
    val about: String?,
    val refresh: Int,
    val delegate: DescriptionEditListener
)
    : ViewBindingModel<EditDescriptionBinding>(R.layout.viewholder_profile_desc_self) {
    interface DescriptionEditListener {
        fun onEditClick()
    }

    override fun bindBinding(binding: EditDescriptionBinding) {
        binding as EditDescriptionBinding
        // Null and an empty string both count as no description, while whitespace-only text still
        // counts as present.
        val isEmpty = about.isNullOrEmpty()
        if (isEmpty) {
            binding.descriptionText.visibility = View.GONE
            binding.buttonEdit.visibility = View.VISIBLE
        } else {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = about
            binding.buttonEdit.visibility = View.GONE
        }

        binding.buttonEdit.setClickAction(DescriptionEditLambda(this))
    }
}
