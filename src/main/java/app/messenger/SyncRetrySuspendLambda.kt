/*
 * Calls the owner's spawnRegistration when run; the coroutine scope is not used.
 */
package app.messenger

import kotlinx.coroutines.CoroutineScope as TaskScope

class SyncRetrySuspendLambda(val owner: MessengerService) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        owner.spawnRegistration()
    }
}
