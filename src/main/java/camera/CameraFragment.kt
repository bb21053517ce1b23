/*
 * A bottom sheet with two buttons that reports the tapped one to its hosting activity: 1 for
 * camera, 2 for gallery.
 */
package camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sytazo.app.R
import picker.ImageSourceDialog

/**
 * The edit-profile screen's photo source sheet: the camera (1) or the gallery (2). The choice goes to
 * the activity that shows it, when it is an [ImageSourceDialog.Listener].
 */
class CameraFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottomsheet_camera_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.buttonCamera).setOnClickListener { select(1) }
        view.findViewById<View>(R.id.buttonGallery).setOnClickListener { select(2) }
    }

    private fun select(source: Int) {
        // The listener is read before dismiss, while activity is still set. A host that is not a
        // Listener gets nothing, and the sheet just closes.
        val listener = activity as? ImageSourceDialog.Listener
        dismiss()
        // The callback runs after dismiss, so the sheet is already closing when the host reacts to
        // the choice.
        listener?.onImageSourceSelected(source)
    }
}
