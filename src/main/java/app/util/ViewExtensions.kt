/*
 * Kotlin extension helpers for views and contexts: visibility setters, hiding the soft keyboard,
 * drawables by id, dp to pixel conversion and clipboard copy. Several names are aliases that set
 * the same visibility value, so callers may use either.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/*
 * The view extensions of the app, in one place (ViewUtils holds the same helpers for static calls).
 */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Hides the view and gives up its space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Hides the view and keeps its space.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * VISIBLE when true, GONE when false.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * showIf and isVisibleIf both forward to setVisible. isVisibleIf sets visibility and returns Unit;
 * it does not query it.
 */
fun View.showIf(condition: Boolean) = setVisible(condition)

fun View.isVisibleIf(condition: Boolean) = setVisible(condition)

fun Context.hideKeyboard(view: View) {
    // The service is cast as nullable, so a missing input manager skips the call. The view
    // supplies only its window token, and no extra flags are passed.
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun getDrawableCompat(context: Context, @DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

/**
 * Density-independent pixels to pixels, with the screen's density.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Unlike Int.dpToPx this keeps the fraction: with density 2.75, 10f gives 27.5f while 10.dpToPx()
 * truncates to 27. Both read the system resources' density, not a Context's.
 */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * Puts the text on the clipboard under the label.
 */
fun Context.copyToClipboard(label: String, text: String) {
    // Unlike ViewBindings.copyToClipboard, this takes a non-null text and shows no toast.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
