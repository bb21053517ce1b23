/*
 * Joins a Boolean and a User by dropping the Boolean and returning the User; wrong types throw
 * ClassCastException.
 */
package com.sytazo.app.ui.map

import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.BiFunction

internal object PickUser : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        @Suppress("UNUSED_VARIABLE")
        val tUnwrap = t1 as Boolean
        return t2 as User
    }
}
