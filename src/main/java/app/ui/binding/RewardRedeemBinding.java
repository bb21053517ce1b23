/*
 * Binds a reward redemption layout with a LinearLayout root to a redeem button, a
 * ConstraintLayout, an icon and two texts. bind resolves five ids in order and throws
 * NullPointerException naming the first one missing. Otherwise it passes all five with the root to
 * the constructor, which also exposes the button under a second field name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class RewardRedeemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button redeemButton;

  /** redeemButton, under the name its callers use. */
  public final Button buttonRedeem;

  public final ConstraintLayout rewardLayout;

  public final ImageView rewardIcon;

  public final TextView descriptionText;

  public final TextView reportSubtitle;

  /**
   * The order of assignments matters. buttonRedeem reads redeemButton, so placing it earlier would
   * not compile, because the final field would be read before it is assigned.
   */
  public RewardRedeemBinding(final LinearLayout rootView, final Button redeemButton,
      final ConstraintLayout rewardLayout, final ImageView rewardIcon,
      final TextView descriptionText, final TextView reportSubtitle) {
    this.rootView = rootView;
    this.redeemButton = redeemButton;
    this.buttonRedeem = this.redeemButton;
    this.rewardLayout = rewardLayout;
    this.rewardIcon = rewardIcon;
    this.descriptionText = descriptionText;
    this.reportSubtitle = reportSubtitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RewardRedeemBinding bind(final View rootView) {
    // The button's id is buttonRedeem, which is also the alias field's name. The primary field
    // reverses the words.
    final Button redeemButton = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonRedeem);
    if (redeemButton == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.buttonRedeem);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // rewardLayout comes from id constraintLayout6, and descriptionText below comes from
    // textView24. Removing or renaming either id in the layout breaks the matching R.id reference
    // here at compile time.
    final ConstraintLayout rewardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout6);
    if (rewardLayout == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.constraintLayout6);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ImageView rewardIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewRewardIcon);
    if (rewardIcon == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.imageViewRewardIcon);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView24);
    if (descriptionText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textView24);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // reportSubtitle comes from id textViewReportSub and is the last lookup. It is reported
    // missing only when the four views above it are present.
    final TextView reportSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewReportSub);
    if (reportSubtitle == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewReportSub);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException after all five
    // lookups have succeeded.
    return new RewardRedeemBinding((LinearLayout) rootView, redeemButton, rewardLayout, rewardIcon,
        descriptionText, reportSubtitle);
  }
}
