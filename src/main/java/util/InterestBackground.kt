package util

import interests.InterestResources

/** The background drawable of an interest (a friends-list row is tinted with its user's interest). */
fun interestBackground(interest: String?): Int = InterestResources.backgroundRes(interest)
