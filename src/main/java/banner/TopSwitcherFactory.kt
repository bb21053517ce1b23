package banner

/** the hours switcher of the map's premium offer banner */
typealias TopSwitcherFactory = app.launcher.icons.DarkMinutesTextFactory
