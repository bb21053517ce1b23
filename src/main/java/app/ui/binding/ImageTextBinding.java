/*
 * Binds a LinearLayout-rooted row of an image and a text, and exposes only the root. bind confirms
 * that imageView5 and then textView22 exist, and wraps the root on success. Otherwise it throws a
 * NullPointerException naming the first view not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Builds a binding without checking any children; only bind verifies that the two children
   * exist.
   */
  public ImageTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.imageView5);
      if (imageView5 != null) {
        id = R.id.textView22;
        TextView textView22 = ViewBindings.findChildViewById(rootView, R.id.textView22);
        if (textView22 != null) {
          // The cast fails with ClassCastException if the root is not a LinearLayout.
          return new ImageTextBinding((LinearLayout) rootView);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
