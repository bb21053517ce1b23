/*
 * Row model for an empty search result, using the viewholder_search_empty layout.
 */
package app.search

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.ImageRowBinding
import com.sytazo.app.R

class EmptySearchViewHolder : ViewBindingModel<ImageRowBinding>(R.layout.viewholder_search_empty) {
    
    /**
     * This value never changes, so every instance equals every other instance.
     */
    private val b = true

    /**
     * Identity is checked first, then type; any other EmptySearchViewHolder compares equal because
     * b is always true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is EmptySearchViewHolder) {
            false
        } else {
            b == other.b
        }
    }

    override fun hashCode(): Int {
        // b is always true, so every instance hashes to 1, matching equals.
        val result = if (b) 1 else 0
        return result
    }

    override fun bindBinding(binding: ImageRowBinding) {
        val b2 = binding as ImageRowBinding?
    }

    override fun toString(): String {
        return "EmptySearchViewHolder(b=$b)"
    }

}
