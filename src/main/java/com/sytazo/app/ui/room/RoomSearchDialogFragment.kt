/*
 * Shows a bottom sheet that lists rooms from a fragment-scoped RoomsViewModel through a
 * RoomListAdapter, with an optional search field. onCreateView builds the binding and the view
 * model, and onViewCreated needs both. Typed text is debounced and sent to the view model's inputs
 * as a search term. LiveData observers then refill the adapter's numbered sections, show or hide
 * the archived icon, unread badge and request button, and open the messenger or typed-list
 * screens. The nested listener classes hold the binding and this fragment, and change the same
 * views and adapter.
 */
package com.sytazo.app.ui.room

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.messenger.MessengerActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import brarilin.RoomDeleteDialog
import app.ui.base.BaseBottomSheet
import app.ui.binding.SearchRequestsBinding
import app.gradient.GradientAnimations
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import logging.Logger
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.jakewharton.rxbinding4.view.focusChanges
import app.util.ViewUtils
import app.di.AppComponentAccessors

class RoomSearchDialogFragment : BaseBottomSheet() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    private var viewModel: RoomsViewModel? = null
    private var adapter: RoomListAdapter? = null
    private var binding: SearchRequestsBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?

    ): View? {
        // Inflates the layout with attachToRoot false and stores the binding that every later
        // callback reads through this field.
        binding = SearchRequestsBinding.bind(inflater.inflate(
            R.layout.fragment_drawer_room, container, false
        ))
        // The apply block runs only for its side effect of creating the view model, and the root
        // view is still returned. The view model is keyed to this fragment, so it outlives view
        // recreation but not the fragment.
        return binding?.root.apply {
            val viewModelFactory = (activity?.application as CkApplication).component.viewModelFactory()
            viewModel = ViewModelProvider(this@RoomSearchDialogFragment, viewModelFactory)
                    .get(RoomsViewModel::class.java)
        }
    }

    override fun onDestroyView() {
        Logger.log("PremiumBannerViewHolderLegacy "+ "recyclerView")
        // Detaching the adapter lets the RecyclerView drop its reference to it when the view goes
        // away.
        this.binding?.recyclerView?.adapter = null
        // The gradient animation is started only when the request button is shown, so it is
        // cancelled only in that case.
        if(binding?.buttonRequest?.visibility == View.VISIBLE){
            binding?.quatroGradeRequest?.let { GradientAnimations.cancelSetThree(it) }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentContext = context

        // The double-bang needs onCreateView to have set the view model first. The adapter is kept
        // in a field because the observers and SearchTextObserver reuse it.
        adapter = RoomListAdapter(viewModel!!.inputs).also {
            binding?.run {
                recyclerView.adapter = it
            }
        }

        binding?.run {
            // Only the last change within a 100 ms quiet spell is passed on. Because debounce
            // emits on a background scheduler, observeOn moves delivery back to the main thread
            // before the views are touched.
            editTextSearch.textChangeEvents()
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@RoomSearchDialogFragment)))
                    .subscribe(
                            SearchTextObserver(binding!!, this@RoomSearchDialogFragment),
                                    ErrorLogger
                    )

            // Each gain or loss of focus reaches SearchFocusConsumer. AutoDispose ends both
            // subscriptions with the fragment's lifecycle.
            editTextSearch.focusChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@RoomSearchDialogFragment)))
                    .subscribe(
                            SearchFocusConsumer(binding!!, this@RoomSearchDialogFragment)
                    )

            imageViewCloseSearch.setClickAction(ClearSearchClick(binding!!))
            imageViewClose.setClickAction(CloseSearchClick(binding!!, this@RoomSearchDialogFragment))
            imageViewSearch.setClickAction(ToggleSearchClick(binding!!))
            buttonRequest.setHapticDebouncedClick {
                viewModel?.openRequestList()
            }
            imageViewCloseView.setHapticDebouncedClick {
                dismiss()
            }
            imageViewArchived.setOnClickListener {
                // The archived conversations, in the list the requests use (RoomTypedListActivity's "archived" type).
                startActivity(Intent(requireContext(), RoomTypedListActivity::class.java)
                    .putExtra("com.sytazo.app.room.type", "archived"))
            }
        }

        // The observers use viewLifecycleOwner, so a recreated view registers fresh ones and the
        // old ones are removed with the old view.
        viewModel?.run {
            pairRoomRequest?.observe(viewLifecycleOwner, LiveDataObserverWrapper {
                adapter!!.submitRooms(it)
            })
            // A search result fills section 2 and empties sections 1, 3, 4 and 5. The list
            // therefore shows only the matches until pairRoomRequest or an empty search submits
            // the full rooms again.
            searchedRoom?.observe(viewLifecycleOwner, LiveDataObserverWrapper {
                adapter!!.run {
                    setSection(1, ArrayList<Room>())
                    setSection(2, it)
                    setSection(3, ArrayList<Room>())
                    setSection(4, ArrayList<Room>())
                    setSection(5, ArrayList<Room>())
                    notifyDataSetChanged()
                }
            })
            // A count of 0 or less hides the icon. For example, 3 shows it.
            archivedCount?.observe(viewLifecycleOwner, LiveDataObserverWrapper {
                binding?.imageViewArchived?.visibility = when (it > 0) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            })
            archivedUnreadCount?.observe(viewLifecycleOwner, LiveDataObserverWrapper {
                binding?.textViewUnreadCount?.visibility = when (it > 0) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            })
            roomClicked?.observe(viewLifecycleOwner, LiveDataObserverWrapper {
                requireActivity().startActivity(MessengerActivity.createIntent(requireContext(), it))
            })
            // A null value counts as false here, so section 5 is emptied unless loading is exactly
            // true.
            roomLoading?.observe(viewLifecycleOwner, LiveDataObserverWrapper {
                adapter?.run {
                    when(it == true) {
                        true -> setSingleItem(5, true)
                        else -> setSection(5, ArrayList<Room>())
                    }

                    notifyDataSetChanged()
                }
            })
            onRoomRequestClicked.observe(viewLifecycleOwner, LiveDataObserverWrapper {
                val intent = Intent(requireContext(), RoomTypedListActivity::class.java)
                intent.putExtra("com.sytazo.app.room.type", "pending")
                startActivity(intent)
            })
            deleteRoomClicked.observe(viewLifecycleOwner, LiveDataObserverWrapper {
                    RoomDeleteDialog.show(
                            requireActivity(),
                            ViewUtils.appComponent.environment(),
                            it
                    )
            })
            // For example, a count of 1 uses the singular string with the literal 1, and a count
            // of 4 uses the plural string with 4. Zero or a negative count hides the button and
            // stops its animation.
            pendingRoomRequest.observe(viewLifecycleOwner, LiveDataObserverWrapper { count ->
                if (count > 0){
                    binding?.buttonRequest?.let { ViewUtils.show(it) }
                    binding?.quatroGradeRequest?.let { GradientAnimations.animateSetThree(it) }
                    if(count == 1) {
                        binding?.textViewRequest?.let {
                            it.text = String.format(this@RoomSearchDialogFragment.getString(R.string.room_request), 1)
                        }
                    } else if (count >= 2){
                        binding?.textViewRequest?.let {
                            it.text = String.format(
                                    this@RoomSearchDialogFragment.getString(R.string.room_requests),
                                    count
                            )
                        }
                    }
                } else{
                    binding?.buttonRequest?.let { ViewUtils.hide(it) }
                    binding?.quatroGradeRequest?.let { GradientAnimations.cancelSetThree(it) }
                }
            })
        }
    }

    /**
     * Receives each debounced text change. An example of the trimming: "  ab " is sent as "ab".
     * Empty or whitespace-only text hides the clear icon and resubmits the current full room list
     * if one is loaded. The trimmed term, even when empty, is always forwarded to the view model.
     */
    private class SearchTextObserver(private val binding: SearchRequestsBinding, private val fragment: RoomSearchDialogFragment): Consumer<TextViewTextChangeEvent> {
        override fun accept(event: TextViewTextChangeEvent) {
            val text = event.text.toString().trim()
            if(text.length == 0){
                ViewUtils.hide(binding.imageViewCloseSearch)
                fragment.viewModel?.pairRoomRequest?.value?.let {
                    fragment.adapter!!.submitRooms(it)
                }
            } else {
                ViewUtils.show(binding.imageViewCloseSearch)
            }
            fragment.viewModel?.inputs?.searchTerm(event.text.trim().toString())
        }
    }

    /**
     * Receives errors from the search-text stream and does nothing with them. Once the stream ends
     * with an error, no further text reaches SearchTextObserver.
     */
    private object ErrorLogger: Consumer<Throwable> {
        override fun accept(t: Throwable) = Unit
    }

    /**
     * Gaining focus dismisses the loader, shows the close icon and aligns the text to the start.
     * Losing focus only re-centres the text, leaving the close icon for CloseSearchClick to hide.
     */
    private class SearchFocusConsumer(private val binding: SearchRequestsBinding, private val fragment: RoomSearchDialogFragment): Consumer<Boolean> {
        override fun accept(value: Boolean) {
            when(value){
                true -> {
                    fragment.dismissLoader()
                    ViewUtils.show(binding.imageViewClose)
                    binding.editTextSearch.gravity = Gravity.START
                }
                else -> binding.editTextSearch.gravity = Gravity.CENTER
            }
        }
    }

    private class ClearSearchClick(private val binding: SearchRequestsBinding): (View) -> Unit {
        override fun invoke(v: View) {
            // Clearing the text sends a change event, so after the debounce SearchTextObserver
            // hides this icon and restores the full list.
            binding.editTextSearch.setText("")
        }
    }
    /**
     * The keyboard is hidden while the field still has focus. Focus is then cleared, so the focus
     * consumer re-centres the text, before the text is emptied and the search container is hidden.
     */
    private class CloseSearchClick(private val binding: SearchRequestsBinding, private val fragment: RoomSearchDialogFragment): (View) -> Unit {
        override fun invoke(v: View) {
            ViewUtils.hide(binding.imageViewClose)
            binding.editTextSearch.run {
                ViewUtils.hideKeyboard(fragment.requireContext(), this)
                clearFocus()
                setText("")
            }
            ViewUtils.hide(binding.searchContainer)
        }

    }
    private class ToggleSearchClick(private val binding: SearchRequestsBinding): (View) -> Unit {
        override fun invoke(v: View) {
            binding.searchContainer.run {
                // Flips the container between VISIBLE and GONE on each tap, using ViewUtils to
                // read the current state.
                if(!ViewUtils.isVisible(this)) visibility = View.VISIBLE else visibility = View.GONE
            }
        }
    }

    /**
     * Adapts a lambda to a LiveData Observer. Whatever the lambda returns is discarded.
     */
    private class LiveDataObserverWrapper<T>(private val function: (T) -> Any?): Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
}
