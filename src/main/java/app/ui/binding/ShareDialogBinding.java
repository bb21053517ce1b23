/*
 * Wraps a view tree rooted in a ConstraintLayout, requiring nine child IDs and keeping four of
 * them: two animation views, the share button and constraintLayout8. bind is the entry point from
 * a view: it validates the tree and then calls the constructor, which stores the references
 * unchecked. getRoot returns the root bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the animation_bird ID.
   */
  @NonNull
  public final LottieAnimationView animationBird;

  /**
   * Looked up under animation_view_confetti; the separate animation_view ID is only checked in
   * bind and never stored.
   */
  @NonNull
  public final LottieAnimationView animationViewConfetti;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  public ShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationBird,
      @NonNull LottieAnimationView animationViewConfetti, @NonNull Button buttonShare,
      @NonNull ConstraintLayout constraintLayout8) {
    this.rootView = rootView;
    this.animationBird = animationBird;
    this.animationViewConfetti = animationViewConfetti;
    this.buttonShare = buttonShare;
    this.constraintLayout8 = constraintLayout8;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, giving callers the whole dialog
   * tree.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in a fixed order and stop at the first miss; with buttonShare absent, id holds
    // the buttonShare ID at the break, so constraintLayout8 and later IDs are never tried and the
    // message names buttonShare.
    missingId: {
      id = R.id.animation_bird;
      LottieAnimationView animationBird = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationBird == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view_confetti;
      LottieAnimationView animationViewConfetti = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationViewConfetti == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      // containerSupporter, imageViewClose, textView72 and textView73 must be present for bind to
      // succeed, yet none of them reaches a field.
      id = R.id.containerSupporter;
      LinearLayout containerSupporter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSupporter == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      // Each found view is passed by position; animationBird and animationViewConfetti share a
      // type, so swapping them would still compile.
      return new ShareDialogBinding((ConstraintLayout) rootView, animationBird,
          animationViewConfetti, buttonShare, constraintLayout8);
    }
    // getResourceName maps the ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
