/*
 * Does one of two jobs chosen by kind, first casting its three untyped arguments to the types that
 * job needs. Kind 0 logs the f_2.k result and hands it to m_2.o, together with the
 * ListPrefixMapper's prefix as the purchase token. Any other kind handles an asset pack state
 * update. It posts a StateRunnable to the listener's handler and calls zzf on the requester, but
 * only when the guarded RoomController run returns true.
 */
package app.oblanex

import android.os.Bundle
import androidx.lifecycle.m_2
import com.android.billingclient.api.a_2
import com.android.billingclient.api.f_2
import com.google.android.play.core.assetpacks.AssetPackState
import app.assetdelivery.PackStateListener
import app.assetdelivery.PackStateRequester
import kotlin.jvm.internal.i_2
import app.room.RoomController

public class ErrorNotifyRunnable(
    val kind: Int,
    val p1: Any,
    val p2: Any?,
    val p3: Any?
) : Runnable {


    override fun run() {
        when(kind) {
            0 -> {
                val billingClient = p1 as a_2
                val consumeListener = p2 as m_2
                val listPrefixMapper = p3 as ListPrefixMapper
                val disconnected = f_2.k
                billingClient.H1.log(i_2.W0(24, 4, disconnected))
                val purchaseToken = listPrefixMapper.prefix
                m_2.o(disconnected, purchaseToken)
            }
            else -> {
                val packStateListener = p1 as PackStateListener
                val bundle = p2 as Bundle
                val assetPackState = p3 as AssetPackState
                val packChangeExecutor = packStateListener.executor
                // runGuarded's result is cast to Boolean, so it must return a non-null Boolean or
                // the cast throws.
                if (packChangeExecutor.runGuarded(RoomController(2, packChangeExecutor, bundle)) as Boolean) {
                    packStateListener.handler.post(StateRunnable(1, packStateListener, assetPackState));
                    (packStateListener.requesterProvider.zza() as PackStateRequester).zzf();
                }
            }
        }
    }
}
