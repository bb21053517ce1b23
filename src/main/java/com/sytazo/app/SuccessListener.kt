/*
 * Adapts a Kotlin function to a Play services OnSuccessListener; every kind, whether 0, 1 or any
 * other, passes the task result unchanged to the callback.
 */
package com.sytazo.app

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener(private val kind: Int, private val callback: Function1<Any?, Any?>) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                callback.invoke(result)
            }

            1 -> {
                callback.invoke(result)
            }

            else -> {
                callback.invoke(result)
            }
        }
    }
}
