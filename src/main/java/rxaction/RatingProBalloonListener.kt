/*
 * Click handler that builds a balloon through BottomSheetMain.createBalloon, using the rating-pro
 * profile text, and shows it below the clicked view.
 */
package rxaction

import android.view.View
import com.sytazo.app.R
import com.sytazo.app.ui.profile.BottomSheetMain
import com.skydoves.balloon.Balloon

class RatingProBalloonListener(val bottomSheet: BottomSheetMain) :
    (View) -> Unit {

  override fun invoke(view: View) {
    (BottomSheetMain.createBalloon(
            bottomSheet,
            bottomSheet.requireContext(),
            bottomSheet.getString(R.string.profile_rating_pro)
        )).showAlignBottom(view)
  }
}
