package app.auth

/**
 * The signed-in account's helpers (current user id) live in SessionManager.
 */
typealias AuthUtils = session.SessionManager
