/*
 * Binds images into ImageViews through Glide, picking the source case by case. User avatars load
 * with RequestOptionsFactory.avatarOptions(), falling back to the blank avatar drawable when there
 * is no URL. Event pictures prefer bannerUri over a non-empty bannerUrl and fall back to the
 * interest's drawables from InterestResources. It also converts between the contact-privacy label
 * and the stored type. Many methods are aliases that forward to one implementation.
 */
package avatar

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import images.RequestOptionsFactory
import interests.InterestResources

/**
 * Loads the app's pictures into image views with Glide: people's avatars (round, the blank avatar
 * when there is none), events' banners and interests' stickers.
 */
object AvatarLoader {

    /**
     * The user's picture (the thumbnail when there is one), or the blank avatar.
     */
    @JvmStatic
    fun loadAvatar(imageView: ImageView, user: User?) {
        // A null user and a user whose correctPictureUrl gives null both end in the URL overload's
        // placeholder branch.
        loadAvatar(imageView, user?.correctPictureUrl())
    }

    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?) {
        // An empty URL is treated like null, so the blank avatar shows instead of a failed load.
        if (url.isNullOrEmpty()) {
            showPlaceholder(imageView)
            return
        }
        // Glide.with(imageView) ties the request to the view's lifecycle. into replaces any
        // earlier request on this view, so a recycled row shows the latest call.
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptionsFactory.avatarOptions())
            .into(imageView)
    }

    @JvmStatic
    fun load(imageView: ImageView, user: User?) = loadAvatar(imageView, user)

    @JvmStatic
    fun bind(imageView: ImageView, user: User?) = loadAvatar(imageView, user)

    @JvmStatic
    fun loadUserAvatar(imageView: ImageView, user: User?) = loadAvatar(imageView, user)

    /**
     * The blank avatar, for rows that have no person to show.
     */
    @JvmStatic
    fun showPlaceholder(imageView: ImageView) {
        // The placeholder goes through Glide with the same options as a real avatar rather than
        // being set directly. This also replaces any pending URL load on the view.
        Glide.with(imageView)
            .load(R.drawable.blank_avatar)
            .apply(RequestOptionsFactory.avatarOptions())
            .into(imageView)
    }

    /**
     * The interest's sticker.
     */
    @JvmStatic
    fun loadInterestIcon(imageView: ImageView, interest: String?) {
        // The interest is passed on as given, null included; what a null or unknown interest maps
        // to is decided by InterestResources.iconRes.
        Glide.with(imageView)
            .load(InterestResources.iconRes(interest))
            .into(imageView)
    }

    @JvmStatic
    fun loadInterest(imageView: ImageView, interest: String?) = loadInterestIcon(imageView, interest)

    /**
     * The sticker resource of the interest, for a Glide request built by the caller.
     */
    @JvmStatic
    fun setImage(imageView: ImageView, interest: String?): Int = InterestResources.iconRes(interest)

    /**
     * The interest's background behind an image view while its picture loads.
     */
    @JvmStatic
    fun setPlaceholder(imageView: ImageView, interest: String?) {
        // Sets the background directly, with no Glide request, so it stays behind whatever image
        // is later loaded into the view.
        imageView.background = ContextCompat.getDrawable(imageView.context, InterestResources.backgroundRes(interest))
    }

    /**
     * The interest's background as a banner, for events without a picture.
     */
    @JvmStatic
    fun loadInterestBanner(imageView: ImageView, interest: String?) {
        // Loads the background resource itself as the image, with no placeholder or crop.
        Glide.with(imageView)
            .load(InterestResources.backgroundRes(interest))
            .into(imageView)
    }

    /**
     * The view's background tinted with the interest's colour.
     */
    @JvmStatic
    fun tintInterestIcon(imageView: ImageView, interest: String?) {
        // Only the background tint changes; the image drawable and the background itself are left
        // as they are.
        imageView.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(imageView.context, InterestResources.colorRes(interest)))
    }

    /**
     * The event's banner: the picture the host chose, else its interest's background.
     */
    @JvmStatic
    fun loadBanner(imageView: ImageView, event: Event?) {
        // bannerUri wins whenever it is non-null, and an empty bannerUrl becomes null. Example:
        // bannerUri null and bannerUrl empty give null, so the interest background loads.
        val banner: Any? = event?.bannerUri ?: event?.bannerUrl?.takeIf { it.isNotEmpty() }
        if (banner == null) {
            loadInterestBanner(imageView, event?.interest)
        } else {
            // The interest background is the placeholder while the banner loads, so the view does
            // not sit empty; centerCrop fills the view and cuts off the overflow.
            Glide.with(imageView)
                .load(banner)
                .placeholder(InterestResources.backgroundRes(event?.interest))
                .centerCrop()
                .into(imageView)
        }
    }

    /**
     * An event's picture in a notification row: its banner, round, else its interest's sticker.
     */
    @JvmStatic
    fun loadActivityImage(imageView: ImageView, event: Event?) {
        // Same source choice as loadBanner, but the fallback is the interest icon rather than the
        // background.
        val banner: Any? = event?.bannerUri ?: event?.bannerUrl?.takeIf { it.isNotEmpty() }
        if (banner == null) {
            loadInterestIcon(imageView, event?.interest)
        } else {
            // circleCrop crops the banner to a circle. Unlike loadBanner, no placeholder shows
            // while it loads.
            Glide.with(imageView)
                .load(banner)
                .circleCrop()
                .into(imageView)
        }
    }

    /**
     * Who may contact the user, as the privacy picker's label shows it and as the user's settings
     * store it ("all" or "friends"): every label but "all" means friends (or followers for a pro).
     */
    @JvmStatic
    fun toContactType(context: Context?, label: String?): String =
        if (context != null && label == context.getString(R.string.access_contact_all)) "all" else "friends"

    /**
     * Alias of toContactType. A null context always gives "friends", since there is no label to
     * compare with.
     */
    @JvmStatic
    fun contactTypeFromLabel(context: Context?, label: String?): String = toContactType(context, label)

    /**
     * The line under the contact picker that explains the chosen type.
     */
    @JvmStatic
    fun toContactLabel(context: Context?, type: String?): String = when {
        // Without a context no string can be read, so the label is empty.
        context == null -> ""
        // Only "friends" selects the friends line; "all", null and any other type get the all
        // label. toContactType is the reverse case: there, only the exact all label maps to "all".
        type == "friends" -> context.getString(R.string.access_contact_friend_sub)
        else -> context.getString(R.string.access_contact_all)
    }

    /**
     * Alias of toContactLabel.
     */
    @JvmStatic
    fun contactTypeDescription(context: Context?, type: String?): String = toContactLabel(context, type)
}

/**
 * The user's avatar into this view.
 */
fun ImageView.loadAvatar(user: User?) = AvatarLoader.loadAvatar(this, user)
