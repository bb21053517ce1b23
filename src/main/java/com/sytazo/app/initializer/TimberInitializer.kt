/*
 * A startup initializer that declares no dependencies and whose create does no work.
 */
package com.sytazo.app.initializer

import android.content.Context
import androidx.startup.Initializer

class TimberInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {

    }
}
