/*
 * Binds the two action buttons of a help screen whose root is a NestedScrollView. bind checks
 * three child ids in order and throws a NullPointerException naming the first one absent;
 * otherwise it returns a binding that holds the root and both buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class HelpBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button buttonContact;

  @NonNull
  public final Button buttonFAQ;

  public HelpBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonContact,
      @NonNull Button buttonFAQ) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.buttonFAQ = buttonFAQ;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The field buttonContact is filled from the id buttonContactUS, so searching for the field
      // name will not find the layout id.
      id = R.id.buttonContactUS;
      Button buttonContact = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.buttonFAQ;
      Button buttonFAQ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFAQ == null) {
        break missingId;
      }

      // textViewHeader must exist for bind to succeed, though the binding keeps no reference to
      // it.
      id = R.id.textViewHeader;
      TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      return new HelpBinding((NestedScrollView) rootView, buttonContact, buttonFAQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
