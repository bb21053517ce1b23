/*
 * Pushes each AuthState into the fragment's controller through setData, creating the lazy
 * controller if needed.
 */
package com.sytazo.app.ui.auth

internal class ControllerDataSetter(
        private val fragment: AuthBottomSheetFragment
) : Function1<AuthViewModel.AuthState, Unit> {

    override fun invoke(p1: AuthViewModel.AuthState) {

        this.fragment.controller
                .setData(p1)
    }
}
