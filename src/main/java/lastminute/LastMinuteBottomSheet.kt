package lastminute

/** the last-minute boost offer for an event that starts soon */
typealias LastMinuteBottomSheet = booster.BottomSheetLastMinute
