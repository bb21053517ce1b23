package com.sytazo.app.ui.room

/** The search field took the focus: a loader still shown by the screen behind is hidden. */
fun RoomSearchDialogFragment.dismissLoader() {
    (activity as? app.ui.base.BaseActivity<*, *>)?.showLoader(false)
}
