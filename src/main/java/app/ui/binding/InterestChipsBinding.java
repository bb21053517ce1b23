/*
 * Binds an interest-selection layout made of a continue button, a chip group and a label under a
 * ConstraintLayout root. bind requires four children to exist but keeps only three of them, then
 * builds the binding. The first absent ID stops it with a NullPointerException that names that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class InterestChipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * The binding exposes only the ChipGroup, not the individual chips, so callers add chips or read
   * the selection through the group.
   */
  @NonNull
  public final ChipGroup chipGroupInterest;

  @NonNull
  public final TextView textViewLabel;

  public InterestChipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull ChipGroup chipGroupInterest,
      @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.chipGroupInterest = chipGroupInterest;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestChipsBinding bind(@NonNull View rootView) {
    int id;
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

      // The label field is filled from the textView9 ID rather than an ID matching its name, so
      // the layout ID and the field have to be kept in step by hand.
      id = R.id.textView9;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // textView90 must exist for binding to succeed, but it is not stored.
      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      return new InterestChipsBinding((ConstraintLayout) rootView, buttonContinue,
          chipGroupInterest, textViewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
