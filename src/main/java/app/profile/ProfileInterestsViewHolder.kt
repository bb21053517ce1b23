/*
 * Binds the profile interest icons: the main interest in one large icon and up to three extra
 * slots for further interests, each falling back to an add icon. Slot visibility depends on whose
 * profile it is: other users' profiles show only the slots their interests fill, while the current
 * user always sees all three. Taps are forwarded to an InterestActions delegate, and the icons are
 * enabled only on the current user's own profile.
 */
package app.profile

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.gradient.setHapticDebouncedClick
import interests.InterestResources
import app.ui.base.ViewBindingModel
import app.ui.binding.InterestIconsBinding
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.models.User
import io.reactivex.rxjava3.disposables.CompositeDisposable

data class ProfileInterestsViewHolder(
    val user: User,
    val refresh: Int,
    val delegate: InterestActions
) : ViewBindingModel<InterestIconsBinding>(R.layout.viewholder_profile_interests) {

    val disposables = CompositeDisposable()

    /**
     * Disposes anything held in disposables each time the view is unbound.
     */
    override fun unbind(view: View) {
        disposables.clear()
    }

    override fun bindBinding(binding: InterestIconsBinding) {
        val context = binding.root.context

        val interest = user.interest
        loadInterestImage(context, binding.imageViewInterest, interest)

        val isCurrentUser = user.isCurrentUser
        val iconView1 = binding.imageViewInterestMulti1
        val iconView2 = binding.imageViewInterestMulti2
        val iconView3 = binding.imageViewInterestMulti3
        // For other users, the visible slots equal interests.size minus one, capped at three,
        // because index 0 is the main icon: 3 interests show slots 1 and 2, and 5 interests show
        // all three.
        if (!isCurrentUser) {
            when (user.interests.size) {
                0, 1 -> {
                    iconView1.visibility = View.GONE
                    iconView2.visibility = View.GONE
                    iconView3.visibility = View.GONE
                }

                2 -> {
                    iconView1.visibility = View.VISIBLE
                    iconView2.visibility = View.GONE
                    iconView3.visibility = View.GONE
                }

                3 -> {
                    iconView1.visibility = View.VISIBLE
                    iconView2.visibility = View.VISIBLE
                    iconView3.visibility = View.GONE
                }

                else -> {
                    iconView1.visibility = View.VISIBLE
                    iconView2.visibility = View.VISIBLE
                    iconView3.visibility = View.VISIBLE
                }
            }
        } else {
            // The current user sees every slot, so the unfilled ones appear as add icons.
            iconView1.visibility = View.VISIBLE
            iconView2.visibility = View.VISIBLE
            iconView3.visibility = View.VISIBLE
        }

        // Extra slots show the matching interest icon, or an add icon when there is none
        val interests = user.interests
        // Index 0 does nothing here; index i fills slot i from interests[i] only when the list has
        // more than i entries.
        for (iconIndex in 0..3) {
            if (iconIndex == 1) {
                // With a single interest, interests.size is 1, so slot 1 gets the add icon.
                if (interests.size >= 2) {
                    if (interests[1] != null) {
                        loadInterestImage(context, iconView1, interests[1])
                    } else {
                        loadAddIcon(context, iconView1)
                    }
                } else {
                    loadAddIcon(context, iconView1)
                }
            }

            if (iconIndex == 2) {
                if (interests.size >= 3) {
                    if (interests[1] != null) {
                        loadInterestImage(context, iconView2, interests[2])
                    } else {
                        loadAddIcon(context, iconView2)
                    }
                } else {
                    loadAddIcon(context, iconView2)
                }
            }

            if (iconIndex == 3) {
                if (interests.size >= 4) {
                    if (interests[1] != null) {
                        loadInterestImage(context, iconView3, interests[3])
                    } else {
                        loadAddIcon(context, iconView3)
                    }
                } else {
                    loadAddIcon(context, iconView3)
                }
            }

        }

        // Only the profile owner gets enabled icons; on other users' profiles all four stay
        // disabled.
        binding.imageViewInterest.isEnabled = user.isCurrentUser

        binding.imageViewInterestMulti1.isEnabled =
            user.isCurrentUser
        binding.imageViewInterestMulti2.isEnabled =
            user.isCurrentUser
        binding.imageViewInterestMulti3.isEnabled =
            user.isCurrentUser

        binding.imageViewInterest.setHapticDebouncedClick {
            delegate.onAddInterestClick()
        }

        // Every extra slot reports the same callback, whether it shows an interest or an add icon.
        binding.imageViewInterestMulti1.setHapticDebouncedClick {
            delegate.onAddMultiInterestClick()
        }

        binding.imageViewInterestMulti2.setHapticDebouncedClick {
            delegate.onAddMultiInterestClick()
        }

        binding.imageViewInterestMulti3.setHapticDebouncedClick {
            delegate.onAddMultiInterestClick()
        }
    }

    /**
     * Loads the drawable that InterestResources.iconRes returns for interest, which may be null,
     * into imageView through Glide tied to context.
     */
    fun loadInterestImage(
        context: Context,
        imageView: ImageView,
        interest: String?
    ) {
        Glide
            .with(context)
            .asDrawable()
            .load(
                InterestResources.iconRes(interest)
            )
            .into(imageView)
    }

    companion object {
        /**
         * Lives in the companion object so the add drawable can be loaded without a holder
         * instance.
         */
        fun loadAddIcon(context: Context, imageView: ImageView) {
            Glide
                .with(context)
                .asDrawable()
                .load(
                    R.drawable.ic_add_black_24dp
                )
                .into(imageView)
        }
    }

    /**
     * Implemented by whatever is passed as delegate; onAddInterestClick comes from the main icon
     * and onAddMultiInterestClick from any extra slot.
     */
    interface InterestActions {
        fun onAddInterestClick()

        fun onAddMultiInterestClick()
    }
}
