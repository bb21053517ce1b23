/*
 * Provides a property delegate that computes its value on the first read and caches it. When the
 * owning object is a `LifecycleOwner`, the delegate registers itself so `ON_STOP` resets the
 * cache. The next read after a stop recomputes the value.
 */
package com.sytazo.app.libs.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A lazy property that gets cleared when the LifecycleOwner is stopped.
 */
internal class Lazy<T, V : Any>(private val initializer: (T, KProperty<*>) -> V) :
        ReadOnlyProperty<T, V>, LifecycleObserver {
    /**
     * A private sentinel marks the empty state, distinct from any real value, since V is non-null.
     */
    private var value: Any? = Uninitialized

    private object Uninitialized

    private var observerRegistered = false

    /**
     * Runs on every read with the cached value, not only when the value is recomputed.
     */
    var onValueChanged: ((V) -> Unit)? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroy() {
        value = Uninitialized
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // Register once so the cached value is reset when the owner stops.
        if (!observerRegistered && thisRef is LifecycleOwner) {
            // Registration happens on the first read; a `thisRef` that is not a `LifecycleOwner`
            // never registers, so its cache is never reset.
            thisRef.lifecycle.addObserver(this)
            observerRegistered = true
        }

        if (value == Uninitialized) {
            value = initializer(thisRef, property)
        }

        val v = value as V
        onValueChanged?.invoke(v)
        return v
    }
}
