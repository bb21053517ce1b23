package databinding

/** the donation thanks dialog (dialog_support_thanks) */
typealias DialogSupportThanksBinding = app.ui.binding.DialogSupportThanksBinding
