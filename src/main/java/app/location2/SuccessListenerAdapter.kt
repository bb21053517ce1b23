/*
 * Wraps a Kotlin function as a Play services OnSuccessListener, so SettingsSuccess can be attached
 * to the settings task. Each success goes straight to block.
 */
package app.location2

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's success to a Kotlin function; [kind] 0 is the location settings check.
 */
class SuccessListenerAdapter(
    private val kind: Int,
    private val block: (LocationSettingsResponse) -> Unit
) : OnSuccessListener<LocationSettingsResponse> {
    override fun onSuccess(response: LocationSettingsResponse) {
        block(response)
    }
}
