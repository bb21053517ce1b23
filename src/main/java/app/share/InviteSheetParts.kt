/*
 * Gives the invite sheet and its binding the names the rest of the sheet code uses: type aliases,
 * renamed binding views, and accessors for the dialog's frame, behaviour and content.
 * SheetDragEvents reads the store's main-state text stream, which pairs a slide offset with a
 * height. It exposes that stream as is, and also filtered down to releases. Each property access
 * builds its stream from the store again, so nothing is cached here.
 */
package app.share

import android.view.View
import androidx.core.util.Pair
import app.di.AppComponentAccessors
import app.ui.binding.ReferralSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.LinearProgressIndicator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.rxjava3.core.Observable

/** The contacts sheet (the sheet shown under the tag "AddFriendsFragment"). */
typealias AddFriendsFragment = InviteBottomSheet

/** Hands a contacts-access answer to the invite sheet's view model. */
typealias PermissionResultConsumer<T> = PermissionConsumer<T>

/** Posted once the contacts permission is already granted: kind 0 asks the sheet again. */
typealias PermissionGrantedRunnable = DotsUpdateRunnable

// The contacts sheet's views under the names the sheet uses
val ReferralSheetBinding.firstText: TextView get() = textView3
val ReferralSheetBinding.thirdText: TextView get() = textView43
val ReferralSheetBinding.progressIndicator: LinearProgressIndicator get() = progressBar
val ReferralSheetBinding.successLayout: ConstraintLayout get() = animationContainer

// The sheet's frame, its behaviour and its content
fun InviteBottomSheet.parentView(): View =
    (requireDialog() as BottomSheetDialog).findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
fun InviteBottomSheet.sheetBehavior(): BottomSheetBehavior<*> = getSheetBehavior()
fun InviteBottomSheet.sheetView(): View = getContentView()

/**
 * The drags of a child sheet stacked on a sheet: the child's slide offsets (SetText in the
 * store, with the height they refer to) and its release (the child slid down to hidden).
 */
class SheetDragEvents(private val environment: AppComponentAccessors) {
    // Returns this instance, so relays.progressRelay and progressRelay are the same stream.
    val relays: SheetDragEvents get() = this

    val progressRelay: Observable<Pair<Float, Int>>
        get() = environment.store().mainState.text

    // An offset of -1 or below means the child slid to hidden, and a null offset counts as 0, so
    // it never passes. Example: (-1.0, 800) passes and (-0.4, 800) does not.
    val dragReleaseEvent: Observable<Pair<Float, Int>>
        get() = progressRelay.filter { (it.first ?: 0f) <= -1f }
}

fun AppComponentAccessors.sheetDragEvents(): SheetDragEvents = SheetDragEvents(this)
