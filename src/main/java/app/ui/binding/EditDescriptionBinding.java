/*
 * Binds an inflated layout's ConstraintLayout root to its edit button and description text, so
 * callers reach both children as fields. Only bind checks that the views exist; the public
 * constructor stores whatever it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EditDescriptionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView buttonEdit;

  public final TextView textViewDescription;

  public EditDescriptionBinding(ConstraintLayout rootView,
      TextView buttonEdit, TextView textViewDescription) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.textViewDescription = textViewDescription;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup first stores its id in id, so breaking out of the labelled block reports the view
   * that was absent. The root is cast to ConstraintLayout between the two lookups, so a root of
   * another type throws ClassCastException only after buttonEdit is found.
   */
  public static EditDescriptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonEdit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, R.id.buttonEdit);
      if (buttonEdit == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, R.id.textViewDescription);
      if (textViewDescription == null) {
        break missingId;
      }

      return new EditDescriptionBinding(rootLayout, buttonEdit, textViewDescription);
    }
    // getResourceName renders the recorded id as package:type/entry; for example, with
    // textViewDescription missing, the message ends in id/textViewDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
