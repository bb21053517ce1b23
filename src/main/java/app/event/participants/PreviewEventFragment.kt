/*
 * Shows one event's page: a banner, an Epoxy list with the event's details and comments, a comment
 * bar with an emoji popup, and the join, interest, share, booster and payment controls. The
 * fragment reads a full event or an event id from its arguments and hands it to PreviewViewModel's
 * inputs. From then on, screen state arrives through the view model's LiveData and a checkout
 * StateFlow, and user actions go back through the inputs. The nestedData observer redraws the page
 * on each emission and starts the looping booster and rocket animations, which onPause stops.
 * Payments go through Stripe's PaymentSheet, created in onCreate, or through a reused billing
 * bottom sheet that showBillingSheet fills for each state, while a scroll listener ties banner
 * parallax and the floating controls to list movement.
 */
package app.event.participants

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import app.ui.base.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.libs.utils.EventUtils
import com.sytazo.app.libs.utils.ViewAnimations
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.billing.Fees
import com.sytazo.app.models.exceptions.ApiException
import com.sytazo.app.ui.epoxy.controllers.PreviewEventEpoxyController
import com.sytazo.app.ui.event.CreateEventActivity
import com.sytazo.app.ui.event.EventActivity
import com.sytazo.app.ui.event.ParticipantListActivity
import com.sytazo.app.ui.event.PreviewViewModel
import com.sytazo.app.ui.rating.RatingActivity
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import app.ui.binding.BoosterBinding2
import app.ui.binding.CheckoutPaymentBinding
import app.account.SupportDialogs.DialogHelpers
import app.notify.PermissionDialogListener
import emoji.Preconditions
import focus.SearchFocusObservable
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiPopup
import app.gradient.setClickAction
import app.gradient.setDebouncedClick
import app.gradient.setHapticDebouncedClick
import com.jakewharton.rxbinding4.view.focusChanges
import interests.InterestResources
import app.share.InviteBottomSheet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import listeners.EmojiVisibilityListener
import listeners.KeyboardListener
import app.callbacks.CallbackAdapter as OwnEventMenuClick
import androidx.appcompat.widget.PopupMenu as PopupMenuBuilder
import pricing.PriceFormatter
import app.observers.ReportBottomSheet
import session.SessionManager
import app.share.ShareEventBottomSheet as ShareEventFragment
import strings.StringUtils
import app.account.SupportDialogs
import com.jakewharton.rxbinding4.widget.textChanges
import app.meltelin.MelteLinSheet
import app.util.DimensionUtils
import app.util.ViewUtils
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.MessageFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The annotation names PreviewViewModel as this fragment's view model, and BaseFragment receives
 * BoosterBinding2 as the binding type. The viewModel and binding used throughout come from that
 * base class. The fragment is also the keyboard and emoji listener that the comment bar's popup
 * reports to.
 */
@RequiresViewModel(PreviewViewModel::class)
class PreviewEventFragment : BaseFragment<PreviewViewModel, BoosterBinding2>(), KeyboardListener, EmojiVisibilityListener {
    /**
     * Created in onCreate because the payment sheet registers for an activity result, which
     * AndroidX only allows before the fragment is started. The checkoutResponse observer presents
     * it.
     */
    private var paymentSheet: PaymentSheet? = null
    /**
     * Set once an ongoing event is shown to its host or a participant. The scroll listener only
     * hides or re-shows the story-share container while this is true.
     */
    private var shareStoryVisible = false
    /**
     * Set when the arguments carry the show-story key. Together with storyShown, it makes the
     * nestedData observer open the story share at most once per fragment instance.
     */
    private var shouldShowStory = false
    private var storyShown = false
    /**
     * The billing sheet and its binding are built on the first showBillingSheet call and reused
     * for every later payment state. They are internal, so other classes of the module can reach
     * the same instances.
     */
    internal var billingBottomSheet: BottomSheetDialog? = null
    internal var billingBinding: CheckoutPaymentBinding? = null
    /**
     * Guards the payment-prompt check in the nestedData observer so it runs on the first emission
     * only. This holds even when that run returns early because there is no current user.
     */
    private var remoteConfigChecked = false
    
    /**
     * Weak references to the two booster pulse images. The runnable stops by itself when either
     * reference is cleared or its view is detached from the window.
     */
    private var boosterAnim1Ref: WeakReference<ImageView>? = null
    private var boosterAnim2Ref: WeakReference<ImageView>? = null
    /**
     * Bound to the main looper because every step of the loop touches views.
     */
    private val boosterHandler = Handler(Looper.getMainLooper())
    /**
     * Pulses the booster images. One step scales both to twice their size while fading them out,
     * over 1000 ms and 700 ms, and the end actions snap them back to full size and opacity. It
     * then posts itself again after 1500 ms, so both pulses finish before the next starts. The
     * loop ends when an image is gone or detached, or when its callbacks are removed in onPause or
     * before a restart.
     */
    private val boosterAnimRunnable = object : Runnable {
        override fun run() {
            val img1 = boosterAnim1Ref?.get()
            val img2 = boosterAnim2Ref?.get()

            // Returning without re-posting is what ends the loop. Checking both views keeps a step
            // queued from an old view from animating after that view is gone.
            if (img1 == null || !img1.isAttachedToWindow || img2 == null || !img2.isAttachedToWindow) return

            binding.imageViewBoosterAnim1.animate()
                .scaleX(2f).scaleY(2f).alpha(0f).setDuration(1000)
                .withEndAction { img1.apply { scaleX = 1f; scaleY = 1f; alpha = 1f } }

            binding.imageViewBoosterAnim2.animate()
                .scaleX(2f).scaleY(2f).alpha(0f).setDuration(700)
                .withEndAction { img2.apply { scaleX = 1f; scaleY = 1f; alpha = 1f } }

            boosterHandler.postDelayed(this, 1500)
        }
    }

    private var rocketAnim1Ref: WeakReference<ImageView>? = null
    private var rocketAnim2Ref: WeakReference<ImageView>? = null
    private val rocketHandler = Handler(Looper.getMainLooper())
    /**
     * Same self-posting loop as the booster pulse, with a slight stretch of 1.1 horizontally and
     * 1.2 vertically, for the story-share icons. It is started only for an ongoing event that the
     * user hosts or takes part in.
     */
    private val rocketAnimRunnable = object : Runnable {
        override fun run() {
            val img1 = rocketAnim1Ref?.get()
            val img2 = rocketAnim2Ref?.get()

            if (img1 == null || !img1.isAttachedToWindow || img2 == null || !img2.isAttachedToWindow) return

            binding.imageViewShareAnim1.animate()
                .scaleX(1.1f).scaleY(1.2f).alpha(0f).setDuration(1000)
                .withEndAction { img1.apply { scaleX = 1f; scaleY = 1f; alpha = 1f } }

            binding.imageViewShareAnim2.animate()
                .scaleX(1.1f).scaleY(1.2f).alpha(0f).setDuration(700)
                .withEndAction { img2.apply { scaleX = 1f; scaleY = 1f; alpha = 1f } }

            rocketHandler.postDelayed(this, 1500)
        }
    }


    /**
     * Kept in a field so the adapter observer can scroll the list to newly inserted rows.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Counts up to 3 and then stays there. Comment-added signals, focus changes of the message
     * field and list insertions each raise it. Until it reaches 3, the adapter observer treats an
     * insertion as part of the first load and does not auto-scroll.
     */
    private var commentScrollCount = 0
    /**
     * Set true once an Unsplash attribution has been shown and never reset here. The scroll
     * listener only toggles the attribution while it is true.
     */
    private var unsplashAttributionShown = false
    /**
     * False when the event is boosted or cannot be boosted, so the scroll listener never brings
     * the booster container back in those cases.
     */
    private var boosterEnabled = true

    private var emojiPopup: EmojiPopup? = null
    /**
     * Registered disabled in onCreate and enabled only while the soft keyboard is open.
     */
    private var backPressCallback: OnBackPressedCallback? = null

    /**
     * Swaps the emoji button's icon: true shows the keyboard drawable, false the emoji ripple
     * drawable. The keyboard callbacks call it as the keyboard opens and closes.
     */
    fun updateEmojiIcon(show: Boolean) {
        val drawable = if (show) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_keyboard_)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ripple_emojy)
        }
        binding.includedLayout.imageButton.setImageDrawable(drawable)
    }

    /**
     * Lazy because it needs the view model's inputs, which exist only once the base fragment has
     * set viewModel. The first use is in onViewCreated, and the same controller then serves every
     * nestedData emission.
     */
    val epoxyController: PreviewEventEpoxyController by lazy {
        PreviewEventEpoxyController(viewModel!!.inputs, requireActivity())
    }
    /**
     * Tells BaseFragment how to inflate the layout into BoosterBinding2.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BoosterBinding2 = BoosterBinding2::inflate


    /**
     * Perform the keyboard hidden Actions
     */
    override fun onKeyboardHidden() {
        // Turning the callback off hands back presses to the default handling once the keyboard
        // closes.
        backPressCallback?.isEnabled = false

        updateEmojiIcon(false)
    }

    /**
     * Perform the keyboard shown Actions
     */
    override fun onKeyboardShown() {
        // While the keyboard is up, the callback takes every back press. handleOnBackPressed
        // dismisses the emoji popup only when it is showing.
        backPressCallback?.isEnabled = true
        updateEmojiIcon(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts disabled and is switched by the keyboard callbacks. Registering it with this
        // fragment as lifecycle owner removes it when the fragment is destroyed.
        backPressCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // Le code personnalisé ici remplace le comportement par défaut
                if (emojiPopup?.isShowing()!!) {
                    emojiPopup!!.dismiss()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback!!)


        // Results go to onPaymentSheetResult, which passes them to the view model. The fragment
        // reacts to payment outcomes in the checkoutStatus collector in onViewCreated.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
    }

    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        viewModel?.inputs?.checkOutStatus(paymentSheetResult)
    }

    /**
     * Stopping both loops here matches the attachment check inside the runnables. onResume does
     * not post them again itself; they restart when the nestedData observer next runs.
     */
    override fun onPause() {
        super.onPause()
        viewModel?.inputs?.onPause()
        boosterHandler.removeCallbacks(boosterAnimRunnable)
        rocketHandler.removeCallbacks(rocketAnimRunnable)

    }

    override fun onResume() {
        super.onResume()

        viewModel?.inputs?.onResume()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // Each nestedData emission calls epoxyController.setData, and the controller builds the
        // list rows from it.
        binding.recyclerView.setController(epoxyController)

        // With a listener installed, the root's own inset handling is bypassed. Returning the
        // insets unchanged passes them on to the children untouched.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            windowInsets
        }

        val rootView = binding.root
        checkNotNull(rootView) { "The root View can't be null" }
        val editText = binding.includedLayout.messageField
        // verifyInstalled throws unless an emoji provider has been installed, so the popup below
        // is only built once one is present.
        EmojiManager.getInstance().verifyInstalled()
        checkNotNull(editText) { "EditText can't be null" }
        // The popup is anchored to the root view and types into the message field. Its keyboard
        // open and close events call onKeyboardShown and onKeyboardHidden.
        emojiPopup = EmojiPopup.Builder.fromRootView(rootView)
            .setOnSoftKeyboardOpenListener(this@PreviewEventFragment)
            .setOnSoftKeyboardCloseListener(this@PreviewEventFragment)
            .build(editText)





        // The create flag defaults to false when it is absent. The arguments themselves are
        // asserted non-null on the next check.
        val bundle =  this.getArguments();
        viewModel?.inputs?.isEventFromCreate(
            bundle?.getBoolean(
                "event.bundle.boolean",
                false
            )
        )

        // An event passed in full is used directly; otherwise, the view model is given the id
        // argument to load it. newInstance always supplies the full event.
        if (bundle!!.containsKey("event.bundle")) {
            val inputs = viewModel?.inputs
            if (inputs != null) {
                val event = bundle.getSerializable("event.bundle") as Event

                val format: DateFormat = EventUtils.dateFormat
                // When the creator is missing from the participant map, the map is cleared and
                // refilled with the creator first and the earlier entries after. This step needs
                // both creatorId and creator to be non-null.
                if (!event.participants.containsKey(event.creatorId)) {
                    // Keep the other participants while putting the creator back in
                    val participantsCopy: HashMap<String, User> = HashMap(event.participants)
                    event.participants.clear()
                    event.participants[event.creatorId!!] = event.creator!!
                    event.participants.putAll(participantsCopy)
                }

                inputs.onEventReceived(event)
            }

        } else {

            viewModel?.inputs?.onEventIdReceived(bundle.getString("event.bundle.id"))
        }

        // Only the key's presence counts, not its value. newInstance adds the key only when
        // showStory is true.
        if (bundle.containsKey("event.bundle.show.story")) {
            shouldShowStory = true
        }

        // The loader follows the view model's flag, which is asserted non-null before it is passed
        // on.
        viewModel!!.showLoader.observe(viewLifecycleOwner, Observer { show ->
            showLoader(show!!)
        })

        // Redraws the page from each nestedData emission: banner, bottom action bar, status strip,
        // list content, booster and one-time prompts. Emissions without an event are ignored. Most
        // steps set every view they touch on each pass, so the observer can run any number of
        // times, but a few states are only ever turned on.
        viewModel?.nestedData?.observe(
            viewLifecycleOwner,
            Observer { nestedData ->
                if (nestedData.event == null) return@Observer
                if (binding.loader.visibility == View.VISIBLE) binding.loader.setVisibility(View.GONE)
                // The comment bar is revealed once, when the event allows comments and the page
                // was not opened from event creation. Later emissions never hide it again.
                if (binding.includedLayout.root.visibility != View.VISIBLE &&
                    EventUtils.isAllowedToComment(nestedData.event!!) && !viewModel!!.isFromCreate
                ) {
                    binding.includedLayout.root.setVisibility(View.VISIBLE)
                    binding.includedLayout.messageField.hint = getString(R.string.event_comment_hint)
                }

                val event = nestedData.event
                val isEditingBanner = nestedData.isEditing
                // The attribution is hidden on every pass and shown again only for an Unsplash
                // banner whose author name is present.
                binding.textViewUnsplashUser.setVisibility(View.GONE)
                val imageView = binding.imageViewBanner2
                ViewUtils.hide(imageView)
                // The banner source is picked in a fixed order: the Unsplash provider, then a
                // local URI, then a URL. Otherwise, the interest's default background and image
                // are used, and only that case shows the second image view.
                if (StringUtils.contains(event!!.bannerProvider, "unsplash", false)) {
                    binding.imageViewBanner.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.imageViewBanner.imageTintList = null
                    Glide.with(this).load(event.bannerProviderData?.urls?.regular).into(
                        binding.imageViewBanner
                    )
                    if (event.hasUnsplashName()) {
                        unsplashAttributionShown = true
                        binding.textViewUnsplashUser.visibility = View.VISIBLE
                        binding.textViewUnsplashUser.text =
                            MessageFormat.format("@{0}", event.bannerProviderData?.user?.name)
                        // The attribution link gets its click handler only when the banner is not
                        // being edited.
                        if (!isEditingBanner) {

                            binding.textViewUnsplashUser.setDebouncedClick(BannerLinkClickHandler(event, this))

                        }
                    }
                } else if (event.hasBannerUri()) {
                    binding.imageViewBanner.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.imageViewBanner.imageTintList = null
                    Glide.with(this).load(event.bannerUri).into(binding.imageViewBanner)
                } else if (event.hasBannerUrl()) {
                    binding.imageViewBanner.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.imageViewBanner.setBackgroundTintList(null)
                    Glide.with(this).load(event.bannerUrl).into(binding.imageViewBanner)
                } else {
                    ViewUtils.show(binding.imageViewBanner2)
                    binding.imageViewBanner.background =
                        requireActivity().getDrawable(InterestResources.backgroundFor(event.interest))
                    Glide.with(this).load(InterestResources.imageFor(event.interest))
                        .into(binding.imageViewBanner2)
                }
                // The submit flag, the edit flag and the event are read again from the same
                // emission for the button setup below.
                val isSubmitting =
                    nestedData.isSubmitting
                val event2 = nestedData.event
                val isEditing = nestedData.isEditing
                val viewModel = viewModel!!
                val isAllowedToComment = event2!!.isAllowedToComment()
                val includedLayout = binding.includedLayout

                // The comment button gets a handler only when comments are allowed. Otherwise, its
                // alpha is dimmed to 0.5 further down.
                if (isAllowedToComment) {
                    includedLayout.imageButtonComment.setClickAction(CommentsSheetClick(this))
                }

                // The cancel-request button's handler is attached on every pass, whatever the
                // event's state.
                val cancelButton = includedLayout.buttonCancelRequest.button
                cancelButton?.setHapticDebouncedClick(PreviewInputsDialogClick(this, viewModel))
                val participate = includedLayout.buttonParticipate
                // State 2 is set while a submission is in flight. In that case the rest of the
                // button setup is skipped, and the buttons keep their previous look.
                if (isSubmitting) {
                    participate.state = 2
                } else {
                    participate.state = 1
                    val interested = includedLayout.buttonInterested
                    // With any interest, the button widens to fit the count, for example showing
                    // 12 as its text. At zero, it goes back to a fixed 44dp width with no text.
                    if (event2.interestedCount > 0) {
                        val params =
                            interested.layoutParams as ConstraintLayout.LayoutParams
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        interested.layoutParams = params
                        interested.text = event2.interestedCount.toString()
                        interested.requestLayout()
                    } else {
                        val params2 =
                            interested.layoutParams as ConstraintLayout.LayoutParams
                        params2.width = DimensionUtils.round(
                            interested.resources.getDimension(R.dimen.dp44)
                        )
                        interested.layoutParams = params2
                        interested.text = ""
                        interested.requestLayout()
                    }

                    val context = binding.root.getContext()

                    val creator = event2.creator
                    if (creator != null) {
                        // The creator's id is aligned with creatorId, keeping its own id when
                        // creatorId is null, so the blocked-user check below compares the right
                        // id.
                        creator.id = event2.creatorId ?: creator.id
                    }
                    val show = includedLayout.frameLayoutCancelRequest
                    show.visibility = View.GONE
                    // This first step sets the base layout. An own event outside edit mode shows
                    // only the share button; a creator the current user has blocked keeps the join
                    // button and leaves the interest button as it was; any other event shows join
                    // and interest. The participation checks that follow can override this.
                    if (event2.isOwnEvent() && !isEditing) {
                        participate.visibility = View.GONE
                        includedLayout.shareSelfContainer.visibility = View.VISIBLE
                    } else if (viewModel.currentUser != null &&
                        viewModel.currentUser!!.blockedUserIds != null &&
                        viewModel.currentUser!!.blockedUserIds.contains(creator?.getId())
                    ) {
                        participate.visibility = View.VISIBLE
                        includedLayout.shareSelfContainer.visibility = View.GONE
                    } else {
                        participate.visibility = View.VISIBLE
                        interested.visibility = View.VISIBLE
                        includedLayout.shareSelfContainer.visibility = View.GONE
                    }

                    // A participant sees only the share button. A user with a pending request sees
                    // only the cancel-request button, with a clock icon and grey styling. Anyone
                    // else gets the join label, plus the billing note with clickable links when
                    // the event is paid.
                    if (event2.isParticipant()) {
                        participate.visibility = View.GONE
                        show.visibility = View.GONE
                        interested.visibility = View.GONE
                        includedLayout.shareSelfContainer.visibility = View.VISIBLE
                    } else if (event2.isUserHasRequest()) {
                        participate.visibility = View.GONE
                        interested.visibility = View.GONE
                        includedLayout.shareSelfContainer.visibility = View.GONE
                        show.visibility = View.VISIBLE
                        val cancelRequest = includedLayout.buttonCancelRequest
                        cancelRequest.setIcon(R.drawable.ic_round_access_time_24)
                        cancelRequest.text =
                            context.getString(R.string.event_preview_cancel_request)
                        cancelRequest.button?.backgroundTintList =
                            ContextCompat.getColorStateList(
                                context,
                                R.color.selector_button_color
                            )
                        cancelRequest.button?.setIconTintResource(R.color.darkGrey)
                        cancelRequest.button?.setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.darkGrey
                            )
                        )
                    } else {


                        participate.setIcon(R.drawable.round_check_24)
                        participate.text = context.getString(R.string.event_preview_participate)
                        if (event2.isPaid) {
                            val textBillingInfo = includedLayout.textViewBillingInfo
                            ViewUtils.show(textBillingInfo)
                            textBillingInfo.movementMethod = LinkMovementMethod.getInstance()
                        }

                        // A free-place count of zero or less switches the label to full; for
                        // example, 10 participants out of 10 places gives 0.
                        if (event2.participantMax - event2.participantsCount <= 0) {
                            participate.text =
                                context.getString(R.string.event_full)
                        } else {
                            participate.text =
                                context.getString(R.string.event_preview_participate)
                        }

                    }

                    // Joining is allowed only outside edit mode, for an event that is neither past
                    // nor canceled. When the event is full, only a user already in the participant
                    // map may join.
                    participate.button?.isEnabled =
                        !isEditing && !(EventUtils.isPastOrCanceled(event2)) && !(event2.isFull() &&
                                !event2.participants.containsKey(SessionManager.currentUserId()))

                    // Click handlers and the interest state are set only outside edit mode, so a
                    // page being edited keeps whatever handlers it had before.
                    if (!isEditing) {
                        val like = includedLayout.buttonInterested
                        like.isChecked = event2.isInterested
                        // Past or canceled events get no join, share or interest handlers, and the
                        // interest checkbox is disabled.
                        if (!(EventUtils.isPastOrCanceled(event2))) {
                            participate.button?.setHapticDebouncedClick(JoinDialogClick(
                                    binding,
                                    event2,
                                    this,
                                    viewModel
                                )
                            )

                            includedLayout.buttonShareSelf.setClickAction(ShareEventClickHandler(event2, this, viewModel))

                            // The creator cannot mark interest in their own event, so the checkbox
                            // is hidden. It is still enabled and wired, which has no visible
                            // effect while hidden.
                            if (event2.isOwnEvent()) {
                                ViewUtils.hide(like)
                            }
                            like.isEnabled = true
                            like.setClickAction(LikeCheckBoxClickLambda(binding, event2, this, viewModel))


                        } else {
                            like.isEnabled = false
                        }

                        val alpha = if (event2.isAllowedToComment()) 1.0f else 0.5f
                        includedLayout.imageButtonComment.alpha = alpha
                        includedLayout.imageButtonSetting.setClickAction(ShowSettingsClickLambda(viewModel))
                    }
                }

                // The status strip shows the first match among canceled, ongoing and past, so
                // canceled wins over ongoing. Only the ongoing case changes the strip's background
                // colour.
                if (nestedData.event!!.status == "canceled") {
                    binding.textViewEventDeleted.visibility = View.VISIBLE
                    binding.textViewEventDeleted.text =
                        getString(R.string.event_preview_event_deleted_text)
                } else if (nestedData.event!!.isOngoing()) {
                    binding.textViewEventDeleted.visibility = View.VISIBLE
                    binding.textViewEventDeleted.text = getString(R.string.event_ongoing)
                    binding.textViewEventDeleted.setBackgroundColor(
                        requireContext().getResources().getColor(R.color.interest_green_end, null)
                    )
                    
                    // For an ongoing event, the host or a participant gets the story-share
                    // shortcut. Any rocket loop already posted is removed first, so repeated
                    // emissions keep a single loop.
                    if (nestedData.event!!.isHost() || nestedData.event!!.isParticipant()) {
                        shareStoryVisible = true
                        val container = binding.containerShareStory
                        ViewUtils.show(container)

                        // Démarrage de l'animation
                        rocketHandler.removeCallbacks(rocketAnimRunnable)
                        rocketAnim1Ref = WeakReference(binding.imageViewShareAnim1)
                        rocketAnim2Ref = WeakReference(binding.imageViewShareAnim2)
                        rocketAnimRunnable.run()
                    }
                } else if (nestedData.event!!.isPast()) {
                    binding.textViewEventDeleted.visibility = View.VISIBLE
                    binding.textViewEventDeleted.text = getString(R.string.event_over)
                } else {
                    binding.textViewEventDeleted.visibility = View.GONE
                }

                // The list content is rebuilt from the same data on every emission.
                this.epoxyController.setData(nestedData)

                val boosterEvent = nestedData.event


                // Removing pending callbacks before any restart keeps at most one booster loop
                // running, since each run posts the next one.
                boosterHandler.removeCallbacks(boosterAnimRunnable)

                // There are three booster states. Not boostable and not boosted hides both
                // containers. Boosted shows the boosted banner in the interest's colours.
                // Otherwise, the booster entry is offered, and boosterEnabled lets the scroll
                // listener hide and re-show it.
                if (boosterEvent!!.isBoosterDisable() && !boosterEvent.isBoosted()) {
                    boosterEnabled = false
                    val container = binding.containerBooster
                    ViewUtils.hide(container)
                    val containerBoosted = binding.containerBoosted
                    ViewUtils.hide(containerBoosted)
                } else if (boosterEvent.isBoosted()) {
                    boosterEnabled = false
                    val container = binding.containerBooster
                    ViewUtils.hide(container)
                    val containerBoosted = binding.containerBoosted
                    ViewUtils.show(containerBoosted)
                    val intArray =
                        requireActivity().resources.getIntArray(InterestResources.colorsFor(boosterEvent.interest))
                    binding.boosterBackground.setColors(intArray)
                } else {
                    val containerBoosted = binding.containerBoosted
                    ViewUtils.hide(containerBoosted)
                    boosterEnabled = true
                    // The pulse runs until the booster tooltip has been consulted. A missing
                    // preference store makes the comparison false, so it counts as not consulted
                    // and the pulse runs.
                    val filter =
                        viewModel.environment
                            ?.sharedPref()?.tooltipConsulted("activity_booster") == true

                    if (!filter) {
                        boosterAnim1Ref = WeakReference(binding.imageViewBoosterAnim1)
                        boosterAnim2Ref = WeakReference(binding.imageViewBoosterAnim2)

                        boosterAnimRunnable.run()

                    } else {
                        ViewUtils.hide(binding.imageViewBoosterAnim1)
                        ViewUtils.hide(binding.imageViewBoosterAnim2)
                    }
                    // Tapping the rocket starts the booster flow for this event, whether or not
                    // the pulse is running.
                    val imageViewRocket = binding.imageViewRocket
                    imageViewRocket.setDebouncedClick(BoosterClickListener(boosterEvent, this))
                }

                // Open the story share once when the arguments ask for it
                if (shouldShowStory && !storyShown) {
                    // Marking the flag before showing keeps later emissions from opening a second
                    // share sheet.
                    storyShown = true
                    val shareFragment = ShareEventFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("com.sytazo.app.event", nestedData.event!!)
                    shareFragment.arguments = bundle
                    shareFragment.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "ShareEventFragment"
                    )
                }

                // Runs once per fragment instance. When the prompt is enabled, the dialog opens if
                // the user's creation time plus three weeks has passed: a user created on day 0
                // sees it from day 21 on. With no current user, the flag is still set, so the
                // check is not retried.
                if (!remoteConfigChecked) {
                    remoteConfigChecked = true
                    val user = viewModel.currentUser ?: return@Observer
                    val billingRemoteConfig = viewModel.environment.remoteConfig()
                    val activity = requireActivity()
                    if (billingRemoteConfig.isPromptEnabled()) {
                        val userReceivedLastPaymentAt = user.created
                        val epectactedPaiementDate = Calendar.getInstance()
                        epectactedPaiementDate.setTime(userReceivedLastPaymentAt)
                        epectactedPaiementDate.add(Calendar.WEEK_OF_YEAR, 3)
                        val now = Date()
                        if (now.after(epectactedPaiementDate.getTime())) {
                            DialogHelpers.show(activity)
                        }
                    }
                }
            }
        )
        // Edit and duplicate both open the event editor with a slide-up transition. Only the extra
        // key differs between the two, and the editor reads that key.
        viewModel?.updateEvent?.observe(
            viewLifecycleOwner,
            Observer { event ->
                val intent = Intent(context, CreateEventActivity::class.java)
                intent.putExtra("com.sytazo.app.event", event)
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_out)
            }
        )
        viewModel?.duplicateEvent?.observe(
            viewLifecycleOwner,
            Observer { event ->
                val intent = Intent(context, CreateEventActivity::class.java)
                intent.putExtra("com.sytazo.app.event.duplicate", event)
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_out)
            }
        )
        // A tapped participant and a requested user profile both open the profile with the
        // activity origin.
        viewModel?.participantClick?.observe(
            viewLifecycleOwner,
            Observer { user ->
                openProfile("activity", user!!)
            }
        )
        viewModel?.openUserActivity?.observe(
            viewLifecycleOwner,
            Observer { user ->
                openProfile("activity", user!!)
            }
        )
        // Room failures show a fixed message, while generic errors show the text the view model
        // emitted.
        viewModel?.roomError?.observe(
            viewLifecycleOwner,
            Observer {
                showToast(getString(R.string.room_error))
            }
        )
        viewModel?.errorMessage?.observe(
            viewLifecycleOwner,
            Observer {
                showToast(it)
            }
        )
        // an answer with the API's own message (a refused payment, say) is shown too
        viewModel?.errorWithPayloadData?.observe(
            viewLifecycleOwner,
            Observer { error -> error?.message?.let { showToast(it) } }
        )

        viewModel?.showReportDialog?.observe(
            viewLifecycleOwner,
            Observer { event ->

                val fragment = this
                val bundle = Bundle()
                // The user key is explicitly set to null, so the report sheet receives an event
                // report only.
                bundle.putSerializable("com.sytazo.app.abuse.user", null)
                bundle.putSerializable("com.sytazo.app.abuse.event", event)
                val reportFragment = ReportBottomSheet()
                reportFragment.arguments = bundle
                reportFragment.show(fragment.childFragmentManager, "ReportFragment")
            }
        )


        viewModel?.showReportCommentDialog?.observe(
            viewLifecycleOwner,
            Observer { comment ->
                val reportedComment = comment!!
                val fragment: Fragment = this
                val bundle = Bundle()
                // A reported comment goes to the same report sheet under its own key, on the child
                // fragment manager.
                bundle.putSerializable("com.sytazo.app.abuse.comment", reportedComment)
                val reportFragment = ReportBottomSheet()
                reportFragment.arguments = bundle
                reportFragment.show(fragment.childFragmentManager, "ReportFragment")
            }
        )

        // This signal only counts toward the threshold of 3; the adapter observer handles the
        // scrolling itself.
        viewModel?.scrollToBottomOnCommentAdded
        ?.observe(
            viewLifecycleOwner,
            Observer {
                if (commentScrollCount < 3) {
                    commentScrollCount++
                }
            }
        )

        // user remove
        viewModel?.showRemoveParticipantDialog?.observe(
            viewLifecycleOwner,
            Observer(RemoveParticipantHandler(this))
        )
        // Joining an event that contains a blocked user asks for confirmation first. The positive
        // button runs ParticipateAction on the view model's inputs, and cancel does nothing.
        viewModel?.showContainBlockedUserPopUp?.observe(
            viewLifecycleOwner,
            Observer {
                val context = requireContext()
                val activity = viewModel?.inputs
                val onPositiveButton = ParticipateAction(activity!!)
                val builder =
                    MaterialAlertDialogBuilder(context, 0)
                builder.setIcon(R.drawable.ic_warning_black_24dp)
                builder.setTitle(R.string.event_join_blocked_title)
                builder.setMessage(R.string.event_join_blocked_message)
                builder.setPositiveButton(
                    R.string.event_preview_participate,
                    PermissionDialogListener(1, onPositiveButton)
                ).setNegativeButton(
                    R.string.cancel,
                    null as DialogInterface.OnClickListener?
                ).show()
            }
        )
        // The invite sheet is shown on the activity's fragment manager with the activity origin. A
        // null event is ignored.
        viewModel?.showShareDialog?.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (event != null) {
                    val fragment : Fragment = this
                    val bundle = Bundle()
                    bundle.putString("com.sytazo.app.screen.from", "activity")
                    bundle.putSerializable("com.sytazo.app.event", event)
                    val dialog = InviteBottomSheet()
                    dialog.setArguments(bundle)

                    dialog.show((fragment.context as AppCompatActivity).supportFragmentManager,
                        "ShareEventFragment"
                    )
                }
            }
        )
        viewModel?.openExternalLink?.observe(
            viewLifecycleOwner,
            Observer {
                openLink(it)
            }
        )
        viewModel?.dmSuccess?.observe(
            viewLifecycleOwner,
            Observer {
                showToast(getString(R.string.event_sent_success))
            }
        )
        // Opens a fixed help page through openLink, whatever value triggered the observer.
        viewModel?.showMelteLinInfo?.observe(
            viewLifecycleOwner,
            Observer {
                openLink("https://app.example/help/quest-ce-que-la-participation-au-chapeau/")
            }
        )

        // Builds the settings menu, anchored on the clicked view, from the current nestedData. An
        // own event gets no menu while it is being edited. Cancel and update are removed when the
        // event is past or already canceled, and booster is removed when the event is boosted or
        // cannot be boosted.
        viewModel?.showSettingPopUp
        ?.observe(
            viewLifecycleOwner,
            Observer { view ->
                val nestedData = viewModel?.nestedData
                if (nestedData != null) {
                    nestedData.value?.let { nestedData ->
                        if (nestedData.event!!.isOwnEvent()) {
                            if (nestedData.isEditing == true) return@Observer
                            val event = nestedData.event
                            val popup = PopupMenuBuilder(requireContext(), view!!)
                            val menuInflater = popup.menuInflater
                            val menu = popup.menu
                            menuInflater.inflate(R.menu.event_menu_self, menu)
                            if (event!!.isPast() || !event.isNotCancel()) {
                                menu.removeItem(R.id.menuCancel)
                                menu.removeItem(R.id.menuUpdate)
                            }
                            if (event.isBoosted() || event.isBoosterDisable()) {
                                menu.removeItem(R.id.menuBooster)
                            }

                            // The handler receives the event, so menu actions apply to the event
                            // shown when the menu was built.
                            popup.setOnMenuItemClickListener(OwnEventMenuClick(14, event, this))

                            popup.show()
                        } else {
                            // Other users get the leave menu when they take part or have a pending
                            // request. There, leave is removed unless the event is active and not
                            // ongoing. Anyone else gets the general menu. Both lose booster under
                            // the same rule as the owner.
                            val event = nestedData.event
                            val popup = PopupMenuBuilder(requireContext(), view!!)
                            if (event!!.isParticipant() || event.isUserHasRequest()) {
                                popup.menuInflater
                                    .inflate(R.menu.event_menu_leave, popup.menu)
                                if (event.status != "active" || event.isOngoing()) {
                                    popup.menu.removeItem(R.id.menuLeave)
                                }
                                if (event.isBoosted() || event.isBoosterDisable()) {
                                    popup.menu.removeItem(R.id.menuBooster)
                                }
                            } else {
                                popup.menuInflater
                                    .inflate(R.menu.event_menu, popup.menu)
                                if (event.isBoosted() || event.isBoosterDisable()) {
                                    popup.menu.removeItem(R.id.menuBooster)
                                }
                            }

                            // Share is removed for private or friends-only events the user does
                            // not own. Menu.removeItem does nothing for an id the inflated menu
                            // lacks, so these removals work with either menu.
                            if ((StringUtils.contains(
                                    event.access,
                                    "private",
                                    false
                                ) || StringUtils.contains(event.access, "friends", false)) && !event.isOwnEvent()
                            ) {
                                popup.menu.removeItem(R.id.menushare)
                            }
                            // Leave and cancel-request are exclusive: a pending request drops
                            // leave, and any other case drops cancel-request.
                            if (event.isUserHasRequest()) {
                                popup.menu.removeItem(R.id.menuLeave)
                            } else {
                                popup.menu.removeItem(R.id.menuCancelRequest)
                            }
                            popup.setOnMenuItemClickListener(SettingsMenuClick(12, this, event))
                            popup.show()
                        }
                    }
                }
            }
        )

        // Opens the full participant list screen for the emitted event.
        this.viewModel?.openParticipantList?.observe(
            viewLifecycleOwner,
            Observer {
                val participantListIntent =
                    Intent(requireContext(), ParticipantListActivity::class.java)
                participantListIntent.putExtra("com.sytazo.app.event", it!!)
                startActivity(participantListIntent)
            }
        )

        // Opens the MelteLin sheet for the loaded event on the child fragment manager. Nothing
        // happens while no event is loaded.
        viewModel?.showMelteLin
        ?.observe(
            viewLifecycleOwner,
            Observer {
                val nestedData = viewModel?.nestedData
                if (nestedData != null) {
                    nestedData.value?.let { nestedData ->
                        nestedData.event?.let {
                            val bundle = Bundle()
                            bundle.putSerializable("com.sytazo.app.event", it)
                            bundle.putString("com.sytazo.app.screen.from", "activity")
                            val melteLinSheet = MelteLinSheet()
                            melteLinSheet.setArguments(bundle)
                            melteLinSheet.show(childFragmentManager, "MelteLin")
                        }
                    }
                }
            }
        )

        viewModel?.openEvent?.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (event == null) {
                    return@Observer
                }
                val fragment: Fragment = this
                // Events awaiting a review open the rating screen by id. Any other event opens its
                // event page with the activity origin.
                if (event.isWaitingForReview()) {
                    val ratingIntent = Intent(fragment.requireContext(), RatingActivity::class.java)
                    ratingIntent.putExtra("com.sytazo.app.event.id", event.getid())
                    fragment.startActivity(ratingIntent)
                } else {
                    fragment.startActivity(
                        EventActivity.IntentFactory.createIntent(
                            fragment.requireContext(), event.getid(), "activity"
                        )
                    )
                }
            }
        )

        // Mute, unmute, host switch and participant removal each confirm with their own success
        // message.
        viewModel?.showMuteSuccess
        ?.observe(
            viewLifecycleOwner,
            Observer { this.showSuccess(getString(R.string.mute_success)) }
        )
        viewModel?.showUnMuteSuccess
        ?.observe(
            viewLifecycleOwner,
            Observer { this.showSuccess(getString(R.string.unmute_success)) }
        )
        viewModel?.showSwitchHostSuccess
        ?.observe(
            viewLifecycleOwner,
            Observer { this.showSuccess(getString(R.string.event_participant_set_has_host)) }
        )
        viewModel?.showRemoveSuccess
        ?.observe(
            viewLifecycleOwner,
            Observer { this.showSuccess(getString(R.string.event_participant_remove_succes)) }
        )

        // A full interest list opens the support dialog with the interested_full reason.
        viewModel?.showInterestFullPremium?.observe(
            viewLifecycleOwner,
            Observer {
                val activity = this.requireActivity()
                SupportDialogs.show(activity, null, "interested_full")
            }
        )

        // Collects checkout outcomes while the fragment is at least started. A completed payment
        // finishes the transaction for the event currently shown, and a failure reports without an
        // event. A StateFlow gives a new collector its current value first, so an outcome already
        // stored is handled as soon as collection begins.
        lifecycleScope.launchWhenStarted {
            viewModel?.checkoutStatus
            ?.asStateFlow()
            ?.collectLatest { status ->
                when (status) {
                    is PaymentSheetResult.Completed -> {
                        val event = viewModel?.nestedData?.value?.event
                        viewModel?.inputs?.transactionFinished(event, true)
                    }

                    is PaymentSheetResult.Failed                  -> {
                        viewModel?.inputs?.transactionFinished(null, false)
                    }
                    else -> {} // cancelled, or no payment yet
                }
            }
        }

        // when the checkout page has been loaded
        this.viewModel?.checkoutResponse?.observe(
            viewLifecycleOwner,
            Observer { output ->

                val context = requireContext()
                // The publishable key must be set in PaymentConfiguration before the sheet is
                // presented, because the payment sheet reads it from there.
                PaymentConfiguration.init(
                    context,
                    output.publishableKey
                )
                // The customer id and ephemeral key let the sheet work with that customer's saved
                // payment methods.
                val customer =
                    PaymentSheet.CustomerConfiguration(output.customer, output.ephemeralKey)
                // Presented with the payment intent's client secret. The outcome returns through
                // onPaymentSheetResult.
                paymentSheet?.presentWithPaymentIntent(
                    output.paymentIntent,
                    PaymentSheet.Configuration("Example SA", customer, null, null, null, false)
                )
            }
        )

        // The three payment observers all feed showBillingSheet. This one opens the payment
        // choice, type 1, with the triple's second value as the loading flag and its third as the
        // fees.
        this.viewModel?.showPaiementSheet?.observe(
            viewLifecycleOwner,
            Observer { data ->
                showBillingSheet(null, false, data.first, 1, data.third, data.second)
            }
        )

        // A failed in-app payment shows the error state. The event is asserted non-null here.
        this.viewModel?.sytazoPaiementError?.observe(
            viewLifecycleOwner,
            Observer { data ->
                showBillingSheet(data.first, false, data.second!!, 0, null, false)
            }
        )

        // A finished in-app payment shows the success state when the pair's flag is true.
        this.viewModel?.sytazoPaiementSuccess?.observe(
            viewLifecycleOwner,
            Observer { data ->
                showBillingSheet(null, data.first, data.second, 0, null, false)
            }
        )

        // RxBinding's textChanges emits the current text on subscribe, so the send button's
        // visibility is correct from the start.
        val typingObservable =
            binding.includedLayout.messageField.textChanges()
                .observeOn(AndroidSchedulers.mainThread())

        // The subscription ends through the AutoDispose scope that this fragment supplies.
        typingObservable.to(
            AutoDispose.autoDisposable(this)
        ).subscribe { charSequence ->
            binding.includedLayout.messageField.performHapticFeedback(6)
            val button = binding.includedLayout.sendButtonIcon
            val isBlank = StringUtils.isBlank(charSequence)
            // Blank text, including whitespace only, hides the send button; any visible text shows
            // it again.
            if (isBlank) {
                button.visibility = View.GONE
            } else if (button.visibility == View.GONE && charSequence.length > 0) {
                button.visibility = View.VISIBLE
            }
        }

        // RxBinding's focusChanges emits the current focus on subscribe, so skipping two emissions
        // drops that initial value and the first real change. The rest are debounced by 150 ms
        // before they raise the counter.
        val scrollObservable =
            binding.includedLayout.messageField.focusChanges().subscribeOn(AndroidSchedulers.mainThread())
                .skip(2L)
                .debounce(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())

        scrollObservable.to(
            AutoDispose.autoDisposable(this)
        ).subscribe {

            if (commentScrollCount < 3) {
                commentScrollCount++
            }
        }
        val imageButton: View = binding.includedLayout.imageButton
        InterestResources.clicks(imageButton).observeOn(AndroidSchedulers.mainThread()).to(
            AutoDispose.autoDisposable(this)
        ).subscribe {
            binding.includedLayout.imageButton.performHapticFeedback(6)

            // The emoji button dismisses the popup when it is open and otherwise toggles it open.
            if (emojiPopup!!.isShowing()) {
                emojiPopup!!.dismiss()
            } else {
                emojiPopup!!.toggle()
            }
        }

        val floatingActionButton = binding.includedLayout.sendButtonIcon

        // Send taps are throttled to one per 500 ms. The text is read in map before doOnNext
        // clears the field, so that order decides what gets posted. Clearing also fires
        // textChanges, which hides the send button.
        val clickStream =
            InterestResources.clicks(floatingActionButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map({ ignored: Any? ->
                    binding.includedLayout.messageField
                        .text.toString()
                })
                .doOnNext({ ignored: String? ->
                    binding.includedLayout.messageField
                        .setText("")
                })

        clickStream.to(
            AutoDispose.autoDisposable(this)
        ).subscribe { comment ->
            binding.includedLayout.sendButtonIcon
                .performHapticFeedback(6)
            // The comment is posted through the view model; the list update arrives through
            // nestedData.
            viewModel?.postComment(comment)
        }

        // The action bar's back button closes the activity unless the event is being edited. With
        // no data loaded, it does nothing.
        binding.actionBarBack.setClickAction({

            val nestedData = viewModel?.nestedData
            if (nestedData != null) {
                nestedData.value?.let { nestedData ->
                    if (!nestedData.isEditing) {
                        requireActivity().finish()
                    }
                }
            }
        })

        // The floating story-share container opens the story share for the loaded event on the
        // activity's fragment manager.
        binding.containerShareStory.setClickAction({
            val nestedData = viewModel?.nestedData
            if (nestedData != null) {
                nestedData.value?.let { nestedData ->
                    val event = nestedData.event ?: return@setClickAction
                    
                    val shareFragment = ShareEventFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("com.sytazo.app.event", event)
                    shareFragment.arguments = bundle
                    shareFragment.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "ShareEventFragment"
                    )
                }
            }
        })

        // Auto-scrolls to new rows. Each of the first three calls here only raises the shared
        // counter. After that, inserts starting at position 4 or earlier are ignored. An insert at
        // the last index scrolls to it. Otherwise, the list scrolls to the row just after the
        // inserted block when it exists: inserting 3 rows at 10 in a 20-row list scrolls to 13.
        epoxyController.adapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {

                if (commentScrollCount < 3) {
                    commentScrollCount++
                    return
                }

                if (positionStart <= 4) return
                if (positionStart == epoxyController.adapter.itemCount - 1) {
                    layoutManager?.scrollToPosition(positionStart)
                } else {
                    val position = positionStart + itemCount
                    if (position <= epoxyController.adapter.itemCount - 1) {
                        layoutManager?.scrollToPosition(position)
                    }
                }
            }
        })
        // Drives banner parallax and the floating controls from how far the first visible child
        // has moved into the top padding. offset is that distance as a percentage of the padding.
        // With padding 400 and the child's top at 100, dy is 300 and offset is 75. The banners
        // then move up 150 px, and the back button, booster, story share and attribution all hide.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val top = recyclerView.paddingTop
                val dy = top - recyclerView.getChildAt(0).top
                val offset = dy * 100 / top
                val show = dy in 0..top

                // Within the padding, the banners move at half the scroll speed. Outside that
                // range, they are placed at minus the full padding height.
                if (show) {
                    binding.imageViewBanner.translationY = -dy.toFloat() / 2
                    binding.imageViewBanner2.translationY = -dy.toFloat() / 2
                } else {
                    binding.imageViewBanner.translationY = (-top).toFloat()
                    binding.imageViewBanner2.translationY = (-top).toFloat()
                }

                // The thresholds are 60 for the back button and booster, 15 for story share and 7
                // for the attribution. Each hide has a matching show below the same threshold, and
                // visibility checks mean views are only touched when they change.
                if (offset >= 60) {
                    if (binding.actionBarBack.visibility == View.VISIBLE) {
                        binding.actionBarBack.visibility = View.GONE
                    }

                    if (binding.containerBooster.visibility == View.VISIBLE && boosterEnabled) {
                        val container = binding.containerBooster
                        ViewUtils.hide(container)
                        // Zero scale and alpha let scaleIn grow the container from nothing when it
                        // comes back.
                        binding.containerBooster.scaleX = 0.0f
                        binding.containerBooster.scaleY = 0.0f
                        binding.containerBooster.alpha = 0.0f
                    }
                }
                if (offset >= 15) {
                    if (binding.containerShareStory.visibility == View.VISIBLE && shareStoryVisible) {
                        val container = binding.containerShareStory
                        ViewUtils.hide(container)
                        binding.containerShareStory.scaleX = 0.0f
                        binding.containerShareStory.scaleY = 0.0f
                        binding.containerShareStory.alpha = 0.0f
                    }
                }

                if (offset < 60) {
                    if (binding.actionBarBack.visibility == View.GONE) {
                        binding.actionBarBack.visibility = View.VISIBLE
                    }
                    // The booster returns only while boosterEnabled is true, so boosted or
                    // non-boostable events never show it on scroll.
                    if (binding.containerBooster.visibility == View.GONE && boosterEnabled) {
                        val container = binding.containerBooster
                        ViewAnimations.scaleIn(
                            container,
                            true,
                            300,
                            0
                        )
                    }
                }
                if (offset < 15) {
                    if (binding.containerShareStory.visibility == View.GONE && shareStoryVisible) {
                        val container = binding.containerShareStory
                        ViewAnimations.scaleIn(
                            container,
                            true,
                            300,
                            0
                        )

                    }
                }

                if (offset >= 7 && binding.textViewUnsplashUser.visibility == View.VISIBLE && unsplashAttributionShown) {
                    binding.textViewUnsplashUser.visibility = View.GONE
                }

                if (offset < 7 && binding.textViewUnsplashUser.visibility == View.GONE && unsplashAttributionShown) {
                    binding.textViewUnsplashUser.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Fills the billing bottom sheet for the requested state and shows it.
     */
    internal fun showBillingSheet(apiException: ApiException?, success: Boolean, event: Event, type: Int, fees: Fees?, intent: Boolean) {
        // Reuses one sheet for every payment state. The branch is chosen in order: the loading
        // flag first, then type 1 for choosing how to pay, type 2 for wallet confirmation, then
        // success, and last an error. A call that matches none of these only refreshes the
        // listeners and shows the sheet. Each branch sets only its own views and leaves the rest
        // as earlier calls set them.
        val activityLocal = this
        // Inflated once without a parent; the dialog below takes the view as its content.
        if (billingBinding == null) {
            billingBinding = CheckoutPaymentBinding.bind(
                LayoutInflater.from(activityLocal.requireContext()).inflate(
                    
                    R.layout.bottomsheet_billing_sytazo_account, null, false
                )
            )
        }

        // Create the bottom sheet once
        if (billingBottomSheet == null) {
            billingBottomSheet = BottomSheetDialog(activityLocal.requireContext())
            billingBottomSheet!!.setContentView(billingBinding!!.root)
        }

        // The cancel button, the fee info icon and the two link texts are set up again on every
        // call, whatever state follows.
        billingBinding?.run {
            // Hook up click listeners for the buttons
            buttonCancel.setClickAction(
               DismissDialogLambda(activityLocal)
            )
            imageViewProtectionFeesInfo.setClickAction(
                ParticipantHelpClickHandler(activityLocal)
            )
            textviewTos.movementMethod = LinkMovementMethod.getInstance()
            textViewCancelationPolicy.movementMethod =
                LinkMovementMethod.getInstance()
        }

        // Loading state: the price lines, terms, buttons, policy and info icon are put away, and
        // only the title and loader remain.
        if (intent) {

            billingBinding?.run {
                textViewTitle.text = getString(R.string.event_preview_participate)

                ViewUtils.invisible(textView60)
                ViewUtils.invisible(textView58)
                ViewUtils.invisible(textViewTotalWithcurrency)
                ViewUtils.invisible(textViewTotalPrice)
                ViewUtils.invisible(textViewPlateformFees)
                ViewUtils.invisible(textViewParticipationFees)
                ViewUtils.invisible(textviewTos)

                ViewUtils.hide(containerButton)
                ViewUtils.hide(textViewCancelationPolicy)
                ViewUtils.hide(imageViewProtectionFeesInfo)
                loader.visibility = View.VISIBLE
                container.visibility = View.GONE
            }
        } else if (type == 1) { // payment sheet
            // Payment choice. The wallet is offered only when the balance covers the price. A
            // balance of 2000 and a price of 1500 leave 500, so the wallet button shows with the
            // balance. A balance of 1000 leaves -500, so it is hidden and the Stripe button takes
            // the primary colours. A null price counts as 0.
            val balance = viewModel!!.environment.wallet().balance()
            val balanceAfterPriceDeduction = balance.amount - ((event.price) ?: 0)

            billingBinding?.run {
                val currency = "EUR"

                ViewUtils.show(textView60)
                ViewUtils.show(textView58)
                ViewUtils.show(textViewTotalWithcurrency)
                ViewUtils.show(textViewTotalPrice)
                ViewUtils.show(textViewPlateformFees)
                ViewUtils.show(textViewParticipationFees)
                ViewUtils.show(textviewTos)
                ViewUtils.show(feeContainer)
                ViewUtils.show(containerSafety)
                ViewUtils.show(textViewCancelationPolicy)
                ViewUtils.show(imageViewProtectionFeesInfo)
                ViewUtils.show(containerSafety)

                loader.visibility = View.GONE
                container.visibility = View.GONE

                textViewTitle.text = getString(R.string.billing_paid_activity_confirm_label)

                // The currency is fixed to euros for the total label and every price below. The
                // fees are asserted non-null in this branch.
                textViewTotalWithcurrency.text =
                    String.format(
                        requireContext().getString(R.string.billing_paid_activity_total_with_currency),
                        currency
                    )

                // fees breakdown
                textViewTotalPrice.text = PriceFormatter.format(currency, fees!!.priceWithFees)
                textViewPlateformFees.text = PriceFormatter.format(currency,fees.feesAmount)
                textViewParticipationFees.text = PriceFormatter.format(currency,fees.price)


                var stripeButton = buttonStripe
                var walletButon = buttonSytazoWallet
                if (balanceAfterPriceDeduction >= 0) {
                    ViewUtils.show(walletButon)
                    walletButon.text =
                        String.format(
                            getString(
                                R.string.wallet_selector_sytazo_wallet_with_balance
                            ),
                            PriceFormatter.format(
                                currency,balance.amount
                            )
                        )
                } else {
                    ViewUtils.hide(walletButon)


                    stripeButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.whiteAnyMode
                        )
                    )
                    stripeButton.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                }
                // Both payment buttons get their handlers each time this state is shown, with the
                // event and, for the wallet, these fees.
                ViewUtils.show(containerButton)
                // new pay with stripe button

                stripeButton.setHapticDebouncedClick(CheckoutStripeClick(this@PreviewEventFragment, event))

                // new pay with wallet button
                walletButon.setHapticDebouncedClick(PayWithWalletClick(this, this@PreviewEventFragment, fees, event))
            }
        } else if (type == 2) { // wallet sheet

            // Wallet confirmation. What remains is the balance minus the total with fees: for
            // example, 2000 minus 1650 shows 350. The fee container ends up hidden after being
            // shown just above, and the Stripe button is removed, leaving the wallet button to
            // confirm.
            val balance = viewModel!!.environment.wallet().balance()
            val totalWithFee = balance.amount - fees!!.priceWithFees


            billingBinding?.run {
                ViewUtils.show(feeContainer)
                ViewUtils.show(container)
                ViewUtils.show(containerSafety)

                ViewUtils.show(containerButton)
                ViewUtils.show(containerSafety)


                ViewUtils.hide(feeContainer)

                var stripeButton = buttonStripe

                ViewUtils.hide(stripeButton)
                ViewUtils.hide(stripeButton)

                textViewTitle.text = getString(R.string.wallet_title)
                textViewBalance.text = PriceFormatter.format("EUR",balance.amount)
                textViewEntryFee.text = "- ${PriceFormatter.format("EUR",fees.priceWithFees)}"
                textViewTotal.text = PriceFormatter.format("EUR",totalWithFee)

                buttonSytazoWallet.setDebouncedClick(WalletCheckoutClick(this, this@PreviewEventFragment, event))
            }

        } else if (success) { // success pay with wallet
            // Success state: the animation, title and message show; the payment, safety and cancel
            // views go away; a success sound plays; and the wallet button becomes an enabled close
            // button.
            billingBinding?.run {
                ViewUtils.show(lottie)
                ViewUtils.show(containerButton)
                ViewUtils.show(textViewTitle)
                
                ViewUtils.show(textViewError)
                ViewUtils.hide(feeContainer)
                
                var stripeButton = buttonStripe
                ViewUtils.hide(stripeButton)
                ViewUtils.hide(container)
                ViewUtils.hide(containerSafety)
                ViewUtils.hide(buttonCancel)
                ViewUtils.hide(containerSafety)
                
                
                MediaPlayer.create(activity, R.raw.success).start()
                this.progressBar.hide()

                val button2 = buttonSytazoWallet

                textViewTitle.text = getString(R.string.event_pay_join_success_title)
                textViewError.text = getString(R.string.event_pay_join_success_subtitle)
                button2.text = getString(R.string.close)
                button2.isEnabled = true

                // show success arrow
                lottie.setAnimation(R.raw.lottie_success)

                button2.setDebouncedClick(DismissDialogClickHandler2( this@PreviewEventFragment))
            }

        } else if (apiException != null) { // failed
            // Error state: the title is the generic error and the message comes from the API
            // exception. The wallet button becomes a close button that dismisses the shared sheet.
            billingBinding?.run {
                
                ViewUtils.show(textViewError)
                
                
                ViewUtils.show(lottie)
                ViewUtils.show(containerButton)
                ViewUtils.hide(containerSafety)
                ViewUtils.hide(buttonCancel)
                ViewUtils.hide(feeContainer)
                ViewUtils.hide(container)
                ViewUtils.hide(containerSafety)
                
                var stripeButton = buttonStripe
                ViewUtils.hide(stripeButton)
                
                
                textViewTitle.text = getString(R.string.error_generic)
                textViewError.text = apiException.error().message
                progressBar.hide()

                var walletButton = buttonSytazoWallet

                walletButton.text = getString(R.string.close)
                walletButton.isEnabled = true

                lottie.setAnimation(R.raw.lottie_generic_error)

                walletButton.setDebouncedClick{ (billingBottomSheet as BottomSheetDialog?)!!.dismiss() }
            }
        }

        // Set on every call; a dialog keeps a single dismiss listener, so this replaces the
        // previous one.
        billingBottomSheet?.setOnDismissListener(DialogDismissListener(activityLocal))

        billingBottomSheet?.run {
            // A sheet that is already showing is only updated in place. A new showing starts fully
            // expanded, so the content is not cut at the peek height.
            if (!isShowing) {
                this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                this.show()
            }
        }
    }

    companion object {
        /**
         * The event page for this event; with showStory the story share opens once the event is
         * on screen.
         */
        fun newInstance(event: Event, showStory: Boolean = false): PreviewEventFragment =
            PreviewEventFragment().apply {
                // Only the event and the story flag are set. The create-flag key is left out, so
                // onViewCreated reads it as false.
                arguments = Bundle().apply {
                    putSerializable("event.bundle", event)
                    if (showStory) putBoolean("event.bundle.show.story", true)
                }
            }
    }
}
