/*
 * Shows a bottom sheet for inviting people to an event or to the current user's profile. It lists
 * contacts through an Epoxy controller fed by a view model, filters them by a search field, copies
 * a share link and opens referral, contact-share and story-share sheets. After the user joins an
 * event it shows a success screen with sound, haptics and animations instead. onCreateView
 * inflates the binding, gets the view model, reads the arguments and starts building a short link;
 * onViewCreated then wires the controls and subscriptions. Two subjects drive the
 * contact-permission request, and every stream is bound to the sheet's lifecycle.
 */
package app.share

import autodispose2.ScopeProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.core.CompletableSource
import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ApplicationHolder
import app.di.AppComponent
import holder.appComponent as coreComponent
import app.ext.dismissKeyboard
import app.util.gone
import app.ext.openAppSettings
import app.util.setVisible
import app.util.visible
import app.functions.PermissionFunctions
import app.gradient.animateScale
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import app.links.DynamicLinks
import app.listeners.ActionCompleteListener
import app.log.DebugLog
import app.permissions.AccessRequest
import app.rx.focus.SearchFocusObservable
import app.rx.text.TextChangeObservable
import session.SessionManager
import app.share.ShareEventBottomSheet as ShareEventFragment
import app.tasks.CompleteListener
import app.ui.base.BaseBottomSheet
import app.ui.base.BottomSheetHeightListener
import app.ui.binding.ReferralSheetBinding
import app.util.ViewBindings
import autodispose2.autoDispose
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.models.Event
import com.sytazo.app.ui.epoxy.controllers.ContactEpoxyController
import com.sytazo.app.ui.share.BottomSheetInviteContactViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import referral.BottomSheetReferral
import java.util.concurrent.TimeUnit

/**
 * Implementing ScopeProvider lets each autoDispose(this) call below stop its subscription through
 * requestScope.
 */
class InviteBottomSheet : BaseBottomSheet(), ScopeProvider {
    // The sheet's streams end with its lifecycle (the matching end event of the current state).
    override fun requestScope(): CompletableSource = AndroidLifecycleScopeProvider.from(this).requestScope()


    /**
     * Each emission runs requestContactsAccess once. Emissions come from onActivityResult, from
     * the view model's requestAccessData output and from outside callers through postedSignal.
     */
    private val resultSubject = PublishSubject.create<Boolean>()
    /**
     * Emitted when the view model asks to open the access setting; if the access request that
     * follows returns false, the app settings screen is opened.
     */
    private val accessSettingSubject = PublishSubject.create<Boolean>()

    /** Asks for the contacts again (when access is already granted, the contacts are read). */
    internal val postedSignal: PublishSubject<Boolean>
        get() = resultSubject
    /**
     * Set in onCreateView; onViewCreated dereferences it with !!, so it must be assigned before
     * the view is created.
     */
    var viewModel: BottomSheetInviteContactViewModel.ViewModel? = null
    /**
     * Null until onCreateView inflates the layout, which is why every use goes through safe calls.
     */
    private var binding: ReferralSheetBinding? = null
    /**
     * A null event switches the sheet to profile sharing: it builds a profile link and hides the
     * story and contact rows.
     */
    private var event: Event? = null
    private var screenFrom: String = ""
    /**
     * Derived from the joined-type argument: Factory.create(event, 0) gives false, and any
     * non-zero type gives true.
     */
    private var joined: Boolean = false

    /**
     * Reads the arguments here as well as in onCreateView because the dialog, and its cancellable
     * success layout, is created before the view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments != null) {
            // The null check comes before the cast because casting a null value with as Event
            // would throw.
            if (arguments!!.getSerializable("com.sytazo.app.event") != null) {
                event = arguments?.getSerializable("com.sytazo.app.event") as Event
            }
            // getInt yields 0 when the key is missing, so a sheet without this argument is treated
            // as not joined.
            joined = arguments!!.getInt("extra.event.joined.type") != 0
        }
        val dialog: Dialog
        // A joined sheet gets a plain BottomSheetDialog with a height listener; otherwise the base
        // class builds the dialog.
        if (joined) {
            dialog = BottomSheetDialog(requireContext(), this.theme)
            dialog.setOnShowListener(BottomSheetHeightListener(this))
        } else {
            dialog = createDialog()
        }
        return dialog
    }

    /**
     * Coming back from the app settings screen with code 1212 asks for contact access again, so a
     * permission granted there is picked up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_APP_SETTINGS) {
            resultSubject.onNext(true)
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller receives the view model inputs so contact rows can send actions back;
        // viewModel!! throws if onCreateView did not assign it.
        val controller = ContactEpoxyController(
            viewModel!!.inputs, requireActivity(), screenFrom, event
        )
        // Makes Epoxy drop models with duplicate ids.
        controller.setFilterDuplicates(true)
        // The Material sheet container, scaled later by the child sheet's drag progress; the
        // scaling is skipped if it is not found.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        // Title choice: the user's own event shows the creation message, an event needing host
        // validation shows the request message, and any other event shows the participation
        // message formatted with its title.
        if (joined) {
            event?.let { joinedEvent ->
                if (joinedEvent.isOwnEvent()) {
                    binding?.textViewTitle?.text = getString(R.string.event_create_success)
                } else if (joinedEvent.isHostValidation()) {
                    binding?.textViewTitle?.text = getString(R.string.event_participation_request_success)
                } else {
                    binding?.textViewTitle?.text = getString(R.string.event_participation_success)
                        .format(joinedEvent.title)
                }
            }
            // Play sound
            MediaPlayer.create(context, R.raw.success).start()

            // Play haptic
            binding?.rootView?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // Registered before playAnimation so the listener is already attached when the success
            // animation runs.
            binding?.animationViewSuccess?.addAnimatorListener(DelayedDismissListener(this))

            // Play animations
            binding?.animationViewSuccess?.playAnimation()
            binding?.animationViewConfetti?.playAnimation()
        }

        binding?.let { views ->
            views.recyclerView.layoutManager = LinearLayoutManager(context)
            views.recyclerView.setController(controller)
            // Both texts come from the logger service of the core component, which must be an
            // AppComponent for the cast to succeed.
            views.textViewHeader.text = (coreComponent as AppComponent).loggerService().propsText()
            views.thirdText.text = (coreComponent as AppComponent).loggerService().referralText()
            // The 100 ms debounce collapses fast typing: entering "abc" quickly yields one search
            // for "abc". The text is trimmed, so "  ab " searches "ab", and blank input hides the
            // clear icon.
            val searchObservable = TextChangeObservable(views.editTextSearch)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
            searchObservable.autoDispose(this)
                .subscribe({ changeEvent ->
                    val text = changeEvent.text
                    if (text.toString().trim().isEmpty()) {
                        views.imageViewCloseSearch.gone()
                    } else {
                        views.imageViewCloseSearch.visible()
                    }
                    viewModel?.inputs?.searchTerm(text.trim().toString())
                }, IgnoreErrorConsumer)
            // Focus moves the text to the start and shows the close icon; losing focus centres it
            // again, but only the close icon's own click hides that icon.
            SearchFocusObservable(views.editTextSearch)
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe { isFocused ->
                    if (isFocused) {
                        views.imageViewClose.visible()
                        views.editTextSearch.gravity = Gravity.START
                    } else {
                        views.editTextSearch.gravity = Gravity.CENTER
                    }
                }

            // Clearing the text emits a change event, which after the debounce hides this icon and
            // searches for an empty term.
            views.imageViewCloseSearch.setClickAction { _ ->
                views.editTextSearch.setText("")
            }

            // Clearing focus here also triggers the focus stream, which re-centres the search
            // text.
            views.imageViewClose.setClickAction(
                { _ ->
                    views.imageViewClose.gone()
                    requireContext().dismissKeyboard(views.editTextSearch)
                    views.editTextSearch.clearFocus()
                })

            // The referral sheet is a child of this sheet and receives an empty arguments bundle.
            views.linearLayoutReferral.setHapticDebouncedClick {
                BottomSheetReferral().apply {
                    arguments = Bundle()
                }.show(childFragmentManager, "BottomSheetReferral")
            }

            views.linearLayoutCopy.setClickAction {
                // Copies only when the current contacts value carries a non-empty link; the toast
                // wording depends on whether an event is set.
                if (viewModel?.outputs?.contacts()?.value?.link.isNullOrEmpty().not()) {
                    ViewBindings.copyToClipboard(
                        requireContext(),
                        getString(R.string.profile_share_copy_link_full),
                        viewModel?.outputs?.contacts()?.value?.link
                    )

                    if (event != null) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.event_share_copied),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.event_profile_share_copied),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            views.linearLayoutContact.setClickAction {
                DebugLog.log("linearLayoutContact")
                showdialog()
            }

            // Does nothing without an event; onCreateView only makes this row visible when an
            // event is set.
            views.linearLayoutShareStory.setHapticDebouncedClick {
                event?.let { event ->
                    val shareEventBottomSheet = go.BottomSheetInstagram()
                    val bundle = Bundle()
                    bundle.putSerializable("com.sytazo.app.event", event)
                    bundle.putString("com.sytazo.app.screen.from", "activity")
                    shareEventBottomSheet.arguments = bundle
                    shareEventBottomSheet.show(childFragmentManager, "ShareEventFragment")
                }
            }
        }

        // Observers use the fragment itself as lifecycle owner.
        viewModel?.let { viewModel ->
            viewModel.outputs.contacts()
                .observe(this) {
                    // A null contacts value would throw on the !!.
                    controller.setData(it!!)
                }

            viewModel.outputs.requestAccessData()
                .observe(this) {
                    resultSubject.onNext(true)
                }

            viewModel.outputs.openRequestAccessSetting()
                .observe(this) {
                    // The flag is cleared through the inputs before the settings flow starts.
                    if (it!!) {
                        viewModel.inputs.resetAccessSetting()
                        accessSettingSubject.onNext(true)
                    }
                }

            viewModel.outputs.isLoadingData()
                .observe(this) {
                    if (it!!) {
                        binding?.progressIndicator?.show()
                    } else {
                        binding?.progressIndicator?.hide()
                    }
                }

            // DROP discards progress values that arrive while the main thread is still handling
            // earlier ones.
            val dragProgressEvent = viewModel.environment.sheetDragEvents().relays.progressRelay
                .toFlowable(BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()) // Subscribe on a background thread
                .observeOn(AndroidSchedulers.mainThread()) // Emit on the main thread
            dragProgressEvent.autoDispose(this).subscribe { of ->
                // Shrinks the sheet from 1.0 towards 0.9 while the child sheet is dragged
                val progress = of.first
                // scale = 0.9 - 0.1 * progress: a progress of -0.5 gives 0.95 and is applied,
                // while 0.5 gives 0.85 and is ignored. Only values inside 0.9 to 1 reach the view.
                val scale = (1 + (-progress * 0.1) - 0.1).toFloat()
                if (scale > 1 || scale < 0.9) {
                    return@subscribe
                }
                bottomSheet?.scaleY = scale
                bottomSheet?.scaleX = scale
            }
            viewModel.environment.sheetDragEvents().relays.dragReleaseEvent
                .subscribeOn(Schedulers.io()) // Subscribe on a background thread
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe {
                    // Releasing the child sheet's drag brings this sheet back to full size over
                    // 200 ms.
                    sheetView().animateScale(1f, 200L)
                }
        }


        // Each settings request asks for contact access; a false result sends the user to the app
        // settings screen.
        accessSettingSubject.subscribeOn(AndroidSchedulers.mainThread())
            .flatMap {
                requestContactsAccess()
            }
            .autoDispose(this)
            .subscribe {
                if (!it) {
                    openAppSettings()
                }
            }


        // The results are not used here; PermissionResultConsumer inside requestContactsAccess
        // handles them.
        resultSubject.subscribeOn(AndroidSchedulers.mainThread())
            .flatMap {
                requestContactsAccess()
            }
            .autoDispose(this)
            .subscribe()

        // When contact access is already granted, PermissionGrantedRunnable is posted on the main
        // looper with a 1 ms delay, so it runs after onViewCreated returns.
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Handler(Looper.getMainLooper()).postDelayed(PermissionGrantedRunnable(this, 0), 1)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container; the dialog attaches the
        // returned root view.
        binding = ReferralSheetBinding.bind(inflater.inflate(R.layout.bottomsheet_contact_book, container, false))

        // The view model is scoped to this fragment and built with the factory from the
        // application component; the cast fails if the application is not a CkApplication.
        viewModel = ViewModelProvider(
            this,
            (activity?.application as CkApplication).appComponent.viewModelFactory()
        )
            .get(BottomSheetInviteContactViewModel.ViewModel::class.java)

        // An empty or missing invite link means the sheet builds its own; when one is passed,
        // neither link branch below runs.
        val deepInviteUrl = arguments?.getString("event.invite.link", "")
        if (arguments != null) {
            screenFrom = arguments?.getString("com.sytazo.app.screen.from", "").orEmpty()
            if (arguments!!.getSerializable("com.sytazo.app.event") != null) {
                event = arguments?.getSerializable("com.sytazo.app.event") as Event
            }

            // The screen view is reported only when arguments exist, and it uses the screenFrom
            // value read just above.
            viewModel?.inputs?.triggerScreenView(screenFrom, false)
        }
        // Three cases: no link and an event builds an event link, no link and no event builds a
        // profile link, and a given link builds nothing.
        if (deepInviteUrl.isNullOrEmpty() && event != null) {
            val dynamicLink = DynamicLinks.getInstance()
                .createLink()

            // The event link is formatted with the event id and the current user's id.
            dynamicLink.setLink(Uri.parse(getString(R.string.dynamicUrlEvent).format(event?.getid(), (coreComponent as AppComponent).sessionService().state().currentUser?.id)))
            dynamicLink.setDomainUriPrefix(getString(R.string.prefixUrl))

            // Android
            ApplicationHolder.getInstance()
            val androidParams = Bundle()
            val applicationHolder = ApplicationHolder.getInstance()
            applicationHolder.ensureInitialized()
            // The package name comes from the application holder, which is initialised first so
            // its application is available.
            androidParams.putString("apn", applicationHolder.application.packageName)
            androidParams.putParcelable(
                "afl",
                Uri.parse(getString(R.string.dynamicUrlEvent).format(event?.getid(), (coreComponent as AppComponent).sessionService().state().currentUser?.id))
            )
            // Each parameter group is merged into the builder's params bundle, so the later groups
            // add to the earlier ones.
            dynamicLink.params.putAll(androidParams)

            // iOS
            val iosParams = Bundle()
            iosParams.putString("ibi", "YOUR_IOS_BUNDLE_ID")
            iosParams.putParcelable(
                "ifl",
                Uri.parse(getString(R.string.dynamicUrlEvent).format(event?.getid(), (coreComponent as AppComponent).sessionService().state().currentUser?.id))
            )
            dynamicLink.params.putAll(iosParams)

            // Link Params
            val linkParams = Bundle()
            linkParams.putInt("efr", 1)
            dynamicLink.params.putAll(linkParams)

            // Link UtmParams
            val utmParams = Bundle()
            utmParams.putString("utm_source", "app_android")
            utmParams.putString("utm_medium", "activity_share_link")
            utmParams.putString("utm_campaign", event?.getid())
            utmParams.putString("utm_content", "invite_friends")
            dynamicLink.params.putAll(utmParams)

            // When the short link is built, the result goes to ActionCompleteListener with id 1
            // and the activity.
            dynamicLink.buildShortLink().addOnCompleteListener(
                requireActivity(),
                ActionCompleteListener(this, 1)
            )

            // The contact row and the copy-link text appear only in the event branch.
            binding?.linearLayoutContact?.visible()
            binding?.firstText?.text = getString(R.string.friend_copy_link)
        } else if (deepInviteUrl.isNullOrEmpty()) {
            val dynamicLink = DynamicLinks.getInstance()
                .createLink()

            // The profile link is formatted with the current user's id in both slots.
            dynamicLink.setLink(Uri.parse(getString(R.string.dynamicUrlProfile).format(SessionManager.currentUserId(), SessionManager.currentUserId())))
            dynamicLink.setDomainUriPrefix(getString(R.string.prefixUrl))

            // Android
            ApplicationHolder.getInstance()
            val androidParams = Bundle()
            val applicationHolder = ApplicationHolder.getInstance()
            applicationHolder.ensureInitialized()
            androidParams.putString("apn", applicationHolder.application.packageName)
            dynamicLink.params.putAll(androidParams)

            // iOS
            val iosParams = Bundle()
            iosParams.putString("ibi", "YOUR_IOS_BUNDLE_ID")
            iosParams.putString("isi", "YOUR_APP_STORE_ID")
            dynamicLink.params.putAll(iosParams)

            // Link Params
            val linkParams = Bundle()
            linkParams.putInt("efr", 1)
            dynamicLink.params.putAll(linkParams)

            // Link UtmParams
            val utmParams = Bundle()
            utmParams.putString("utm_source", "app_android")
            utmParams.putString("utm_medium", "profile_share_link")
            utmParams.putString("utm_campaign", SessionManager.currentUserId())
            utmParams.putString("utm_content", "invite_friends")
            dynamicLink.params.putAll(utmParams)

            // The profile branch reports its result through CompleteListener with id 3.
            dynamicLink.buildShortLink().addOnCompleteListener(
                requireActivity(),
                CompleteListener(this, 3)
            )
        }
        // The story-share row needs an event, matching the null check in its click handler.
        if (this.event != null) {
            binding?.linearLayoutShareStory?.visible()
        }

        // Layout depends on whether the user has just joined an event
        binding?.appBarLayout?.setVisible(!joined)
        binding?.recyclerView?.setVisible(!joined)
        binding?.successLayout?.setVisible(joined)
        // A joined sheet cannot be dismissed by back press or an outside tap.
        isCancelable = !joined

        return binding?.rootView
    }

    /**
     * Opens the contact-share sheet only when an event is set.
     */
    private fun showdialog() {
        DebugLog.log("showdialog")
        if (event != null) {


            // Peek height is the parent's measured height minus the margin dimension, for example
            // 1800 px minus 48 px gives 1752 px.
            val maxHeight = (parentView().measuredHeight - requireContext().resources.getDimension(R.dimen.margin_cell_24)).toInt()
            sheetBehavior().setPeekHeight(maxHeight, true)

            // This sheet shrinks to 0.9 while the child is open; the child's drag-release event
            // scales it back to 1.
            sheetView().animateScale(0.9f, 200L)

            val bundle = Bundle()
            bundle.putSerializable("com.sytazo.app.event", event!!)
            bundle.putString("com.sytazo.app.screen.from", "invite_friends_to_activity")
            val addFriendsFragment = ShareEventFragment()
            addFriendsFragment.arguments = bundle
            addFriendsFragment.show(childFragmentManager, "AddFriendsFragment")
        }
    }

    // Asks for access to the contacts and emits whether it was granted
    private fun requestContactsAccess(): Observable<Boolean> {
        // Wraps an AccessRequest for this fragment, turns it into results through TO_RESULT and
        // passes each result to PermissionResultConsumer before emitting it.
        return Observable.just(AccessRequest(this))
            .flatMap(PermissionFunctions.TO_RESULT)
            .doOnNext(PermissionResultConsumer(this))
    }

    /**
     * Empty error handler used by the search subscription.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Request code used when returning from the app settings screen
        private const val RC_APP_SETTINGS = 1212
    }

    /**
     * Builds the arguments this sheet reads in onCreateDialog and onCreateView: "activity" as the
     * origin screen, the joined type and the event.
     */
    object Factory {
        @JvmStatic
        fun create(event: Event, joinedType: Int): InviteBottomSheet {
            val bundle = Bundle()
            bundle.putString("com.sytazo.app.screen.from", "activity")
            bundle.putInt("extra.event.joined.type", joinedType)
            bundle.putSerializable("com.sytazo.app.event", event)
            val inviteFriendsBottomSheet = InviteBottomSheet()
            inviteFriendsBottomSheet.arguments = bundle
            return inviteFriendsBottomSheet
        }
    }
}
