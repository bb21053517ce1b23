package androidx.room

import `as`.e_2
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element carrying c and a counter d, retrievable from a context through the
 * shared key q.
 */
class j_2(@JvmField val c: e_2) : CoroutineContext.Element {

    @JvmField
    val d: AtomicInteger = AtomicInteger(0)

    override val key: CoroutineContext.Key<j_2>
        get() = q

    class a_2 : CoroutineContext.Key<j_2>

    companion object {
        // Key under which this element is stored in a coroutine context.
        @JvmField
        val q = a_2()
    }
}
