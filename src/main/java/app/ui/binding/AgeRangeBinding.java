/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes two buttons, a RangeSlider and
 * two text views as final fields. The static bind method looks up each required child under the
 * root in a fixed order and stops at the first one not found, throwing a NullPointerException that
 * names that id. Otherwise it casts the root and passes the found views to the constructor, and
 * getRoot returns the root stored there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AgeRangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RangeSlider ageSlider;

  @NonNull
  public final TextView ageMaxText;

  @NonNull
  public final TextView ageMinText;

  /**
   * Stores each argument as given, with no checks; the NonNull annotations are only hints, so bind
   * is the path that makes sure every field was actually found.
   */
  public AgeRangeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button okButton, @NonNull RangeSlider ageSlider, @NonNull TextView ageMaxText,
      @NonNull TextView ageMinText) {
    this.root = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.ageSlider = ageSlider;
    this.ageMaxText = ageMaxText;
    this.ageMinText = ageMinText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AgeRangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when the block is left early it holds the id that
      // failed; e.g. if the cancel button is found but the OK button is not, the exception names
      // buttonOk.
      id = R.id.buttonCancel;
      // findChildViewById returns null when nothing under rootView has this id; the result is cast
      // to Button, so a view of another type with this id throws ClassCastException here instead.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, R.id.buttonCancel);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, R.id.buttonOk);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.slider_1;
      RangeSlider slider1 = ViewBindings.findChildViewById(rootView, R.id.slider_1);
      if (slider1 == null) {
        break missingId;
      }

      // textView50 and textView51 must exist for bind to succeed, even though neither is passed to
      // the constructor or kept in a field.
      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, R.id.textView50);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, R.id.textView51);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textViewAgeMax;
      TextView textViewAgeMax = ViewBindings.findChildViewById(rootView, R.id.textViewAgeMax);
      if (textViewAgeMax == null) {
        break missingId;
      }

      id = R.id.textViewAgeMin;
      TextView textViewAgeMin = ViewBindings.findChildViewById(rootView, R.id.textViewAgeMin);
      if (textViewAgeMin == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // LinearLayout, otherwise ClassCastException. slider_1, textViewAgeMax and textViewAgeMin
      // fill the ageSlider, ageMaxText and ageMinText slots.
      return new AgeRangeBinding((LinearLayout) rootView, buttonCancel, buttonOk, slider1,
          textViewAgeMax, textViewAgeMin);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
