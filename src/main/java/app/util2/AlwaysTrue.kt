/*
 * Both invoke overloads ignore any argument and return true.
 */
package app.util2

import functions.Function1
import functions.NoArgFunction

object AlwaysTrue : NoArgFunction<Any>, Function1<Any, Any> {
    override fun invoke(ignored: Any): Any = true
    override fun invoke(): Any = true
}
