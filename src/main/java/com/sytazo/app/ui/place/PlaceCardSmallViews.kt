/*
 * Two getters that return the SkipDialogBinding fields skipButton and recyclerView under the
 * layout-id names the place card sheet uses.
 */
package com.sytazo.app.ui.place

import android.widget.Button
import app.ui.binding.SkipDialogBinding
import com.airbnb.epoxy.EpoxyRecyclerView

/*
 * The place card sheet's views under their layout ids (textViewSkip2, recyclerViewC).
 */

internal val SkipDialogBinding.textViewSkip2: Button get() = skipButton

internal val SkipDialogBinding.recyclerViewC: EpoxyRecyclerView get() = recyclerView
