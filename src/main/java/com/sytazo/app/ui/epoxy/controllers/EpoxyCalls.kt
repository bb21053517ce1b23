/*
 * Forwards each model unchanged to EpoxyController.add, the call that puts a model into the
 * controller's list.
 */
package com.sytazo.app.ui.epoxy.controllers

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * The controllers' call to Epoxy under the name they use: addInternal(model) is Epoxy's public
 * add(model).
 */
internal fun EpoxyController.addInternal(model: EpoxyModel<*>) {
    add(model)
}

