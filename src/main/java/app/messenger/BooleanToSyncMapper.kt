/*
 * Ignores the Boolean and returns a completable built around ToggleSyncSuspendLambda, which
 * removes the owner's listeners.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Function
import rxinterop.CompletableBuilder

class BooleanToSyncMapper(val owner: MessengerService): Function<Boolean, Any> {
    override fun apply(t: Boolean): Any {
        return CompletableBuilder.build(ToggleSyncSuspendLambda(owner))
    }
}
