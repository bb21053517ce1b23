/*
 * Declares the editing operations of a persistent list, each returning a PersistentCollection<E>
 * instead of Unit. It also adds builder() for a ListBuilder and mutate() for applying a
 * ListBase.Mutator.
 */
package collections

import listimpl.ListBase
import listimpl.ListBuilder

interface PersistentCollection<E> : PersistentList<E> {

    fun add(index: Int, element: E): PersistentCollection<E>

    fun add(element: E): PersistentCollection<E>

    fun addAll(elements: Collection<E>): PersistentCollection<E>

    fun builder(): ListBuilder

    fun mutate(mutator: ListBase.Mutator): PersistentCollection<E>

    fun removeAt(index: Int): PersistentCollection<E>

    fun remove(element: E): PersistentCollection<E>

    fun removeAll(elements: Collection<E>): PersistentCollection<E>

    operator fun set(index: Int, element: E): PersistentCollection<E>

}
