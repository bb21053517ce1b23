/*
 * Observes the active filter count and keeps the three count labels in step: all visible with the
 * same text, or all gone. No label is ever left alone showing an old number.
 */
package com.sytazo.app

import android.view.View

/** Shows the filter count in all three badges, or hides them when it is zero. */
internal class FilterCountObserver(
    private val activity: MainActivity,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        val binding = activity.binding
        // Zero or negative counts hide all three badges. Otherwise all three show the same plain
        // number, e.g. 12 shows "12".
        if (count > 0) {
            binding.textViewFilterCount.visibility = View.VISIBLE
            // Converted to a String first, because passing the Int itself to setText would be read
            // as a string resource id.
            binding.textViewFilterCount.setText(count.toString())
            binding.textViewFilterCountSmall.visibility = View.VISIBLE
            binding.textViewFilterCountSmall.setText(count.toString())
            binding.textViewFilterCountList.visibility = View.VISIBLE
            binding.textViewFilterCountList.setText(count.toString())
        } else {
            // GONE rather than INVISIBLE, so the hidden badges take no layout space.
            binding.textViewFilterCount.visibility = View.GONE
            binding.textViewFilterCountSmall.visibility = View.GONE
            binding.textViewFilterCountList.visibility = View.GONE
        }
    }
}
