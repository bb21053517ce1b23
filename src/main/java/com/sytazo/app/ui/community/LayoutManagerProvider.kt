/*
 * Passed to lazy(), so the layout manager is created once, on first use.
 */
package com.sytazo.app.ui.community

import com.sytazo.app.widget.NoScrollStagerredGridLayoutManager

object LayoutManagerProvider : () -> NoScrollStagerredGridLayoutManager {
    override fun invoke() = NoScrollStagerredGridLayoutManager()
}
