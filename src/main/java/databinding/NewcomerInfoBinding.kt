package databinding

/** the newcomers' info sheet (newcomer_info) */
typealias NewcomerInfoBinding = app.ui.binding.NewcomerInfoBinding
