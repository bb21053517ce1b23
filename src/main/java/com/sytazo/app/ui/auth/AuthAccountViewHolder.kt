package com.sytazo.app.ui.auth

import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.sytazo.app.R
import app.gradient.setHapticDebouncedClick
import com.sytazo.app.models.AuthAccount
import app.ui.base.ViewBindingModel
import app.ui.binding.LoginPromptBinding
import images.RequestOptionsFactory
import app.util.hide
import app.util.show

data class AuthAccountViewHolder(
    val account: AuthAccount,
    val delegate: AuthAccountListener
) : ViewBindingModel<LoginPromptBinding>(R.layout.viewholder_auth_account) {

    /**
     * Callbacks fired by the row's provider buttons. Only the email callback carries data, which
     * is the account's email.
     */
    interface AuthAccountListener {
        fun onEmailClick(email: String)
        fun onFacebookClick()
        fun onGoogleClick()
    }

    override fun bindBinding(binding: LoginPromptBinding) {

        val loginPromptBinding = binding as LoginPromptBinding


        // start by hiding everything
        loginPromptBinding
            .loginBtnEmail
            .hide()

        loginPromptBinding
            .loginBtnGoogle
            .hide()

        loginPromptBinding
            .loginBtnFacebook
            .hide()

        loginPromptBinding
            .emailText
            .text = this.account
                .obfuscated

        // The avatar loads from photoUrl, with blank_avatar as the placeholder. The
        // RequestOptionsFactory options are applied after circleCrop.
        Glide.with(loginPromptBinding.root.context)
            .load(
                this.account
                    .photoUrl
            )
            .placeholder(R.drawable.blank_avatar)
            .circleCrop()
            .apply(RequestOptionsFactory.create())
            .into(loginPromptBinding.avatarImage)

        loginPromptBinding
            .titleText
            .text = this.account
                .name

        // then show only the ones we want
        if (this.account
            .providers
            .contains("facebook.com") == true) {

            loginPromptBinding
                .loginBtnFacebook
                .show()

            loginPromptBinding
                .loginBtnFacebook
                .setHapticDebouncedClick(
                    FacebookClickHandler(this)
                )
        }

        if (this.account
            .providers
            .contains("google.com") == true) {

            loginPromptBinding
                .loginBtnGoogle
                .show()

            loginPromptBinding
                .loginBtnGoogle
                .setHapticDebouncedClick(
                    GoogleClickHandler(this)
                )
        }

        // Both password and apple.com accounts use the email button, so an account with both still
        // gets one button. For example, providers [password, google.com] shows the email and
        // Google buttons and leaves Facebook hidden.
        if (this.account
            .providers
            .contains("password") == true ||
            this.account
            .providers
            .contains("apple.com") == true) {

            loginPromptBinding
                .loginBtnEmail
                .show()

            loginPromptBinding
                .loginBtnEmail
                .setHapticDebouncedClick(
                    EmailClickHandler(this)
                )
        }
    }
}
