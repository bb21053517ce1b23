/*
 * Adapts the fragment's onLeave into a function taking a nullable string.
 */
package app.event.participants

class LeaveRef(receiver: InterestedEventFragment) : Function1<String?, Unit>
by (
    { p1: String? ->
        with(receiver) {
            onLeave(p1)
        }
    })
