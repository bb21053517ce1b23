/*
 * Four per-side integer margins, each defaulting to zero.
 */
package app.theme

data class MarginValues(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)
