/*
 * Binds a view tree whose root is a CardView to final fields, several of which alias each other.
 * The root, cardView17 and container are the same object, and animationQuatroGradeView is the same
 * object as quatroGradeView. bind looks up three required children by ID and throws a
 * NullPointerException naming the first one missing. Otherwise it passes the root, cast to
 * CardView, in both the root and card positions.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class LikeAnimationBinding implements ViewBinding {
  public final CardView rootView;

  public final CardView cardView17;

  /** cardView17, under the name its callers use. */
  public final CardView container;

  public final QuatroGradeView quatroGradeView;

  /** quatroGradeView, under the name its callers use. */
  public final QuatroGradeView animationQuatroGradeView;

  public final LottieAnimationView animationViewLike;

  public final TextView textView;

  /**
   * Parameter order differs from field order: the QuatroGradeView and the Lottie view come before
   * cardView17, so direct callers must match by position.
   */
  public LikeAnimationBinding(CardView rootView, QuatroGradeView quatroGradeView,
      LottieAnimationView animationViewLike, CardView cardView17, TextView textView) {
    this.rootView = rootView;
    this.cardView17 = cardView17;
    // Reads the field assigned just above, so it must stay after that assignment to copy the
    // stored reference.
    this.container = this.cardView17;
    this.quatroGradeView = quatroGradeView;
    this.animationQuatroGradeView = this.quatroGradeView;
    this.animationViewLike = animationViewLike;
    this.textView = textView;
  }

  public static LikeAnimationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animation_quatro_grade_view;
      QuatroGradeView quatroGradeView = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeView == null) {
        break missingId;
      }

      id = R.id.animationViewLike;
      LottieAnimationView animationViewLike =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationViewLike == null) {
        break missingId;
      }

      // The root cast falls between lookups, so a root that is not a CardView fails with
      // ClassCastException only after the first two children are found.
      CardView cardView17 = (CardView) rootView;

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LikeAnimationBinding(cardView17, quatroGradeView, animationViewLike, cardView17,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
