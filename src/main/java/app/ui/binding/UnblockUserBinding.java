/*
 * Exposes an unblock button, an avatar image and a user-name text from an inflated layout whose
 * root is a ConstraintLayout. bind finds all three children and throws a NullPointerException
 * naming the resource of the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import com.sytazo.app.widget.Material2ButtonWithLoader;
import androidx.viewbinding.ViewBindings;

public final class UnblockUserBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Material2ButtonWithLoader buttonUnblock;

  public final ImageView avatarImage;

  public final TextView userNameText;

  public UnblockUserBinding(ConstraintLayout rootView,
      Material2ButtonWithLoader buttonUnblock, ImageView avatarImage,
      TextView userNameText) {
    this.rootView = rootView;
    this.buttonUnblock = buttonUnblock;
    this.avatarImage = avatarImage;
    this.userNameText = userNameText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static UnblockUserBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.buttonUnblock;
      // findChildViewById is generic, so a view of another class under R.id.buttonUnblock fails at
      // this assignment with ClassCastException rather than returning null.
      Material2ButtonWithLoader buttonUnblock = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnblock == null) {
        break missingId;
      }

      // Here the root is cast after the first child check rather than at the end. A root that
      // isn't a ConstraintLayout throws ClassCastException at this line, before a missing
      // imageViewAvatar or textViewUserName could be reported.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.imageViewAvatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new UnblockUserBinding(view, buttonUnblock, avatarImage,
          userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
