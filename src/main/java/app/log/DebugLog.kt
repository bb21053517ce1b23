package app.log

/** The app's logger under the name the share sheet logs by. */
typealias DebugLog = logging.Logger
