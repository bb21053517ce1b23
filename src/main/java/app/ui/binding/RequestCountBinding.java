/*
 * Binds a room-request row that shows a request count. bind works on an existing root, and inflate
 * creates the row from its layout first. bind needs only the child textViewRequestCount and throws
 * a NullPointerException naming it when it is absent.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class RequestCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewRequestCount;

  public RequestCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewRequestCount) {
    this.rootView = rootView;
    this.textViewRequestCount = textViewRequestCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.textViewRequestCount;
      TextView textViewRequestCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a row with a different root type fails with
      // ClassCastException once the count view has been found.
      return new RequestCountBinding((ConstraintLayout) rootView, textViewRequestCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates viewholder_room_request.xml into parent (attached only when attachToParent) and binds it. */
  public static RequestCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the inflated row rather than parent. Attaching happens
    // through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_room_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
