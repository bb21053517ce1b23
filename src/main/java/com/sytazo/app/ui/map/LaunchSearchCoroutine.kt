/*
 * For each Pair received, launches RadiusUpdateAction, built from the model, the pair and the
 * component, in the coroutine scope CompareUtils returns for the model.
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import app.util.ViewBindings
import helpers.CompareUtils
import io.reactivex.rxjava3.functions.Consumer

internal class LaunchSearchCoroutine(
        private val component: AppComponentAccessors,
        private val model: MapViewModel
) : Consumer<Any> {

    override fun accept(t: Any) {
        val pair = t as Pair<*, *>
        ViewBindings.launch(CompareUtils.scopeOf(model), null, 0, RadiusUpdateAction(model, pair, component, null), 3)
    }
}
