/*
 * Caches values by Int key: a lookup that finds no value runs the loader and stores its result.
 */
package calendar

internal class IntKeyLoadingMap<V>(private val loader: (Int) -> V) : HashMap<Int, V>() {
    override fun get(key: Int): V? {
        return super.get(key) ?: loader(key).also { put(key, it) }
    }

    override fun containsKey(key: Int): Boolean {
        return super.containsKey(key)
    }

    override fun remove(key: Int): V? {
        return super.remove(key)
    }
}
