/*
 * Ignores the Boolean and returns a completable built around SyncRetrySuspendLambda, which calls
 * spawnRegistration.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Function
import rxinterop.CompletableBuilder

class ResumeBooleanMapper(val owner: MessengerService) : Function<Boolean, Any> {
    override fun apply(t: Boolean): Any {
        return CompletableBuilder.build(SyncRetrySuspendLambda(owner))
    }
}
