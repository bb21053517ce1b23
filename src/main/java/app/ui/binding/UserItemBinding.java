/*
 * Binds an inflated user row. bind finds the avatar, location and name views by id, in that order,
 * and keeps all three with the root in final fields; it throws an exception naming the first id
 * not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class UserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewName;

  /**
   * Performs no lookup or check; only bind ensures the views come from the same tree.
   */
  public UserItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewAvatar,
      @NonNull TextView textViewLocation, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewLocation = textViewLocation;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new UserItemBinding((ConstraintLayout) rootView, imageViewAvatar, textViewLocation,
          textViewName);
    }
    // Example: with the avatar present but textViewLocation missing, id holds
    // R.id.textViewLocation and that name goes into the message; textViewName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
