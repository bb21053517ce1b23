/*
 * Presents a multi-select list of interests and saves the choice. The view model comes from the
 * activity's store, so it outlives this sheet and is shared within that activity. The list holds
 * all interests minus the user's main one. The user's interests are the ticked set and the view
 * model is the delegate. Error streams show a snackbar over the dialog, and a throttled save
 * button calls onSave and then dismisses.
 */
package com.sytazo.app.ui.interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import interests.InterestResources
import app.ui.binding.SaveListBinding

class MultiInterestSheet : BottomSheetDialogFragment() {

    private var binding: SaveListBinding? = null
    /**
     * Holds the save-button subscription; disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    var viewModel: MultiInterestViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            SaveListBinding.bind(
                inflater.inflate(
                    R.layout.bottomsheet_multi_interests,
                    container,
                    false
                )
            )
        // Stays null if the fragment has no activity, and then the ?. calls below do nothing.
        viewModel = activity?.let {
            ViewModelProvider(
                it,
                (it.application as CkApplication).component.viewModelFactory()
            ).get(MultiInterestViewModel::class.java)
        }
        return binding?.root
    }

    override fun onDestroy() {
        disposables.dispose()
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a current user no adapter is set and the list stays empty, but the error
        // observers and the save button are still wired.
        if (viewModel?.currentUser != null) {
            val allInterests = InterestResources.allInterests(requireContext()).toMutableList()

            // Keeps the main interest out of this list: for example, all interests [A, B, C] with
            // main B leave [A, C]. A value not in the list leaves it unchanged.
            allInterests.remove(
                viewModel!!.currentUser!!.interest
            )

            val adapter =
                MultiInterestAdapter(
                    requireContext(),
                    viewModel!!.currentUser!!.interests,
                    allInterests,
                    viewModel!!.delegate
                )
            binding?.recyclerView?.adapter = adapter
        }

        viewModel?.showError?.observe(
            viewLifecycleOwner,
            Observer {
                // Only true shows the message; onSave posts false, which shows nothing.
                if (it) {

                    makeSnackbar(
                        requireContext().getString(R.string.error_multi_interests)
                    ).apply {
                        show()
                    }
                }
            })

        viewModel?.errorMessage?.observe(
            viewLifecycleOwner,
            Observer {

                // Shows the same fixed message whatever text was emitted.
                makeSnackbar(
                    requireContext().getString(R.string.error_multi_interests)
                ).apply {
                    show()
                }
            })

        binding?.buttonSave?.let {
            // throttleFirst lets the first tap through and drops any others within one second;
            // retry resubscribes if the stream errors.
            disposables.add(InterestResources.clicks(it)
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1, TimeUnit.SECONDS)
                .retry()
                .subscribe {
                    // Saves before dismissing; the activity-scoped model survives the dismissal.
                    viewModel?.onSave()
                    dismiss()
                }
            )
        }
    }

    companion object {
        /**
         * Anchors the snackbar to the dialog's window so it shows over the sheet; throws if the
         * dialog or its window is absent.
         */
        private fun MultiInterestSheet.makeSnackbar(text: String) =
            Snackbar.make(this.dialog!!.window!!.decorView, text, Snackbar.LENGTH_LONG)
                .apply {
                    this@apply.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
                }
    }
}
