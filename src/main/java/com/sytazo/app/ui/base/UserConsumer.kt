/*
 * An RxJava User consumer whose accept ignores each user it receives.
 */
package com.sytazo.app.ui.base

import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Consumer

object UserConsumer: Consumer<User> {
    override fun accept(t: User) { }
}
