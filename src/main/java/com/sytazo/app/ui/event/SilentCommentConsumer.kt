/*
 * Accepts each comment and does nothing, so emissions are consumed without effect.
 */
package com.sytazo.app.ui.event

import com.sytazo.app.models.EventComment
import io.reactivex.rxjava3.functions.Consumer

internal object SilentCommentConsumer : Consumer<EventComment> {
    override fun accept(t: EventComment) {
    }
}
