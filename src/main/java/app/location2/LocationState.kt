/*
 * Process-wide location state: a pending-request flag, a location-result LiveData, and a
 * permission LiveData that LocationPermissionObserver resets to null.
 */
package app.location2

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

object LocationState {
    val pendingRequest = AtomicBoolean().apply { set(false) }
    var locationLiveData: MutableLiveData<LocationResult2> = MutableLiveData<LocationResult2>()
    val permissionLiveData: MutableLiveData<String?> = MutableLiveData<String?>()
}
