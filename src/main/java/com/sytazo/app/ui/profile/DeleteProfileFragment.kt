/*
 * Builds the delete-account sheet entirely in code: two text fields, a checkbox and a disabled
 * delete button in a padded vertical layout. The checkbox listener is handed this fragment and
 * reaches the button through formView(). A tap sends the trimmed email and reason to
 * DeleteProfileViewModel, and the view model's close signal dismisses the sheet.
 */
package com.sytazo.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheet
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import listeners.CheckedChangeListener

/**
 * Deleting my account (the profile editor's delete button): an optional email for the
 * confirmation, an optional reason, and a box to tick before the delete button works; the request
 * is POST me/account-deletion, and the sheet closes once it is accepted.
 */
class DeleteProfileFragment : BaseBottomSheet() {

    /** The form's delete button, enabled by the confirmation box. */
    class Form(val button: Button?)

    private var viewModel: DeleteProfileViewModel? = null
    /**
     * Holds no button until onCreateView runs, so calling formView() before then gives a Form with
     * a null button.
     */
    private var form = Form(null)

    fun formView(): Form = form

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Fixed ids let the framework save and restore the typed text when the view is recreated.
        val email = EditText(context).apply { id = R.id.editTextEmail; setHint(R.string.profile_delete_email_hint) }
        val reason = EditText(context).apply { id = R.id.editTextReason; setHint(R.string.profile_delete_reason_hint) }
        val confirm = CheckBox(context).apply { id = R.id.checkBoxConfirm; setText(R.string.profile_delete_confirm) }
        // Starts disabled; only the checkbox listener can enable it.
        val delete = Button(context).apply { id = R.id.buttonDelete; setText(R.string.profile_delete); isEnabled = false }
        // Replaced on every onCreateView, so it always refers to the current button.
        form = Form(delete)
        confirm.setOnCheckedChangeListener(CheckedChangeListener(this, 3))

        // Scoped to this fragment and built by the application component's factory, so the view
        // model outlives a recreation of the sheet's views.
        viewModel = ViewModelProvider(this, (requireActivity().application as CkApplication).component.viewModelFactory())
            .get(DeleteProfileViewModel::class.java)
        viewModel?.getCloseLiveData()?.observe(this) { dismiss() }
        delete.setOnClickListener {
            // An empty email is sent as an empty string, while an empty reason becomes null.
            viewModel?.deleteAccount(email.text.toString().trim(), reason.text.toString().trim().ifEmpty { null })
        }

        // Converts 16 dp to pixels; at density 2.0 that is 32 px, applied on all four sides.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(email)
            addView(reason)
            addView(confirm)
            addView(delete)
        }
    }
}
