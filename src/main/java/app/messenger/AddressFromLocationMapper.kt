/*
 * Turns reverse-geocode results into one Address for a known location. The first address is kept,
 * but its coordinates are replaced by the location's, so the measured position wins. An empty list
 * is reported to the crash reporter and gives a blank default-locale Address that holds only the
 * coordinates.
 */
package app.messenger

import android.location.Address
import android.location.Location
import crashreporting.CrashReporter
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

class AddressFromLocationMapper(val location: Location) : Function<List<Address>, Address> {
    override fun apply(addresses: List<Address>): Address {
        return if (addresses.isNotEmpty()) {
            addresses[0].apply {
                this.latitude = this@AddressFromLocationMapper.location.latitude
                this.longitude = this@AddressFromLocationMapper.location.longitude
            }
        } else {
            CrashReporter.getInstance().recordException(Exception("Location adresses null"))
            Address(Locale.getDefault()).apply {
                longitude = this@AddressFromLocationMapper.location.longitude
                latitude = this@AddressFromLocationMapper.location.latitude
            }
        }
    }
}
