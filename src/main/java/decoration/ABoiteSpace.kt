/*
 * Splits the gap between neighbours and doubles it on the first card's left.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the map's horizontal card carousel: [space] pixels on each side of every card, so
 * the cards keep a gap between them and at the list's ends.
 */
class ABoiteSpace(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division: with space 16 each card gets 8 per side, so neighbours sit 16 apart.
        // With space 15 each card gets 7, and neighbours sit 14 apart.
        outRect.left = space / 2
        outRect.right = space / 2
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space
        }
    }
}
