/*
 * Extension getters that give the social-link sheet's binding fields shorter names, grouped as
 * text inputs, "valid" labels and verification containers. Each one just returns the binding
 * field, so nothing is cached and the result is only as current as the binding passed in.
 */
package rxaction

import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.SocialVerificationBinding
import com.google.android.material.textfield.TextInputLayout

// The social-link sheet's views under the names BottomSheetAddSocialAppFragment reads: the input
// of each app, its "valid" label and its verification loader.
internal val SocialVerificationBinding.instagramInput: TextInputLayout get() = textInputLayoutInstagram
internal val SocialVerificationBinding.tiktokInput: TextInputLayout get() = textInputLayoutTikTok
internal val SocialVerificationBinding.snapchatInput: TextInputLayout get() = textInputLayoutSnapchat
internal val SocialVerificationBinding.facebookInput: TextInputLayout get() = textInputLayoutFacebook

/**
 * The binding fields keep their layout spelling ending in "Valide". Only these getters need
 * changing if the layout ids change.
 */
internal val SocialVerificationBinding.instagramValid: TextView get() = textViewInstagramValide
internal val SocialVerificationBinding.tiktokValid: TextView get() = textViewTiktokValide
internal val SocialVerificationBinding.snapchatValid: TextView get() = textViewSnapchatValide
internal val SocialVerificationBinding.facebookValid: TextView get() = textViewFacebookValide
internal val SocialVerificationBinding.webValid: TextView get() = textViewWebValide

internal val SocialVerificationBinding.instagramContainer: LinearLayout get() = containerVerificationInstagram
internal val SocialVerificationBinding.tiktokContainer: LinearLayout get() = containerVerificationTikTok
internal val SocialVerificationBinding.snapchatContainer: LinearLayout get() = containerVerificationSnapchat
internal val SocialVerificationBinding.facebookContainer: LinearLayout get() = containerVerificationFacebook
/**
 * The web entry has a label and a container here but no input getter, and its container goes by
 * webVerificationContainer.
 */
internal val SocialVerificationBinding.webVerificationContainer: LinearLayout get() = containerVerificationWeb
