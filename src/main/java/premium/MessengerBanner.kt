package premium

/** The Premium banner row of the messenger list, whose click opens the Premium screen. */
typealias MessengerBanner = app.launcher.icons.PremiumBannerViewHolder
