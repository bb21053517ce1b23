/*
 * Binds a row that holds one text view and an image under a ConstraintLayout root. bind requires
 * both children, checks imageView57 first, and throws a NullPointerException naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewText;

  public TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewText) {
    this.rootView = rootView;
    this.textViewText = textViewText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The image is required but not stored, so the binding exposes only the root and
      // textViewText.
      id = R.id.imageView57;
      ImageView imageView57 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView57 == null) {
        break missingId;
      }

      id = R.id.textViewText;
      TextView textViewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups, so a root of the wrong type shows
      // up as ClassCastException.
      return new TextItemBinding((ConstraintLayout) rootView, textViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
