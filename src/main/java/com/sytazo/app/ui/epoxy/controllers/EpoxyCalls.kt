package com.sytazo.app.ui.epoxy.controllers

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * The controllers' calls to Epoxy under the names they use: addInternal(model) is Epoxy's public
 * add(model), model.d(controller, condition) is addIf(condition, controller), and model.j(id) is
 * id(id).
 */
internal fun EpoxyController.addInternal(model: EpoxyModel<*>) {
    add(model)
}

internal fun EpoxyModel<*>.d(controller: EpoxyController, condition: Boolean) {
    addIf(condition, controller)
}

internal fun <T> EpoxyModel<T>.j(id: CharSequence): EpoxyModel<T> = id(id)

