/*
 * A list row model for the create-new-account entry. On binding, it sets a haptic debounced click
 * on its button that calls delegate.onCreateNew with this row's account.
 */
package com.sytazo.app.ui.auth

import androidx.viewbinding.ViewBinding
import com.sytazo.app.R
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.LoginDelimiterBinding

data class AuthAccountCreateViewHolder(
    val account: AuthViewModel.AuthData,
    val delegate: AuthAccountCreateListener
) : ViewBindingModel<LoginDelimiterBinding>(R.layout.viewholder_auth_account_create) {

    interface AuthAccountCreateListener {
        fun onCreateNew(account: AuthViewModel.AuthData)
    }

    override fun bindBinding(binding: LoginDelimiterBinding) {

        val loginCreateBinding = binding as LoginDelimiterBinding
        // Each bind makes a new handler that holds this model, so a click reports the account of
        // the row bound at that moment.
        loginCreateBinding.loginCreateNew.setHapticDebouncedClick(
            AuthAccountCreateClickHandler(this)
        )
    }
}
