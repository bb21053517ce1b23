package rxaction

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** BottomSheetBehavior.setState under the name BottomSheetShowListener calls. */
internal fun <V : View> BottomSheetBehavior<V>.K(state: Int) {
    setState(state)
}
