/*
 * Returns the comment set stored under key, or a new empty set when the key is missing or maps to
 * null.
 */
package app.events

import com.sytazo.app.models.EventComment
import io.reactivex.rxjava3.functions.Function

class SetOrEmptyMapper() : Function<Any, Any> {

    var key: String? = null

    constructor(key: String?) : this() {
        this.key = key
    }

    override fun apply(t: Any): Any {
        return (t as HashMap<String?, HashSet<EventComment>>).get(key)
            ?: HashSet<EventComment>()
    }

}
