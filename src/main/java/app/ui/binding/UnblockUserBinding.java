package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import com.sytazo.app.widget.Material2ButtonWithLoader;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the unblock user layout, rooted at a ConstraintLayout.
 */
public final class UnblockUserBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final Material2ButtonWithLoader buttonUnblock;

  public final ImageView imageViewAvatar;

  public final TextView userNameText;

  public UnblockUserBinding(ConstraintLayout rootLayout,
      Material2ButtonWithLoader buttonUnblock, ImageView imageViewAvatar,
      TextView userNameText) {
    this.rootLayout = rootLayout;
    this.buttonUnblock = buttonUnblock;
    this.imageViewAvatar = imageViewAvatar;
    this.userNameText = userNameText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * rootLayout must be a ConstraintLayout.
   */
  public static UnblockUserBinding bind(View rootLayout) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.buttonUnblock;
      Material2ButtonWithLoader buttonUnblock = ViewBindings.findChildViewById(rootLayout, id);
      if (buttonUnblock == null) {
        break missingId;
      }

      // Cast after the first lookup, so a wrong root type throws ClassCastException only if
      // buttonUnblock was found; otherwise the missing button is reported first.
      ConstraintLayout view = (ConstraintLayout) rootLayout;

      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = ViewBindings.findChildViewById(rootLayout, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootLayout, id);
      if (userNameText == null) {
        break missingId;
      }

      return new UnblockUserBinding(view, buttonUnblock, imageViewAvatar,
          userNameText);
    }
    // id still holds the ID whose lookup failed when control arrives here.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
