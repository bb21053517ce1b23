package app.repository

import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek

interface SessionRepository {
    /**
     * The result is a Maybe, so an absent cached session completes empty rather than erroring.
     */
    fun findCachedSession(): MaybePeek<*>
}
