/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its description EditText
 * and footer TextView as final fields. bind is the only place the view tree is checked. It looks
 * up each required child in turn, and only when all three are found does it cast the root and call
 * the constructor. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextView footerText;

  public BottomSheetDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText descriptionEdit, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.descriptionEdit = descriptionEdit;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides the error text. If both the header and the description are absent, the
   * message names R.id.bottomSheetHeader, because the break happens at the first null.
   */
  @NonNull
  public static BottomSheetDescriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomSheetHeader;
      ImageView bottomSheetHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bottomSheetHeader);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.editTextDescription;
      EditText descriptionEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.editTextDescription);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView82);
      if (footerText == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as the missing-view exception.
      return new BottomSheetDescriptionBinding((ConstraintLayout) rootView, descriptionEdit,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
