/*
 * A two-column vertical staggered grid whose vertical scrolling can be switched off through
 * scrollEnabled.
 */
package com.sytazo.app.widget

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class NoScrollStagerredGridLayoutManager : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {

    var scrollEnabled = true

    override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()

}
