package app.text

import strings.StringUtils

/** Whether this text equals [other]; letter case counts only when [caseSensitive]. Null matches nothing. */
fun String?.matchesText(other: String, caseSensitive: Boolean): Boolean =
    this != null && equals(other, ignoreCase = !caseSensitive)

/** The title as the cards show it: trimmed, first letter capitalised. */
fun String?.toDisplayText(): String = StringUtils.formatTitle(this)
