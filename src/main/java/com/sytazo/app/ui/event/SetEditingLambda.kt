/*
 * Sets isEditing on the current comments state in place; a null value is skipped, and observers
 * are not notified by this alone.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.LiveData
import state.EventCommentsState

internal class SetEditingLambda(
        private val isEditing: Boolean,
) : (LiveData<EventCommentsState>) -> Unit {
    override fun invoke(p1: LiveData<EventCommentsState>) {
        p1
                .value
                ?.apply { this.isEditing = this@SetEditingLambda.isEditing }
    }
}
