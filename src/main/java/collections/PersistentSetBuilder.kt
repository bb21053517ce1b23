/*
 * Read-only set contract adding mutateWith and remove, both returning a SetImpl.
 */
package collections

import runtime.RuntimeHelpers
import setimpl.SetImpl

interface PersistentSetBuilder<out E> : PersistentSet<E> {

    fun mutateWith(mutator: RuntimeHelpers.SetMutator): SetImpl

    fun remove(element: @UnsafeVariance Any?): SetImpl

}
