/*
 * Gives typed access to the location page's button, slider and value text. inflate builds the
 * layout without attaching it, adds it to the parent on request, and hands the root to bind. bind
 * resolves the three children in order and passes them with the root to the private constructor;
 * the first one missing stops it with an exception naming its id.
 */
package com.sytazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.sytazo.app.R;

/**
 * Binds onboarding_location: the location page of the onboarding: the search radius slider, its value and the continue button.
 */
public final class OnboardingLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView valueText;

  private OnboardingLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton,
      @NonNull Slider slider,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.slider = slider;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.onboarding_location, parent, false);
    if (attachToParent) {
      // Only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLocationBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Every failed lookup breaks out of this block to one shared throw, and id still holds the id
    // that failed.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Checked only after the button was found; a missing button is reported even if the slider
      // is missing too.
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws here.
      return new OnboardingLocationBinding((ConstraintLayout) rootView, continueButton, slider, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
