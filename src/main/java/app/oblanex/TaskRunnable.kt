/*
 * Each of the three constructors fixes kind together with p1 and p2, so kind always matches the
 * types run casts them to. Kind 0 logs the f_2.k result with 24 and 9 and reports it, along with
 * zzu.zzk(), to a ResultListener. Kind 1 passes a PackTask's value to an ExecutorListener's
 * listener under that listener's lock. Kind 2 looks up FirebaseAuth for the named app and, when f
 * is non-null, starts the c(true) task with a failure listener attached.
 */
package app.oblanex

import com.android.billingclient.api.a_2
import com.android.billingclient.api.f_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zzu
import com.google.firebase.auth.FirebaseAuth
import kotlin.jvm.internal.i_2
import app.auth.TokenFailureListener
import app.auth.TokenRefresher
import app.tasks.ExecutorListener
import app.tasks.PackTask
import app.firebase.ApplicationHolder

class TaskRunnable : Runnable {
    val kind: Int
    val p1: Any
    val p2: Any

    constructor(client: a_2, listener: ResultListener) {
        kind = 0
        p1 = client
        p2 = listener
    }

    override fun run() {
        when(kind) {
            0 -> {
                val client = p1 as a_2
                val listener = p2 as ResultListener
                val disconnected = f_2.k
                client.H1.log(i_2.W0(24, 9, disconnected));
                listener.onResult(disconnected, zzu.zzk());
            }
            1 -> {
                val task = p1 as PackTask
                val changeListener = p2 as ExecutorListener
                // Reading the listener and calling onSuccess both happen while the lock is held.
                // If the listener is null, the task's value is not delivered.
                synchronized(changeListener.lock) {
                    val listener = changeListener.listener
                    if (listener != null) {
                        listener.onSuccess(task.value());
                    }
                    // return leaves run directly from inside the synchronized block, and the lock
                    // is released on that exit.
                    return
                }
            }
            else -> {
                val appName = p1 as String
                val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance(ApplicationHolder.getInstance(appName))
                // Only refresh when a user is signed in.
                if (firebaseAuth.f != null) {
                    val task = firebaseAuth.c(true)
                    TokenRefresher.logger.v("Token refreshing started");
                    task.addOnFailureListener(TokenFailureListener(this));
                }
            }
        }
    }

    /**
     * p1 and p2 are assigned out of argument order so that p1 always holds the object run casts
     * first for this kind.
     */
    constructor(changeListener: ExecutorListener, task: PackTask) {
        kind = 1
        p2 = changeListener
        p1 = task
    }

    constructor(refresher: TokenRefresher, appName: String) {
        kind = 2
        p2 = refresher
        // checkNotEmpty rejects a null or empty app name at construction, before run looks up the
        // app by that name.
        p1 = Preconditions.checkNotEmpty(appName)
    }
}
