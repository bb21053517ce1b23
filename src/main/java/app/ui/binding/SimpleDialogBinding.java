/*
 * Holds typed references to a dialog in a ConstraintLayout with two buttons. bind requires four
 * children: close and link buttons plus title and subtitle texts. It keeps only the buttons; the
 * texts are looked up just to confirm the layout has them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class SimpleDialogBinding implements ViewBinding {
  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final ConstraintLayout root;

  public SimpleDialogBinding(@NonNull ConstraintLayout root, @NonNull Button buttonClose,
      @NonNull Button buttonLink) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.buttonLink = buttonLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SimpleDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonLink;
      Button buttonLink = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      // Neither text view is stored, yet either being absent makes bind throw with its id.
      // textViewSubTitle is tried before textViewTitle, so with both gone the message names the
      // subtitle.
      id = R.id.textViewSubTitle;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new SimpleDialogBinding((ConstraintLayout) rootView, buttonClose, buttonLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
