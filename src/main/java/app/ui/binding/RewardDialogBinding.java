/*
 * Binds a reward dialog whose ConstraintLayout root holds a close text, two Lottie animation views
 * and a reward item text. bind finds all four below the root, and the constructor stores them and
 * then fills the alias fields. rootLayout, rewardItemContainer and rewardItemText hold no views of
 * their own: they are the same references as rootView and viewRewardItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RewardDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /** rootView, under the name its callers use. */
  public final ConstraintLayout rootLayout;

  public final TextView close;

  public final LottieAnimationView lottieView;

  public final LottieAnimationView lottieViewGift;

  public final TextView viewRewardItem;

  /** viewRewardItem, under the name its callers use. */
  public final TextView rewardItemContainer;

  /** viewRewardItem, under the name its callers use. */
  public final TextView rewardItemText;

  /**
   * Both LottieAnimationViews share a type, as do the two TextViews, so swapped arguments compile
   * but bind the wrong views. Each alias reads its source field, so its line must stay below the
   * line assigning that source; reading a blank final field before it is assigned is rejected by
   * the compiler.
   */
  public RewardDialogBinding(ConstraintLayout rootView, TextView close,
      LottieAnimationView lottieView, LottieAnimationView lottieViewGift,
      TextView viewRewardItem) {
    this.rootView = rootView;
    this.rootLayout = this.rootView;
    this.close = close;
    this.lottieView = lottieView;
    this.lottieViewGift = lottieViewGift;
    this.viewRewardItem = viewRewardItem;
    this.rewardItemContainer = this.viewRewardItem;
    this.rewardItemText = this.viewRewardItem;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks run close, lottieView, lottieViewGift, viewRewardItem. The first absent view leaves its
   * id in id and ends the block. The root is cast to ConstraintLayout only after all four are
   * found.
   */
  public static RewardDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, R.id.lottieView);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottieViewGift;
      LottieAnimationView lottieViewGift = ViewBindings.findChildViewById(rootView, R.id.lottieViewGift);
      if (lottieViewGift == null) {
        break missingId;
      }

      id = R.id.viewRewardItem;
      TextView viewRewardItem = ViewBindings.findChildViewById(rootView, R.id.viewRewardItem);
      if (viewRewardItem == null) {
        break missingId;
      }

      return new RewardDialogBinding((ConstraintLayout) rootView, close, lottieView, lottieViewGift,
          viewRewardItem);
    }
    // The id recorded by the failed check becomes a package:type/entry name, so the message ends
    // in, for example, id/lottieViewGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
