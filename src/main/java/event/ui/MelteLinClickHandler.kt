/*
 * Builds a click listener that ignores the view and calls onMelteLinClick.
 */
package event.ui

import android.view.View

fun MelteLinClickHandler(holder: MelteLinViewHolder): (View) -> Unit = { holder.delegate.onMelteLinClick() }
