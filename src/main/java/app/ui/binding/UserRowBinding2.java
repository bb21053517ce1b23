/*
 * Binds a ConstraintLayout row with an avatar image, a second image and a user-name text view.
 * bind casts the root first, then checks five children in order and throws with the resource name
 * of the first one absent. Two of the checked children are not kept.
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

public final class UserRowBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView userNameText;

  public UserRowBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView moreImage, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.moreImage = moreImage;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRowBinding2 bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong class fails with ClassCastException even when
    // all children exist.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.imageView_avatar;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.imageViewMore;
      ImageView moreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.textView_location;
      // Checked but not stored, as is view4 below; the layout must still contain both for bind to
      // succeed.
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.textView_userName;
      TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.view4;
      // Not cast, so a view of any class under R.id.view4 satisfies the check.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The row exposes three children though five were verified.
      return new UserRowBinding2(root, avatarImage, moreImage, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
