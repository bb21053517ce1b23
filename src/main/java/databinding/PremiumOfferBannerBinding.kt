package databinding

/** the map's premium offer banner (its stub's layout) */
typealias PremiumOfferBannerBinding = app.ui.binding.TimerBinding
