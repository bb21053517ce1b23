/*
 * Binds a reward tile made of a card, a reward icon, a check mark, a lock image, an invite count
 * and perk info text. bind requires each listed id under the root and throws at the first one that
 * is missing. The constructor stores the views in final fields. It also sets two aliases,
 * checkMark and imageViewLock, to the same objects as checkMarkImage and lockImage.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class RewardItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A CardView found under the card id.
   */
  public final CardView cardView;

  public final ImageView checkMarkImage;

  /** checkMarkImage, under the name its callers use. */
  public final ImageView checkMark;

  public final ImageView lockImage;

  /** lockImage, under the name its callers use. */
  public final ImageView imageViewLock;

  public final ImageView rewardIconImage;

  /**
   * Found under the textViewInviteCount id.
   */
  public final TextView inviteCountText;

  /**
   * Found under the textViewPerkInfo id.
   */
  public final TextView perkInfoText;

  /**
   * bind passes its arguments in this order. The three ImageView parameters sit next to each
   * other, so swapping any two of them compiles but shows the wrong image.
   */
  public RewardItemBinding(ConstraintLayout rootView, CardView cardView,
      ImageView checkMarkImage, ImageView lockImage, ImageView rewardIconImage,
      TextView inviteCountText, TextView perkInfoText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkMarkImage = checkMarkImage;
    this.checkMark = this.checkMarkImage;
    this.lockImage = lockImage;
    this.imageViewLock = this.lockImage;
    this.rewardIconImage = rewardIconImage;
    this.inviteCountText = inviteCountText;
    this.perkInfoText = perkInfoText;
  }

  /**
   * If card and checkMark are present but constraintLayout6 is not, id is left at
   * constraintLayout6 and the message ends in :id/constraintLayout6. In that case imageViewLock
   * and the ids after it are not searched.
   */
  public static RewardItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.checkMark;
      ImageView checkMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }
      id = R.id.imageViewLock;
      ImageView imageViewLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLock == null) {
        break missingId;
      }
      id = R.id.imageViewRewardIcon;
      ImageView rewardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }
      id = R.id.textViewInviteCount;
      TextView inviteCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteCount == null) {
        break missingId;
      }
      id = R.id.textViewPerkInfo;
      TextView perkInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (perkInfo == null) {
        break missingId;
      }
      // Casting the root requires the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new RewardItemBinding((ConstraintLayout) rootView, card, checkMark, imageViewLock,
          rewardIcon, inviteCount, perkInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
