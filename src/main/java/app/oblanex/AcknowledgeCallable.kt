/*
 * Acknowledges a purchase on a worker thread. It sends the request's key as the purchase token,
 * plus an extras bundle holding the library version, through the client's zzd service call with 9.
 * It then builds a result from the returned bundle's response code and debug message and hands it
 * to the callback. An exception from the service call is logged and reported as the fixed f_2.j
 * result instead.
 */
package app.oblanex

import android.os.Bundle
import com.android.billingclient.api.a_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.f_2
import com.google.android.gms.internal.play_billing.zzb
import app.events.SetOrEmptyMapper
import app.billing.BillingCallback
import kotlin.jvm.internal.i_2
import java.util.concurrent.Callable

class AcknowledgeCallable(val client: a_2, val request: SetOrEmptyMapper, val callback: BillingCallback) : Callable<Any?> {

    override fun call(): Any? {
        val billingClient: a_2 = client
        val setOrEmptyMapper: SetOrEmptyMapper = request
        val billingCallback: BillingCallback = callback
        // Only the service call sits inside the try. If parsing the returned bundle below throws,
        // that failure is not turned into the f_2.j result.
        val bundle: Bundle = try {
            val service = billingClient.I1
            val packageName = billingClient.Z.packageName
            val purchaseToken = setOrEmptyMapper.key
            val libraryVersion = billingClient.y
            val extras = Bundle()
            extras.putString("playBillingLibraryVersion", libraryVersion)
            service.zzd(9, packageName, purchaseToken, extras)
        } catch (e: Exception) {
            zzb.zzk("BillingClient", "Error acknowledge purchase!", e)
            val error = f_2.j
            // The failure is logged through H1 with 28 and 3 before the callback runs. The method
            // then returns null, because the outcome reaches the caller only through the callback.
            billingClient.H1.log(i_2.W0(28, 3, error))
            billingCallback.onResult(error)
            return null
        }
        val responseCode = zzb.zzb(bundle, "BillingClient")
        val debugMessage: String = zzb.zzf(bundle, "BillingClient")
        val newBuilder = c_2.a()
        newBuilder.a = responseCode
        newBuilder.b = debugMessage
        billingCallback.onResult(newBuilder.a())
        return null
    }

}
