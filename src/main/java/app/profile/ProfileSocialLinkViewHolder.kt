/*
 * Binds the profile's social-link row, where each of five fixed platform keys maps to a button
 * view and its icon. One of three modes runs, depending on whether the profile belongs to the
 * signed-in user and whether the session permissions include the social-links option. The owner
 * without that option sees grey icons and a row-wide upsell click. The owner with it can open
 * existing links or add missing ones. Everyone else sees only the platforms that have a non-blank
 * link. Every click is forwarded to the ProfileSocialLinkListener delegate.
 */
package app.profile

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.sytazo.app.R
import com.sytazo.app.models.User
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.SocialLinksBinding
import holder.appComponent
import app.util.hide
import app.util.show

data class ProfileSocialLinkViewHolder(
    val user: User,
    val delegate: ProfileSocialLinkListener,
) : ViewBindingModel<SocialLinksBinding>(R.layout.viewholder_profile_social_link) {

    /**
     * Callbacks for the row. platformLabel receives the map key, for example "instagram", and not
     * a display name.
     */
    interface ProfileSocialLinkListener {
        fun onSocialLinkClick(platformLabel: String, url: String?)
        fun onAddSocialLinkClick()
        fun onToPremiumClick()
    }

    @SuppressLint("ResourceType")
    override fun bindBinding(binding: SocialLinksBinding) {
        binding.linksRoot.alpha = 1f
        val context = binding.root.context

        // These keys are used both to look up user.links and as the platformLabel passed to
        // onSocialLinkClick, so they must match the keys in the links map.
        val buttonsMap = mutableMapOf(
            "instagram" to Pair(binding.buttonInstagram, binding.iconInstagram),
            "tiktok" to Pair(binding.buttonTiktok, binding.iconTiktok),
            "snapchat" to Pair(binding.buttonSnapchat, binding.iconSnapchat),
            "facebook" to Pair(binding.buttonFacebook, binding.iconFacebook),
            "web" to Pair(binding.buttonWeb, binding.iconWeb),
        )


        val userLinks = user.links

        val isCurrentUser = user.isCurrentUser
        // Missing permissions count as no subscription, because a null compared with true gives
        // false.
        val hasNeededSubscription =
            appComponent.componentGraph.session.permissions?.hasProfileSocialLinksOption == true

        when {
            // premium purchase
            isCurrentUser!! && !hasNeededSubscription -> {
                binding.linksRoot.setHapticDebouncedClick {
                    delegate.onToPremiumClick()
                }
                buttonsMap.forEach {
                    val icon = it.value.second
                    // Only the web button's visibility changes here: it is shown when the session
                    // user is pro and hidden otherwise. The other buttons keep their current
                    // visibility, and every icon is tinted grey.
                    if (it.key == "web") {
                        val currentUser = appComponent.componentGraph.session.user
                        if (currentUser?.isPro == true) {
                            it.value.first.show()
                        } else {
                            if (it.key == "web") it.value.first.hide()
                        }
                    } else {
                        if (it.key == "web") it.value.first.hide()
                    }
                    icon.imageTintList = ContextCompat.getColorStateList(context, R.color.quantum_grey)
                }
            }
            isCurrentUser && hasNeededSubscription -> {
                buttonsMap.forEach {
                    // A missing key and a blank link are treated the same way, as an empty slot
                    // the owner can fill.
                    val currentLink = userLinks[it.key]?.link
                    if (currentLink.isNullOrBlank()) {
                        val icon = it.value.second


                        icon.imageTintList = ContextCompat.getColorStateList(context, R.color.quantum_grey)

                        val view = it.value.first

                        view.setHapticDebouncedClick { _ ->
                            delegate.onAddSocialLinkClick()
                        }
                        // An empty web slot depends on the separate web option. Other empty slots
                        // keep whatever visibility they already had.
                        if (it.key == "web") {
                            if (appComponent.componentGraph.session.permissions?.hasProfileSocialLinksWebOption == true){
                                view.show()
                            } else {
                                view.hide()
                            }
                        }
                    } else {
                        val icon = it.value.second
                        // The tint is cleared first, so icons show their own colours. Web is then
                        // set to dark grey and facebook to the brand blue.
                        icon.imageTintList = null

                        // The click reads the link from userLinks again when it fires, and does
                        // nothing if that link is null.
                        it.value.first.setHapticDebouncedClick { _ ->
                            userLinks[it.key]?.link?.let { url ->
                                delegate.onSocialLinkClick(it.key, url)
                            }
                        }

                        if (it.key == "web") {
                            icon.imageTintList = ContextCompat.getColorStateList(context, R.color.darkGrey)
                        } else {
                            if (it.key == "facebook") {
                                icon.imageTintList = ContextCompat.getColorStateList(context, R.color.com_facebook_blue)
                            }
                        }
                    }
                }
            }
            else -> {
                buttonsMap.forEach {
                    val currentLink = userLinks[it.key]?.link
                    // For viewers, a platform with no usable link is hidden, so only filled slots
                    // remain visible.
                    if (currentLink.isNullOrBlank()) {
                        it.value.first.hide()
                    } else {
                        it.value.first.show()

                        it.value.first.setHapticDebouncedClick { _ ->
                            userLinks[it.key]?.link?.let { url ->
                                delegate.onSocialLinkClick(it.key, url)
                            }
                        }

                        if (it.key == "web") {
                            // For viewers the web icon is orange, while the owner's filled web
                            // slot is dark grey.
                            it.value.second.imageTintList = ContextCompat.getColorStateList(context, R.color.interest_orange)
                        } else {
                            if (it.key == "facebook") {
                                it.value.second.imageTintList = ContextCompat.getColorStateList(context, R.color.com_facebook_blue)
                            }
                        }
                    }
                }
            }
        }
    }
}
