package databinding

/** the forced birthday dialog of the map (dialog_force_birthday) */
typealias DialogForceBirthdayBinding = app.ui.binding.BirthdayBinding
