package booster

/** The event menu's name for the booster sheet. */
typealias BoosterSheet = BoosterBottomSheet
