package app.rating

import android.view.View
import app.ui.binding.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import com.sytazo.app.ui.rating.RatingFragment

/**
 * Click handler that shows the rating info layout in a new bottom sheet dialog over the fragment's
 * host activity.
 */
class ShowRatingInfoAction(private val fragment: RatingFragment): (View) -> Unit {

    override fun invoke(view: View) {
        val activity = fragment.hostActivity
        val bottomSheetDialog = BottomSheetDialog(activity)
        // Inflated without a parent, so the layout's root layout_ attributes have no parent to
        // apply to.
        val bottomSheetBinding = BottomSheetBinding.bind(activity.layoutInflater.inflate(R.layout.bottomsheet_rating_info, null, false))
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        // Cancelable, so back or an outside touch dismisses it; each click builds and shows a new
        // sheet.
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.show()
    }
}
