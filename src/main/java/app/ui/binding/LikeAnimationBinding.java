package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

/**
 * card is the root itself, the same reference as rootView, not a child found by ID.
 */
public final class LikeAnimationBinding implements ViewBinding {
  public final CardView rootView;

  public final CardView card;

  public final QuatroGradeView quatroGradeView;

  public final LottieAnimationView likeAnimation;

  public final TextView label;

  /**
   * The parameter order differs from the field order: the root comes first and card fourth.
   */
  public LikeAnimationBinding(CardView rootView, QuatroGradeView quatroGradeView,
      LottieAnimationView likeAnimation, CardView card, TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.quatroGradeView = quatroGradeView;
    this.likeAnimation = likeAnimation;
    this.label = label;
  }

  public static LikeAnimationBinding bind(View rootView) {
    int id;
    missingId: {
      // The field is quatroGradeView but the ID is animation_quatro_grade_view.
      id = R.id.animation_quatro_grade_view;
      QuatroGradeView quatroGradeView = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeView == null) {
        break missingId;
      }

      id = R.id.animationViewLike;
      LottieAnimationView likeAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      // Cast of the root with no lookup; it fails with ClassCastException, not a missing-ID error,
      // if the root is not a CardView.
      CardView card = (CardView) rootView;

      id = R.id.textView;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // card is passed as both rootView and card.
      return new LikeAnimationBinding(card, quatroGradeView, likeAnimation, card,
          label);
    }
    // Only reached after a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
