/*
 * Binds a LinearLayout row: bind checks that one required child exists, then keeps only the root,
 * so that child is verified but not exposed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ImageRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even if the child is present.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.imageView56;
      ImageView imageView56 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView56 == null) {
        break missingId;
      }

      return new ImageRowBinding(root);
    }
    // Reached only by break; id still holds the ID that was just looked up, and its resource name
    // goes into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
