/*
 * Shows the share sheet for one event: a searchable, paged list of friends to invite, plus actions
 * to copy a share link or open a sheet for adding friends. onCreateDialog reads the event and
 * screen source from the arguments, gets the view model and asks for the first page. It also
 * starts building a short dynamic link, which later lands in inviteLink. onViewCreated then
 * connects the Epoxy controller, the search field, the buttons and the slide callback to the view
 * model inputs, and observes its outputs to redraw the list, switch the loader and button, and
 * dismiss the sheet. A DialogFragment builds its dialog before its view, so viewModel, event and
 * screenSource are set before onViewCreated reads them.
 */
package app.share

import autodispose2.ScopeProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.core.CompletableSource
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import autodispose2.AutoDispose

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.models.Event
import com.sytazo.app.ui.epoxy.controllers.ShareEventEpoxyController
import com.sytazo.app.ui.share.BottomSheetShareToFriendsViewModel.ViewModel

import app.clipboard.copyTextToClipboard
import kotlin.Pair
import app.di.AppComponent
import app.gradient.animateScale
import app.gradient.setClickAction
import logging.Logger
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent as TextChangeEvent
import com.jakewharton.rxbinding4.widget.textChangeEvents
import app.viewstate.SetText
import app.ui.base.BaseBottomSheet
import app.ui.base.RecyclerScrollWatcher
import app.ui.binding.ContactCopyBinding
import holder.appComponent
import app.util.gone
import app.util.hideKeyboard
import app.util.visible

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Implements ScopeProvider so that the AutoDispose subscriptions below can pass this sheet as
 * their scope.
 */
class ShareEventBottomSheet : BaseBottomSheet(), ScopeProvider {
    // The sheet's streams end with its lifecycle (the matching end event of the current state).
    override fun requestScope(): CompletableSource = AndroidLifecycleScopeProvider.from(this).requestScope()

    // The sheet's behaviour, its frame and its content view, as the sheet dialog holds them
    private val behavior: BottomSheetBehavior<*>
        get() = (dialog as BottomSheetDialog).behavior
    /**
     * Called when the search field gains focus, so the list gets the full height while typing.
     */
    private fun expand() { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    /**
     * Looks up the Material frame that wraps the content; the !! throws if the dialog has no view
     * with that id.
     */
    private fun sheetContainer(): View = (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
    /**
     * Throws if called before onCreateView or after the view is destroyed.
     */
    private fun sheetContent(): View = requireView()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.activity
        // Needs the sheet to be attached: with no activity the non-null cast fails.
        val application = activity?.application as CkApplication
        // The provider is scoped to this fragment, so the same ViewModel instance comes back when
        // the sheet is recreated.
        viewModel = ViewModelProvider(this, application.componentGraph
            .viewModelFactory()).get(ViewModel::class.java)
        val arguments = this.arguments
        if (arguments != null && arguments.containsKey("com.sytazo.app.event")) {
            event = arguments.getSerializable("com.sytazo.app.event") as Event
            // Asks for the first page of friends; later pages are requested through pagingHelper
            // as the list scrolls.
            viewModel?.inputs?.nextPage()
            viewModel?.setEvent(event!!)
            event?.also {
                // Builds the short share link for the event
                val builder = FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                // The deep link, the Android fallback and the iOS fallback all use the same
                // string, formatted from dynamicUrlEvent with the event id and the current session
                // user's id.
                builder.setLink(
                    Uri.parse(
                        String.format(
                            getString(R.string.dynamicUrlEvent),
                            it.getid(),
                            (appComponent as AppComponent).users().currentSession().user?.id))
                )
                builder.setDomainUriPrefix(getString(R.string.prefixUrl))
                val apn =
                    String.format(getString(R.string.dynamicUrlEvent), it.getid(), (appComponent as AppComponent).users().currentSession().user?.id)
                builder.setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder()
                        .setFallbackUrl(Uri.parse(apn))
                        .build()
                )
                val did = String.format(getString(R.string.dynamicUrlEvent), it.getid(), (appComponent as AppComponent).users().currentSession().user?.id)
                builder.setIosParameters(
                    DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                        .setFallbackUrl(Uri.parse(did))
                        .build()
                )
                builder.setNavigationInfoParameters(
                    DynamicLink.NavigationInfoParameters.Builder()
                        .setForcedRedirectEnabled(true)
                        .build()
                )
                builder.setGoogleAnalyticsParameters(
                    DynamicLink.GoogleAnalyticsParameters.Builder(
                        "example_android",
                        "activity_share_link",
                        it.getid())
                        .build()
                )
                // Building the short link is asynchronous, so inviteLink stays null until it
                // succeeds, and it stays null if the request fails. Until then the contact action
                // does nothing, and the copy action works only if the list data already has a
                // subtitle.
                val shortDynamicLink = builder.buildShortDynamicLink()
                // Because the listener is bound to the activity, it is removed when the activity
                // stops, and a late result is then dropped.
                shortDynamicLink.addOnCompleteListener(requireActivity()) { task ->
                    if (task.isSuccessful) {
                        inviteLink = task.result?.shortLink?.toString()
                    }
                }
            }
            // Runs once, 500 ms later on the main thread, and only when an event argument was
            // given.
            Handler(Looper.getMainLooper()).postDelayed({
                app.ui2.UiTask(this, 4).run()
            }, 500)
        }
        // The screen source defaults to an empty string and is passed on to the list controller
        // and the friend-adding sheet.
        if (arguments != null && arguments.containsKey("com.sytazo.app.screen.from")) {
            screenSource = arguments.getString("com.sytazo.app.screen.from", "")
            viewModel?.inputs?.triggerScreenView(screenSource)
        }
        return createBottomSheetDialog()
    }

    /**
     * Filled in asynchronously by the short-link task started in onCreateDialog.
     */
    var inviteLink : String? = null
    var event: Event ? = null

    var viewModel : ViewModel? = null
    private var binding: ContactCopyBinding? = null
    private var pagingHelper: RecyclerScrollWatcher? = null
    private var screenSource :String = ""
    /**
     * Receives true for each activity result that carries request code 1212, whatever the result
     * code is.
     */
    private val activityResultSubject = PublishSubject.create<Boolean>()
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any other request code is passed to super only.
            1212 -> activityResultSubject.onNext(true)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with attachToRoot false, because the fragment attaches the
        // returned root itself.
        binding = ContactCopyBinding.bind(
            inflater.inflate(
                R.layout.bottomsheet_share_event,
                container,
                false
            )
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on onCreateDialog having already set viewModel.
        val controller = ShareEventEpoxyController(viewModel!!.inputs , requireActivity(),screenSource,event)
        // Tells Epoxy to drop models whose ids repeat in a build instead of failing on them.
        controller.setFilterDuplicates(true)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View, newState: Int) {
            }

            // slideOffset runs from 0 to 1 between collapsed and expanded, and from -1 to 0
            // between hidden and collapsed. At or above collapsed it is paired with the peek
            // height, below that with the sheet's own height. Example: offset 0.5 with a peek of
            // 300 px reduces SetText(Pair(0.5, 300)).
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset >= 0) {
                    viewModel?.environment?.storeRepository?.reduceMain(SetText(
                        Pair(slideOffset, behavior.peekHeight))
                            )
                } else viewModel?.environment?.storeRepository?.reduceMain(SetText((Pair(
                    slideOffset,
                    bottomSheet.height))
                            ))
            }
        })
        binding?.apply {
            EpoxyVisibilityTracker().attach(recyclerView)
            recyclerView.setLayoutManager(LinearLayoutManager(context))
            recyclerView.setController(controller)
            // Each trigger asks the view model for the next page. The watcher is disposed when a
            // non-blank search term arrives, and it is created again when new data has no invited
            // users.
            pagingHelper = RecyclerScrollWatcher(recyclerView) { viewModel?.inputs?.nextPage() }
            val  editText : EditText = editTextSearch
            // debounce waits for 500 ms without typing and then emits only the latest text, so
            // typing "ab" quickly sends a single search for "ab". debounce delivers on another
            // scheduler, so observeOn moves the result back to the main thread before views are
            // touched. textChangeEvents also emits the current text when subscribed, which sends
            // an initial search.
            val textChangeEventEditText : Observable<TextChangeEvent> = editText.textChangeEvents()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
            textChangeEventEditText
                .to(AutoDispose.autoDisposable(this@ShareEventBottomSheet))
                .subscribe(Consumer { event: TextChangeEvent ->
                    val text = event.text
                    // Whitespace-only input counts as empty: "  " hides the clear icon and
                    // searches for "".
                    if (text.toString().trim().length == 0)
                    {
                        imageViewCloseSearch.gone()
                    } else
                    {
                        imageViewCloseSearch.visible()
                        pagingHelper?.dispose()
                    }
                    viewModel?.inputs?.searchTerm(text.toString().trim())
                }, IgnoreErrorConsumer())
            // focusChanges emits the current focus state on subscribe, so the gravity is set once
            // at start. The close icon is shown here and hidden only by its own click.
            editText.focusChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(this@ShareEventBottomSheet))
                .subscribe { keyboardFocused ->
                    if (keyboardFocused) {
                        expand()
                        imageViewClose.visible()
                        editTextSearch.gravity = Gravity.START
                    } else {
                        editTextSearch.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                    }
                }
            // Searches for "" at once; the text change that follows sends the same term again
            // after the debounce.
            imageViewCloseSearch.setClickAction {
                editTextSearch.setText("")
                viewModel?.inputs?.searchTerm("")
            }
            // Clearing the focus makes focusChanges emit false, which centres the field again.
            imageViewClose.setClickAction {
                imageViewClose.gone()
                requireContext().hideKeyboard(editTextSearch)
                editTextSearch.clearFocus()
            }
            linearLayoutContact.setClickAction {
                Logger.log("linearLayoutContact")
                showDialog()
            }
            linearLayoutCopy.setClickAction {
                // Copies the subtitle from the latest list data if it has one, and otherwise the
                // short invite link. If both are null or empty, nothing is copied and no toast is
                // shown.
                if (viewModel?.nestedData()?.value?.subtitle.isNullOrEmpty().not())
                {
                    copyTextToClipboard(
                        requireContext(),
                        getString(R.string.profile_share_copy_link_full),
                        viewModel?.nestedData()?.value?.subtitle)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.event_share_copied),
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    if (inviteLink.isNullOrEmpty().not())
                    {
                        copyTextToClipboard(
                            requireContext(),
                            getString(R.string.profile_share_copy_link_full),
                            inviteLink
                        )
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.event_share_copied),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // While save runs, the button label is swapped for the loader; the finish output
            // dismisses the sheet.
            buttonContinue.setClickAction {
                buttonContinue.text = ""
                loader.visibility = View.VISIBLE
                viewModel?.inputs?.save()
            }
            textViewHeader.text = (appComponent as AppComponent).texts().shareEventTitle()
            editText.hint = (appComponent as AppComponent).texts().searchHint()

        }
        // Each observer below runs on the main thread whenever its LiveData changes, while the
        // sheet is at least started.
        viewModel?.outputs?.apply {
            showToastMaxValueReached().observe(this@ShareEventBottomSheet, Observer { toast ->
                if (toast) {
                    Toast.makeText(requireContext(), (appComponent as AppComponent).texts().maxSelectionMessage(), Toast.LENGTH_SHORT).show()
                }
            })
            finish().observe(this@ShareEventBottomSheet, Observer { finish ->
                if (finish) {
                    dismiss()
                }
            })
            nestedData().observe(this@ShareEventBottomSheet, Observer { data ->
                controller.setData(data)
                // A data update with no invited users creates the paging watcher again, which
                // turns paging back on after a search disposed it.
                if (data.invitedUsers.isEmpty()) {
                    pagingHelper?.create()
                }
            })
            isLoading().observe(this@ShareEventBottomSheet, Observer { isWorking ->
                binding?.apply {
                    if (isWorking) {
                        progressBar.show()
                    } else {
                        progressBar.hide()
                    }
                }
            })
            // count is a collection of selected users. When it is empty, the button is disabled
            // with the plain invite label. Otherwise the button is enabled and shows the size, so
            // three selected users format friends_invite_friends_count with 3.
            selectedUsersCount().observe(this@ShareEventBottomSheet, Observer { count ->
                if (count.isEmpty()) {
                    binding?.buttonContinue?.setText(getString(R.string.friends_invite))
                    binding?.buttonContinue?.setEnabled(false)
                } else {
                    binding?.buttonContinue?.setEnabled(true)
                    binding?.buttonContinue?.setText(
                        String.format(
                            getString(R.string.friends_invite_friends_count),
                            count.size)
                    )
                }
            })
            showInviteFriends().observe(this@ShareEventBottomSheet, Observer { data ->
                if (data) {
                    Logger.log("showInviteFriends")
                    dismiss()
                }
            })
        }
    }

    /**
     * Does nothing until the short link has arrived. The peek height is animated to the frame's
     * measured height minus the margin_cell_24 dimension, so a 1200 px frame and a 72 px margin
     * give a peek of 1128 px. The content is also scaled to 0.9 over 200 ms, and
     * AddFriendsFragment opens as a child with the link, a fixed screen source and the event.
     */
    private fun showDialog() {
        Logger.log("showdialog")
        if (inviteLink.isNullOrEmpty().not()) {
            behavior.setPeekHeight(
                (sheetContainer().measuredHeight
                        - requireContext().resources.getDimension(R.dimen.margin_cell_24)).toInt(),
                true
            )
            sheetContent().animateScale(0.9f, 200L)
            val link = inviteLink!!
            val bundle = Bundle()
            bundle.putString("event.invite.link", link)
            bundle.putString("com.sytazo.app.screen.from", "invite_friends_to_activity")
            bundle.putSerializable("com.sytazo.app.event", event)
            val fragment = AddFriendsFragment()
            fragment.arguments = bundle
            fragment.show(childFragmentManager, "AddFriendsFragment")
        }
    }


    class IgnoreErrorConsumer : Consumer<Throwable> {
        @Throws(Throwable::class)
        override fun accept(throwable: Throwable) { // Errors from the search field are ignored
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The share sheet of an event; joinedType says how the user came to it (3: just created).
         */
        @JvmStatic
        fun newInstance(event: Event, joinedType: Int): ShareEventBottomSheet {
            // Uses the same argument keys that onCreateDialog reads. The screen source is always
            // "activity", and the joined type is stored under its own key.
            val bundle = Bundle()
            bundle.putSerializable("com.sytazo.app.event", event)
            bundle.putString("com.sytazo.app.screen.from", "activity")
            bundle.putInt("extra.event.joined.type", joinedType)
            val sheet = ShareEventBottomSheet()
            sheet.arguments = bundle
            return sheet
        }
    }
}
