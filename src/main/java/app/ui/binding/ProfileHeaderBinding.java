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

/**
 * Binds a profile header, including a nested LikeAnimationBinding for the included layout.
 */
public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LikeAnimationBinding includeLayout;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneNumberText;

  public ProfileHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView avatarImage, @NonNull LikeAnimationBinding includeLayout,
      @NonNull TextView displayNameText, @NonNull TextView nameText,
      @NonNull TextView phoneNumberText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.includeLayout = includeLayout;
    this.displayNameText = displayNameText;
    this.nameText = nameText;
    this.phoneNumberText = phoneNumberText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootLayout) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageViewAvatar;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootLayout, id);
      if (avatarImage == null) {
        break missingId;
      }

      // An includeLayout is looked up as a plain View and then bound by its own class, which runs its
      // own required-view checks.
      id = R.id.include;
      View includeLayout = ViewBindings.findChildViewById(rootLayout, id);
      if (includeLayout == null) {
        break missingId;
      }
      // If the included layout lacks a view, LikeAnimationBinding.bind throws its own error, and
      // this method's id is not reported.
      LikeAnimationBinding binding_include = LikeAnimationBinding.bind(includeLayout);

      // ll must exist but is not kept.
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootLayout, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.textViewDisplayName;
      TextView displayNameText = (TextView) ViewBindings.findChildViewById(rootLayout, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootLayout, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView phoneNumberText = (TextView) ViewBindings.findChildViewById(rootLayout, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      // The nested binding is passed in, not the includeLayout view; callers reach its views through
      // includeLayout.
      return new ProfileHeaderBinding((ConstraintLayout) rootLayout, avatarImage, binding_include,
          displayNameText, nameText, phoneNumberText);
    }
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
