/*
 * Calls the owner's removeAllListeners when run; the coroutine scope is not used.
 */
package app.messenger

import kotlinx.coroutines.CoroutineScope as TaskScope

class ToggleSyncSuspendLambda(val owner: MessengerService) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        owner.removeAllListeners()
    }
}
