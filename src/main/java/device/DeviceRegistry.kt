/*
 * Fires one registration call on the IO scheduler; the outcome reaches only the log and the caller
 * gets nothing back.
 */
package device

import android.content.Context
import app.di.AppComponent
import holder.ComponentHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger

/**
 * Adds this device (its ANDROID_ID) to the signed-in user's devices on the server
 * (POST device-ids/{token}), for a user whose stored device ids don't hold it yet.
 */
object DeviceRegistry {
    /**
     * Throws ClassCastException when ComponentHolder.appComponent is not an AppComponent.
     */
    @JvmStatic
    fun register(context: Context, androidId: String) {
        (ComponentHolder.appComponent as AppComponent).componentGraph.userRepository()
            .registerDeviceId(androidId)
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.log("device registered") }, { Logger.log("device registration failed: ${it.message}") })
    }
}
