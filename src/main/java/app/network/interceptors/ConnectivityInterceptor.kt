/*
 * Checks the active network's capabilities before each request and throws NetworkException unless
 * that network offers Wi-Fi, cellular, Ethernet or Bluetooth transport; otherwise the request
 * continues down the chain.
 */
package app.network.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.sytazo.app.models.exceptions.NetworkException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(
    private val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network means no default network, which leaves isConnected false and
        // triggers the exception.
        val activeNetwork: Network? = connectivityManager.activeNetwork
        var isConnected = false
        if (activeNetwork != null) {
            val capabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(activeNetwork)
            // Null capabilities, or a network whose transports are all outside these four, count
            // as disconnected.
            isConnected = capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        }

        if (!isConnected) {
            throw NetworkException(context)
        }
        // The request is rebuilt with no changes before it proceeds.
        return chain.proceed(chain.request().newBuilder().build())
    }
}
