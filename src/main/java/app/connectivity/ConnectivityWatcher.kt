/*
 * Turns the system's default-network callbacks into true or false values on a shared
 * PublishSubject, and ties its registration to an activity's lifecycle. Building the object
 * registers both the lifecycle observer and the network callback, then checks the current network
 * once. onDestroy unregisters the callback. A PublishSubject does not replay, so subscribers that
 * arrive later miss earlier values.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Feeds the app state's connectivity signal (AppState.connectivityChanged, which the map screen turns
 * into its ConnectivityDialog) from the system's default network, while the activity lives: true when
 * the network is lost, false when it is back. A network counts with the transports that
 * ConnectivityInterceptor lets calls through on.
 */
class ConnectivityWatcher(
    activity: AppCompatActivity,
    private val connectivityChanged: PublishSubject<Boolean>
) : ConnectivityManager.NetworkCallback(), DefaultLifecycleObserver {

    private val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        // Adding the observer first means onDestroy will unregister the callback registered on the
        // next line.
        activity.lifecycle.addObserver(this)
        connectivityManager.registerDefaultNetworkCallback(this)
        // Started without a network: no callback tells that, so the dialog is asked for at once.
        if (!isConnected(connectivityManager.activeNetwork)) {
            connectivityChanged.onNext(true)
        }
    }

    /**
     * Sends false for every network the default callback reports. The transport check that
     * isConnected applies at start is not applied here.
     */
    override fun onAvailable(network: Network) {
        connectivityChanged.onNext(false)
    }

    /**
     * Loss of the default network sends true even if another network takes over moments later;
     * that network's onAvailable then sends false.
     */
    override fun onLost(network: Network) {
        connectivityChanged.onNext(true)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        connectivityManager.unregisterNetworkCallback(this)
    }

    private fun isConnected(network: Network?): Boolean {
        // A null network and missing capabilities both count as disconnected. Otherwise the checks
        // stop at the first transport present, so a wifi network returns true on the first test.
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) } ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }
}
