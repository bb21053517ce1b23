package app.databinding

/** The binding of dialog_error_firefox (close and link buttons) under the name the sign-in uses. */
typealias DialogErrorFirefoxBinding = app.ui.binding.SimpleDialogBinding
