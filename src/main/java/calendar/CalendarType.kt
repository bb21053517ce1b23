/*
 * Two display modes for the agenda calendar: a month grid or a single week.
 */
package calendar

/**
 * How the agenda shows its calendar: a whole month, or one week.
 */
enum class CalendarType {
    MONTH,
    WEEK
}
