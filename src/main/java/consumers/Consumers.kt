/*
 * The single constant gives one shared no-op consumer to pass to subscribe.
 */
package consumers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Item consumers for streams whose work is done in their operators: IGNORE drops each item.
 */
enum class Consumers : Consumer<Any> {
    IGNORE;

    override fun accept(t: Any) {
    }
}
