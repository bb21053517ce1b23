package com.sytazo.app.ui.auth

import com.airbnb.epoxy.EpoxyController

class AuthAccountController(val delegate: AccountActions) : EpoxyController() {
    private lateinit var state: AuthViewModel.AuthState

    /**
     * Model ids are list positions, so reordering accounts changes which view each model binds to.
     */
    override fun buildModels() {
        state.accounts?.forEachIndexed { index, authAccount ->
            AuthAccountViewHolder(authAccount!!, delegate)
                    .id(index.toLong())
                    .addTo(this)
        }

        // The create option appears only when exactly one account is listed and auth data exists;
        // a null accounts list shows no create option.
        if(state.accounts?.size == 1 && state.authData != null)  {
            AuthAccountCreateViewHolder(state.authData!!, delegate)
                    .id("create")
                    .addTo(this)
        }
    }

    /**
     * A null state is ignored, so buildModels must not run before the first non-null setData, or
     * the lateinit state throws.
     */
    fun setData(authState: AuthViewModel.AuthState?) {
        if (authState != null) {
            this.state = authState
            requestModelBuild()
        }
    }

    interface AccountActions: AuthAccountViewHolder.AuthAccountListener, AuthAccountCreateViewHolder.AuthAccountCreateListener
}
