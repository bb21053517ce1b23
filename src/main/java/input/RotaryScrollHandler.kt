/*
 * Contract for modifier nodes that take rotary scroll events through two callbacks, each returning
 * true when it consumes the event.
 */
package input

import node.ModifierNode

interface RotaryScrollHandler : ModifierNode {

    /**
     * [RotaryScrollEvent]を受け取った時に呼ばれます。
     *
     * @return この[RotaryScrollEvent]を消費した場合は`true`を返します
     */
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    /**
     * [RotaryScrollEvent]を受け取った時に呼ばれます。
     *
     * @return この[RotaryScrollEvent]を消費した場合は`true`を返します
     */
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
