/*
 * Bottom sheet that shows an event's comments above a message field with an emoji popup.
 * onCreateView inflates the layout, builds the popup around the field and registers a back-press
 * callback that closes it. onViewCreated feeds the view model's nestedData into
 * EventCommentAdapter, focuses the field, forces the keyboard open, and subscribes to text, focus,
 * emoji-button and send clicks. Each subscription is disposed through the sheet's lifecycle scope.
 * initialScrollCount is shared by the focus stream and the adapter observer: until it reaches 3,
 * inserted rows do not trigger auto-scrolling.
 */
package com.sytazo.app.ui.event.bottomSheet

import autodispose2.ScopeProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.core.CompletableSource
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import autodispose2.AutoDispose

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.ui.event.PreviewViewModel

import app.event.participants.EventActionHandler
import app.ui.binding.MessageInputBinding
import app.gradient.setHapticDebouncedClick
import app.ui.base.BaseBottomSheet

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener

import com.vanniktech.emoji.EmojiPopup

class EventCommentSheet : BaseBottomSheet(), OnSoftKeyboardCloseListener, OnEmojiPopupShownListener, ScopeProvider {
    // The sheet's streams end with its lifecycle (the matching end event of the current state).
    override fun requestScope(): CompletableSource = AndroidLifecycleScopeProvider.from(this).requestScope()


    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Counts early updates, up to 3. It is raised both by focus changes and by the first item
     * insertions, and stops changing once it reaches 3.
     */
    private var initialScrollCount = 0

    /**
     * Enabled while the emoji popup is shown and disabled when the keyboard closes. It is created
     * enabled.
     */
    private var backPressCallback: OnBackPressedCallback? = null
    private lateinit var binding: MessageInputBinding
    private var emojiPopup: EmojiPopup? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Scoped to the activity, so the instance outlives this sheet and is shared with anything else
     * requesting PreviewViewModel from that activity with the same factory.
     */
    private val viewModel: PreviewViewModel by lazy {
        val fragmentActivity = requireActivity()
        val ckApplication = activity?.application as CkApplication
        ViewModelProvider(
            fragmentActivity, ckApplication.viewModelFactory
        ).get(PreviewViewModel::class.java)
    }

    /**
     * Passes viewModel.inputs as the adapter's listener, so header, load-more and comment actions
     * go straight to the view model. First access requires an attached activity.
     */
    val commentAdapter: EventCommentAdapter by lazy {
        EventCommentAdapter(viewModel.inputs, requireActivity())
    }

    /**
     * While the popup is open the button shows a keyboard icon, which invites a tap back to the
     * keyboard; otherwise it shows the emoji icon.
     */
    private fun setEmojiButtonIcon(isKeyboard: Boolean) {
        binding.imageButton.setImageDrawable(
            if (isKeyboard) {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_keyboard_)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.ripple_emojy)
            }
        )
    }

    //Emoji listeners
    override fun onEmojiPopupShown() {
        backPressCallback?.isEnabled = true
        setEmojiButtonIcon(true)
    }

    override fun onKeyboardClose() {
        backPressCallback?.isEnabled = false
        setEmojiButtonIcon(false)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        return createBottomSheetDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MessageInputBinding.bind(
            inflater.inflate(R.layout.bottomsheet_event_comment, container, false)
        )
        // setup emoji popup
        emojiPopup = EmojiPopup.Builder.fromRootView(binding.root).apply {
            setOnEmojiPopupShownListener(this@EventCommentSheet)
            setOnSoftKeyboardCloseListener(this@EventCommentSheet)
        }.build(binding.messageField)

        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A null popup would throw here. The popup is dismissed only when it is currently
                // showing.
                if (emojiPopup?.isShowing()!!) {
                    emojiPopup!!.dismiss()
                }
            }
        }

        // Passing this fragment as owner removes the callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback!!)

        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorToast.observe(this) { errorMsg -> showToast(errorMsg) }

        // Every new state replaces the adapter data and triggers a full model rebuild.
        viewModel.nestedData.observe(this) {
            commentAdapter.setData(it)
        }

        layoutManager = LinearLayoutManager(
            context
        )

        binding.recyclerView.apply {
            layoutManager = this@EventCommentSheet.layoutManager
            setController(commentAdapter)
        }

        // focus the message field
        binding.messageField.requestFocus()

        // show the soft keyboard
        val inputManager =
            binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the keyboard even though the sheet was not opened by a direct tap on
        // the field.
        inputManager.showSoftInput(binding.messageField, InputMethodManager.SHOW_FORCED)

        // callback for fragment
        Handler(Looper.getMainLooper()).postDelayed(
            { EventActionHandler.commentBottomSheetEventListener?.onVisibilityChange(true) }, 300
        )

        binding.buttonClose.setHapticDebouncedClick { dismiss() }

        binding.messageField.textChanges().observeOn(AndroidSchedulers.mainThread())
            .let { AutoDispose.autoDisposable<CharSequence>(this).apply(it) }
            .subscribe {
                binding.messageField.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                binding.sendIcon.run {
                    // Whitespace-only text such as two spaces hides the send icon. It reappears
                    // only when it was hidden and the text has a non-blank character.
                    if (it.isBlank()) {
                        visibility = View.GONE
                    } else if (this.visibility == View.GONE && it.isNotEmpty()) {
                        this.visibility = View.VISIBLE
                    }
                }
            }

        // early focus changes count toward the initial updates that skip auto-scrolling
        binding.messageField.focusChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .take(2)
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .let { AutoDispose.autoDisposable<Boolean>(this).apply(it) }
            .subscribe {
                if (initialScrollCount < 3) {
                    initialScrollCount++
                }
            }

        // Toggles the popup, and its shown and keyboard-close callbacks then update the icon and
        // back handling.
        binding.imageButton.clicks().observeOn(AndroidSchedulers.mainThread())
            .let { AutoDispose.autoDisposable<Unit>(this).apply(it) }
            .subscribe {
                binding.imageButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                emojiPopup!!.run {
                    when (isShowing()) {
                        true -> dismiss()
                        else -> show()
                    }
                }
            }

        // throttleFirst drops repeat taps within 500 ms. The text is read before the field is
        // cleared, and the clear re-enters textChanges, which hides the send icon again.
        binding.sendIcon.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .map { binding.messageField.text.toString() }.doOnNext {
                binding.messageField.setText("")
            }.let { AutoDispose.autoDisposable<String>(this).apply(it) }
            .subscribe { comment ->
                binding.sendIcon.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                viewModel.postComment(comment)
            }

        commentAdapter.adapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // The first inserts only raise the counter. After that, inserts starting at position 4
            // or lower are ignored. An insert at the last index scrolls to it: with 10 items,
            // inserting 1 at 9 scrolls to 9. Otherwise it scrolls to positionStart + itemCount
            // when that is in range: 2 items inserted at 5 with 12 total scroll to 7.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (initialScrollCount < 3) {
                    initialScrollCount++
                    return
                }
                if (positionStart <= 4) return
                if (positionStart == commentAdapter.adapter.itemCount - 1) {
                    layoutManager?.scrollToPosition(positionStart)
                } else {
                    val lastVisibleItemPosition = positionStart + itemCount
                    if (lastVisibleItemPosition <= commentAdapter.adapter.itemCount - 1) {
                        layoutManager?.scrollToPosition(lastVisibleItemPosition)
                    }
                }
            }
        })
    }
}
