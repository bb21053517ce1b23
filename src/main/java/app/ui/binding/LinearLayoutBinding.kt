package app.ui.binding

/** A row of weekday labels (its LinearLayout container). */
typealias LinearLayoutBinding = LegendBinding
