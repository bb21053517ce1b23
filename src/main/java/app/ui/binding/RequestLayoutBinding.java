/*
 * Gives typed access to the viewholder_empty_room_with_request layout, whose root is a
 * LinearLayout. inflate creates the tree and calls bind; bind checks three child IDs and keeps
 * buttonRequest and the textView5 view.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class RequestLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonRequest;

  /**
   * Found under the textView5 ID, not under a requestText ID.
   */
  @NonNull
  public final TextView requestText;

  public RequestLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRequest,
      @NonNull TextView requestText) {
    this.rootView = rootView;
    this.buttonRequest = buttonRequest;
    this.requestText = requestText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.buttonRequest;
      Button buttonRequest = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
        break missingId;
      }

      // imageView3 is required for bind to succeed but is not stored.
      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView requestText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass; a root of another type
      // throws ClassCastException.
      return new RequestLayoutBinding((LinearLayout) rootView, buttonRequest, requestText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates viewholder_empty_room_with_request.xml into parent (attached only when attachToParent) and binds it. */
  public static RequestLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step; attachToRoot is false, so the addView below
    // performs any attach, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_empty_room_with_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the three IDs throws from bind, after the root may already have been
    // added to parent.
    return bind(root);
  }
}
