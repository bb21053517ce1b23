package banner

/** the minutes switcher of the map's premium offer banner */
typealias MiddleSwitcherFactory = app.launcher.icons.ViewFactory
