/*
 * Searches the sheet's view tree depth-first, each view before its children, and returns the first
 * ViewPager2 found; viewPager() throws when there is none.
 */
package app.share

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2

/** The pager in the sheet's view, whose page DelayedDismissListener.DialogAnimatorListener turns. */
fun InviteBottomSheet.viewPager(): ViewPager2 = findPager(requireView())!!

private fun findPager(view: View): ViewPager2? = when (view) {
    is ViewPager2 -> view
    is ViewGroup -> view.children.firstNotNullOfOrNull { findPager(it) }
    else -> null
}
