/*
 * Binds one User into a community list row: up to four interest icons, the name, an avatar with
 * fallbacks, badge containers and compliment chips ordered by count. onBind keeps the binding so
 * that onUnbind can later clear the container's render effect. onStateChanged starts and cancels a
 * logging job as the row's visibility changes, but only for rows that are not blurred. A blurred
 * row gets a blur on Android 12+ and loses its click listener; any other row sends clicks to
 * delegate.onPersonClick.
 */
package com.sytazo.app.ui.community

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.sytazo.app.R
import com.sytazo.app.models.ComplimentExtra
import com.sytazo.app.models.User

import app.ui.base.ViewBindingModel
import compliments.complimentTitleRes
import app.ui.binding.ProfileBinding
import app.di.AppComponent
import app.gradient.applyUserName
import app.gradient.setHapticDebouncedClick
import app.gradient.showBlockedAvatar
import interests.interestIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import app.util.ViewUtils

/**
 * Row model for one person in the community list; when doBlur is set the card is blurred (from
 * Android 12) and gets no click handler.
 */
data class CommunityPersonViewHolder (

    val user: User,
    val doBlur: Boolean,
    val delegate: OnPersonClickListener

    ): ViewBindingModel<ProfileBinding>(R.layout.viewholder_community_person) {
    /**
     * Receives the row's user when a non-blurred row is clicked; as a fun interface it can be
     * passed as a lambda.
     */
    fun interface OnPersonClickListener {
        fun onPersonClick(user: User)
    }
    /**
     * Set when the row becomes visible, cancelled when it becomes invisible, and set to null on
     * unbind.
     */
    var collectJob: Job? = null
    /**
     * Set in onBind and read in onUnbind; it keeps the last binding even after unbind.
     */
    var binding: ProfileBinding? = null

    /**
     * Each state 0 launches a new job in its own scope and overwrites collectJob, so only the
     * latest job can be cancelled by state 1.
     */
    override fun onStateChanged(viewState: Int, view: View) {
        if (!doBlur) {
            when (viewState) {
                // Visible
                0 -> {
                    // The SupervisorJob gives the scope no parent, so collectJob is the only
                    // handle to this work.
                    collectJob = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                        Logger.log("user visible ${user.id}")
                    }
                }

                // Invisible
                1 -> {
                    Logger.log("user cancel ${user.id}")
                    // The ?. skips the cancel when state 1 comes before any state 0, or after
                    // onUnbind has set the job to null.
                    collectJob?.cancel()
                }
            }
        }
    }

    override fun onUnbind(view: View) {
        Logger.log("eventViewedListItem unbind")
        binding?.let {
            // On older SDKs the reset is posted to the view's queue instead of applied
            // immediately; it does nothing there, as setRenderEffect only exists from Android 12.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                it.container.setRenderEffect(null)
            } else {
                it.container.post {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) it.container.setRenderEffect(null);
                }
            }
        }
        // Only the reference is cleared here; the job itself is cancelled only by state 1 in
        // onStateChanged.
        collectJob = null
    }

    override fun onBind(viewBinding: ViewBinding) {
        // The cast throws ClassCastException if the binding passed in is not a ProfileBinding.
        binding = viewBinding as ProfileBinding
        binding?.let {
            val context = it.root.context
            val interest = user.interest
            val imageViewInterest = it.imageViewInterest
            // user.interest goes into the first slot, and the loop below then reloads or hides
            // that slot from interests[0].
            loadImage(context, imageViewInterest, interest)
            val interests = user.interests
            // The range 0..3 is inclusive and covers four slots, with entries past index 3
            // ignored. For interests = ["a", "b"], slots 0 and 1 show a and b, while slots 2 and 3
            // are hidden because the list is too short.
            for (i in 0..3) {
                if (i == 0) {
                    if (interests.size >= 1) {
                        if (interests[0] != null) {
                            ViewUtils.show(imageViewInterest)
                            val item = interests[0]
                            loadImage(context, imageViewInterest, item)
                        } else {
                            ViewUtils.hide(imageViewInterest)
                        }
                    } else {
                        ViewUtils.hide(imageViewInterest)
                    }
                }
                if (i == 1) {
                    if (interests.size >= 2) {
                        if (interests[1] != null) {
                            ViewUtils.show(it.imageViewInterestMulti1)
                            val item = interests[1]
                            loadImage(context, it.imageViewInterestMulti1, item)
                        } else {
                            ViewUtils.hide(it.imageViewInterestMulti1)
                        }
                    } else {
                        ViewUtils.hide(it.imageViewInterestMulti1)
                    }
                }
                if (i == 2) {
                    if (interests.size >= 3) {
                        if (interests[2] != null) {
                            ViewUtils.show(it.imageViewInterestMulti2)
                            val item = interests[2]
                            loadImage(context, it.imageViewInterestMulti2, item)
                        } else {
                            ViewUtils.hide(it.imageViewInterestMulti2)
                        }
                    } else {
                        ViewUtils.hide(it.imageViewInterestMulti2)
                    }
                }
                if (i == 3) {
                    if (interests.size >= 4) {
                        if (interests[3] != null) {
                            ViewUtils.show(it.imageViewInterestMulti3)
                            val item = interests[3]
                            loadImage(context, it.imageViewInterestMulti3, item)
                        } else {
                            ViewUtils.hide(it.imageViewInterestMulti3)
                        }
                    } else {
                        ViewUtils.hide(it.imageViewInterestMulti3)
                    }
                }
            }
            val secondaryText = it.textView60
            secondaryText.applyUserName(user!!, "EMPTY")

            val avatar = it.imageViewAvatar
            // The avatar is loaded only when showBlockedAvatar returns false. The order is
            // photoUrl if it is not blank, then thumbnailUrl if correctPictureUrl() is not empty,
            // and otherwise the blank_avatar drawable.
            if (!avatar.showBlockedAvatar(user)) {
                if (!user.photoUrl.isNullOrBlank()) {
                    Glide.with(avatar)
                        .load(user.photoUrl)
                        .placeholder(R.drawable.blank_avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .dontAnimate()
                        .into(avatar)
                } else if (!user.correctPictureUrl().isNullOrEmpty()) {
                    Glide.with(avatar)
                        .load(user.thumbnailUrl)
                        .placeholder(R.drawable.blank_avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .dontAnimate()
                        .into(avatar)
                } else {
                    val rc = Glide.with(avatar)
                    rc.load(R.drawable.blank_avatar).dontAnimate().into(avatar)
                }
            }
            val containerNewcomer = it.containerNewcomer
            // All six badge containers are hidden first, so a reused row does not keep badges from
            // the user it showed before; the checks below show only the ones that apply.
            ViewUtils.hide(containerNewcomer)

            val containerPro = it.containerPro
            ViewUtils.hide(containerPro)

            val adapterContextData = it.containerScore
            ViewUtils.hide(adapterContextData)

            val containerCertifiedHost = it.containerCertifiedHost
            ViewUtils.hide(containerCertifiedHost)

            val ambassador = it.containerAmbassador
            ViewUtils.hide(ambassador)

            val supporter = it.containerSupporter
            ViewUtils.hide(supporter)

            if (user!!.isNewcomer) {
                ViewUtils.show(containerNewcomer)
            }

            if (user!!.isPro) {
                ViewUtils.show(containerPro)
            }

            // The score appears only for an average above zero and is shown as the value's
            // toString, so 4.5 becomes "4.5".
            if (user!!.statistics.hostRatingAverage > 0) {
                ViewUtils.show(adapterContextData)
                it.scoreText.text = user!!.statistics.hostRatingAverage.toString()
            }

            // The certified-host badge is left hidden for pro users, who get the pro badge
            // instead.
            if (user!!.statistics.hostCertified && !user!!.isPro) {
                ViewUtils.show(containerCertifiedHost)
            }
            if (user!!.isAmbassador) {
                ViewUtils.show(ambassador)
                val nameRes = (ViewUtils.appComponent as AppComponent).notifier.ambassadorTitle(user!!)
                it.ambassadorText.setText(nameRes)
                // The supporter check runs only inside the ambassador branch, so a supporter who
                // is not an ambassador shows no supporter badge.
                if (user!!.isSuporter) {
                    ViewUtils.show(supporter)
                }
            }
            val complimentsAsHost = user!!.statistics.complimentsAsHost
            val chipGroupCompliment = it.chipGroupCompliment
            ViewUtils.hide(chipGroupCompliment)

            if (complimentsAsHost.size >= 1) {
                ViewUtils.show(chipGroupCompliment)
                // The entries are sorted ascending by count, then reversed, and toMap keeps that
                // order. Counts {a:1, b:5, c:3} give the order b, c, a. Equal counts end up in
                // reverse of the map's original order.
                val sortedCompliments =
                    complimentsAsHost.toList().sortedBy { (it.second as ComplimentExtra).count }.reversed().toMap()

                // Chips from an earlier bind are removed before new ones are added.
                chipGroupCompliment.removeAllViews()
                val keys = sortedCompliments.keys
                for (key in keys) {
                    val chip = LayoutInflater.from(binding!!.root.getContext())
                        .inflate(R.layout.chip_compliment, null, false) as Chip
                    val extra = complimentsAsHost[key] as ComplimentExtra
                    val id = extra
                    val comIcon = (key as String).complimentTitleRes()
                    // break stops at the first key with no title resource, so that key and every
                    // later key with a lower count get no chip.
                    if (comIcon == 0) break
                    var hasAvatar: String?
                    hasAvatar = binding!!.root.getContext().getString(key.complimentTitleRes())
                    // The count is appended only above 1, so a title T with count 3 reads "T (3)",
                    // while count 1 leaves T unchanged.
                    hasAvatar = if (id.count > 1) hasAvatar + " (" + id.count + ")" else hasAvatar
                    chip.text = hasAvatar
                    chipGroupCompliment.addView(chip)
                }
            }
            val container = it.container
            if (doBlur) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The blur radius is 20 on both axes, and CLAMP repeats the edge pixels when
                    // the blur reaches past the bounds.
                    container.setRenderEffect(
                        RenderEffect.createBlurEffect(
                            20f,
                            20f,
                            Shader.TileMode.CLAMP
                        )
                    )
                } else {
                    container.post {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) container.setRenderEffect(
                            RenderEffect.createBlurEffect(
                                20f,
                                20f,
                                Shader.TileMode.CLAMP
                            )
                        );
                    }
                }

                // Clearing the listener stops a reused row from keeping the click handler of an
                // earlier unblurred bind.
                it.root.setOnClickListener(null)
            } else {
                // The effect is cleared for unblurred rows because a reused view may still carry
                // the blur from an earlier blurred bind.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    container.setRenderEffect(null)
                } else {
                    container.post {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) container.setRenderEffect(null);
                    }
                }

                it.root.setHapticDebouncedClick {
                    delegate.onPersonClick(user)
                }
            }
        }
    }
    /**
     * Maps the interest string to an icon through interestIcon() and loads it with Glide, which
     * ties the request to the lifecycle of the given context.
     */
    fun loadImage(
        context: Context,
        imageView: ImageView,
        interest: String
    ) {
        context.let{ c ->
            Glide.with(c).load(interest.interestIcon()).into(imageView)
        }
    }
}
