/*
 * Binds one host-rating criterion row: its title, its description and a rating bar. Each rating
 * change goes to the delegate under the criterion's name.
 */
package com.sytazo.app.ui.rating

import app.ui.base.ViewBindingModel
import app.ui.binding.RatingItemBinding
import com.sytazo.app.R
import com.sytazo.app.models.rating.CriteriaRemote
import androidx.viewbinding.ViewBinding

data class RatingHostViewHolder(val data: CriteriaRemote, val delegate: HostRatingListener) : ViewBindingModel<RatingItemBinding>(R.layout.viewholder_rating_host) {

    override fun bindBinding(binding: RatingItemBinding) {
        val b = binding as RatingItemBinding
        b.textViewTitle.text = data.title
        b.textViewSubTitle.text = data.description

        b.ratingBar.setOnRatingChangeListener { _, rating ->
            data.name?.let {
                // The float rating is cut down to a whole number, so 3.5 is sent as 3. When the
                // criterion has no name, no callback is made.
                delegate.onHostRating(it, rating.toInt())
            }
        }
    }

    interface HostRatingListener {
        fun onHostRating(criterion: String, rating: Int)
    }

}
