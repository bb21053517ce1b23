/*
 * Builds the profile side panel shown as a bottom sheet. It inflates the layout, gets
 * EditProfileViewModel from the application's factory, wires the buttons to sheets, activities or
 * web pages, and then renders the user's badges, counts and plan from LiveData observers. The
 * sheet also observes the process lifecycle, so the day/night switch icon refreshes when the app
 * returns to the foreground. Clicks go to the view model's inputs (logout, payment links, joining
 * a room), and results come back through LiveData such as userLoggedOut, stripeProLink and
 * hideLoader. The premium gradient, the crown wobble and the offer countdown run while the sheet
 * lives and are stopped in onDestroy.
 */
package com.sytazo.app.ui.profile

import app.account.DismissAfterAction
import app.account.DismissAfterAction2
import app.account.SupportDialogs
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.DefaultLifecycleObserver
import avatar.AvatarLoader
import app.ui.base.BaseBottomSheet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.uiMode.UIModeHandler
import com.sytazo.app.models.User
import com.sytazo.app.models.billing.AccountBalance
import com.sytazo.app.ui.auth.AuthActivity
import com.sytazo.app.ui.billing.WalletAccountActivity
import com.sytazo.app.ui.friends.FriendsActivity
import com.sytazo.app.ui.messenger.MessengerActivity
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import android.graphics.Color
import app.ui.binding.HelpBinding as BottomsheetFaqBinding
import app.ui.binding.BottomSheetMainBinding as BottomsheetMainBinding
import app.di.AppComponent
import app.viewstate.MapSettingsChangedEvent
import app.gradient.GradientAnimations
import app.gradient.applyUserName
import app.gradient.observeOnce
import app.gradient.setDebouncedClick
import app.gradient.setHapticDebouncedClick
import extensions.setThrottledClick
import interests.InterestResources
import app.launcher.icons.LauncherIconSheet
import app.map2.MapSettingsSheet
import offer.isNewcomerOfferActive
import offer.remainingOfferTime
import com.sytazo.app.ui.interests.InterestBottomSheet
import rxaction.OfferCountdownTimer
import referral.BottomSheetReferral
import app.share.InviteBottomSheet
import app.util.ViewUtils
import ui.verify.sheet.BottomSheetVerify
import webview.WebViewBottomSheet
import kotlin.random.Random

/**
 * Acts both as a bottom sheet fragment and as an observer of the process lifecycle; of the
 * lifecycle callbacks, only onResume does any work.
 */
class BottomSheetMain : BaseBottomSheet(), DefaultLifecycleObserver {

    /**
     * Holds the icon LiveData for the night-mode switch and the current night bits; the switch
     * click handler, the icon observer and onResume all share it.
     */
    val uiModeHandler = UIModeHandler.UIModeImpl()

    /**
     * The offer countdown, created only while the newcomer offer is active; it stays null
     * otherwise and is cancelled in onDestroy.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Both are set in onCreateView; everything else reaches them through safe calls.
     */
    var viewModel: EditProfileViewModel? = null
    var binding: BottomsheetMainBinding? = null

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs when the whole app comes back to the foreground, so the switch icon is refreshed
        // after the app returns from the background.
        uiModeHandler.updateIcon()
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The process-wide lifecycle observer is added here and removed again in onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        return createBottomSheetDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetMainBinding.bind(inflater.inflate(R.layout.bottomsheet_main, container, false))

        // The cast expects the hosting application to be CkApplication, whose component supplies
        // the factory. ViewModelProvider(this) scopes the view model to this sheet rather than to
        // the activity.
        val factory = (activity?.application as CkApplication).component.viewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(EditProfileViewModel::class.java)

        return binding?.root
    }

    override fun onDestroy() {
        // Stops the offer countdown started in onViewCreated before the sheet is torn down;
        // stopAnimations also ends the repeating crown wobble.
        countDownTimer?.cancel()
        stopAnimations()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super<BaseBottomSheet>.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything in this block runs with the binding as receiver; if the binding is null, no
        // button is wired.
        binding?.run {

            imageViewAvatar.setDebouncedClick {
                showSelfProfile()
            }

            buttonClose.setHapticDebouncedClick {
                dismiss()
            }

            // Opens the referral sheet with an empty argument bundle, the same as btnAppIcon does
            // for users without icon access.
            btnReferral.setDebouncedClick {
                BottomSheetReferral().apply {
                    arguments = Bundle()
                    show(this@BottomSheetMain.childFragmentManager, "BottomSheetReferral")
                }
            }

            imageViewAvatar.setDebouncedClick {
                showSelfProfile()
            }

            buttonProfile.setDebouncedClick {
                showSelfProfile()
            }

            // The extra picks the list FriendsActivity opens on: pending requests here, and
            // accepted friends for buttonFriends below.
            buttonRequest.setDebouncedClick {
                Intent(requireContext(), FriendsActivity::class.java).apply {
                    putExtra("com.sytazo.app.friend.user.type", "pending")
                }.also {
                    startActivity(it)
                }
            }

            buttonFriends.setDebouncedClick {
                Intent(requireContext(), FriendsActivity::class.java).apply {
                    putExtra("com.sytazo.app.friend.user.type", "accepted")
                }.also {
                    startActivity(it)
                }
            }

            // The interest button opens the user's own profile, the same as the avatar and the
            // profile button.
            buttonInterest.setDebouncedClick {
                showSelfProfile()
            }

            // The screen.from extra marks the invite sheet's origin as the right panel; btnVerify
            // sends the same value.
            btnShare.setDebouncedClick {
                val bundle = Bundle()
                bundle.putString("com.sytazo.app.screen.from", "right_panel")

                val bottomSheetFragment = InviteBottomSheet()
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(childFragmentManager, "AddFriendsFragment")
            }

            // Opens the interest picker sheet with a context-click haptic.
            btnPosition.setDebouncedClick {
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                InterestBottomSheet().show(childFragmentManager, "InterestBottomSheet")
            }

            btnFeedback.setDebouncedClick {
                val activity = requireActivity()

                // Each reference wraps this sheet, so the FAQ dialog's buttons can call back into
                // openFAQ and openSupportUs.
                val openFaqReference = OpenFaqReference(this@BottomSheetMain)
                val openSupportUsReference = OpenSupportUsReference(this@BottomSheetMain)

                // Built as a plain BottomSheetDialog rather than a child fragment; each button's
                // listener receives this dialog together with its callback.
                val bottomSheetDialog = BottomSheetDialog(activity)
                val bindingBottomSheet = BottomsheetFaqBinding.bind(
                    activity.layoutInflater.inflate(R.layout.bottomsheet_faq, null, false)
                )
                bottomSheetDialog.setContentView(bindingBottomSheet.root)

                bindingBottomSheet.buttonFAQ.setDebouncedClick(DismissAfterAction(openFaqReference, bottomSheetDialog))

                bindingBottomSheet.buttonContactUS.setDebouncedClick(DismissAfterAction2(openSupportUsReference, bottomSheetDialog))

                bottomSheetDialog.show()

            }

            // Terms and privacy both open in the in-app web view with the same argument keys and
            // tag; only the URL resource differs.
            textViewTos.setDebouncedClick {
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val url = getString(R.string.app_tos)
                val bottomSheetFragment = WebViewBottomSheet()
                val bundle = Bundle()
                bundle.putString("extra.webview.url", url)
                bundle.putString("extra.webview.type", "default")
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(childFragmentManager, "BottomSheetWebView")
            }

            textViewPP.setDebouncedClick {
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val url = getString(R.string.app_pp)
                val bottomSheetFragment = WebViewBottomSheet()
                val bundle = Bundle()
                bundle.putString("extra.webview.url", url)
                bundle.putString("extra.webview.type", "default")
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(childFragmentManager, "BottomSheetWebView")
            }

            // The social icons open external pages through openUrl, each with a context-click
            // haptic.
            imageViewFacebook.setDebouncedClick {
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                openUrl("https://www.facebook.com/exampleapp")
            }

            imageViewInstagram.setDebouncedClick {
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                openUrl("https://www.instagram.com/exampleapp/")
            }

            imageViewLinkedin.setDebouncedClick {
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                openUrl("https://www.linkedin.com/company/exampleapp")
            }

            // Logout only asks for confirmation here. The positive button calls the view model,
            // and the move to AuthActivity happens in the userLoggedOut observer below.
            btnLogOut.setDebouncedClick {

                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(R.string.logout_title)

                builder.setPositiveButton(R.string.continues) { _, _ -> viewModel?.inputs?.logout() }
                builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                builder.create().show()
            }

            btnVerify.setDebouncedClick {
                val bundle = Bundle()
                bundle.putString("com.sytazo.app.screen.from", "right_panel")
                BottomSheetVerify().run {
                    arguments = bundle
                    show(this@BottomSheetMain.childFragmentManager, "BottomSheetVerify")
                }
            }

            // The shop and establishment buttons open external pages, with no haptic.
            btnShop.setDebouncedClick {
                openUrl("https://shop.example/collections/all")
            }

            btnAddEstablishment.setDebouncedClick {
                openUrl("https://form.typeform.com/to/FORM_ID")
            }

            // Switches to the opposite of the current night mode and persists the matching map style.
            btnUIModeSwitch.setThrottledClick {
                // The cast expects an AppCompatActivity host; the same activity is passed to
                // captureAndReveal.
                val defaultUiMode = requireActivity() as AppCompatActivity
                val binding = this
                val uiModeHandler = uiModeHandler
                // Only the night bits of the activity's current configuration are kept. For
                // example, a uiMode with UI_MODE_NIGHT_YES set takes the first branch and switches
                // to light.
                val currentNightMode: Int = defaultUiMode.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                val liveData: MutableLiveData<Int> = uiModeHandler.iconLiveData
                // Each branch applies the opposite mode app-wide and posts the icon for the next
                // switch (moon while light, sun while dark). It then sets the matching map style
                // and UI mode on the map manager, notifies map listeners through the event bus and
                // logs the change.
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        // postValue delivers on the main thread later, so the icon observer below
                        // does the actual drawing.
                        liveData.postValue(R.drawable.ic_round_dark_mode_24)
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getMapManager().setMapStyle("map_standard")
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getEventBus().post(MapSettingsChangedEvent())
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getMapManager().setUImode(AppCompatDelegate.MODE_NIGHT_NO)
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getAnalyticsManager().logEvent("ui_mode_light")
                        UIModeHandler.UIModeImpl.captureAndReveal(defaultUiMode, binding)
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        liveData.postValue(R.drawable.ic_round_wb_sunny_24)
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getMapManager().setMapStyle("map_dark")
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getEventBus().post(MapSettingsChangedEvent())
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getMapManager().setUImode(AppCompatDelegate.MODE_NIGHT_YES)
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getAnalyticsManager().logEvent("ui_mode_dark")
                        UIModeHandler.UIModeImpl.captureAndReveal(defaultUiMode, binding)
                    }
                    // An undefined night state is handled like light mode and switches to dark.
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        liveData.postValue(R.drawable.ic_round_wb_sunny_24)
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getMapManager().setMapStyle("map_dark")
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getEventBus().post(MapSettingsChangedEvent())
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getMapManager().setUImode(AppCompatDelegate.MODE_NIGHT_YES)
                        (ViewUtils.appComponent as AppComponent).getComponentGraph().getAnalyticsManager().logEvent("ui_mode_dark")
                        UIModeHandler.UIModeImpl.captureAndReveal(defaultUiMode, binding)
                    }
                }
            }

            btnBusinessAccount.setHapticDebouncedClick {
                startActivity(Intent(requireContext(), WalletAccountActivity::class.java))
            }

            // All four plan badges call showStripeLink, which picks the request by the user's
            // plan; these use plain click listeners rather than the debounced ones used elsewhere.
            upgradeBadge.setOnClickListener { showStripeLink() }

            adFreeBadge.setOnClickListener { showStripeLink() }

            premiumPlus.setOnClickListener { showStripeLink() }

            upgradeBadgePro.setOnClickListener { showStripeLink() }

            // Passes the support products as the view model currently holds them, which can be
            // null before they are loaded.
            btnSupport.setDebouncedClick {
                val activity = requireActivity()
                SupportDialogs.DialogHelpers.showSupportUs(activity, "right_panel", viewModel?.supportUsProducts?.value, viewModel?.environment?.getSupportUsHandler()!!)
            }

            // Users with app-icon access get the icon picker; everyone else, including when the
            // flag is unknown (null), gets the referral sheet.
            btnAppIcon.setHapticDebouncedClick {
                val isEverGreen = viewModel?.environment?.getUserManager()?.permissions?.hasAppIconAccess
                if (isEverGreen == true) {
                    LauncherIconSheet().show(childFragmentManager, "LauncherIconFragment")
                } else {
                    BottomSheetReferral().apply {
                        arguments = Bundle()
                        show(this@BottomSheetMain.childFragmentManager, "BottomSheetReferral")
                    }
                }
            }

            // The map settings sheet receives an empty bundle.
            btnMap.setHapticDebouncedClick {
                val bundle = Bundle()

                MapSettingsSheet().run {
                    arguments = bundle
                    show(this@BottomSheetMain.childFragmentManager, "BottomSheetMyMap")
                }
            }

            // Observed with the fragment as owner. Glide cross-fades each posted drawable id into
            // the switch button, using the application context.
            uiModeHandler.iconLiveData.observe(this@BottomSheetMain) { id: Int? ->
                Glide.with(requireContext().applicationContext)
                        .load(id)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(btnUIModeSwitch) }

            val requireActivity = requireActivity() as AppCompatActivity
            // Gives the handler the current night bits before asking it for the matching icon, so
            // the switch shows the right icon on first display.
            uiModeHandler.currentMode = requireActivity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            uiModeHandler.updateIcon()

            // The countdown view is shown and the timer started only while the newcomer offer is
            // active; the timer receives the remaining time and this sheet.
            if (isNewcomerOfferActive()) {
                binding?.offerCountDown?.let { ViewUtils.show(it) }
                val timeDiff = remainingOfferTime()
                countDownTimer = OfferCountdownTimer(timeDiff, this@BottomSheetMain)
                countDownTimer?.start()
            }

            // The displayed version comes from the literal here, not from the installed package.
            val appVersion = java.lang.String.format(getString(R.string.app_version), "5.9.2")
            versionName.text = appVersion
        }

        // This is the main render path and runs on every user emission while the view exists; a
        // null user leaves the panel unchanged.
        viewModel?.currentUserLiveData?.observe(viewLifecycleOwner) { user: User? ->
            if (user != null) {
                binding?.run {

                    // The avatar and the interest tint are applied only when the user has a photo
                    // URL.
                    if (user.photoUrl != null) {
                        AvatarLoader.loadAvatar(imageViewAvatar, user)
                        imageViewAvatar.backgroundTintList = ContextCompat.getColorStateList(requireContext(), InterestResources.colorRes(user.interest))
                    }

                    if (user.name != null) {
                        textViewUsername.applyUserName(user, "right_panel")
                    }

                    // With pending requests, the highlighted request label replaces the friends
                    // button and its gradient runs; a count of 1 uses the singular string and 3
                    // uses the plural. With none, the gradient is cancelled and the friends button
                    // comes back.
                    if (user.statistics.followRequestCount > 0) {
                        ViewUtils.show(quatroGradeProfile)
                        ViewUtils.show(textViewRequestCount)
                        ViewUtils.hide(buttonFriends)
                        ViewUtils.hide(textViewFriendsRequestCount)
                        GradientAnimations.animateSetFour(quatroGradeProfile)
                        if (user.statistics.followRequestCount == 1) {
                            textViewRequestCount.text = getString(R.string.friends_request)
                        } else {
                            textViewRequestCount.text = getString(R.string.friends_requests)
                        }
                    } else {
                        ViewUtils.hide(textViewRequestCount)
                        ViewUtils.hide(quatroGradeProfile)
                        ViewUtils.show(buttonFriends)
                        GradientAnimations.cancelSetFour(quatroGradeProfile)
                        textViewFriendsRequestCount.visibility = View.GONE
                    }

                    // The lock icon is hidden only when the app-icon flag is true; nothing here
                    // shows it again if the flag later turns false.
                    val isEverGreen = viewModel?.environment?.getUserManager()?.permissions?.hasAppIconAccess
                    if (viewModel != null && viewModel?.environment != null && viewModel?.environment?.getUserManager() != null && isEverGreen is Boolean && isEverGreen) {
                        ViewUtils.hide(imageViewappIconLock)
                    }

                    // The interest button shows the icon for the user's current interest.
                    val resId = InterestResources.iconRes(user.interest)
                    val icon = ViewUtils.getDrawableCompat(requireContext(), resId)
                    buttonInterest.setImageDrawable(icon)

                    // The photo and friends count texts come from the notifier, not from the user
                    // passed to this observer.
                    val photoCount = (ViewUtils.appComponent as AppComponent).getNotifier().getPhotoCountText()
                    photoCountText.text = photoCount

                    buttonFriends.text = (ViewUtils.appComponent as AppComponent).getNotifier().getFriendsCountText()

                    // The verify button is visible only for unverified users.
                    ViewUtils.setVisible(btnVerify, !user.isVerified)
                }

                binding?.run {
                    // Certified hosts get an enabled rating, no lock, the primary tint and an
                    // explaining balloon. Others get the grey tint, the lock and a balloon listing
                    // the requirements. The click listener is replaced on each emission.
                    if (user.statistics.hostCertified) {
                        hostRating.isEnabled = true
                        ViewUtils.setVisible(ImageViewCertifedLock, false)
                        certifiedHostIcon.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryDark)
                        containerCertifiedHost.setThrottledClick {
                            createBalloon(requireContext(), getString(R.string.certified_host_text)).showAlignBottom(it)
                        }
                    } else {
                        hostRating.isEnabled = false
                        certifiedHostIcon.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorLightGrey)
                        ViewUtils.setVisible(ImageViewCertifedLock, true)
                        containerCertifiedHost.setThrottledClick {
                            createBalloon(requireContext(), getString(R.string.certified_host_requirements)).showAlignBottom(it)
                        }
                    }

                    // Participation counts only for certified users who are not pro, so pro users
                    // always see the locked state.
                    if (user.statistics.participantCertified && !user.isPro) {
                        participationRating.isEnabled = true
                        ViewUtils.setVisible(ImageViewParticipantLock, false)
                        joinRatingIcon.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryDark)
                        participationRating.text = (ViewUtils.appComponent as AppComponent).getNotifier().getParticipationText(user)
                        containerCertifiedParticipant.setThrottledClick {
                            createBalloon(requireContext(), (ViewUtils.appComponent as AppComponent).getNotifier().getParticipationText(user)).showAlignBottom(it)
                        }
                    } else {
                        participationRating.isEnabled = false
                        ViewUtils.setVisible(ImageViewParticipantLock, true)
                        joinRatingIcon.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorLightGrey)
                        containerCertifiedParticipant.setThrottledClick {
                            createBalloon(requireContext(), getString(R.string.participation)).showAlignBottom(it)
                        }
                    }

                    // These containers are only ever shown here; a later emission with the flag
                    // cleared does not hide them.
                    if (user.isNewcomer) {
                        ViewUtils.show(containerNewComer)
                    }

                    if (user.isPro) {
                        ViewUtils.show(containerPro)
                    }

                    // The score appears only for a positive average and shows the rounded value,
                    // which the score balloon below also uses.
                    if (user.statistics.hostRatingAverage > 0.0) {
                        ViewUtils.show(containerScore)
                        hostRatingText.text = user.statistics.roundedHostRating.toString()
                    }

                    if (user.isAmbassador) {
                        ViewUtils.show(containerAmbassador)
                        ambassadorText.text = (ViewUtils.appComponent as AppComponent).getNotifier().getAmbassadorText(user)
                    }

                    if (user.isSuporter) {
                        ViewUtils.show(containerSupporter)
                    }

                    // The balloon listeners are set on every emission, whether or not their
                    // container is visible.
                    containerNewComer.setThrottledClick {
                        createBalloon(requireContext(), getString(R.string.newcomer_text)).showAlignBottom(it)
                    }
                    containerScore.setThrottledClick {
                        createBalloon(requireContext(), getString(R.string.rating_exp_dialog, user.statistics.roundedHostRating.toString())).showAlignBottom(it)
                    }
                    containerAmbassador.setThrottledClick {
                        createBalloon(requireContext(), getString(R.string.ambassador_text)).showAlignBottom(it)
                    }
                    containerPro.setThrottledClick {
                        createBalloon(requireContext(), getString(R.string.premium_pro_detail)).showAlignBottom(it)
                    }
                    containerSupporter.setThrottledClick {
                        createBalloon(requireContext(), getString(R.string.supporter_text)).showAlignBottom(it)
                    }

                }

                // Both branches call stopAnimations first, so each emission starts with the
                // animations stopped before the free-plan branch restarts the gradient and the
                // wobble.
                if (user.isPremiumOrPro) {
                    binding?.adFreeBadge?.let { ViewUtils.hide(it) }
                    stopAnimations()
                } else {
                    binding?.upgradeBadge?.let { ViewUtils.hide(it) }
                    binding?.adFreeBadge?.let { ViewUtils.show(it) }
                    stopAnimations()
                    binding?.premiumBG?.let { GradientAnimations.animateSetThree(it) }
                    wobbleView(binding?.premiumCrown)
                }
            }
        }

        viewModel?.userLoggedOut?.observe(viewLifecycleOwner) {
            startActivity(AuthActivity.createIntent(requireContext()))
        }

        viewModel?.moveToRoom?.observe(this) {
            requireActivity().startActivity(MessengerActivity.createIntent(context, it))
        }

        // Runs once per view creation. It bumps the map manager's show count and shows the wallet
        // card with the formatted funds only for a positive balance.
        viewModel?.let {
            it.environment.getMapManager().setMainFragmentShowCount()
            val balance: AccountBalance = it.environment.getBillingManager().getAccountBalance()
            if (balance.amount > 0) {
                binding?.walletCardBuyFunds?.let { testView ->
                    ViewUtils.show(testView)
                }
                binding?.walletCardBuyFunds?.text = balance.displayFund
            }
        }

        // Treats the emitted user as non-null. isPremium is checked before isPro, so a user with
        // both flags takes the premium branch, and a user with neither changes nothing here.
        viewModel?.environment?.getUserManager()?.userLiveData?.observe(viewLifecycleOwner) {
            val user = it!!
            when {
                user.isPremium -> {
                    binding?.helpBadge?.let { badge ->
                        ViewUtils.hide(badge)
                    }
                    binding?.upgradeBadge?.let { badge ->
                        ViewUtils.show(badge)
                    }
                }
                user.isPro -> {
                    binding?.upgradeBadge?.let { badge ->
                        ViewUtils.hide(badge)
                    }
                    binding?.premiumPlus?.let { badge ->
                        ViewUtils.show(badge)
                    }
                    // Pro Plus users see their plan description; other pro users get the badge
                    // that offers the upgrade.
                    if (user.isProPlus) {
                        binding?.packDescription?.text = getString(R.string.premium_my_plan)
                    } else {
                        binding?.upgradeBadgePro?.let { badge ->
                            ViewUtils.show(badge)
                        }
                    }
                }
            }
        }

        // Opens the link the view model emits through stripeProLink.
        viewModel?.stripeProLink?.observeOnce(this) {
            openUrl(it)
        }

        // Hides the loader that showStripeLink shows for Pro Plus users; the cast expects a
        // BaseActivity host.
        viewModel?.hideLoader?.observe(this) {
            (requireActivity() as app.ui.base.BaseActivity<*, *>).showLoader(false)
        }
    }

    /**
     * Picks a random pose and duration, animates to it, then calls itself from the end action, so
     * the wobble repeats until stopAnimations cancels the animator. A cancelled
     * ViewPropertyAnimator does not run its end action.
     */
    fun wobbleView(view: View?) {
        if (view == null) return
        val rand = Random.Default
        // nextFloat returns a value in [0, 1), giving X and Y tilts in [-6, 6) degrees and a
        // rotation in [-5, 5). For example, 0.25 gives 0.25 * 12 - 6 = -3 degrees.
        val randomRotationXDelta = rand.nextFloat() * 12.0f + -6.0f
        val randomRotationDelta = rand.nextFloat() * 10.0f + -5.0f
        val randomRotationYDelta = rand.nextFloat() * 12.0f + -6.0f
        // View.animate returns the view's single animator, so these calls configure one animation
        // before start.
        view.animate().rotationY(randomRotationYDelta)
        view.animate().rotationX(randomRotationXDelta)
        view.animate().rotation(randomRotationDelta)
        // The duration is drawn from 250 up to, but not including, 1000 ms.
        view.animate().setDuration(rand.nextLong(250L, 1000L))
        // Keep wobbling with a fresh random pose once this one ends.
        view.animate().withEndAction { wobbleView(view) }
        view.animate().start()
    }

    fun showSelfProfile() {
        // Does nothing until the view model holds a current user; the cast expects a BaseActivity
        // host.
        viewModel?.currentUser?.let {
            (requireActivity() as app.ui.base.BaseActivity<*, *>).openProfile2("self", it)
        }
    }

    fun showStripeLink() {
        // Pro Plus users get the loader and a request for the pro link; all other users, including
        // when no user is loaded, get the price table request.
        if ((ViewUtils.appComponent as AppComponent).getComponentGraph().getUserManager().user?.isProPlus == true) {
            (requireActivity() as app.ui.base.BaseActivity<*, *>).showLoader(true)
            viewModel?.inputs?.getProStripeLink()
        } else {
            viewModel?.inputs?.getStripePriceTable()
        }
    }

    /**
     * Works when the binding or the views are null and can be called repeatedly; it is called from
     * onDestroy and before each plan render.
     */
    fun stopAnimations() {
        binding?.premiumBG?.let { GradientAnimations.cancelSetThree(it) }
        binding?.premiumCrown?.let {
            it.clearAnimation()
            it.animate()?.cancel()
        }
    }

    /**
     * Builds a wrap-sized tooltip with a centred arrow aligned to the anchor, the primary
     * background, white start-aligned text and an icon. The text is read as HTML, and a click
     * dismisses the tooltip. Callers show it below the tapped view with showAlignBottom.
     */
    fun createBalloon(context: Context, text: String): Balloon {
        return Balloon.Builder(context).apply {
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setArrowSize(12)
            arrowPosition = 0.5.toFloat()
            arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
            setPadding(8)
            setPaddingLeft(16)
            setPaddingRight(16)
            overlayPadding = 6.0.toFloat()
            setCornerRadius(12.0.toFloat())
            textSize = 14.0.toFloat()
            textGravity = Gravity.START
            textTypefaceObject = Typeface.SANS_SERIF
            setIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
            setIconWidth(28)
            setIconHeight(28)
            setIconSpace(8)
            backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
            setTextColor(Color.WHITE)
            isVisibleArrow = true
            setBalloonAnimation(BalloonAnimation.FADE)
            isVisibleOverlay = false
            this.text = text
            textIsHtml = true
            dismissWhenClicked = true
            lifecycleOwner = lifecycleOwner
        }.build()
    }

    companion object {
        /** Read by DialogClickListener; it only makes sure this class is loaded. */
        const val classInitMarker = 0

        const val defaultRequestCode = 0

        /** The sheet's balloon, for the badge click listeners that call it through the class. */
        @JvmStatic
        fun createBalloon(sheet: BottomSheetMain, context: Context, text: String): Balloon =
            sheet.createBalloon(context, text)
    }

    /** The FAQ sheet's "FAQ" button: the FAQ page in the in-app web view. */
    fun openFAQ() {
        // Uses the same argument keys and tag as the terms and privacy sheets.
        val bottomSheetFragment = WebViewBottomSheet()
        bottomSheetFragment.arguments = Bundle().apply {
            putString("extra.webview.url", getString(R.string.app_faq))
            putString("extra.webview.type", "default")
        }
        bottomSheetFragment.show(childFragmentManager, "BottomSheetWebView")
    }

    /** The FAQ sheet's "contact us" button: a conversation with the support account. */
    fun openSupportUs() {
        // The support account's room id comes from a string resource; the view model does the
        // joining.
        viewModel?.joinRoom(getString(R.string.supportId))
    }
}
