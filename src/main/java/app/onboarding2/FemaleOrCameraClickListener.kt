/*
 * A shared click handler: option 0 opens the camera-or-gallery dialog as a child of the fragment,
 * and any other option marks female as selected on the buttons and in the view model.
 */
package app.onboarding2

import android.view.View
import app.picker.CameraPickerDialog

class FemaleOrCameraClickListener (private val fragment: OnboardingFragment, private val option : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(option) {
            0 -> {
                val cameraDialog = CameraPickerDialog()
                cameraDialog.show(fragment.childFragmentManager, "CameraFramgent")
            }
            else -> {
                fragment.updateGenderSelection("female")
                fragment.viewModel?.setGender("female")
            }
        }
    }
}
