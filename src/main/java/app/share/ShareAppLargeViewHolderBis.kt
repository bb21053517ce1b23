/*
 * Binds one share-target row from a string key. It loads an icon and a tint for the key, fills the
 * title and detail texts, and on click sends the invite text either to that app's package or
 * through the generic share sheet. After each click the share is recorded through the component
 * graph's share tracker, together with the event when one was given.
 */
package app.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sytazo.app.R
import com.sytazo.app.libs.utils.ShareHelper
import com.sytazo.app.libs.utils.SocialAppUtils
import com.sytazo.app.models.Event
import app.di.AppComponent
import app.gradient.ScaleTouchListener
import app.gradient.setDebouncedClick
import app.ui.base.BaseViewHolder
import app.ui.binding.AppItemBinding
import holder.ComponentHolder as ViewUtils

data class ShareAppLargeViewHolderBis(val activity: Activity, val binding: AppItemBinding, val inviteLink: String, val from: String, val event: Event?) : BaseViewHolder(binding.root) {

    override fun bind(obj: Any?) {
        // An item that is not a String sets nothing on the row; the when blocks below match the
        // key exactly, so letter case matters.
        if (obj is String) {
            val app = obj as String
            val context = binding.root.context
            // Any key outside the six listed, "other" included, gets the rocket icon, and every
            // icon is cropped to a circle.
            Glide.with(binding.imageViewApp.context.applicationContext).load(when (obj) {
                "whatsapp" -> {
                    R.drawable.ic_whatsapp
                }
                "telegram" -> {
                    R.drawable.ic_telegram
                }
                "messenger" -> {
                    R.drawable.ic_messenger
                }
                "instagram" -> {
                    R.drawable.ic_instagram
                }
                "tiktok" -> {
                    R.drawable.ic_tiktok
                }
                "snapchat" -> {
                    R.drawable.ic_snapchat
                }
                else -> {
                    R.drawable.ic_baseline_rocket_launch_24
                }
            }).apply(RequestOptions.circleCropTransform()).into(binding.imageViewApp)
            // Telegram, Messenger and Instagram share one background tint, while unknown keys such
            // as "other" get colorPrimary.
            binding.imageViewApp.backgroundTintList = ContextCompat.getColorStateList(binding.imageViewApp.context, when (obj) {
                "whatsapp" -> {
                    R.color.color_whatsapp
                }
                "telegram" -> {
                    R.color.colorIconBackgroundBis
                }
                "messenger" -> {
                    R.color.colorIconBackgroundBis
                }
                "instagram" -> {
                    R.color.colorIconBackgroundBis
                }
                "tiktok" -> {
                    R.color.color_tiktok
                }
                "snapchat" -> {
                    R.color.color_snapchat
                }
                else -> {
                    R.color.colorPrimary
                }
            })
            binding.root.setDebouncedClick {
                // The invite link is inserted into the header string's format slot.
                val text = String.format(context.getString(R.string.event_share_copy_link_header), inviteLink)
                try {
                    // "other" opens the generic share sheet instead of a specific app
                    if (app != "other") {
                        ShareHelper.shareToPackage(activity, SocialAppUtils.getAppPackage(app), text)
                    } else {
                        ShareHelper.shareText(activity, text)
                    }
                } catch (e: ActivityNotFoundException) {
                    // A missing target app only shows a short toast, and the click handler then
                    // carries on to tracking.
                    Toast.makeText(activity, "app not found", Toast.LENGTH_SHORT).show()
                }
                val from = from
                // Tracking runs after every click, even when the share above failed, and passes
                // false as the last argument in both branches. The two calls take from and app in
                // opposite order.
                if (event != null) {
                    ViewUtils.getAppComponent<AppComponent>().getComponentGraph().shareTracker().trackEventShare(event, app, from, false)
                } else {
                    ViewUtils.getAppComponent<AppComponent>().getComponentGraph().shareTracker().trackShare(from, app, false)
                }
            }
            binding.root.setOnTouchListener(ScaleTouchListener())
            // For "other" both texts come from default strings; for a named app, the display name
            // from SocialAppUtils fills both the notifier's invite format and the CTA format.
            val other = obj == "other"
            if (!other) {
                binding.textViewTitle.text = String.format(ViewUtils.getAppComponent<AppComponent>().getNotifier().getShareInviteFormat(), SocialAppUtils.getAppDisplayName(obj))
                binding.textViewAppDetail.text = String.format(context.getString(R.string.friends_social_add_friends_cta), SocialAppUtils.getAppDisplayName(obj))
            } else {
                binding.textViewTitle.text = ViewUtils.getAppComponent<AppComponent>().getNotifier().getShareTitleDefault()
                binding.textViewAppDetail.text = context.getString(R.string.friends_social_add_friends_cta_default)
            }
        }
    }

    companion object {
        val VIEW_TYPE: Int = 0
    }
}
