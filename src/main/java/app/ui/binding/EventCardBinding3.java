/*
 * Binds a card layout whose root is a CardView, keeping the container, one plain View and one
 * TextView. bind checks four ids in order and throws naming the first missing one. view17 must be
 * present but is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class EventCardBinding3 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain View, so a caller needing ImageView methods has to cast it.
   */
  @NonNull
  public final View image;

  @NonNull
  public final TextView text;

  public EventCardBinding3(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull View image, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCardBinding3 bind(@NonNull View rootView) {
    int id;
    // As in the other bindings, id keeps the last id tried, so a break reports the view that was
    // missing.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The fields image and text come from the imageView36 and textView74 ids.
      id = R.id.imageView36;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all four ids were
      // found.
      return new EventCardBinding3((CardView) rootView, container, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
