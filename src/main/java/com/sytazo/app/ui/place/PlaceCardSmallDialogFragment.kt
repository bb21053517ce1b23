/*
 * Bottom sheet listing the places loaded for event creation as cards, and it closes once a card is
 * picked or skip is tapped. Card events go to a fragment-scoped view model, which signals back
 * through its close LiveData. The place list and the skip result go through a view model shared at
 * activity scope. The view models and the adapter are lazy, so they resolve on first use in
 * onViewCreated.
 */
package com.sytazo.app.ui.place

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import app.gradient.setHapticDebouncedClick
import app.ui.base.BaseBottomSheet
import app.ui.binding.SkipDialogBinding
import com.sytazo.app.ui.event.CreateEventViewModel

class PlaceCardSmallDialogFragment : BaseBottomSheet() {

    private lateinit var binding: SkipDialogBinding
    private val cardSmallViewModel by lazy {
        ViewModelProvider(this, (activity?.application as CkApplication).appComponent.viewModelFactory()).get(PlacesCardSmallViewModel.ViewModel::class.java)
    }

    /**
     * Taken from the activity's provider, so other fragments of the same activity that ask for it
     * get this same instance and its loaded places.
     */
    private val createEventViewModel by lazy {
        ViewModelProvider(requireActivity(), (activity?.application as CkApplication).appComponent.viewModelFactory()).get(CreateEventViewModel::class.java)
    }

    private val adapter by lazy {
        PlaceCardSmallAdapter(cardSmallViewModel.inputs)
    }

    companion object {
        private const val defaultIndex = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SkipDialogBinding.bind(inflater.inflate(R.layout.bottomsheet_place_card_small, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skip clears the event's place by passing null before closing.
        binding.textViewSkip2.setHapticDebouncedClick {
            createEventViewModel.inputs.onPlaceSet(null)
            dismiss()
        }

        binding.recyclerViewC.setController(adapter)
        val visibilityTracker = EpoxyVisibilityTracker()
        visibilityTracker.attach(binding.recyclerViewC)

        // Fires when a card selection posts true, closing the sheet.
        cardSmallViewModel.outputs.close().observe(this) {
            dismiss()
        }

        createEventViewModel.loadedPlaces.observe(this) {
            adapter.setPlaces(it)
        }
    }
}
