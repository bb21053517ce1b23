/*
 * Wraps the Location(Address) constructor as a reusable RxJava mapping function.
 */
package app.messenger

import android.location.Address
import com.sytazo.app.models.Location
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a geocoded address into the app's Location model (country, locality, address line and
 * coordinates).
 */
enum class AddressConverter : Function<Address, Location> {
    /**
     * The single shared instance, usable in any map call.
     */
    INSTANCE;

    override fun apply(address: Address): Location = Location(address)
}
