/*
 * Wraps a context and a provider configuration at construction. Both fields are typed Any, so
 * readers must cast them back.
 */
package holder

import android.content.Context
import common.ContextHolder
import reactivelocation.ObservableFactory
import reactivelocation.ProviderConfiguration

/**
 * The reverse-geocoding client of LocationTracker: [payload] holds the context the geocoder runs
 * in, [extra] the factory that carries the provider configuration.
 */
class ValueHolder(context: Context, configuration: ProviderConfiguration) {
    val payload: Any = ContextHolder(context)
    val extra: Any = ObservableFactory(configuration)
}
