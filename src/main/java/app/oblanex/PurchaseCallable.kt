/*
 * Runs one of two billing service calls on a worker thread, chosen by kind. Kind 0 consumes the
 * purchase whose token is the ListPrefixMapper's prefix. When the client's N1 flag is set, it uses
 * the bundle-returning zze call with 9 and an extras bundle; otherwise it uses the int-returning
 * zza call with 3. It then passes the built result and the token to m_2.o. Any other kind passes
 * two strings to zzf and returns that call's value.
 */
package app.oblanex

import android.os.Bundle
import android.os.RemoteException
import androidx.lifecycle.m_2
import com.android.billingclient.api.a_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.f_2
import com.google.android.gms.internal.play_billing.zzb
import kotlin.jvm.internal.i_2
import java.util.concurrent.Callable

class PurchaseCallable(
    val client: a_2,
    val p1: Any?,
    val p2: Any?,
    val kind: Int
) : Callable<Any?> {
    @Throws(RemoteException::class)
    override fun call(): Any? {
        when (kind) {
            // Kind 0 consumes a purchase and reports the result to the consume listener.
            0 -> {
                val billingClient = client
                val listPrefixMapper = p1 as ListPrefixMapper
                val consumeListener = p2 as m_2
                val purchaseToken = listPrefixMapper.prefix
                try {
                    zzb.zzi("BillingClient", "Consuming purchase with token: $purchaseToken")
                    val responseCode: Int
                    val debugMessage: String
                    // N1 picks the call form. With zze the debug message comes from the returned
                    // bundle, while zza returns only a code, so the message is left empty.
                    if (billingClient.N1) {
                        val service = billingClient.I1
                        val packageName = billingClient.Z.packageName
                        // sendVersion reads N1 again, which is already true inside this branch, so
                        // the library version is always put into extras here.
                        val sendVersion = billingClient.N1
                        val libraryVersion = billingClient.y
                        val extras = Bundle()
                        if (sendVersion) {
                            extras.putString("playBillingLibraryVersion", libraryVersion)
                        }
                        val response = service.zze(9, packageName, purchaseToken, extras)
                        responseCode = response.getInt("RESPONSE_CODE")
                        debugMessage = zzb.zzf(response, "BillingClient")
                    } else {
                        responseCode = billingClient.I1.zza(3, billingClient.Z.packageName, purchaseToken)
                        debugMessage = ""
                    }
                    val result = c_2()
                    result.a = responseCode
                    result.b = debugMessage
                    // Both branches pass the result and token to m_2.o, but only a nonzero code is
                    // also logged through H1 with 23 and 4. For example, code 7 is logged and then
                    // reported, while code 0 is only reported.
                    if (responseCode == 0) {
                        zzb.zzi("BillingClient", "Successfully consumed purchase.")
                        m_2.o(result, purchaseToken)
                    } else {
                        zzb.zzj("BillingClient", "Error consuming purchase with token. Response code: $responseCode")
                        billingClient.H1.log(i_2.W0(23, 4, result))
                        m_2.o(result, purchaseToken)
                    }
                } catch (e: Exception) {
                    // An exception from either service call or from reading the response reports
                    // f_2.j instead, logged with 29 and 4, so m_2.o is still called once for the
                    // token.
                    zzb.zzk("BillingClient", "Error consuming purchase!", e)
                    val error = f_2.j
                    billingClient.H1.log(i_2.W0(29, 4, error))
                    m_2.o(error, purchaseToken)
                }
                return null
            }
            else -> {
                // A non-String argument makes these casts throw ClassCastException, and a
                // RemoteException from zzf propagates to the caller as declared.
                val _p1 = p1 as String
                val _p2 = p2 as String
                return client.I1.zzf(3, client.Z.packageName, _p1, _p2, null)
            }
        }
    }

}
