package app.scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Event forwarded from [RecyclerView.OnScrollListener.onScrolled].
 */
data class RecyclerViewScrollEvent(
    val view: RecyclerView,
    val dx: Int,
    val dy: Int
)
