/*
 * Sets isLoading on the current comments state in place; a null state is skipped, and the LiveData
 * is not set again.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.LiveData
import state.EventCommentsState

internal class SetLoadingLambda(
        private val isLoading: Boolean,
) : (LiveData<EventCommentsState>) -> Unit {
    override fun invoke(p1: LiveData<EventCommentsState>) {
        p1
                .value
                ?.apply { this.isLoading = this@SetLoadingLambda.isLoading }
    }
}
