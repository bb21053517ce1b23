/*
 * Click handler that opens the report_menu popup and passes its item clicks to a
 * CalendarDayViewHolder built from the leaver holder and 20.
 */
package app.rating

import android.view.View
import app.dispatch3.CalendarDayViewHolder
import androidx.appcompat.widget.PopupMenu as PopupMenuBuilder
import app.ui.binding.CancellationItemBinding
import com.sytazo.app.R
import com.sytazo.app.ui.rating.LeaverViewHolder

class LeaverPopUpListener(
    private val fragment: LeaverViewHolder,
    private val binding: CancellationItemBinding
    ): (View) -> Unit {

    override fun invoke(view: View) {
        // The menu is anchored to imageViewPopUp rather than to the clicked view passed in.
        val menu = PopupMenuBuilder(binding.rootLayout.context, binding.imageViewPopUp)
        menu.menuInflater.inflate(R.menu.report_menu, menu.menu)
        // A new item click listener is created for each menu.
        menu.setOnMenuItemClickListener(CalendarDayViewHolder(fragment, 20))
        menu.show()
    }
}
