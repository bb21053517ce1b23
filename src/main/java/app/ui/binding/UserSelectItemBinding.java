/*
 * Binds an inflated selectable user row. bind checks six child views by id and keeps the checkbox,
 * avatar and display name with the root. The container and two other text views must exist but are
 * not stored. The first id not found ends binding with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class UserSelectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final TextView textViewDisplayName;

  public UserSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull ImageView imageViewAvatar,
      @NonNull TextView textViewDisplayName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewDisplayName = textViewDisplayName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button3;
      // The checkbox is found under the id button3, so a missing-view error reports button3. The
      // view with that id must also be a MaterialCheckBox, or the cast throws.
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textViewDisplayName;
      TextView textViewDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDisplayName == null) {
        break missingId;
      }

      // textViewInfor and textViewName (below) are only checked for presence; this binding exposes
      // neither.
      id = R.id.textViewInfor;
      TextView textViewInfor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInfor == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs a ConstraintLayout root.
      return new UserSelectItemBinding((ConstraintLayout) rootView, checkBox, imageViewAvatar,
          textViewDisplayName);
    }
    // Example: if only llContainer is absent, id holds R.id.llContainer and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
