/*
 * Continues a token request only while the owner's token version still equals the one captured at
 * construction. It returns either a task holding the result's a value or a task holding the
 * failure.
 */
package app.callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.callbacks.b_2

class FirebaseTokenContinuation(val owner: Any?, val expectedVersion: Int) :
    f4.j_2.a_2<Any?>,
    Continuation<Any?, Any?>
{
    override fun then(task: Task<Any?>): Any? {
        val owner = owner as bh.d_2
        val expectedVersion = expectedVersion

        synchronized(owner) {
            // A version captured as 3 takes the abort path once owner.Y reads 4, returning
            // owner.Q1() instead.
            if (expectedVersion != owner.Y) {
                kotlin.jvm.internal.i_2.M(
                    "FirebaseAuthCredentialsProvider",
                    "getToken aborted due to token change")
                return owner.Q1()
            } else if (task.isSuccessful) {
                return Tasks.forResult((task.result as mf.h_2).a)
            } else {
                return Tasks.forException<Any?>(task.exception!!)
            }
        }

    }
    
    override fun invoke(value: Any?) {
        (value as b_2).z0()
    }
}
