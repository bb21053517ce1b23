/*
 * Holds typed references to a booster card's views so callers need not look each one up. bind
 * finds the animation, the hide, info and see-all buttons and the header text under a given root.
 * It stops at the first id it cannot find and throws with that id's resource name. Otherwise it
 * casts the root to ConstraintLayout and passes everything to the constructor, whose final fields
 * stay fixed from then on.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class BoosterCardBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView boosterView;

  public final TextView hideButton;

  public final TextView seeAllButton;

  public final ImageView infoButton;

  public final TextView headerText;

  public BoosterCardBinding(ConstraintLayout rootView,
      LottieAnimationView boosterView, TextView hideButton, ImageView infoButton,
      TextView seeAllButton, TextView headerText) {
    this.rootView = rootView;
    this.boosterView = boosterView;
    this.hideButton = hideButton;
    this.infoButton = infoButton;
    this.seeAllButton = seeAllButton;
    this.headerText = headerText;
  }

  /**
   * Ids are checked in a fixed order inside the labeled block, and id is set just before each
   * lookup, so a break leaves it on the view that was missing. For example, if boosterView is
   * found but buttonHide is not, the message ends in :id/buttonHide and the later ids are never
   * searched. findChildViewById searches the views under rootView and returns null when nothing
   * matches.
   */
  public static BoosterCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.boosterView;
      LottieAnimationView boosterView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (boosterView == null) {
        break missingId;
      }
      id = R.id.buttonHide;
      TextView buttonHide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonHide == null) {
        break missingId;
      }
      id = R.id.buttonInfo;
      ImageView buttonInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }
      id = R.id.buttonSeeAll;
      TextView buttonSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAll == null) {
        break missingId;
      }
      id = R.id.textViewHeader;
      TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }
      return new BoosterCardBinding((ConstraintLayout) rootView, boosterView, buttonHide,
          buttonInfo, buttonSeeAll, textViewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
