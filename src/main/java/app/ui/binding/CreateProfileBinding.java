/*
 * Wraps a layout with a ConstraintLayout root and exposes its create icon. bind finds the required
 * children under the given root and stops with a NullPointerException that names the first id it
 * can't find. When every child is present, it builds the binding around the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class CreateProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView createIcon;

  public CreateProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView createIcon) {
    this.rootView = rootView;
    this.createIcon = createIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProfileBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageViewCreate;
      ImageView createIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (createIcon == null) {
        break missingId;
      }

      // The text view must exist for bind to succeed, but no field stores it, so callers can reach
      // it only through getRoot().
      id = R.id.textViewProfileActivity;
      TextView textViewProfileActivity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileActivity == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // wrong root type could raise a ClassCastException.
      return new CreateProfileBinding((ConstraintLayout) rootView, createIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
