/*
 * Hosts the event form and its preview in one container, swapping CreateEventFragment and
 * PreviewEventFragment, while the toolbar button's label records which one is showing. A tap on
 * preview asks the view model to check the form; isFormValidate then opens the preview and
 * relabels the button publish, and the next tap calls save. isLoading disables the button during
 * the request, and finish closes the screen with a toast worded by isUpdate, which also hides the
 * clear action.
 */
package com.sytazo.app.ui.event

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.event.participants.CreateEventFragment
import app.event.participants.PreviewEventFragment
import app.ui.base.BaseActivity
import app.ui.binding.PreviewToolbarBinding
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel

/**
 * Creates an event, edits one (extra "com.sytazo.app.event") or duplicates one (extra
 * "com.sytazo.app.event.duplicate"); a place picked on a place page comes in "extra.place.place".
 *
 * The toolbar button first checks the form (label "preview"): a valid form is shown as the event
 * page would show it (PreviewEventFragment); the button then publishes it (POST activities/create,
 * or PATCH activities/{id} when editing) and the screen closes once the backend has answered.
 */
@RequiresViewModel(CreateEventViewModel::class)
class CreateEventActivity : BaseActivity<CreateEventViewModel, PreviewToolbarBinding>() {

    /**
     * Set only by showPreview; reading it before the first preview throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewEventFragment: PreviewEventFragment

    private var formFragment: CreateEventFragment? = null

    var isPreviewVisible = false
        private set

    override fun inflateBinding(): PreviewToolbarBinding =
        PreviewToolbarBinding.bind(layoutInflater.inflate(R.layout.activity_create_event, null, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = binding!!
        toolbar.actionBarTitle.text = getString(R.string.event_create_title)
        // onActionButtonClick chooses between checking and saving by comparing the button's label
        // with this same string, so the preview and publish strings must differ.
        toolbar.buttonPreview.text = getString(R.string.event_create_preview)
        toolbar.actionBarBackAction.setOnClickListener { handleBackPress() }
        toolbar.textViewClear.setOnClickListener { viewModel?.inputs?.clearForm() }
        toolbar.buttonPreview.setOnClickListener { onActionButtonClick() }

        // The form is missing on a first start and also after a recreation during preview, since
        // replace removed it; either way showForm puts it back and resets the label to preview.
        formFragment = supportFragmentManager.findFragmentByTag(FORM_TAG) as CreateEventFragment?
        if (formFragment == null) {
            showForm()
        }

        viewModel?.isUpdate?.observe(this) { update ->
            // Edit mode: the title says so and the form can't be cleared.
            if (update == true) {
                toolbar.actionBarTitle.text = getString(R.string.event_edit_title)
                toolbar.textViewClear.visibility = android.view.View.GONE
            }
        }
        // LiveData hands its latest value to a new observer, so a true still held here opens the
        // preview again after a recreation.
        viewModel?.isFormValidate?.observe(this) { valid ->
            if (valid == true) showPreview()
        }
        viewModel?.isLoading?.observe(this) { loading ->
            toolbar.buttonPreview.isEnabled = loading != true
            showLoader(loading == true)
        }
        viewModel?.finish?.observe(this) { done ->
            if (done == true) {
                // The toast reads isUpdate when the screen finishes: edit mode gets the update
                // text, anything else the create text.
                showToast(getString(if (viewModel?.isUpdate?.value == true) R.string.event_update_success else R.string.event_create_success))
                finish()
            }
        }
    }

    /**
     * "preview" checks the form; once the preview is shown the same button saves the event.
     */
    private fun onActionButtonClick() {
        val toolbar = binding ?: return
        if (toolbar.buttonPreview.text.toString() == getString(R.string.event_create_preview)) {
            viewModel?.inputs?.checkform()
        } else {
            viewModel?.save()
        }
    }

    private fun showForm() {
        // Reuses the existing form instance when there is one, so returning from the preview shows
        // the same fragment object.
        val fragment = formFragment ?: CreateEventFragment()
        formFragment = fragment
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            .replace(R.id.container, fragment, FORM_TAG)
            .commit()
        setPreviewVisible(false)
    }

    private fun showPreview() {
        // Without an event in eventMutableLiveData nothing happens: the form stays up and the
        // button still reads preview.
        val event = viewModel?.eventMutableLiveData?.value ?: return
        val bundle = Bundle()
        // The preview page reads the event and a preview flag from these keys.
        bundle.putSerializable("event.bundle", event)
        bundle.putSerializable("event.bundle.boolean", true)
        val fragment = PreviewEventFragment()
        fragment.arguments = bundle
        previewEventFragment = fragment
        setPreviewVisible(true)
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.container, previewEventFragment, "previewEventFragment")
            .commit()
    }

    /**
     * The preview shows a "publish" button and hides the clear action.
     */
    fun setPreviewVisible(visible: Boolean) {
        isPreviewVisible = visible
        val toolbar = binding ?: return
        toolbar.buttonPreview.text = getString(if (visible) R.string.event_create_publish else R.string.event_create_preview)
        // The clear action shows only on the form of a new event; the preview and edit mode both
        // hide it, matching the isUpdate observer.
        toolbar.textViewClear.visibility =
            if (visible || viewModel?.isUpdate?.value == true) android.view.View.GONE else android.view.View.VISIBLE
    }

    /**
     * Back from the preview returns to the form; back from the form keeps a draft of a new event
     * and closes.
     */
    fun handleBackPress() {
        if (isPreviewVisible) {
            showForm()
            return
        }
        // Only a new event's draft goes to saveCache; in edit mode nothing is cached before
        // closing.
        if (viewModel?.isUpdate?.value != true) {
            viewModel?.saveCache()
        }
        finish()
        overridePendingTransition(R.anim.stay_out, R.anim.fade_out)
    }

    /**
     * The system back takes the same path as the toolbar back arrow.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackPress()
    }

    companion object {
        /**
         * Read by TargetedConsumer before it forwards a back press; it only makes sure this class
         * is loaded.
         */
        const val classInitMarker = 0

        private const val FORM_TAG = "CreateEventFragment"
    }
}
