package com.sytazo.app.ui.rating

import com.sytazo.app.widget.Material3ButtonWithLoader

/** The submit button's state (1 idle, 2 loading) as a property, the way the rating screen sets it. */
var Material3ButtonWithLoader.state: Int
    get() = if (loader?.visibility == android.view.View.VISIBLE) 2 else 1
    set(value) = setState(value)
