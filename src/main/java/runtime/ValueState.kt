/*
 * A read-only holder that exposes one value and offers no way to set it.
 */
package runtime

/**
 * A value holder read at the time of use: DispatchingCallback reads the function held in it when a
 * result arrives, so replacing the value changes who receives the result.
 */
interface ValueState<T> {
    val value: T
}
