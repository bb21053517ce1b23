/*
 * Gives typed access to the interest page's button, chip group and label. inflate creates the view
 * tree unattached, optionally adds it to the parent, and then calls bind. bind finds each child by
 * id in a fixed order and passes them with the root to the private constructor, or throws naming
 * the first id it could not find.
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
import com.google.android.material.chip.ChipGroup;
import com.sytazo.app.R;

/**
 * Binds onboarding_interest: the interests page of the onboarding: the interest chips, their label and the continue button.
 */
public final class OnboardingInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ChipGroup chipGroupInterest;

  @NonNull
  public final TextView textViewLabel;

  private OnboardingInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue,
      @NonNull ChipGroup chipGroupInterest,
      @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.chipGroupInterest = chipGroupInterest;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is false here because attaching during inflation would return the parent, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.onboarding_interest, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the
      // one-argument inflate never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingInterestBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // The lookups run button, chip group, label; if several views are missing, only the first one
    // in that order is reported.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.chipGroupInterest;
      ChipGroup chipGroupInterest = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupInterest == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new OnboardingInterestBinding((ConstraintLayout) rootView, buttonContinue, chipGroupInterest, textViewLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
