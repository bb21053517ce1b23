package androidx.activity

import android.window.BackEvent

/** Snapshot of a back gesture: touch position, progress and the edge it started from. */
class BackEventCompat : Any {
    val touchX: Float

    val touchY: Float

    val progress: Float

    val swipeEdge: Int

    /**
     * All four fields are copied once from the platform BackEvent, so this snapshot does not
     * change if the event object does.
     */
    constructor(backEvent: BackEvent) {
        touchX = a_2.a.d(backEvent)
        touchY = a_2.a.e(backEvent)
        progress = a_2.a.b(backEvent)
        swipeEdge = a_2.a.c(backEvent)
    }

    /**
     * Positional %n$s specifiers keep each value tied to its label whatever order the arguments
     * are given.
     */
    override fun toString(): String {
        return String.format(
            "BackEventCompat{touchX=%1\$s, touchY=%2\$s, progress=%3\$s, swipeEdge=%4\$s}",
            touchX,
            touchY,
            progress,
            swipeEdge,
        )
    }
}
