/*
 * Calls subscribeToUserRealTime only while the service's userRegistration is null; once a
 * registration exists, further runs do nothing.
 */
package app.messenger

import com.sytazo.app.global.RealTimeService
import kotlinx.coroutines.CoroutineScope

class StartUserOnlyCoroutine(service: RealTimeService) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (this.service.userRegistration == null) {
            this.service.subscribeToUserRealTime()
        }
    }

    val service: RealTimeService = service
}
