/*
 * Shows a bottom sheet that lists interests to pick from. It inflates the layout and gets a view
 * model from the application's factory. It passes the create-screen flag from the arguments to
 * that model and hands the model's inputs to the list adapter as its click delegate. The sheet
 * dismisses itself whenever the model's finish stream emits.
 */
package com.sytazo.app.ui.interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import app.ui.binding.RecyclerLayoutBinding

class InterestBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    private var binding: RecyclerLayoutBinding? = null
    private var fromCreate: Boolean? = null
    var viewModel: InterestBottomSheetViewModel? = null

    /**
     * Built on first access in onCreateView; reading it before viewModel is assigned throws.
     */
    private val adapter by lazy {
        InterestListAdapter(context, viewModel!!.inputs, fromCreate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerLayoutBinding.bind(
            inflater.inflate(
                R.layout.bottomsheet_interests,
                container, false
            )
        )

        // Scoped to this fragment, so the model belongs to this sheet alone.
        viewModel = ViewModelProvider(
            this,
            (requireActivity().application as CkApplication).component.viewModelFactory()
        ).get(InterestBottomSheetViewModel::class.java)

        // Read before the adapter is first touched below, because the lazy adapter captures it. A
        // missing bundle counts as not from the create screen.
        fromCreate = arguments?.getBoolean("com.sytazo.app.interest.from.create", false) ?: false
        viewModel!!.fromCreate = fromCreate == true

        binding?.recyclerView?.adapter = adapter

        // Any emitted value, true or false, dismisses; the observation ends with the view
        // lifecycle.
        viewModel!!.finish.observe(viewLifecycleOwner, Observer(InterestDismissHandler()))

        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    inner class InterestDismissHandler : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            dismiss()
        }
    }

    companion object {
        /** Shows the main-interest picker over [activity]. */
        @JvmStatic
        fun show(activity: androidx.fragment.app.FragmentActivity) {
            // Sets no arguments, so the sheet counts as not opened from the create screen and the
            // adapter adds its title row.
            InterestBottomSheet().show(activity.supportFragmentManager, "InterestBottomSheet")
        }
    }
}
