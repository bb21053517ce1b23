/*
 * Read-only Set contract with no members beyond Set's own.
 */
package collections

interface PersistentSet<out E> : Set<E>
