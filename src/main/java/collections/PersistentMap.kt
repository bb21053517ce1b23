/*
 * Read-only Map contract that adds builder(), returning a MapBuilder.
 */
package collections

import mapimpl.MapBuilder

interface PersistentMap<K, V> : Map<K, V> {

    fun builder(): MapBuilder

}
