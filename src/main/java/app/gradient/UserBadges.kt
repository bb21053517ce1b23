/*
 * Renders user names with badge icons on TextViews, alongside user helpers for avatars, statistics
 * text and profile navigation. applyUserName builds a SpannableStringBuilder from the formatted
 * name plus trailing spaces. It puts ImageSpans from verifiedSpan, premiumSpan, newcomerSpan or an
 * inline pro lookup over single spaces, then layers ClickableSpans over the badges and the name.
 * Each badge drawable is created on first use in a file-level variable and shared by later calls.
 * isBlockedUser reads the session's current user and gates avatar loading, profile opening and
 * name display.
 */
package app.gradient

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import holder.ComponentHolder as Component
import app.di.AppComponent
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.sytazo.app.ui.premium.PremiumActivity
import com.sytazo.app.ui.profile.ProfileActivity
import com.sytazo.app.ui.verify.VerifyActivity
import com.skydoves.balloon.Balloon
import images.RequestOptionsFactory
import strings.StringUtils
import com.bumptech.glide.request.RequestOptions
import app.util.DimensionUtils
import androidx.core.content.ContextCompat

// Badge drawables are created once per size and then reused.
private var newcomerIconSmall: Drawable? = null

/**
 * These variables are never reset in this file, so the size and tint chosen when a drawable is
 * first created stay for every later span.
 */
private var newcomerIconLarge: Drawable? = null

private var premiumIconSmall: Drawable? = null

private var premiumIconLarge: Drawable? = null

private var proIconSmall: Drawable? = null

private var proIconLarge: Drawable? = null

private var verifiedIconSmall: Drawable? = null

private var verifiedIconLarge: Drawable? = null

/**
 * For a blocked user, loads the blank avatar with a circle crop and returns true so the caller can
 * skip its own image load. A null or unblocked user returns false and leaves the view untouched.
 */
fun ImageView.showBlockedAvatar(user: User?): Boolean {
    return if (user?.isBlockedUser() == true) {
        Glide.with(this).load(R.drawable.blank_avatar)
            .apply(RequestOptions.circleCropTransform())
            .apply(RequestOptionsFactory.create())
            .into(this)
        true
    } else {
        false
    }
}

/**
 * Joins up to four parts with " | " in this order: follower count, activity count, ambassador
 * label and presence rate. The hasAdded flag makes a separator appear only between parts. Counts
 * below 1 are left out, and the singular string is used for exactly 1. For example, 1 follower and
 * 5 activities with nothing else give "1 " + friends_single + " | 5 " + events. The result is an
 * empty string when no part applies.
 */
fun User.buildStatisticsText(): String {
    // The Context comes from the app component rather than from a view, so every string is
    // resolved through that context's resources.
    val context = (Component.instance as AppComponent).getContext()

    val statisticsBuilder = StringBuilder()

    var hasAdded = false

    if (statistics.followerCount >= 1) {
        hasAdded = true
        statisticsBuilder.append(statistics.followerCount)
        statisticsBuilder.append(" ")
        if (statistics.followerCount == 1) {
            statisticsBuilder.append(context.getString(R.string.friends_single))
        } else {
            statisticsBuilder.append(context.getString(R.string.friends))
        }
    }

    if (statistics.activityCount >= 1) {
        if (hasAdded) {
            statisticsBuilder.append(" | ")
        }

        hasAdded = true
        statisticsBuilder.append(statistics.activityCount)
        statisticsBuilder.append(" ")
        if (statistics.activityCount == 1) {
            statisticsBuilder.append(context.getString(R.string.events_single))
        } else {
            statisticsBuilder.append(context.getString(R.string.events))
        }
    }

    if (this.isAmbassador) {
        if (hasAdded) {
            statisticsBuilder.append(" | ")
        }

        hasAdded = true
        statisticsBuilder.append(context.getString(R.string.ambassador))
    }

    if (this.statistics != null && this.statistics.presenceRate != null) {
        if (hasAdded) {
            statisticsBuilder.append(" | ")
        }
        // The presence string resource is used as a format pattern and filled with the rate
        // followed by a percent sign, so a rate of 80 is inserted as "80%".
        val presenceRatePercent = context.getString(R.string.event_participant_stat_presence)
            .format("${this.statistics.presenceRate()}%")

        statisticsBuilder.append(presenceRatePercent)
    }

    return statisticsBuilder.toString()
}

/**
 * Returns true only when a session user exists, has a blockedUserIds collection, and that
 * collection contains this user's id. Every other case returns false.
 */
fun User.isBlockedUser() : Boolean {
    return ((Component.instance as AppComponent).getComponentGraph().getSessionStore().currentUser?.blockedUserIds?.contains(this.id) == true)
}

/**
 * Returns without doing anything for a blocked user, so the caller gets no signal that the profile
 * was not opened.
 */
fun Activity.openProfile(user: User, from: String?) {
    if (user.isBlockedUser()) {
        return
    }

    this.startActivity(ProfileActivity.ProfileIntents.createIntent(this, user, from))
}

/**
 * Leaves the text unchanged when the user or the name is null. A blocked user gets a placeholder
 * string, a premium or newcomer user gets badge slots, and a pro-plus user gets one pro slot.
 * Everyone else gets the plain formatted name.
 */
fun TextView.applyUserName(user: User?, from: String?) {
    val context = this.context

    if (user?.name != null) {
        if (user.isBlockedUser()) {
            this.text = context.getText(R.string.sytazo_user)
        } else if (user.isPremium || user.isNewcomer) {
            // Four spaces give two badge slots with a gap between them. For the name "Ann" (length
            // 3) the text is "Ann    ": the first badge replaces index 4 and the newcomer badge
            // replaces index 6. These offsets assume formatName returns a string as long as
            // user.name.
            val space = "    "

            val premiumIconSize = DimensionUtils.toPixels(context.resources.getDimension(R.dimen.sp_22))
            val spannable = SpannableStringBuilder(StringUtils.formatName(user.name) + space)

            var verifiedIconSpan: ImageSpan? = null

            var newcomerIconSpan: ImageSpan? = null

            var premiumIconSpan: ImageSpan? = null

            // When the line is taller than the sp_22 size, the larger drawables are used;
            // otherwise the smaller ones are used.
            if (this.lineHeight > premiumIconSize) {
                // Verified takes precedence over premium for the single first slot, so at most one
                // of those two spans is set. The newcomer badge is chosen independently of both.
                if (user.isVerified) {
                    verifiedIconSpan = context.verifiedSpan(false)
                } else if (user.isPremium) {
                    premiumIconSpan = context.premiumSpan(false)
                }

                if (user.isNewcomer) {
                    newcomerIconSpan = context.newcomerSpan(false)
                }
            } else {
                if (user.isVerified) {
                    verifiedIconSpan = context.verifiedSpan(true)
                } else if (user.isPremium) {
                    premiumIconSpan = context.premiumSpan(true)
                }

                if (user.isNewcomer) {
                    newcomerIconSpan = context.newcomerSpan(true)
                }
            }

            // Badges sit in the padding after the name: the first one at name length + 1, the newcomer one at + 3.
            if (premiumIconSpan != null) {
                spannable.setSpan(premiumIconSpan, user.name.length + 1, user.name.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The premium badge becomes a link to the premium screen only when the shown user
                // is someone else and the signed-in user is not premium. With no session user, the
                // badge is not clickable.
                if (!user.isCurrentUser) {
                    val currentUser = (Component.instance as AppComponent).getComponentGraph().getSessionStore().currentUser
                    if (currentUser != null && !currentUser.isPremium) {
                        spannable.setSpan(object : ClickableSpan() {
                            override fun onClick(view: View) {
                                context.startActivity(PremiumActivity.Launcher.createIntent(context, "username"))
                            }
                        }, user.name.length + 1, user.name.length + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }
                this.setText(spannable, TextView.BufferType.SPANNABLE)
            }

            // Tapping the verified badge opens VerifyActivity with the screen-origin extra set to
            // "profile".
            if (verifiedIconSpan != null) {
                spannable.setSpan(verifiedIconSpan, user.name.length + 1, user.name.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val intent = Intent(context, VerifyActivity::class.java)
                        intent.putExtra("com.sytazo.app.screen.from", "profile")
                        context.startActivity(intent)
                    }
                }, user.name.length + 1, user.name.length + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            if (newcomerIconSpan != null) {
                spannable.setSpan(newcomerIconSpan, user.name.length + 3, user.name.length + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // The tooltip text depends on whether the badge belongs to the signed-in
                        // user.
                        if (user.isCurrentUser) {
                            (BalloonHelper.createTipBalloon(context, context.getString(R.string.newcomer_tooltip_self))).showAlignBottom(view)
                        } else {
                            (BalloonHelper.createTipBalloon(context, context.getString(R.string.newcomer_tooltip))).showAlignBottom(view)
                        }
                    }
                }, user.name.length + 3, user.name.length + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            // The profile link covers offsets 0 to name length - 1. It is added only when the user
            // has an id, and its intent is built from that id rather than from the User object.
            if (user.id != null) {
                spannable.setSpan(IntentClickSpan(context, ProfileActivity.ProfileIntents.createIntentWithId(context, user.id, from)), 0, user.name.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            // Without LinkMovementMethod, the TextView would not dispatch taps to the
            // ClickableSpans set above.
            this.setMovementMethod(LinkMovementMethod.getInstance())
            this.setText(spannable, TextView.BufferType.SPANNABLE)
        } else if (user.isProPlus) {
            // Three spaces leave one slot: the pro icon replaces index name length + 1, which is
            // index 4 of "Ann   ".
            val space = "   "

            val premiumIconSize = DimensionUtils.toPixels(context.resources.getDimension(R.dimen.sp_22))
            val spannable = SpannableStringBuilder(StringUtils.formatName(user.name) + space)

            val proIconSpan: ImageSpan?

            if (this.lineHeight > premiumIconSize) {
                // Uses the same cache pattern as the private span helpers, written inline: dp22
                // for tall lines and dp16 otherwise. No pro span is made when the drawable cannot
                // be loaded.
                val premiumIconDrawable = proIconLarge ?: run {
                    val bounds = DimensionUtils.toPixels(context.resources.getDimension(R.dimen.dp22))
                    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_pro)
                    drawable?.setBounds(0, 0, bounds, bounds)
                    proIconLarge = drawable
                    drawable
                }

                if (premiumIconDrawable != null) {
                    // ImageSpan.ALIGN_CENTER exists only from API 29 (Q), so older devices fall
                    // back to baseline alignment.
                    proIconSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSpan(premiumIconDrawable, ImageSpan.ALIGN_CENTER)
                    } else {
                        ImageSpan(premiumIconDrawable, ImageSpan.ALIGN_BASELINE)
                    }
                } else {
                    proIconSpan = null
                }
            } else {
                val premiumIconDrawable = proIconSmall ?: run {
                    val bounds = DimensionUtils.toPixels(context.resources.getDimension(R.dimen.dp16))
                    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_pro)
                    drawable?.setBounds(0, 0, bounds, bounds)
                    proIconSmall = drawable
                    drawable
                }

                if (premiumIconDrawable != null) {
                    proIconSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSpan(premiumIconDrawable, ImageSpan.ALIGN_CENTER)
                    } else {
                        ImageSpan(premiumIconDrawable, ImageSpan.ALIGN_BASELINE)
                    }
                } else {
                    proIconSpan = null
                }
            }

            if (proIconSpan != null) {
                spannable.setSpan(proIconSpan, user.name.length + 1, user.name.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setText(spannable, TextView.BufferType.SPANNABLE)
            }

            // Only the exact value "EMPTY" suppresses the name link. Any other value, null
            // included, makes the name open the profile through the User object.
            if (from != "EMPTY") {
                spannable.setSpan(ProfileClickSpan(context, ProfileActivity.ProfileIntents.createIntent(context, user, from)), 0, user.name.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            this.setMovementMethod(LinkMovementMethod.getInstance())
            this.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            this.text = StringUtils.formatName(user.name)
        }
    }
}

/**
 * Returns a new ImageSpan on each call, backed by a shared cached drawable: dp16 when small is
 * true and dp20 otherwise.
 */
private fun Context.verifiedSpan(small: Boolean): ImageSpan {
    val drawable = if (small) {
        verifiedIconSmall ?: run {
            val bounds = DimensionUtils.toPixels(this.resources.getDimension(R.dimen.dp16))
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_verified)
            drawable?.setBounds(0, 0, bounds, bounds)
            verifiedIconSmall = drawable
            drawable
        }
    } else {
        verifiedIconLarge ?: run {
            val bounds = DimensionUtils.toPixels(this.resources.getDimension(R.dimen.dp20))
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_verified)
            drawable?.setBounds(0, 0, bounds, bounds)
            verifiedIconLarge = drawable
            drawable
        }
    }!!

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
    } else {
        ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
    }
}

/**
 * Uses the same caching scheme with the premium drawable at dp16 when small or dp22 otherwise, so
 * all premium spans of one size share one drawable instance.
 */
private fun Context.premiumSpan(small: Boolean): ImageSpan {
    val premiumIcon = if (small) {
        premiumIconSmall ?: run {
            val bounds = DimensionUtils.toPixels(resources.getDimension(R.dimen.dp16))
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_premium_small)
            drawable?.setBounds(0, 0, bounds, bounds)
            premiumIconSmall = drawable
            drawable
        }
    } else {
        premiumIconLarge ?: run {
            val bounds = DimensionUtils.toPixels(resources.getDimension(R.dimen.dp22))
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_premium_small)
            drawable?.setBounds(0, 0, bounds, bounds)
            premiumIconLarge = drawable
            drawable
        }
    }!!

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ImageSpan(premiumIcon, ImageSpan.ALIGN_CENTER)
    } else {
        ImageSpan(premiumIcon, ImageSpan.ALIGN_BASELINE)
    }
}

/**
 * Tints the newcomer drawable with interest_orange before caching it, so the tint is applied once
 * per size. Its sizes are dp12 when small and dp16 otherwise, a step below the other badges.
 */
private fun Context.newcomerSpan(small: Boolean): ImageSpan {
    val drawable = if (small) {
        newcomerIconSmall ?: run {
            val bounds = DimensionUtils.toPixels(this.resources.getDimension(R.dimen.dp12))
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_newcomer)?.apply {
                setTint(this@newcomerSpan.getColor(R.color.interest_orange))
            }
            drawable?.setBounds(0, 0, bounds, bounds)
            newcomerIconSmall = drawable
            drawable
        }
    } else {
        newcomerIconLarge ?: run {
            val bounds = DimensionUtils.toPixels(this.resources.getDimension(R.dimen.dp16))
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_newcomer)?.apply {
                setTint(this@newcomerSpan.getColor(R.color.interest_orange))
            }
            drawable?.setBounds(0, 0, bounds, bounds)
            newcomerIconLarge = drawable
            drawable
        }
    }!!

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
    } else {
        ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
    }
}
