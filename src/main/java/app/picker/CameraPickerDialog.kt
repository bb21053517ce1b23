/*
 * A bottom sheet whose two buttons each report a fixed option code and close the sheet. The
 * listener is looked up at click time, the parent fragment before the activity; when neither
 * implements the interface, the sheet only closes.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sytazo.app.R

/**
 * Asks where a profile picture comes from: the camera ([OPTION_CAMERA]) or the gallery
 * ([OPTION_GALLERY]). The choice goes to the fragment that shows this sheet with its child
 * fragment manager (or to the activity), when it is a [SourceSelectListener].
 */
class CameraPickerDialog : BottomSheetDialogFragment() {

    interface SourceSelectListener {
        /**
         * Takes a nullable option, though this sheet only ever passes 1 or 2.
         */
        fun onPickerOptionSelected(option: Int?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottomsheet_camera_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.buttonCamera).setOnClickListener { select(OPTION_CAMERA) }
        view.findViewById<View>(R.id.buttonGallery).setOnClickListener { select(OPTION_GALLERY) }
    }

    private fun select(option: Int) {
        // Resolved on each click rather than stored, so it reflects the current parent fragment
        // and activity.
        val listener = (parentFragment as? SourceSelectListener) ?: (activity as? SourceSelectListener)
        // Dismissal comes first, so the listener runs after the sheet has begun closing.
        dismiss()
        listener?.onPickerOptionSelected(option)
    }

    companion object {
        const val OPTION_CAMERA = 1
        const val OPTION_GALLERY = 2
    }
}
