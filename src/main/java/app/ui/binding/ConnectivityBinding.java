/*
 * Binds a small layout whose ConstraintLayout root holds an image and a connectivity text. bind
 * checks both ids in turn and returns a binding that holds only the image. If a lookup returns
 * null, id is left on the absent view and the method ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class ConnectivityBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootView;

  public ConnectivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, R.id.imageView11);
      if (imageView11 != null) {
        id = R.id.textView_connectivity;
        TextView textViewConnectivity = ViewBindings.findChildViewById(rootView, R.id.textView_connectivity);
        if (textViewConnectivity != null) {
          // Throws ClassCastException when the root passed in is not a ConstraintLayout.
          return new ConnectivityBinding((ConstraintLayout) rootView, imageView11);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
