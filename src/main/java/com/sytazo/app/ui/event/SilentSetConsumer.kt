/*
 * Accepts a set of nullable comments and ignores it, with no side effect.
 */
package com.sytazo.app.ui.event

import com.sytazo.app.models.EventComment
import io.reactivex.rxjava3.functions.Consumer

internal object SilentSetConsumer : Consumer<Set<EventComment?>> {
    override fun accept(t: Set<EventComment?>) {
    }
}
