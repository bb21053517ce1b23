package com.sytazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.sytazo.app.R;

/**
 * Binds onboarding_profile_privacy: the privacy page (onboarding and profile): who can see the profile, who can contact, the radius shown around the user.
 */
public final class OnboardingProfilePrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomHintText;

  @NonNull
  public final AutoCompleteTextView contactAutoComplete;

  @NonNull
  public final TextInputLayout contactInputLayout;

  @NonNull
  public final TextView contactSubText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView mapImageView;

  @NonNull
  public final AutoCompleteTextView privacyAutoComplete;

  @NonNull
  public final TextView privacySubText;

  @NonNull
  public final Slider radiusSlider;

  @NonNull
  public final TextView radiusSubText;

  @NonNull
  public final TextView radiusTitleText;

  @NonNull
  public final LinearLayout sliderContainer;

  private OnboardingProfilePrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomHintText,
      @NonNull AutoCompleteTextView contactAutoComplete,
      @NonNull TextInputLayout contactInputLayout,
      @NonNull TextView contactSubText,
      @NonNull Button continueButton,
      @NonNull ImageView mapImageView,
      @NonNull AutoCompleteTextView privacyAutoComplete,
      @NonNull TextView privacySubText,
      @NonNull Slider radiusSlider,
      @NonNull TextView radiusSubText,
      @NonNull TextView radiusTitleText,
      @NonNull LinearLayout sliderContainer) {
    this.rootView = rootView;
    this.bottomHintText = bottomHintText;
    this.contactAutoComplete = contactAutoComplete;
    this.contactInputLayout = contactInputLayout;
    this.contactSubText = contactSubText;
    this.continueButton = continueButton;
    this.mapImageView = mapImageView;
    this.privacyAutoComplete = privacyAutoComplete;
    this.privacySubText = privacySubText;
    this.radiusSlider = radiusSlider;
    this.radiusSubText = radiusSubText;
    this.radiusTitleText = radiusTitleText;
    this.sliderContainer = sliderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingProfilePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingProfilePrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_profile_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingProfilePrivacyBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.bottomHintText;
      TextView bottomHintText = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintText == null) {
        break missingId;
      }

      id = R.id.contactAutoComplete;
      AutoCompleteTextView contactAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (contactAutoComplete == null) {
        break missingId;
      }

      id = R.id.contactInputLayout;
      TextInputLayout contactInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactInputLayout == null) {
        break missingId;
      }

      id = R.id.contactSubText;
      TextView contactSubText = ViewBindings.findChildViewById(rootView, id);
      if (contactSubText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.mapImageView;
      ImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.privacyAutoComplete;
      AutoCompleteTextView privacyAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (privacyAutoComplete == null) {
        break missingId;
      }

      id = R.id.privacySubText;
      TextView privacySubText = ViewBindings.findChildViewById(rootView, id);
      if (privacySubText == null) {
        break missingId;
      }

      id = R.id.radiusSlider;
      Slider radiusSlider = ViewBindings.findChildViewById(rootView, id);
      if (radiusSlider == null) {
        break missingId;
      }

      id = R.id.radiusSubText;
      TextView radiusSubText = ViewBindings.findChildViewById(rootView, id);
      if (radiusSubText == null) {
        break missingId;
      }

      id = R.id.radiusTitleText;
      TextView radiusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (radiusTitleText == null) {
        break missingId;
      }

      id = R.id.sliderContainer;
      LinearLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      return new OnboardingProfilePrivacyBinding((ConstraintLayout) rootView, bottomHintText, contactAutoComplete, contactInputLayout, contactSubText, continueButton, mapImageView, privacyAutoComplete, privacySubText, radiusSlider, radiusSubText, radiusTitleText, sliderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
