/*
 * Both a null collection and a null value give false, even when the collection holds null.
 */
package com.sytazo.app.libs.utils

/**
 * Null-tolerant collection checks.
 */
object CollectionUtils {

    /** True when [value] is not null and [collection] holds it. */
    @JvmStatic
    fun <T> contains(collection: Collection<T>?, value: T?): Boolean {
        return value != null && collection != null && collection.contains(value)
    }
}
