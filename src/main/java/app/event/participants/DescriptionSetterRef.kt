/*
 * Function value that writes the given string into the fragment's description field.
 */
package app.event.participants

class DescriptionSetterRef(receiver: CreateEventFragment) : Function1<String, Unit>
by(
    { p1: String ->
        with(receiver) {
            binding.editTextDescription.setText(p1)
        }
    })
