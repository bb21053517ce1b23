/*
 * Small listeners that each write one fact into the shared CommunityImpl or call its collapse. The
 * stub listener stores the inflated view's binding, the sheet callback mirrors expansion state and
 * slide offset, and both buttons collapse the sheet.
 */
package community

import android.view.View
import android.view.ViewStub
import app.ui.binding.SimpleButtonBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sytazo.app.ui.community.CommunityImpl

/**
 * Binds the "go Premium" block of the community sheet once its stub is inflated, so the sheet
 * can set its button and hide it later.
 */
class CommunityInflateListener(private val impl: CommunityImpl) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {
        // Runs once, when the stub inflates, so layoutBinding holds this binding only from then
        // on.
        impl.layoutBinding = SimpleButtonBinding.bind(inflated)
    }
}

/** Follows the community sheet: whether it is expanded and how far it is slid open. */
class CommunityBottomSheetCallback(private val impl: CommunityImpl) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Any state other than STATE_EXPANDED, including dragging and settling, counts as not
        // expanded.
        impl.isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // By BottomSheetBehavior's convention the offset runs from -1 when hidden, through 0 when
        // collapsed, to 1 when expanded.
        impl.sheetOffset = slideOffset
    }
}

/** The sheet's map button: brings the map back by collapsing the sheet. */
class CommunityMapClickListener(private val impl: CommunityImpl) : (View) -> Unit {
    override fun invoke(view: View) {
        impl.collapse()
    }
}

/** The close button of the expanded sheet: collapses it to its peek height. */
class CommunityCloseClickListener(private val impl: CommunityImpl) : (View) -> Unit {
    override fun invoke(view: View) {
        impl.collapse()
    }
}
