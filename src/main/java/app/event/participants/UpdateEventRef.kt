/*
 * Function value taking no arguments that calls updateEvent on the given fragment.
 */
package app.event.participants

class UpdateEventRef(receiver: InterestedEventFragment) : Function0<Unit> by (
    {
        receiver.updateEvent()
    })
