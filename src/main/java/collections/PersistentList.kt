/*
 * Read-only List contract whose nested PersistentSubList is a window onto a source list, read
 * through an offset instead of copied.
 */
package collections

import checks.IndexChecks.checkElementIndex
import checks.IndexChecks.checkRangeIndexes

interface PersistentList<out E> : List<E> {

    /** Persistent sub list with the source offset the returned sub list is rooted at */
    class PersistentSubList<E>(val source: PersistentList<E>, val offset: Int, size: Int) : AbstractList<E>(), PersistentList<E> {

        init {
            checkRangeIndexes(offset, size, source.size)
        }

        /**
         * The third constructor argument is an exclusive end index into source: offset 2 and end 5
         * give size 3, covering source[2] to source[4].
         */
        override val size: Int = size - offset

        override fun get(index: Int): E {
            checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(startIndex: Int, endIndex: Int): List<E> {
            checkRangeIndexes(startIndex, endIndex, size)
            // Nested sub lists stay rooted on the original source: subList(1, 3) of that window
            // becomes offset 3, end 5.
            return PersistentSubList(source, offset + startIndex, offset + endIndex)
        }

    }

}
