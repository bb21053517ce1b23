/*
 * Adds a setter to ValueState's value, so holders can swap what readers see next.
 */
package runtime

/** A [ValueState] whose value can be replaced (LauncherRegistrationLambda keeps its result callback in one). */
interface MutableValueState<T> : ValueState<T> {
    override var value: T
}
