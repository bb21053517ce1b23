/*
 * RxJava mapping function that passes its optional prefix and the incoming string list to
 * ListUtils.format and returns the resulting string.
 */
package app.oblanex

import io.reactivex.rxjava3.functions.Function
import util.ListUtils

class ListPrefixMapper @JvmOverloads constructor(@JvmField var prefix: String? = null) : Function<List<String>, String> {
    override fun apply(t: List<String>): String = ListUtils.format(prefix, t)
}
