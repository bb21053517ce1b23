package builders

/** The promoted event card's name for the row loading helpers. */
typealias StringBuilderUtils = helpers.StringBuilderUtils
