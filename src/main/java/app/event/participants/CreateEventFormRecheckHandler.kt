/*
 * When isEndDateSet is raised, clears it and re-runs the form check; otherwise does nothing. The
 * Boolean argument is ignored.
 */
package app.event.participants

class CreateEventFormRecheckHandler(private val createEventFragment: CreateEventFragment) :
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        with(createEventFragment) {
            if (isEndDateSet) {
                isEndDateSet = false
                viewModel?.inputs?.checkform()
            }
        }
    }
}
