/*
 * Holds a set of failed routes, which is mutable only when keyLevel is 1, and checks an endpoint's
 * protocols against it.
 */
package app.routing

import endpoints.Endpoint
import network.Route
import java.util.Collections

class FailedRouteTracker(keyLevel: Int) {
    @JvmField
    var failedRoutes: MutableSet<Any?> = when (keyLevel) {
        1 -> {
            LinkedHashSet()
        }
        else -> {
            Collections.emptySet()
        }
    }

    @Synchronized
    fun removeRoute(route: Route) {
        failedRoutes.remove(route)
    }

    /**
     * Returns true when protocols is null or empty, or when every entry is "b64" or present in
     * failedRoutes.
     */
    fun supportsProtocols(endpoint: Endpoint): Boolean {
        return endpoint.protocols?.all {
            Collections.singleton("b64").contains(it) || Collections.unmodifiableSet(failedRoutes)
                .contains(it)
        } ?: true
    }
}
