/*
 * Binds a dialog layout rooted in a ConstraintLayout: two Lottie animation views, an avatar
 * ImageView, a title TextView and a nested binding for an included layout. bind checks each ID in
 * order and hands the included subtree to LikeAnimationBinding.bind. It throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class SuccessDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView successAnimation1;

  @NonNull
  public final LottieAnimationView successAnimation2;

  @NonNull
  public final ImageView avatarImage;

  /**
   * The binding for the subtree under R.id.include, built from that view rather than from this
   * layout's root.
   */
  @NonNull
  public final LikeAnimationBinding includedBinding;

  @NonNull
  public final TextView titleText;

  public SuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView successAnimation1,
      @NonNull LottieAnimationView successAnimation2, @NonNull ImageView avatarImage,
      @NonNull LikeAnimationBinding includedBinding, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.successAnimation1 = successAnimation1;
    this.successAnimation2 = successAnimation2;
    this.avatarImage = avatarImage;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.animationSuccess1;
      LottieAnimationView successAnimation1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animationSuccess1);
      if (successAnimation1 == null) {
        break missingId;
      }

      id = R.id.animationSuccess2;
      LottieAnimationView successAnimation2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animationSuccess2);
      if (successAnimation2 == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewAvatar);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View with no cast, because only its presence is checked here. Its
      // contents are resolved by the nested bind.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        break missingId;
      }
      // This runs before the title is checked, so a missing title still throws after the nested
      // binding has been built. Any exception raised inside the nested bind is not caught here and
      // escapes unchanged, bypassing this method's missing-ID message.
      LikeAnimationBinding includedBinding = LikeAnimationBinding.bind(include);

      id = R.id.textViewTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every lookup, including the nested bind, has succeeded. A root
      // of another type gives ClassCastException.
      return new SuccessDialogBinding((ConstraintLayout) rootView, successAnimation1,
          successAnimation2, avatarImage, includedBinding, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
