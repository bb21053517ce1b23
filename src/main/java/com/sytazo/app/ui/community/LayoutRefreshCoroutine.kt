/*
 * Hides the root of layoutBinding. It does nothing while the binding is null.
 */
package com.sytazo.app.ui.community

import app.util.hide

class LayoutRefreshCoroutine(
    private val impl: CommunityImpl
) {

    suspend fun run() {
        impl.layoutBinding?.rootLayout?.hide()
    }
}
