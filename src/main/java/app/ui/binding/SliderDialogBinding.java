/*
 * Binds a LinearLayout-rooted layout with a slider and a value label. bind checks seven children
 * in order, keeps only the slider and the label, and throws with the resource name of the first
 * missing child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.sytazo.app.R;

import app.util.ViewUtils;

public final class SliderDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.slider_1, the same id ContinueSliderBinding uses for its slider.
   */
  public final Slider slider1;

  public final TextView value1;

  public SliderDialogBinding(LinearLayout rootView, Slider slider1, TextView value1) {
    this.rootView = rootView;
    this.slider1 = slider1;
    this.value1 = value1;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * sliderContainer, textView16, textView17, textView24 and textViewReportSub must all be present,
   * though no field keeps them. Removing any of them makes bind throw.
   */
  public static SliderDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.slider_1;
      Slider slider1 = ViewUtils.findChildViewById(R.id.slider_1, rootView);
      if (slider1 != null) {
        id = R.id.sliderContainer;
        LinearLayout sliderContainer = ViewUtils.findChildViewById(R.id.sliderContainer, rootView);
        if (sliderContainer != null) {
          id = R.id.textView16;
          TextView textView16 = ViewUtils.findChildViewById(R.id.textView16, rootView);
          if (textView16 != null) {
            id = R.id.textView17;
            TextView textView17 = ViewUtils.findChildViewById(R.id.textView17, rootView);
            if (textView17 != null) {
              id = R.id.textView24;
              TextView textView24 = ViewUtils.findChildViewById(R.id.textView24, rootView);
              if (textView24 != null) {
                id = R.id.textViewReportSub;
                TextView textViewReportSub = ViewUtils.findChildViewById(R.id.textViewReportSub, rootView);
                if (textViewReportSub != null) {
                  id = R.id.value_1;
                  TextView value1 = ViewUtils.findChildViewById(R.id.value_1, rootView);
                  if (value1 != null) {
                    // The cast to LinearLayout comes last, after all seven lookups. A root of
                    // another type therefore raises ClassCastException instead of the missing-view
                    // error.
                    return new SliderDialogBinding((LinearLayout) rootView, slider1, value1);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // With slider_1 found and sliderContainer absent, id is R.id.sliderContainer here and the
    // message ends with id/sliderContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
