/*
 * Binds a profile header that shows an avatar, display name, name and phone number, plus an
 * included layout wrapped in its own LikeAnimationBinding. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first one absent. The included layout
 * is bound by delegating to LikeAnimationBinding.bind as soon as its root is found, so the nested
 * binding is built before the remaining lookups run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAvatar;

  /**
   * Holds the nested binding for the included layout, not the included view itself; the included
   * layout's views are reached through this object.
   */
  @NonNull
  public final LikeAnimationBinding include;

  @NonNull
  public final TextView textViewDisplayName;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhoneNumber;

  public ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAvatar, @NonNull LikeAnimationBinding include,
      @NonNull TextView textViewDisplayName, @NonNull TextView textViewName,
      @NonNull TextView textViewPhoneNumber) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.include = include;
    this.textViewDisplayName = textViewDisplayName;
    this.textViewName = textViewName;
    this.textViewPhoneNumber = textViewPhoneNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method at once and never reaches the
      // missing-view message below.
      LikeAnimationBinding binding_include = LikeAnimationBinding.bind(include);

      // The LinearLayout ll must be present for bind to succeed, but it is not kept in the
      // binding.
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.textViewDisplayName;
      TextView textViewDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDisplayName == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup and the nested bind have
      // succeeded.
      return new ProfileHeaderBinding((ConstraintLayout) rootView, imageViewAvatar, binding_include,
          textViewDisplayName, textViewName, textViewPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
