/*
 * Shows a bottom sheet where a user asks for early access by picking an account type with two
 * radio buttons and typing a reason. The radio listeners push the type into the view model's
 * inputs. The submit button pushes the trimmed reason and calls save. The sheet then follows the
 * view model's outputs: the loader state swaps the submit button for a progress view, and a true
 * finish state shows a success toast and closes the sheet.
 */
package app.billing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.gradient.enableLinkMovement
import app.gradient.setClickAction
import app.ui.binding.ReportFormBinding
import app.util.hide
import app.util.setVisible
import app.util.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.ui.billing.earlyAccess.BottomSheetEarlyAccessRequestViewModel

class EarlyAccessRequestSheet : BottomSheetDialogFragment() {
    var binding: ReportFormBinding? = null
    /**
     * Read by ToggleListener and OptionToggleListener, which cast the fragment to this class and
     * call its inputs; null until onCreateView runs.
     */
    var viewModel: BottomSheetEarlyAccessRequestViewModel.ViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReportFormBinding.bind(
            inflater.inflate(
                R.layout.bottomsheet_request_early_access,
                container,
                false
            )
        )
        // Needs the hosting application to be a CkApplication, whose component supplies the
        // factory.
        viewModel =
            ViewModelProvider(
                this,
                (activity?.application as CkApplication).appComponent.viewModelFactory()
            )[BottomSheetEarlyAccessRequestViewModel.ViewModel::class.java]
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return binding?.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            textViewReportSub.enableLinkMovement()
            buttonSubmit.setClickAction {
                // A reason is accepted only if its trimmed text is longer than 50 characters:
                // exactly 50 letters plus surrounding spaces shows the error text and saves
                // nothing, while 51 letters hides the error and saves.
                val length = reportEditText.text?.trim()?.length!!
                if(length > 50){
                    textViewError.hide()
                    viewModel!!.inputs.setReason(reportEditText.text?.trim().toString())
                    viewModel?.inputs?.save()
                }else{
                    textViewError.show()
                }
            }
            buttonCancel.setClickAction {
                this@EarlyAccessRequestSheet.dismiss()
            }
            //setup the toggleListener

            //First the account type selection
            proRadio.setOnCheckedChangeListener(ToggleListener(this@EarlyAccessRequestSheet,0))
            // Kind 0 ties both listeners to this sheet: the pro radio sets type "professional" and
            // this one sets "person", each only when it becomes checked.
            individualRadio.setOnCheckedChangeListener(OptionToggleListener(this@EarlyAccessRequestSheet,0))
        }

        viewModel?.apply {
            // Dismissal happens only on true; a false finish state leaves the sheet open.
            outputs.finishState().observe(viewLifecycleOwner){finish->
                if(finish){
                    val activity = requireActivity()
                    getString(R.string.billing_request_access_success)?.let {
                        Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    }
                    dismiss()
                }
            }

            outputs.loaderState().observe(viewLifecycleOwner){isLoading->
                binding?.apply {
                    buttonSubmit.setVisible(!isLoading)
                    loader.setVisible(isLoading)
                }
            }
        }
    }
}
