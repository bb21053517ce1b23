/*
 * Click handler that opens the report_menu popup for a participant row and hands its item clicks
 * to an a1_2 built from the holder and 24.
 */
package app.rating

import android.view.View
import androidx.fragment.app.a1_2
import androidx.appcompat.widget.PopupMenu as PopupMenuBuilder
import app.ui.binding.AttendanceChipBinding
import com.sytazo.app.R
import com.sytazo.app.ui.rating.ParticipantViewHolder

class ParticipantPopUpListener(
    private val fragment: ParticipantViewHolder,
    private val binding: AttendanceChipBinding
    ): (View) -> Unit {

    override fun invoke(view: View) {
        // The context comes from the binding's root view, and the menu is anchored to
        // imageViewPopUp, not the view argument.
        val menu = PopupMenuBuilder(binding.rootView.context, binding.imageViewPopUp)
        menu.menuInflater.inflate(R.menu.report_menu, menu.menu)
        menu.setOnMenuItemClickListener(a1_2(fragment, 24))
        menu.show()
    }
}
