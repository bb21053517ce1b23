/*
 * Shows one conversation (a room): a message list, an input bar with an emoji popup, and the
 * header buttons. In onCreate the activity observes MessengerViewModel's LiveData and updates the
 * views from it. It also turns view clicks into RxJava streams that call the view model's inputs;
 * AutoDispose ends those streams with the activity's lifecycle. The first non-null room that
 * arrives while the current user is not blocked builds the message list and starts live updates,
 * and later rooms only update visibility and the hint. While the list scrolls, the companion's
 * updatePageIndicator shows or hides a counter of the first visible row, and createIntent builds
 * the intent that opens this screen for a room.
 */
package com.sytazo.app.ui.messenger

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.transition.Slide
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.libs.utils.ViewAnimations
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.epoxy.controllers.MessengerEpoxyController
import com.vanniktech.emoji.EmojiEditText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter

import java.util.HashMap
import java.util.concurrent.TimeUnit

import com.jakewharton.rxbinding4.widget.textChanges
import app.messenger2.RoomUtils
import session.SessionManager
import app.ui.binding.ChatScreenBinding as ActivityMessengerBinding
import app.ui.binding.ShimmerPlaceholderBinding
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.EmojiManager
import app.ui.base.BaseActivity
import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener
import vb.ViewClicks
import x2.ResourceCompatHelper
import androidx.viewbinding.ViewBinding

/**
 * The base class gets a plain ViewBinding, so every view access here casts binding to the chat
 * screen binding; the keyboard listener interfaces let the emoji popup report keyboard changes
 * back to setEmojiIcon.
 */
@RequiresViewModel(MessengerViewModel::class)
class MessengerActivity : BaseActivity<MessengerViewModel, ViewBinding>(), OnSoftKeyboardOpenListener, OnSoftKeyboardCloseListener {
    /**
     * Set by the messageSwitcher factory at the end of onCreate, so it holds the last TextView
     * that factory created and stays null until then.
     */
    @JvmField
    var counterTextView: TextView? = null
    /**
     * Stays null until the shimmer ViewStub inflates, which happens the first time the stub is
     * made visible; the loader observer therefore reaches it with safe calls.
     */
    @JvmField
    var shimmerBinding: ShimmerPlaceholderBinding? = null
    /**
     * Null until the first room is set up; the room observer uses this null check so the list, the
     * live subscription and the messages observer are each set up only once.
     */
    @JvmField
    var epoxyController: MessengerEpoxyController? = null
    /**
     * Assigned only during that one-time room setup, so code that can run earlier checks
     * isInitialized before scrolling.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Built in onCreate from the root container and the message input; onBackPressed and the emoji
     * button both use it.
     */
    lateinit var emojiPopup: EmojiPopup
    @JvmField
    var firstLoad: Boolean? = true
    @JvmField
    val CACHED_VALUES = HashMap<String, Any>()

    /** The message list's controller as RoomObserver sets it up (MessageAdapterObserver reads it). */
    @JvmField
    var messageController: MessengerEpoxyController? = null

    /** The reversed layout manager RoomObserver gives the list (MessageAdapterObserver scrolls it). */
    @JvmField
    var layoutManager: LinearLayoutManager? = null

    /**
     * The list's scroll listener as RoomObserver adds it: the page indicator follows the first
     * visible row, read from [layoutManager].
     */
    inner class RecyclerScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Starts at 0, so a scroll that leaves position 0 first visible does not update the
         * indicator.
         */
        var lastFirstVisiblePosition: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // With no layoutManager set, this gives NO_POSITION and the indicator is left alone.
            val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            if (firstVisible != RecyclerView.NO_POSITION && lastFirstVisiblePosition != firstVisible) {
                lastFirstVisiblePosition = firstVisible
                updatePageIndicator(this@MessengerActivity, firstVisible)
            }
        }
    }

    /**
     * Runs whenever the user data, the current user or the room changes, so the input bar follows
     * the block state; a blocked user loses the whole input container.
     */
    fun updateInputVisibility() {
        if (isCurrentUserBlocked()) {
            (binding as ActivityMessengerBinding).unblockButton.setVisibility(View.GONE)
            (binding as ActivityMessengerBinding).includedHeader.inputContainer.setVisibility(View.GONE)
        } else {
            (binding as ActivityMessengerBinding).unblockButton.setVisibility(View.GONE)
            (binding as ActivityMessengerBinding).includedHeader.inputContainer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * True only when the current user is known, has a blocked list, and that list holds the other
     * member's id from the current room; a null user or a null list gives false.
     */
    fun isCurrentUserBlocked(): Boolean {
        val user = (viewModel as MessengerViewModel).getCurrentUser()
        return if (user != null && user.blockedUserIds != null) {
            user.blockedUserIds.contains(RoomUtils.getOtherUserId((viewModel as MessengerViewModel).getRoom().value as Room?))
        } else false
    }

    /**
     * The scroll listener added during room setup; it reads linearLayoutManager, which is always
     * assigned before this listener is attached.
     */
    inner class MessengerScrollListener : RecyclerView.OnScrollListener() {
        var lastFirstVisiblePosition: Int = 0

        override
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The layout is reversed, so position 0 is the newest message at the bottom and the
            // number grows as the user scrolls back into older messages.
            val firstVisible: Int = linearLayoutManager.findFirstVisibleItemPosition()

            if (firstVisible != RecyclerView.NO_POSITION && lastFirstVisiblePosition != firstVisible) {
                lastFirstVisiblePosition = firstVisible

                // Both scroll directions make the same call, so dy does not change the result.
                if (dy > 0) {
                    updatePageIndicator(this@MessengerActivity, firstVisible)
                } else {
                    updatePageIndicator(this@MessengerActivity, firstVisible)
                }
            }
        }
    }

    /**
     * Inflates activity_messenger with no parent and binds it with the chat screen binding; the
     * base class only sees it as ViewBinding, hence the casts elsewhere.
     */
    override fun inflateBinding(): ViewBinding {
        //Binding with layout of current activity (Binding => object, which allows to directly access the views present in your layout by implementing ViewBinding)
        val binding = ActivityMessengerBinding.bind(this.layoutInflater.inflate(R.layout.activity_messenger, null, false))
        return binding
    }

    /**
     * The first back press only closes an open emoji popup. Otherwise, if this activity is the
     * root of its task, MainActivity is started in a new, cleared task so that leaving does not
     * close the app, and this screen then finishes.
     */
    override fun onBackPressed() {
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss()
        } else {
            if (isTaskRoot) {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
            finish()
        }
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so these lines come
        // before super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.setExitTransition(Slide())
        window.setEnterTransition(Slide())
        super.onCreate(savedInstanceState)
        (binding as ActivityMessengerBinding).shimmerStub.setOnInflateListener { _, inflated ->
            shimmerBinding = ShimmerPlaceholderBinding.bind(inflated)
        }
        // Only UI_MODE_NIGHT_YES counts as night; an undefined mode is treated as day, and in day
        // mode the messenger background drawable is applied.
        val nightModeFlags = getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isNightMode = when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
        if (!isNightMode) {
            (binding as ActivityMessengerBinding).rootContainer.setBackground(
                ResourceCompatHelper.DrawableLoader.getDrawable(getResources(), R.drawable.background_messenger, null)
            )
        }
        val rootContainer: ConstraintLayout = (binding as ActivityMessengerBinding).rootContainer
        checkNotNull(rootContainer) { "The root View can't be null" }
        val messageInput: EmojiEditText = (binding as ActivityMessengerBinding).includedHeader.messageInput
        // The emoji library has to be installed before a popup is built; verifyInstalled fails if
        // it is not.
        EmojiManager.getInstance().verifyInstalled()
        checkNotNull(messageInput) { "EditText can't be null" }
        // The popup measures the keyboard from the root container and types into messageInput;
        // this activity receives the keyboard open and close callbacks.
        val popup = EmojiPopup.Builder.fromRootView(rootContainer)
            .setOnSoftKeyboardOpenListener(this)
            .setOnSoftKeyboardCloseListener(this)
            .build(messageInput)
        emojiPopup = popup

        (viewModel as MessengerViewModel).getLoader().observe(this) { loading ->
            shimmerBinding?.root?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        (viewModel as MessengerViewModel).getUserData().observe(this) { updateInputVisibility() }
        (viewModel as MessengerViewModel).getRoom().observe(this) { room ->
            updateInputVisibility()
            // The first room shown sets up the message list, the live messages and paging, as
            // RoomObserver did; a blocked user gets no list.
            if (room != null && epoxyController == null && !isCurrentUserBlocked()) {
                val messengerViewModel = viewModel as MessengerViewModel
                epoxyController = MessengerEpoxyController(messengerViewModel.inputs)
                // Reversed, so position 0 (the newest message) is drawn next to the input bar.
                linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
                (binding as ActivityMessengerBinding).recyclerView.layoutManager = linearLayoutManager
                (binding as ActivityMessengerBinding).recyclerView.setController(epoxyController!!)
                (binding as ActivityMessengerBinding).recyclerView.addOnScrollListener(MessengerScrollListener())
                // Runs once per activity for the first suitable room; later room updates do not
                // subscribe again.
                messengerViewModel.subscribeToRealTime(room)
                // Each emitted message list replaces the controller's data, and Epoxy works out
                // which rows changed.
                messengerViewModel.getMessages().observe(this) { epoxyController?.setData(it) }
            }
            // A pending room (a message request) shows the accept/decline hint; so does a
            // rejected one to the user who did not create it.
            if (room != null) {
                // For example, a rejected room created by the current user gives false, so the
                // normal input bar comes back.
                showFirstTimeHint(room.status == "pending" ||
                        (room.status == "rejected" && room.creatorId != SessionManager.getCurrentUserId()))
            }
        }
        (viewModel as MessengerViewModel).getArchivedSuccess().observe(this) { archived -> this.showFirstTimeHint(!archived) }
        (viewModel as MessengerViewModel).getClose().observe(this) { finish() }
        (viewModel as MessengerViewModel).getResetView().observe(this) {
            (binding as ActivityMessengerBinding).includedHeader.messageField.text?.clear()
        }
        (viewModel as MessengerViewModel).currentUserLiveData.observe(this) { updateInputVisibility() }
        (viewModel as MessengerViewModel).getShowRoomDoesNotExist().observe(this) { finish() }
        (viewModel as MessengerViewModel).getMessageToAppend().observe(this) {
            // A newly appended message jumps the reversed list to position 0, the newest row, but
            // only once the list exists.
            if (::linearLayoutManager.isInitialized) {
                linearLayoutManager.scrollToPosition(0)
            }
        }
        (viewModel as MessengerViewModel).showDetail.observe(this) {
            // The settings button opens the conversation's menu (as DispatchingCallback handles
            // it): archive, block or unblock the other user, delete.
            val popup = PopupMenu(this, (binding as ActivityMessengerBinding).settingsButton)
            // Unknown item ids fall through the when, but the listener still returns true, so
            // every click counts as handled.
            popup.menuInflater.inflate(R.menu.room_menu, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menuArchive -> (viewModel as MessengerViewModel).archived()
                    R.id.menuBlock -> (viewModel as MessengerViewModel).updateblockStatus()
                    R.id.menuDelete -> (viewModel as MessengerViewModel).delete()
                }
                true
            }
            popup.show()
        }
        (viewModel as MessengerViewModel).getShowShimmer().observe(this) { showShimmer ->
            (binding as ActivityMessengerBinding).shimmerStub.visibility = if (showShimmer == true) View.VISIBLE else View.GONE
        }

        ((binding as ActivityMessengerBinding).includedHeader.messageInput).textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { text -> (viewModel as MessengerViewModel).inputs.messageTextChanged(text.toString()) }

        // send the typed message
        ViewClicks.clicks((binding as ActivityMessengerBinding).includedHeader.sendButton)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { (binding as ActivityMessengerBinding).includedHeader.messageField.text?.isNotBlank() == true }
            .doOnNext {
                (viewModel as MessengerViewModel).inputs.sendMessage(
                    (binding as ActivityMessengerBinding).includedHeader.messageInput.text.toString()
                )
            }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { (binding as ActivityMessengerBinding).includedHeader.messageInput.text?.clear() }

        // Detail clicks are dropped until the view model holds a room.
        ObservableFilter(
            ViewClicks.clicks((binding as ActivityMessengerBinding).showDetail)
                .observeOn(AndroidSchedulers.mainThread())
        ) { (viewModel as MessengerViewModel).getRoom().value != null }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { (viewModel as MessengerViewModel).inputs.showDetailClicked() }

        // Repeat taps within 500 ms are ignored so one tap does not send several unblock requests.
        ViewClicks.clicks((binding as ActivityMessengerBinding).unblockButton)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { (viewModel as MessengerViewModel).inputs.unblockClicked() }

        // The on-screen back button uses the same path as the system back, including closing the
        // emoji popup first.
        ViewClicks.clicks((binding as ActivityMessengerBinding).backRoom)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { onBackPressed() }

        // switch between emoji popup and keyboard
        ViewClicks.clicks((binding as ActivityMessengerBinding).includedHeader.emojiButton)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { emojiPopup.toggle() }

        // Forwarded without throttling, so each tap reaches the view model.
        ViewClicks.clicks((binding as ActivityMessengerBinding).includedHeader.primaryButton)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { (viewModel as MessengerViewModel).inputs.primaryButtonClicked() }

        ViewClicks.clicks((binding as ActivityMessengerBinding).includedHeader.secondaryButton)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { (viewModel as MessengerViewModel).inputs.secondaryButtonClicked() }

        // Tapping the counter returns to the newest message, and does nothing before the list is
        // set up.
        ViewClicks.clicks((binding as ActivityMessengerBinding).messageCountContainer)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                if (::linearLayoutManager.isInitialized) {
                    linearLayoutManager.scrollToPosition(0)
                }
            }

        (binding as ActivityMessengerBinding).messageSwitcher.setFactory {
            // The switcher may call its factory more than once, and counterTextView keeps the most
            // recent view it created.
            TextView(this).also { counterTextView = it }
        }
    }

    /**
     * Swaps the normal input layout for the first-time layout. When the hint is shown, it fills
     * the name and description with the other member of the current room.
     */
    fun showFirstTimeHint(show: Boolean) {
        (binding as ActivityMessengerBinding).includedHeader.inputLayout.setVisibility(if (show) View.GONE else View.VISIBLE)
        (binding as ActivityMessengerBinding).includedHeader.firstTimeLayout.setVisibility(if (show) View.VISIBLE else View.GONE)

        if (show) {
            val user: User = RoomUtils.getOtherUser((viewModel as MessengerViewModel).getRoom().value as Room?)
            (binding as ActivityMessengerBinding).includedHeader.firstTimeName.setText(getString(R.string.messenger_first_time_name, user.name))
            (binding as ActivityMessengerBinding).includedHeader.firstTimeDescription.setText(getString(R.string.messenger_first_time_desc, user.name))
        }
    }

    /**
     * Tells the view model the room is visible each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as MessengerViewModel).inputs.setRoomVisibleOnResume()
    }

    /**
     * The view model is told before super.onPause runs.
     */
    override fun onPause() {
        (viewModel as MessengerViewModel).inputs.onPause()
        super.onPause()
    }

    /**
     * The keyboard height is not used; only the open state changes the icon.
     */
    override fun onKeyboardOpen(keyBoardHeight: Int) {
        setEmojiIcon(true)
    }

    override fun onKeyboardClose() {
        setEmojiIcon(false)
    }

    /**
     * Shows the keyboard icon while the soft keyboard is open and the emoji icon otherwise, so the
     * button shows what a tap will switch to.
     */
    fun setEmojiIcon(isKeyboardVisible: Boolean) {
        (binding as ActivityMessengerBinding).includedHeader.emojiButton.setImageDrawable(
            if (isKeyboardVisible)
                getDrawable(R.drawable.ic_keyboard_)
            else
                getDrawable(R.drawable.ripple_emojy)
        )
    }

    companion object {

        /**
         * The position of the newest message in the reversed list.
         */
        const val INITIAL_PAGE = 0

        @JvmStatic
        fun updatePageIndicator(activity: MessengerActivity, position: Int) {
            val fadeDurationMs = 300
            val startDelayMs = 0

            //hide the indicator near the first item, show it once scrolled further
            if (position <= INITIAL_PAGE + 1) {
                ViewAnimations.scaleInWithAnticipation((activity.binding as ActivityMessengerBinding).messageCountContainer, false, fadeDurationMs, startDelayMs)
            } else if ((activity.binding as ActivityMessengerBinding).messageCountContainer.getVisibility() == View.GONE) {
                ViewAnimations.scaleInWithAnticipation((activity.binding as ActivityMessengerBinding).messageCountContainer, true, fadeDurationMs, startDelayMs)
            }
            //show the first visible position in the switcher
            (activity.binding as ActivityMessengerBinding).messageSwitcher.setText(position.toString())
        }

        /** The same, from a fragment's context (which is there while the fragment is attached). */
        @JvmStatic
        @JvmName("createIntentFromContext")
        fun createIntent(context: Context?, room: Room): Intent = createIntent(context!!, room)

        @JvmStatic
        fun createIntent(context: Context, room: Room): Intent {
            return Intent(context, MessengerActivity::class.java)
                .putExtra("MessengerActivity.Room", room)
        }
    }
}
