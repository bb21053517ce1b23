/*
 * Wraps a ConstraintLayout root and keeps its ChipGroup child. bind first checks that both
 * required children exist, and throws with the name of the first missing one otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComplimentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ChipGroup chipGroupCompliment;

  public ComplimentBinding(@NonNull ConstraintLayout root,
      @NonNull ChipGroup chipGroupCompliment) {
    this.root = root;
    this.chipGroupCompliment = chipGroupCompliment;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ComplimentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chipGroupCompliment;
      ChipGroup chipGroupCompliment = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCompliment == null) {
        break missingId;
      }

      // This child must be present for bind to succeed even though the constructor never receives
      // it, so a layout lacking it cannot be bound.
      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ComplimentBinding((ConstraintLayout) rootView, chipGroupCompliment);
    }
    // This line is reached only by a break, and id still holds the value of the lookup that
    // returned null. For example, if the chip group is found but the title is not, id holds the
    // textViewTitle key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
