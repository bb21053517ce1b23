package referral

/**
 * A referral code in capitals, as the redeem sheet posts it (Kotlin's old toUpperCase, which newer Kotlin
 * refuses, by its replacement uppercase: locale-independent, so codes read the same everywhere).
 */
internal fun String.toUpperCase(): String = uppercase()
