/*
 * Shows a user's profile screen, filling a header of views and an Epoxy list from the view model's
 * userData stream and switching between the signed-in user's own profile and someone else's.
 * onCreate wires everything once: it builds the ProfileController, observes each view-model
 * LiveData to open screens, dialogs and sheets, and subscribes to throttled button clicks. The
 * userData observer is the only place that sets isSelfProfile and the message button's label, and
 * the click handlers later branch on those same values, so the two must stay in step. Intent
 * builders in the companion put either a user id or the User object into the extras.
 */
package com.sytazo.app.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import autodispose2.androidx.lifecycle.scope
import autodispose2.autoDispose
import app.ui.base.BaseActivity
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sytazo.app.DialogClickListener
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.libs.utils.ListUtils
import com.sytazo.app.libs.utils.ViewAnimations
import com.sytazo.app.libs.utils.lazyActivityString
import com.sytazo.app.libs.utils.lazyDimen
import com.sytazo.app.models.User
import com.sytazo.app.ui.epoxy.controllers.ProfileController
import com.sytazo.app.ui.friends.FriendsActivity
import com.sytazo.app.ui.interests.InterestBottomSheet
import holder.ComponentHolder as Injector
import app.ui.binding.ProfileBinding2 as ActivityProfileBinding
import app.di.AppComponent
import com.jakewharton.rxbinding4.view.clicks
import extensions.colorForInterest
import extensions.showUnfollowDialog
import friends.getFriendStatus
import images.loadBanner
import images.loadInterestImage
import images.loadProfileImage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import menu.MenuItemClickListener
import androidx.appcompat.widget.PopupMenu as PopupMenuBuilder
import app.account.SupportDialogs
import rxaction.BottomSheetAddSocialAppFragment
import rxaction.DialogDismissListener
import rxaction.FollowConfirmListener
import rxaction.ProfileImageListener
import rxaction.SelfProfileImageListener
import app.share.InviteBottomSheet
import app.gradient.applyUserName
import app.gradient.setClickAction
import java.util.concurrent.TimeUnit

@RequiresViewModel(ProfileViewModel::class)
class ProfileActivity : BaseActivity<ProfileViewModel, ActivityProfileBinding>() {
    /**
     * Labels read through .value inside the observers and click handlers. memberLabel is a format
     * string that receives the month-year join date, and unblockLabel also serves as the marker
     * that the message-button click handler compares the button text against.
     */
    val memberLabel = lazyActivityString(this, R.string.profile_member)
    val startChattingLabel = lazyActivityString(this, R.string.menu_start_chatting)
    val unblockLabel = lazyActivityString(this, R.string.menu_unblock)
    val editLabel = lazyActivityString(this, R.string.menu_edit)

    /**
     * Bottom margins for the message button (margin4 when it is shown, margin16 when it is hidden)
     * and a text size that the error400 handler applies as pixels.
     */
    val margin16 = lazyDimen(this, R.dimen.margin_16)
    val margin4 = lazyDimen(this, R.dimen.margin_4)
    val textSize14 = lazyDimen(this, R.dimen.sp_14)


    /**
     * Set to true only in the userData observer's own-profile branch and never set back to false
     * here. The message and follow click handlers read it to choose the own-profile behaviour.
     */
    var isSelfProfile = false
    /**
     * Kept so the userData observer can hand each new value to the list. It is nullable, so
     * setData is skipped until onCreate has assigned it.
     */
    private var controller: ProfileController? = null


    override fun inflateBinding(): ActivityProfileBinding {
        return ActivityProfileBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {

        // When nothing sits below this screen in the task, finishing alone would leave the app.
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task before this
        // activity finishes. Otherwise finish() simply returns to the previous screen, in place of
        // the default back handling.
        if (isTaskRoot) {
            val i = Intent(this, MainActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
            finish()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Creates the Epoxy controller with the view model's inputs so list items can report
        // clicks back. It stores the controller in the field for later setData calls and attaches
        // it to the recycler view.
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(baseContext)
            ProfileController(this@ProfileActivity, viewModel.inputs)
                .apply { this@ProfileActivity.controller = this }
                .also { controller ->
                    setController(controller)
                }
        }

        // Attaching the tracker lets Epoxy models in the list receive visibility events as they
        // scroll on and off screen.
        EpoxyVisibilityTracker().attach(binding.recyclerView)

        // Each emission rebuilds the whole header from it.user. A null user changes nothing, and
        // the list is not updated either, because setData sits inside the null check.
        viewModel?.userData?.observe(this) {
            val user = it.user
            if (user != null) {
                // Own profile: the overflow menu is hidden, and the follow button becomes an edit
                // button with a pencil icon. The message button shows the invite icon, and its
                // click later opens the add-friends flow instead of a chat.
                if (user.isCurrentUser()) {
                    isSelfProfile = true
                    binding.buttonMore.setVisibility(View.GONE)
                    binding.followButton.setVisibility(View.VISIBLE)
                    binding.textViewUserName.applyUserName(user, "EMPTY")
                    binding.imageViewProfile.setBorderColor(
                        resources.getColor(
                            colorForInterest(user.interest),
                            null
                        )
                    )
                    // Only the own profile shows the join date. The date is formatted with
                    // monthYearFormat and inserted into memberLabel, and the row is hidden when
                    // created is null.
                    if (user.created != null) {
                        binding.memberText.text =
                            String.format(
                                memberLabel.value,
                                DateUtils2.monthYearFormat.format(user.created),
                                null
                            )


                    } else {
                        binding.memberText.visibility = View.GONE
                    }
                    binding.followButton.setText(editLabel.value)
                    binding.iconImage.setVisibility(View.VISIBLE)
                    // The left padding of margin_cell_32 leaves room for iconImage, which sits
                    // over the start of the follow button. The right padding is margin_cell_8. The
                    // same padding is applied in the other-user branch.
                    val leftPaddingMarginIcon = resources.getDimension(
                        R.dimen.margin_cell_32
                    )
                    val leftRight = resources.getDimension(R.dimen.margin_cell_8)
                    binding.followButton.button?.setPadding(leftPaddingMarginIcon.toInt(), 0, leftRight.toInt(), 0)
                    Glide.with(this).load(R.drawable.ic_edit_black_24dp)
                        .into(binding.iconImage)
                    binding.buttonMessage.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_invite_debg,
                        0,
                        0,
                        0
                    )
                    binding.buttonMessage.setVisibility(View.VISIBLE)


                    loadProfileImage(binding.imageViewProfile, user)

                    loadInterestImage(binding.imageViewInterest, user)
                    loadBanner(binding.bannerContainer, user)

                    // Tapping the avatar uses the own-profile listener here, while the other-user
                    // branch installs ProfileImageListener.
                    binding.imageViewProfile.setClickAction(SelfProfileImageListener(this, user))
                } else {

                    binding.textViewUserName.applyUserName(user, "EMPTY")
                    binding.imageViewProfile.setBorderColor(
                        resources.getColor(
                            colorForInterest(user.interest),
                            null
                        )
                    )
                    if (user.created != null) {
                        binding.memberText.visibility = View.GONE
                    } else {
                        binding.memberText.visibility =
                            View.GONE
                    }

                    //Set Message button properties
                    val isFriend = viewModel?.currentUser?.blockedUserIds?.contains(user.id) == true
                    // isFriend is true when the shown user's id is in the current user's
                    // blockedUserIds. The button then reads unblockLabel, and the click handler
                    // treats that exact text as the unblock case.
                    if (isFriend) {
                        binding.buttonMessage.setVisibility(View.VISIBLE)
                        binding.buttonMessage.setText(unblockLabel.value)
                        binding.buttonMessage.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_baseline_block_24,
                            0,
                            0,
                            0
                        )
                        val params =
                            binding.buttonMessage.getLayoutParams() as ConstraintLayout.LayoutParams
                        params.setMargins(
                            params.leftMargin,
                            params.topMargin,
                            params.rightMargin,
                            margin4.value.toInt()
                        )
                        binding.buttonMessage.setLayoutParams(params)

                    } else if (user.isPrivateAndContactable()) {
                        // This branch applies only when the user is not blocked and
                        // isPrivateAndContactable() is true. The message button is hidden, and its
                        // bottom margin grows to margin16.
                        binding.buttonMessage.setVisibility(View.GONE)
                        val params =
                            binding.buttonMessage.getLayoutParams() as ConstraintLayout.LayoutParams
                        params.setMargins(
                            params.leftMargin,
                            params.topMargin,
                            params.rightMargin,
                            margin16.value.toInt()
                        )
                        binding.buttonMessage.setLayoutParams(params)

                    } else {
                        // In every other case the button offers to start a chat. Whether a chat
                        // actually opens is decided at click time from contactable and
                        // contactableError.
                        binding.buttonMessage.setVisibility(View.VISIBLE)
                        binding.buttonMessage.setText(startChattingLabel.value)
                        binding.buttonMessage.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_conversations_icon_white,
                            0,
                            0,
                            0
                        )
                        val params =
                            binding.buttonMessage.getLayoutParams() as ConstraintLayout.LayoutParams
                        params.setMargins(
                            params.leftMargin,
                            params.topMargin,
                            params.rightMargin,
                            margin4.value.toInt()
                        )
                        binding.buttonMessage.setLayoutParams(params)

                    }
                    loadProfileImage(binding.imageViewProfile, user)
                    loadInterestImage(binding.imageViewInterest, user)
                    loadBanner(binding.bannerContainer, user)
                    binding.imageViewProfile.setClickAction(ProfileImageListener(this, user))

                    binding.followButton.setVisibility(View.VISIBLE)

                    // The label follows the friend status. FRIENDS takes its text from the app
                    // component's notifier, PENDING offers to cancel, RECEIVED offers to accept,
                    // and IRREGULAR as well as any other status shows the follow text.
                    binding.followButton.setText(
                        when (getFriendStatus(user)) {
                            ListUtils.FriendRequest.FRIENDS -> (Injector.component as AppComponent).appNotifier().friendsLabel()
                            ListUtils.FriendRequest.IRREGULAR -> getString(R.string.friends_follow)
                            ListUtils.FriendRequest.PENDING -> getString(R.string.friends_cancel_request)
                            ListUtils.FriendRequest.RECEIVED -> getString(R.string.friends_accept_request)
                            else -> {
                                getString(R.string.friends_follow)
                            }
                        }
                    )


                    binding.iconImage.setVisibility(View.VISIBLE)
                    val leftPaddingMarginIcon = resources.getDimension(
                        R.dimen.margin_cell_32
                    )
                    val leftRight = resources.getDimension(R.dimen.margin_cell_8)
                    binding.followButton.button?.setPadding(leftPaddingMarginIcon.toInt(), 0, leftRight.toInt(), 0)
                    // The icon shows the added-user image for FRIENDS and the remove image for
                    // PENDING. All other statuses, RECEIVED included, get the add image.
                    Glide.with(this).load(
                        when (getFriendStatus(user)) {
                            ListUtils.FriendRequest.FRIENDS -> {
                                R.drawable.ic_user_added
                            }
                            ListUtils.FriendRequest.PENDING -> {
                                R.drawable.ic_person_remove_24
                            }
                            else -> {
                                R.drawable.ic_person_add_24
                            }
                        }
                    )
                        .into(binding.iconImage)

                    // The button is put into state 1 on every refresh. The follow click switches
                    // it to state 2, and resetFollowButtonState sets it back to 1.
                    binding.followButton.setState(1)
                    // FRIENDS and PENDING get the negative tint with dark grey text and icon.
                    // Every other status gets the primary tint with white text and icon.
                    when (getFriendStatus(user)) {
                        ListUtils.FriendRequest.FRIENDS, ListUtils.FriendRequest.PENDING -> {
                            binding.followButton.button?.setBackgroundTintList(
                                ContextCompat.getColorStateList(
                                    this,
                                    R.color.colorNegativeCta
                                )
                            )
                            binding.followButton.button?.setTextColor(ContextCompat.getColor(this, R.color.darkGrey))
                            binding.iconImage.setImageTintList(
                                ContextCompat.getColorStateList(
                                    this,
                                    R.color.darkGrey
                                )
                            )
                        }
                        else -> {
                            binding.followButton.button?.setBackgroundTintList(
                                ContextCompat.getColorStateList(
                                    this,
                                    R.color.colorPrimary
                                )
                            )
                            binding.followButton.button?.setTextColor(ContextCompat.getColor(this, R.color.whiteAnyMode))
                            binding.iconImage.setImageTintList(
                                ContextCompat.getColorStateList(
                                    this,
                                    R.color.whiteAnyMode
                                )
                            )
                        }
                    }
                }

                // The Epoxy list receives the same emission as the header, so both reflect one
                // userData value.
                controller?.setData(it)
            }
        }

        // The shimmer is started or stopped to match the flag, and the layout is faded in or out
        // over 300 ms.
        viewModel?.loaderState?.observe(this) {
            if (it) {
                binding.shimmerLayout.startShimmer()
            } else {
                binding.shimmerLayout.stopShimmer()
            }
            ViewAnimations.fadeLayout(binding.shimmerLayout, it, 300, 0, true)
        }

        viewModel?.eventClicked?.observe(this) {
            openEvent2(it, "profile")
        }

        viewModel?.showShare?.observe(this) {
            showAddFriends("profile", it)
        }

        viewModel?.openCreateActivity?.observe(this) {
            openCreateEvent()
        }

        viewModel?.onEditClicked?.observe(this) {
            startActivity(Intent(this, EditProfileActivity::class.java))
        }
        viewModel?.onCreateClicked?.observe(this) {
            openCreateEvent()
        }
        viewModel?.openInterestBottomSheet?.observe(this) {
            InterestBottomSheet.show(this)
        }

        viewModel?.openMultiInterestBottomSheet?.observe(this) {
            showInterestPicker()
        }

        // For the own profile, the friends screen is opened on the "accepted" list. For another
        // user, it receives that user's id and follower count instead.
        viewModel?.openFriendsList?.observe(this) {
            if (it.isCurrentUser()) {
                val intent = Intent(this, FriendsActivity::class.java)
                intent.putExtra("com.sytazo.app.friend.user.type", "accepted")
                startActivity(intent)
            } else {
                val intent = Intent(this, FriendsActivity::class.java)
                intent.putExtra("com.sytazo.app.friend.user.id", it.id)
                intent.putExtra("com.sytazo.app.friend.user.count", it.statistics.followerCount)
                startActivity(intent)
            }
        }

        // This returns the follow button to the state set on each refresh, after a follow request
        // started by the click handler.
        viewModel?.resetFollowButtonState?.observe(this) {
            binding.followButton.setState(1)
        }

        // A 400 error replaces the user name with the error text and hides the overflow menu. The
        // size comes from the sp_14 dimension and is applied as pixels, so it is not scaled a
        // second time.
        viewModel?.error400?.observe(this) {

            binding.textViewUserName.setText(getString(R.string.error_400))
            binding.textViewUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize14.value)
            binding.buttonMore.setVisibility(View.GONE)
        }

        viewModel?.openPremiumActivity?.observe(this) {
            SupportDialogs.DialogHelpers.showPremiumError(this, null, "profile_link")
        }

        viewModel?.openAddSocialLink?.observe(this) {
            BottomSheetAddSocialAppFragment.showAddSocialLinkDialog("profile", this)
        }

        viewModel?.openSocialLink?.observe(this) {
            openLink(it)
        }

        // throttleFirst keeps the first tap and drops any others within 500 ms. It emits on
        // RxJava's computation scheduler, so observeOn moves the work back to the main thread
        // before views are touched. autoDispose ends the subscription with this activity's
        // lifecycle.
        binding.buttonMore.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS).filter {
                // The menu stays closed for a blocked user, or when the shown user is not known yet
                val currentUser = viewModel?.currentUser
                // When currentUser or its blockedUserIds is null, the expression is false, so the
                // menu opens.
                return@filter !(currentUser != null && currentUser.blockedUserIds != null && (viewModel?.userData?.value?.user?.id?.let { id ->
                    currentUser.blockedUserIds.contains(id)
                } ?: true))
            }.observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this.scope())
            .subscribe {
                binding.buttonMore.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val popup = PopupMenuBuilder(this, binding.buttonMore)
                popup.menuInflater.inflate(R.menu.main_menu, popup.menu)
                popup.setOnMenuItemClickListener(MenuItemClickListener(this, 14))
                popup.show()
            }

        // Back taps are not throttled and go through the same task-root check as the system back
        // button.
        binding.imageButtonBack.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this.scope())
            .subscribe {
                onBackPressed()
            }

        binding.buttonMessage.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this.scope())
            .subscribe {
                binding.buttonMessage.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // From here on, the !! reads require userData to hold a user by the time of the
                // tap.
                if (isSelfProfile) {
                    showAddFriends("self", null)
                } else {
                    // The branch is chosen by comparing the button's current text with
                    // unblockLabel, which the observer sets only for blocked users.
                    if (binding.buttonMessage.text == unblockLabel.value) {
                        showUnfollowDialog(
                            viewModel?.userData?.value!!.user!!,
                            this,
                            SocialAppErrorConsumer(viewModel)
                        )
                    } else {
                        val user = viewModel?.userData?.value!!.user!!
                        // The distance warning appears only when contactableError equals
                        // "max_distance_reached" and the setting is enabled. In that case no chat
                        // is opened.
                        if (user.contactableError == "max_distance_reached" && viewModel.environment.settings().isDistanceWarningEnabled()) {
                            MaterialAlertDialogBuilder(this@ProfileActivity, 0)
                                .setTitle(getString(R.string.profile_distance_warning))
                                .setMessage(getString(R.string.profile_distance_message))
                                .setPositiveButton(R.string.understood, DialogClickListener(2))
                                .show()
                        } else {
                            // Contactable users get a chat room joined by their id. Otherwise a
                            // dialog with the user's name in both the title and the message
                            // explains why no chat opens.
                            if (viewModel?.userData?.value!!.user!!.contactable) {
                                viewModel?.joinRoom(viewModel!!.userData.value!!.user!!.id)
                            } else {
                                MaterialAlertDialogBuilder(this@ProfileActivity, 0)
                                    .setTitle(
                                        String.format(
                                            getString(R.string.friends_contactable_false_title),
                                            viewModel.userData.value!!.user!!.name
                                        )
                                    )
                                    .setMessage(
                                        String.format(
                                            getString(R.string.friends_contactable_false_message),
                                            viewModel.userData.value!!.user!!.name
                                        )
                                    )
                                    .setPositiveButton(
                                        R.string.ok,
                                        DialogDismissListener(1)
                                    )
                                    .show()
                            }
                        }
                    }
                }
            }


        binding.followButton.run {
            // button is force-unwrapped here, so the follow button must have its inner button by
            // the time onCreate runs.
            button!!.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this@ProfileActivity.scope())
                .subscribe {
                    binding.followButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                    if (isSelfProfile) {
                        startActivity(Intent(this@ProfileActivity, EditProfileActivity::class.java))
                    } else {
                        val user = viewModel.userData.value!!.user!!
                        // Tapping on an existing friend only asks for confirmation with the
                        // unfollow dialog. The negative button has a null listener, so it simply
                        // dismisses.
                        if (getFriendStatus(user) == ListUtils.FriendRequest.FRIENDS) {
                            val friend = viewModel.userData.value!!.user!!
                            MaterialAlertDialogBuilder(this@ProfileActivity, 0)
                                .setTitle(
                                    String.format(
                                        (Injector.component as AppComponent).appNotifier().unfollowTitle(),
                                        friend.name
                                    )
                                )
                                .setMessage(
                                    String.format(
                                        (Injector.component as AppComponent).appNotifier().unfollowSubTitle(),
                                        friend.name
                                    )
                                ).setPositiveButton(R.string.confirmer,
                                    FollowConfirmListener(this@ProfileActivity, 0)
                                ).setNegativeButton(R.string.cancel, null).show()
                        } else {
                            // State 2 is set before routeFollowClick, so the button changes as
                            // soon as the tap is handled, until resetFollowButtonState or the next
                            // userData refresh sets it to 1.
                            this@ProfileActivity.binding.followButton.setState(2)
                            this@ProfileActivity.viewModel.routeFollowClick()
                        }
                    }

                }
        }

        // Removes the inner button's shadow.
        binding?.followButton?.button?.elevation = 0f //zero dp
    }


    /**
     * Builders for intents that open this screen. Callers choose between passing an id and passing
     * the User object.
     */
    companion object ProfileIntents {
        /** Read by DialogClickListener; it only makes sure this class is loaded. */
        const val classInitMarker = 0

        /**
         * Only user.id is stored, under the same key that createIntentWithId uses, together with
         * the optional screen name the caller came from.
         */
        fun createIntent(context: Context, user: User, fromScreen: String?): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra("com.sytazo.app.userId", user.id)
                putExtra("com.sytazo.app.screen.from", fromScreen)
            }
        }

        /**
         * The whole User is stored under a separate key, with no screen name. putExtra accepts it
         * here, so User is Parcelable or Serializable.
         */
        fun createSelfIntent(context: Context, user: User): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra("com.sytazo.app.userSelf", user)
            }
        }

        /**
         * This is the same as createIntent, but for callers that hold only an id, which may be
         * null.
         */
        fun createIntentWithId(context: Context, userId: String?, fromScreen: String?): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra("com.sytazo.app.userId", userId)
                putExtra("com.sytazo.app.screen.from", fromScreen)
            }
        }

        /** The signed-in user's own profile (createSelfIntent). */
        fun newIntent(context: Context, user: User): Intent = createSelfIntent(context, user)
    }
}
