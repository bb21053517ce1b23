/*
 * Binds a layout with a continue button, a slider and a value label. bind checks eight children in
 * order and keeps only three of them plus the root. It throws with the resource name of the first
 * child it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.sytazo.app.R;

import app.util.ViewUtils;

public final class ContinueSliderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button buttonContinue;

  /**
   * Found under the resource id slider_1; the field name drops the underscore, as value1 does for
   * value_1.
   */
  public final Slider slider1;

  public final TextView value1;

  public ContinueSliderBinding(ConstraintLayout rootView, Button buttonContinue,
      Slider slider1, TextView value1) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.slider1 = slider1;
    this.value1 = value1;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * imageView4, sliderContainer, textView16, textViewSubText and textViewTitle must also be
   * present, though the instance keeps no reference to them. Removing any of them from the layout
   * makes every bind call throw.
   */
  public static ContinueSliderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewUtils.findChildViewById(R.id.buttonContinue, rootView);
      if (buttonContinue != null) {
        id = R.id.imageView4;
        ImageView imageView4 = ViewUtils.findChildViewById(R.id.imageView4, rootView);
        if (imageView4 != null) {
          id = R.id.slider_1;
          Slider slider1 = ViewUtils.findChildViewById(R.id.slider_1, rootView);
          if (slider1 != null) {
            id = R.id.sliderContainer;
            LinearLayout sliderContainer = ViewUtils.findChildViewById(R.id.sliderContainer, rootView);
            if (sliderContainer != null) {
              id = R.id.textView16;
              TextView textView16 = ViewUtils.findChildViewById(R.id.textView16, rootView);
              if (textView16 != null) {
                id = R.id.textViewSubText;
                TextView textViewSubText = ViewUtils.findChildViewById(R.id.textViewSubText, rootView);
                if (textViewSubText != null) {
                  id = R.id.textViewTitle;
                  TextView textViewTitle = ViewUtils.findChildViewById(R.id.textViewTitle, rootView);
                  if (textViewTitle != null) {
                    id = R.id.value_1;
                    TextView value1 = ViewUtils.findChildViewById(R.id.value_1, rootView);
                    if (value1 != null) {
                      // The root is cast only here, after all eight lookups succeed. A root of
                      // another type therefore throws ClassCastException instead of the
                      // missing-view error.
                      return new ContinueSliderBinding((ConstraintLayout) rootView, buttonContinue, slider1, value1);
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // it is R.id.value_1 when only value_1 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
