/*
 * Swallows any error it receives, so nothing is logged or rethrown.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Consumer

internal object SilentErrorConsumerD : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
