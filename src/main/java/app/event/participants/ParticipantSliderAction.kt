/*
 * Builds and shows a bottom sheet for choosing a participant count. The slider's upper bound comes
 * from the fragment's participants permission, and it starts at the configured minimum. A
 * ViewSwitcher shows the selected value using TextViewFactory, which stores each view it creates
 * in a shared Ref. SliderLabelUpdater and SliderChangeListener keep that label in step with the
 * slider, and the need-more button goes to ParticipantMaxClickHandler.
 */
package app.event.participants

import android.view.View
import android.widget.TextView
import app.di.AppComponent
import app.gradient.setHapticDebouncedClick
import app.ui.binding.NeedMoreSliderBinding
import holder.ComponentHolder as ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import kotlin.jvm.internal.Ref

class ParticipantSliderAction(val fragment: CreateEventFragment) : Function1<View, Unit> {
    override fun invoke(p1: View): Unit {
        val dialog = BottomSheetDialog(fragment.requireContext())
        val bottomSheetView =
            NeedMoreSliderBinding.bind(fragment.requireActivity().layoutInflater.inflate(R.layout.bottomsheet_participant_slider, null, false))
        dialog.setContentView(bottomSheetView.root)
        // Filled by TextViewFactory.makeView and holds the most recently created label view.
        val valueText = Ref.ObjectRef<TextView>()

        val minValue = (ViewUtils.appComponent as AppComponent).configuration.settings.minParticipants
        val maxValue = fragment.permissions.participants

        val slider = bottomSheetView.slider1
        // Requires minParticipants to be no greater than permissions.participants, because
        // Material Slider rejects a value outside valueFrom..valueTo.
        slider.valueTo = maxValue.toFloat()
        slider.value = minValue.toFloat()
        bottomSheetView.textviewMax.text = fragment.permissions.participants.toString()

        val textViewFactory = TextViewFactory(valueText, fragment, 0)
        bottomSheetView.textviewSelectedValue.setFactory(textViewFactory)
        // The starting label matches the slider's initial value, shown as a whole number.
        bottomSheetView.textviewSelectedValue.setText(minValue.toInt().toString())

        // Posted, so it runs after this method returns and dialog.show() has been called.
        bottomSheetView.textviewSelectedValue.post(SliderLabelUpdater(fragment, bottomSheetView, 0))

        bottomSheetView.buttonNeedMore.setHapticDebouncedClick(ParticipantMaxClickHandler(fragment))

        slider.addOnChangeListener(SliderChangeListener(bottomSheetView, fragment))
        dialog.show()
        return Unit
    }

}
