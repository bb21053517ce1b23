package app.logging

/**
 * The app's log helpers (debug, error) live in logging.Logger.
 */
typealias LogUtils = logging.Logger
