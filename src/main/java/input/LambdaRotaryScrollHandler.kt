/*
 * A modifier node that forwards each rotary callback to a replaceable lambda. Whenever that lambda
 * is null, it returns false, meaning the event was not consumed.
 */
package input

import ui.UiModifier

/**
 * ラムダ式を使用した[RotaryScrollHandler]の実装です。
 */
class LambdaRotaryScrollHandler(
    rotaryScrollListener: ((RotaryScrollEvent) -> Boolean)?
) : UiModifier.Node(), RotaryScrollHandler {

    var rotaryScrollListener: ((RotaryScrollEvent) -> Boolean)? = rotaryScrollListener

    /**
     * Starts unset, so pre-events go unconsumed until a lambda is assigned.
     */
    var preRotaryScrollListener: ((RotaryScrollEvent) -> Boolean)? = null

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean =
        rotaryScrollListener?.invoke(event) ?: false

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean =
        preRotaryScrollListener?.invoke(event) ?: false
}
