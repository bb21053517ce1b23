/*
 * Uppercases only the first character of a string and returns empty input unchanged.
 */
package app.gradient

val CapitalizeFirstLetter: (String) -> String = {
    if (it.isNotEmpty()) {
        it.replaceFirstChar { c -> c.uppercaseChar() }
    } else {
        it
    }
}
