/*
 * Wraps a callback as a LiveData Observer. Equals and hashCode defer to the callback, so two
 * wrappers around the same callback compare equal.
 */
package com.sytazo.app.ui.auth

import androidx.lifecycle.Observer

internal class ChangeObserver<T>(
        private val callback: (T) -> Unit
) : Observer<T> {

    override fun onChanged(p1: T) {

        this.callback(p1)
    }

    override fun equals(p1: Any?): Boolean {

        if (p1 !is ChangeObserver<*>) {
            return false
        }

        return this.callback == p1
            .callback
    }

    override fun hashCode(): Int {
        return this.callback
            .hashCode()
    }
}
