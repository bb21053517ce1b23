/*
 * Binds the close-image layout: bind checks that three child views exist, then keeps only the root
 * and the close icon in the object it returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class CloseImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  public CloseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewClose) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container and imageView9 are looked up only as presence checks; their results are dropped,
      // yet a null for either still aborts binding with that view's ID.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all three lookups succeed.
      return new CloseImageBinding((ConstraintLayout) rootView, imageViewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
