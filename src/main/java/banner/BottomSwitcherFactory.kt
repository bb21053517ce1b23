package banner

/** the seconds switcher of the map's premium offer banner */
typealias BottomSwitcherFactory = app.launcher.icons.MinutesTextFactory
