/*
 * Screen that lists followers or follow requests. A RecyclerView is driven by an Epoxy controller,
 * which is fed the view model's nested selection state; each new state also retitles the toolbar
 * and can restart paging. The view model's other live-data streams are handed to observer objects.
 * A debounced search field sends trimmed terms to the view model's inputs and drops the paging
 * subscription once a term is typed. Window transitions are set before super.onCreate, and the
 * binding is used only after it.
 */
package com.sytazo.app.ui.friends

import app.messenger.RefreshAction
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.ui.base.BaseActivity
import app.ui.base.EventObserver
import app.ui.base.RecyclerScrollWatcher
import app.gradient.setClickAction
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.snackbar.Snackbar
import com.sytazo.app.LiveDataDispatcher
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.ui.epoxy.controllers.FriendsEpoxyController
import app.ui.binding.SearchToolbarBinding
import app.di.AppComponent
import app.util.ViewUtils
import com.jakewharton.rxbinding4.view.focusChanges
import app.friends.FriendRequestObserver
import app.friends.FriendsObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import app.observers.SwitchingObserver
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding4.widget.textChangeEvents
import app.tooltip.TooltipManager
import interests.InterestResources

@RequiresViewModel(FriendsViewModel::class)
class FriendsActivity : BaseActivity<FriendsViewModel, SearchToolbarBinding>() {

  /**
   * Created in onCreate. Typing a search term disposes its subscription and nulls it, and
   * subscribe2 is called again whenever the state has no selected users.
   */
  var pagingHelper: RecyclerScrollWatcher? = null
  /**
   * Shows the message as a long Snackbar on the content root with up to five text lines; a null
   * message throws at message!!.
   */
  public override fun showToast(message: String?) {
    val snackbar = Snackbar.make(
      findViewById<View>(android.R.id.content),
      message!!,
      Snackbar.LENGTH_LONG
    )

    snackbar.view.findViewById<TextView>(R.id.snackbar_text)
      .setMaxLines(5)
    snackbar.show()
  }

  public override fun inflateBinding(): SearchToolbarBinding =
    SearchToolbarBinding.bind(layoutInflater.inflate(R.layout.activity_with_back_with_search, null, false))

  override fun onCreate(savedInstanceState: Bundle?) {

    // Android accepts requestFeature only before content is added to the window, so this call
    // comes first.
    window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

    // The screen slides out toward the start edge when leaving and slides in from the end edge
    // when entering.
    val slide = Slide(Gravity.START)
    window.exitTransition = slide

    val slideEnter = Slide(Gravity.END)
    window.enterTransition = slideEnter

    super.onCreate(savedInstanceState)

    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(this@FriendsActivity)
      pagingHelper = RecyclerScrollWatcher(this, RefreshAction(this@FriendsActivity, 4))
    }
    // Attaching the tracker gives the Epoxy models visibility callbacks as rows scroll.
    val visibilityTracker = EpoxyVisibilityTracker()
    visibilityTracker.attach(binding.recyclerView)

    viewModel.loaderLiveData.observe(this, FriendsObserver(this, 0))

    val epoxyController =
      FriendsEpoxyController(viewModel.inputs, this)

    binding.recyclerView.setController(epoxyController)

    viewModel.nestedData.observe(this) { userState ->

      if (userState.isLoading) {
        // While loading, the type chooses the title. "accepted" shows search and formats the
        // signed-in user's follower count, which is null if the statistics are missing. "pending"
        // hides search and uses the state's count. Any other type leaves the title unchanged.
        if (viewModel.friendsType == "accepted") {
          ViewUtils.show(binding.imageViewSearch)
          binding.textViewTitle.text = String.format(
            (ViewUtils.appComponent as AppComponent).notifier
              .followersTitle(),
            viewModel.environment.currentUser.user
              ?.statistics?.followerCount
          )
        } else if (viewModel.friendsType == "pending") {
          ViewUtils.hide(binding.imageViewSearch)
          binding.textViewTitle.text = String.format(
            (ViewUtils.appComponent as AppComponent).notifier
              .requestsTitle(),
            userState.count
          )
        }
      } else {
        // Outside loading, the title always comes from friends_count; a count of 3 fills its
        // placeholder with 3.
        ViewUtils.hide(binding.imageViewSearch)
        binding.textViewTitle.text = String.format(getString(R.string.friends_count), userState.count)
      }

      // Paging is resubscribed only when the selection is null or empty.
      if (userState.selectedUsers.isNullOrEmpty()) {
        pagingHelper?.subscribe2()
      }

      // The whole state goes to the controller, which rebuilds its models from it.
      epoxyController.setData(userState)
    }

    viewModel.displayMessageLiveData.observe(this, FriendRequestObserver(this, 0))

    viewModel.displayMessageUnfollowLiveData.observe(this, EventObserver(this, 2))

    viewModel.showDeleteFriend.observe(this, LiveDataDispatcher(this, 6))

    viewModel.showInviteFriends.observe(this, SwitchingObserver(this, 5))

    viewModel.showProfileLiveData.observe(this, FriendsObserver(this, 1))

    viewModel.showRequestLiveData.observe(this, FriendRequestObserver(this, 1))

    // show!! throws if null is posted. When true, the tooltip keyed blocked_user_list is offered
    // on the blocked icon.
    viewModel.showBlockedUser.observe(
      this
    ) { show ->
      ViewUtils.setVisible(binding.imageViewBlocked, show!!)
      if (show) {
        TooltipManager(viewModel.environment.sharedPreferences)
          .showTooltip(binding.imageViewBlocked, "blocked_user_list")
      }
    }

    // The 500 ms debounce lets only the last edit of a burst through, and observeOn moves it to
    // the main thread for the view changes below.
    val on = binding.editTextSearch.textChangeEvents().debounce(500L, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())

    // Tied to this activity's lifecycle, and the empty error handler ignores stream errors.
    AutoDispose.autoDisposable<TextViewTextChangeEvent>(this)
      .apply(on)
      .subscribe({ event ->

        val length = event.text.toString()
          .trim().length

        // Length is taken after trimming, so whitespace-only text counts as empty and hides the
        // clear button.
        if (length == 0) {
          ViewUtils.hide(binding.imageViewCloseSearch)
        } else {
          ViewUtils.show(binding.imageViewCloseSearch)
          // A search term stops the pagination subscription
          pagingHelper?.subscription?.let { clear ->
            clear.dispose()
            pagingHelper?.subscription = null
          }
        }

        // The trimmed term is sent even when empty, so clearing the field also resets the search
        // in the view model.
        viewModel?.inputs?.searchTerm(event.text.trim().toString())

      }) { }

    val searchFocus = binding.editTextSearch.focusChanges().observeOn(AndroidSchedulers.mainThread())

    AutoDispose.autoDisposable<Boolean>(this)
      .apply(searchFocus)
      .subscribe {
        // Gaining focus shows the close button and left-aligns the text. Losing focus recentres
        // the text but leaves the close button visible.
        if (it) {
          ViewUtils.show(binding.imageViewClose)
          binding.editTextSearch.gravity = Gravity.START
        } else {
          binding.editTextSearch.gravity = Gravity.CENTER
        }
      }

    // Clearing the text raises a change event, which after the debounce sends an empty term.
    setClickAction(binding.imageViewCloseSearch) { _ -> binding.editTextSearch.setText("") }

    // Hides the keyboard and clears focus before emptying the field, then hides the search
    // container.
    setClickAction(binding.imageViewClose) { _ ->
      ViewUtils.hide(binding.imageViewClose)
      ViewUtils.hideKeyboard(this@FriendsActivity, binding.editTextSearch)
      binding.editTextSearch.clearFocus()
      binding.editTextSearch.setText("")
      ViewUtils.hide(binding.searchContainer)
    }

    // Toggles the search container between visible and gone.
    setClickAction(binding.imageViewSearch) { _ ->
      if (!ViewUtils.isVisible(binding.searchContainer)) {
        binding.searchContainer.visibility = View.VISIBLE
      } else {
        binding.searchContainer.visibility = View.GONE
      }
    }

    setClickAction(binding.imageViewBlocked) {
      startActivity(Intent(this@FriendsActivity, BlockedUserActivity::class.java))
    }

    // Back-button clicks run onBackPressed on the main thread until the lifecycle scope ends.
    val on1 = InterestResources.clicksOf(binding.imageViewBackButton)
      .observeOn(AndroidSchedulers.mainThread())

    AutoDispose.autoDisposable<Unit>(AndroidLifecycleScopeProvider.from(this))
      .apply(on1)
      .subscribe(Consumer { onBackPressed() })
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
