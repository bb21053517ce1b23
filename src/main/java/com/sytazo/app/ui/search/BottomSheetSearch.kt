/*
 * Wires a bottom sheet to SearchViewModel. Typed text, tab taps and row taps (through the adapter,
 * whose delegate is viewModel.inputs) go in as inputs, and the LiveData outputs drive the tab
 * underlines, the results list and navigation to events, profiles, campaign links or dismissal.
 * The view model is obtained in onCreateView and the adapter in onViewCreated, before any observer
 * is registered. The binding exists only between onCreateView and onDestroyView.
 */
package com.sytazo.app.ui.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.gradient.setHapticDebouncedClick
import app.ui.base.BaseBottomSheet
import app.ui.binding.LocationSearchSheetBinding
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxbinding4.widget.textChanges
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.ui.event.EventActivity
import com.sytazo.app.ui.profile.ProfileActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import referral.TeleportBottomSheet
import search.ItemType
import webview.BottomSheetWebView

/**
 * The map's global search (opened by the search buttons of MainActivity): one field and three tabs,
 * activities, people and cities. An empty field shows the promoted content of the tab; a city
 * result moves the searched area there, which needs teleport access (otherwise the teleport sheet
 * opens). The results list is SearchAdapter, delegated to the view model's inputs.
 */
class BottomSheetSearch : BaseBottomSheet() {

    /**
     * It is nullable because it exists only while the view does; callbacks read it as
     * this.binding, so an emission that arrives after onDestroyView changes nothing.
     */
    private var binding: LocationSearchSheetBinding? = null
    private lateinit var viewModel: SearchViewModel.ViewModel
    /**
     * Set in onViewCreated before the viewState observer that uses it is registered.
     */
    private lateinit var adapter: SearchAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createBottomSheetDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModelFactory = (requireActivity().application as CkApplication).component.viewModelFactory()
        // Scoped to this fragment, so a recreated view gets the same view model and its state.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel.ViewModel::class.java)
        binding = LocationSearchSheetBinding.bind(inflater.inflate(R.layout.bottomsheet_search, container, false))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        adapter = SearchAdapter(viewModel.inputs)
        binding.recyclerView.setController(adapter)

        // Read once for the lock icon; the city tab checks the permission again on each tap.
        val teleportAccess = viewModel.environment.currentUser().permissions?.hasTeleportAccess == true
        binding.imageViewTabCityLock.visibility = if (teleportAccess) View.GONE else View.VISIBLE

        // A burst of keystrokes sends one term.
        binding.editTextSearch.textChanges()
            .skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe { term ->
                this.binding?.imageViewCloseSearch?.visibility = if (term.isEmpty()) View.GONE else View.VISIBLE
                // Runs on the main thread after 300 ms without typing, so quickly typing "par"
                // sends only "par"; skipInitialValue keeps the field's initial text from being
                // sent when the sheet opens.
                viewModel.inputs.searchTerm(term)
            }

        // Clearing goes through the same debounced stream, so the empty term reaches the view
        // model and the subscriber hides this icon.
        binding.imageViewCloseSearch.setOnClickListener { binding.editTextSearch.setText("") }
        binding.buttonClose.setHapticDebouncedClick { dismiss() }
        binding.tabActivity.setOnClickListener { viewModel.inputs.searchTypeSelected(ItemType.ACTIVITY) }
        binding.tabPerson.setOnClickListener { viewModel.inputs.searchTypeSelected(ItemType.PERSON) }
        binding.tabCity.setOnClickListener {
            if (viewModel.environment.currentUser().permissions?.hasTeleportAccess == true) {
                viewModel.inputs.searchTypeSelected(ItemType.PLACE)
            } else {
                // Without teleport access the selected tab stays unchanged, and the teleport sheet
                // opens with empty arguments.
                TeleportBottomSheet().apply { arguments = Bundle() }
                    .show(parentFragmentManager, "TeleportBottomSheet")
            }
        }

        viewModel.outputs.viewState().observe(viewLifecycleOwner) { state ->
            this.binding?.run {
                // INVISIBLE rather than GONE keeps each underline's space, so the tabs don't shift
                // when the selection moves.
                viewDelimiterActivity.visibility = tabUnderline(state.searchType == ItemType.ACTIVITY)
                viewDelimiterPerson.visibility = tabUnderline(state.searchType == ItemType.PERSON)
                viewDelimiterLocation.visibility = tabUnderline(state.searchType == ItemType.PLACE)
            }
            adapter.setDate(state)
        }
        viewModel.outputs.eventClicked().observe(viewLifecycleOwner) { event ->
            startActivity(EventActivity.IntentFactory.createIntent(requireContext(), event.getid(), "main_search"))
        }
        viewModel.outputs.userClicked().observe(viewLifecycleOwner) { user ->
            startActivity(ProfileActivity.ProfileIntents.createIntent(requireContext(), user, "main_search"))
        }
        viewModel.outputs.openCampaignLink().observe(viewLifecycleOwner) { campaign ->
            BottomSheetWebView.newInstance(campaign.link ?: "").show(parentFragmentManager, "BottomSheetWebView")
        }
        // Only a true value closes the sheet; false or null emissions are ignored.
        viewModel.outputs.dismiss().observe(viewLifecycleOwner) { dismiss ->
            if (dismiss == true) dismiss()
        }

        viewModel.inputs.triggerScreenView()
    }

    private fun tabUnderline(selected: Boolean): Int = if (selected) View.VISIBLE else View.INVISIBLE

    override fun onDestroyView() {
        // The view model is told first; then the list is cleared and the binding dropped, so
        // nothing holds the destroyed view.
        viewModel.inputs.onDismiss()
        binding?.recyclerView?.clear()
        binding = null
        super.onDestroyView()
    }
}
