/*
 * Read-only LiveData streams for a participant screen: a success code, nested data and a profile
 * to open, which may be null.
 */
package app.event.participants

import androidx.lifecycle.LiveData
import com.sytazo.app.models.User

interface ParticipantStateSource {
    fun showSuccess(): LiveData<Int>
    fun data(): LiveData<NestedData>
    fun openProfile(): LiveData<User?>
}
