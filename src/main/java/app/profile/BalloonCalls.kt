package app.profile

import android.view.View
import com.skydoves.balloon.Balloon

/** The badges' tooltips are shown above the badge. */
fun Balloon.D0(anchor: View) = showAlignTop(anchor)
