/*
 * Does one of three jobs chosen by kind. Kind 0 logs the f_2.k result with 24 and 3 and hands it
 * to a billing callback. Kind 1 forwards a result, with no purchase list, to the listener held in
 * the client's Y.q. Any other kind calls s on the p2 object with the cancel cause and Unit.
 */
package app.oblanex

import com.android.billingclient.api.a_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.f_2
import com.google.android.gms.internal.play_billing.zzb
import app.billing.BillingCallback
import kotlin.jvm.internal.i_2
import app.coroutines.CancelCause

public class ResultRunnable(
    val kind: Int,
    val p1: Any,
    val p2: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val client = p1 as a_2
                val billingCallback = p2 as BillingCallback
                val disconnected = f_2.k
                client.H1.log(i_2.W0(24, 3, disconnected))
                billingCallback.onResult(disconnected)
            }
            1 -> {
                val client = p1 as a_2
                val result = p2 as c_2
                val billingBroadcastReceiver = client.Y.q as CalendarDayViewHolder

                // With no listener set, the result is dropped after a log message instead of
                // throwing.
                if (billingBroadcastReceiver.listener != null) {
                    val listener = billingBroadcastReceiver.listener
                    listener.onPurchasesUpdated(result, null)
                } else {
                    zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager")
                }

            }
            else -> {
                val cause = p1 as CancelCause
                (p2 as us.i_2<Any?>).s(cause, Unit)
            }
        }
    }
}
