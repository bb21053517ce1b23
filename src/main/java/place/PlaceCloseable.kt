/*
 * Declares a single close() that returns an observable Boolean LiveData.
 */
package place

import androidx.lifecycle.LiveData

interface PlaceCloseable {
    fun close(): LiveData<Boolean>
}
