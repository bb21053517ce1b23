/*
 * Binds a ConstraintLayout-rooted view tree to an ImageView and a TextView held in final fields.
 * bind looks up both children by ID and throws a NullPointerException naming the first that is
 * missing. Otherwise it casts the root and returns the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageViewNotification;

  public final TextView textViewCommentCount;

  public NotificationItemBinding(ConstraintLayout rootView, ImageView imageViewNotification,
      TextView textViewCommentCount) {
    this.rootView = rootView;
    this.imageViewNotification = imageViewNotification;
    this.textViewCommentCount = textViewCommentCount;
  }

  public static NotificationItemBinding bind(View rootView) {
    int id;
    missingId: {
      // This view is checked first, so if both children are absent the message names this ID, not
      // textViewCommentCount.
      id = R.id.imageViewNotification;
      ImageView imageViewNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotification == null) {
        break missingId;
      }

      id = R.id.textViewCommentCount;
      TextView textViewCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentCount == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new NotificationItemBinding((ConstraintLayout) rootView, imageViewNotification,
          textViewCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
