/*
 * Returns the same list instance, only retyped as an Iterable.
 */
package app.messenger

import io.reactivex.rxjava3.functions.Function

object ListToIterableMapper : Function<List<Any>, Iterable<Any>> {
  override fun apply(list: List<Any>) = list
}
