/*
 * Runnable that chooses one of three deferred actions by the integer kind and casts target and
 * extra to match. Kind 0 logs and then answers a callback with f_2.k and an empty list. Kind 1
 * forwards an asset pack state to a pack state listener. Any other kind reports a pack task's
 * exception to the listener held by a TaskListenerHolder.
 */
package app.oblanex

import com.android.billingclient.api.a_2
import com.android.billingclient.api.f_2
import com.google.android.play.core.assetpacks.AssetPackState
import kotlin.jvm.internal.i_2
import packs.PackStateListener
import tasks.PackTask
import tasks.TaskListenerHolder
import java.util.ArrayList

class StateRunnable(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val extra: Any) : Runnable {

    /**
     * Fixes kind at 2, so run always takes the else branch and reports the task's failure to the
     * holder's listener.
     */
    constructor(holder: TaskListenerHolder, task: PackTask) : this(2, task, holder)

    override fun run() {
        when (kind) {
            0 -> {
                val s = target as a_2
                val callback = extra as Callback

                s.H1.log(i_2.W0(24, 7, f_2.k))
                callback.onResponse(f_2.k, ArrayList<Any>())
            }

            1 -> {
                (target as PackStateListener).onStateUpdate(extra as AssetPackState)
            }

            else -> {
                val c = extra as TaskListenerHolder

                // Reading and invoking the listener while holding c.lock serialises this step with
                // any other code that synchronises on the same lock; a null listener means nothing
                // is reported.
                synchronized(c.lock) {
                    val listener = c.listener
                    if (listener != null) {
                        listener.onFailure((target as PackTask).exception())
                    }
                }
            }
        }
    }
}
