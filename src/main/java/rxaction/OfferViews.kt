package rxaction

import android.widget.TextView
import app.ui.binding.BottomSheetMainBinding

/** The newcomer offer's countdown text of the main sheet, which OfferCountdownTimer writes. */
val BottomSheetMainBinding.offerEndTextView: TextView get() = textViewNewComerOfferTime
