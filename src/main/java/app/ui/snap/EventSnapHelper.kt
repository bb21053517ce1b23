package app.ui.snap

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps the horizontal event lists (friends, carousel) so that one card rests in place after a
 * fling. Attaching it to a recycler that already has a fling listener throws, which the lists catch.
 */
class EventSnapHelper : LinearSnapHelper()
