/*
 * Small visibility and style helpers. Hiding uses GONE, so a hidden view takes no layout space,
 * and the read flag maps directly onto the unread mark's visibility.
 */
package utils

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sytazo.app.R

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

/**
 * A perk or text that can't be had yet: greyed out.
 */
fun TextView.applyDisabledStyle() {
    alpha = 0.5f
    setTextColor(ContextCompat.getColor(context, R.color.colorButtonGrey))
}

/**
 * The "new" mark of a notification: shown while it is unread.
 */
fun setReadState(view: View, isRead: Boolean) {
    view.visibility = if (isRead) View.GONE else View.VISIBLE
}

