/*
 * A LinearSnapHelper with a named attach method; the snapping itself is LinearSnapHelper's.
 */
package snapping

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal carousel so that one item rests centred after a fling.
 */
class CarouselSnapper : LinearSnapHelper() {
    fun attach(recyclerView: RecyclerView) {
        attachToRecyclerView(recyclerView)
    }
}
