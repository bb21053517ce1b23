/*
 * Binds an inflated view whose root is a ConstraintLayout, requiring four child IDs and keeping
 * only buttonTip and imageViewInfo as fields. bind validates the tree and constructs the binding,
 * and getRoot returns the same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sytazo.app.R;

public final class MelteLinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonTip;

  @NonNull
  public final ImageView imageViewInfo;

  public MelteLinBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonTip,
      @NonNull ImageView imageViewInfo) {
    this.rootView = rootView;
    this.buttonTip = buttonTip;
    this.imageViewInfo = imageViewInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MelteLinBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each lookup stores its ID in id before testing, so a break leaves id naming the first child
    // not found, and the code after the block turns it into a resource name.
    missingId: {
      id = R.id.buttonTip;
      MaterialButton buttonTip = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTip == null) {
        break missingId;
      }

      // imageView and textViewtipJar must exist but are dropped after the check.
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewtipJar;
      TextView textViewtipJar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewtipJar == null) {
        break missingId;
      }

      // The root cast happens only once all four children are found; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new MelteLinBinding((ConstraintLayout) rootView, buttonTip, imageViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
