/*
 * One-shot observer that turns a posted permission result into a callback. It passes null for
 * granted and otherwise a Throwable whose message is the posted string.
 */
package app.location2

import androidx.lifecycle.Observer

class LocationPermissionObserver(
    private val callback: Function1<Throwable?, Unit>
) : Observer<String?> {
    override fun onChanged(permission: String?) {
        if (permission == null) return
        LocationState.pendingRequest.set(false)
        if (permission == "granted") {
            // User has now given permission
            callback(null)
        } else {
            callback(Throwable(permission))
        }
        // Removing itself and posting null resets the shared LiveData, so a later observer is not
        // replayed this result; null values are skipped above.
        LocationState.permissionLiveData.removeObserver(this)
        LocationState.permissionLiveData.postValue(null)
    }
}
