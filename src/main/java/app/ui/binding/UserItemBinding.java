package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import app.util.d_2;
import y6.a_2;

/**
 * Holds the avatar, location and name views of a user row, all required.
 */
public final class UserItemBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewName;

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

  /**
   * Every view looked up here is kept, so each missing id throws before a binding is created. The
   * root must be a ConstraintLayout.
   */
  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = (ImageView) d_2.F(id, rootView);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = (TextView) d_2.F(id, rootView);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = (TextView) d_2.F(id, rootView);
      if (textViewName == null) {
        break missingId;
      }

      return new UserItemBinding((ConstraintLayout) rootView, imageViewAvatar, textViewLocation,
          textViewName);
    }
    // id holds the id whose lookup failed; getResourceName resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
