/*
 * Lays share items out in one horizontal, non-reversed row and makes each item 85% as wide as the
 * list.
 */
package com.sytazo.app.ui.share

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShareAppItemsLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // force the width
        lp.width = (0.85 * width).toInt()
        return true
    }
}
