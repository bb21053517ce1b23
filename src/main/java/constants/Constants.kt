/*
 * Holds one compile-time constant, an initial value of zero.
 */
package constants

object Constants {
    const val INITIAL_VALUE = 0
}
