/*
 * Binds a referral screen whose root is a CoordinatorLayout. The bound views are redeem and share
 * buttons, a loader, the referral count, a redeem label, a close control and gradient and divider
 * views. bind searches every id it lists in a fixed order and throws at the first one that is
 * missing. The constructor then fills the descriptive fields and second fields named after the
 * view ids. Each such pair refers to one view object, so either name can be used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBindings;

public final class ReferralBinding implements androidx.viewbinding.ViewBinding {
  public final CoordinatorLayout rootView;

  public final ConstraintLayout container;

  public final View dividerView;

  public final View invitedCountGradientView;

  /** the same gradient bar, under the name of its view id */
  public final View viewInvitedCountGradient;

  public final LinearLayout linearLayoutContainer;

  /**
   * An AVLoadingIndicatorView found under the loader id.
   */
  public final AVLoadingIndicatorView loader;

  /**
   * Found under the buttonReedemCode id; the alias below keeps that id's spelling, so a search for
   * the usual spelling of redeem will not find it.
   */
  public final TextView redeemCodeButton;

  /** redeemCodeButton, under the name its callers use. */
  public final TextView buttonReedemCode;

  public final TextView redeemLabel;

  /** redeemLabel, under the name its callers use. */
  public final TextView textViewRedeemLabel;

  /**
   * Found under textViewReferralCount, and it has no second name.
   */
  public final TextView referralCountText;

  /**
   * Found under the seeAllReferrer id.
   */
  public final TextView seeAllReferrerButton;

  /** seeAllReferrerButton, under the name its callers use. */
  public final TextView seeAllReferrer;

  public final TextView shareButton;

  /** shareButton, under the name its callers use. */
  public final TextView buttonShare;

  /**
   * Found under textViewClose and declared as a TextView, so the cast in bind fails if that id
   * holds some other view type.
   */
  public final TextView closeButton;

  /** closeButton, under the name its callers use. */
  public final TextView textViewClose;

  /**
   * Parameters are ordered differently from the field declarations, and bind passes them by
   * position. Many of them are TextViews, so a swap between two of them compiles without
   * complaint.
   */
  public ReferralBinding(CoordinatorLayout rootView, TextView redeemCodeButton,
      TextView shareButton, ConstraintLayout container,
      LinearLayout linearLayoutContainer, AVLoadingIndicatorView loader,
      TextView seeAllReferrerButton, TextView closeButton, TextView redeemLabel,
      TextView referralCountText, View dividerView,
      View invitedCountGradientView) {
    this.rootView = rootView;
    this.redeemCodeButton = redeemCodeButton;
    // Each alias is set from the field assigned just before it, so since both are final the two
    // names always hold the same view.
    this.buttonReedemCode = this.redeemCodeButton;
    this.shareButton = shareButton;
    this.buttonShare = this.shareButton;
    this.container = container;
    this.linearLayoutContainer = linearLayoutContainer;
    this.loader = loader;
    this.seeAllReferrerButton = seeAllReferrerButton;
    this.seeAllReferrer = this.seeAllReferrerButton;
    this.closeButton = closeButton;
    this.textViewClose = this.closeButton;
    this.redeemLabel = redeemLabel;
    this.textViewRedeemLabel = this.redeemLabel;
    this.referralCountText = referralCountText;
    this.dividerView = dividerView;
    this.invitedCountGradientView = invitedCountGradientView;
    // This alias takes the parameter directly, which gives the same result as copying the field.
    this.viewInvitedCountGradient = invitedCountGradientView;
  }

  /**
   * Lookups run in the order listed and each one sets id first, so the first null leaves id on the
   * missing view. If only viewInvitedCountGradient were absent, every earlier id would be searched
   * and the message would end in :id/viewInvitedCountGradient.
   */
  public static ReferralBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonReedemCode;
      TextView redeemCodeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeButton == null) {
        break missingId;
      }
      id = R.id.buttonShare;
      TextView shareButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.containerTimerA;
      LinearLayout containerTimerA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTimerA == null) {
        break missingId;
      }
      id = R.id.imageView20;
      ImageView imageView20 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }
      id = R.id.imageViewInvite;
      ImageView imageViewInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvite == null) {
        break missingId;
      }
      id = R.id.imageViewJoin;
      // imageViewInvite, imageViewJoin and imageViewReward must all be ImageViews for their casts
      // to pass.
      ImageView imageViewJoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewJoin == null) {
        break missingId;
      }
      id = R.id.imageViewReward;
      ImageView imageViewReward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewReward == null) {
        break missingId;
      }
      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }
      id = R.id.loader;
      // The loader must be an AVLoadingIndicatorView; a different view type under this id throws
      // ClassCastException instead of the missing-id error.
      AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.quatroGradeView3;
      QuatroGradeView quatroGradeView3 = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeView3 == null) {
        break missingId;
      }
      id = R.id.seeAllReferrer;
      TextView seeAllReferrerButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeAllReferrerButton == null) {
        break missingId;
      }
      id = R.id.textView94;
      TextView textView94 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }
      id = R.id.textView95;
      TextView textView95 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }
      id = R.id.textViewClose;
      TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.textViewCodeLabel;
      TextView textViewCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCodeLabel == null) {
        break missingId;
      }
      id = R.id.textViewRedeemLabel;
      TextView redeemLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redeemLabel == null) {
        break missingId;
      }
      id = R.id.textViewReferralCount;
      TextView referralCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referralCountText == null) {
        break missingId;
      }
      id = R.id.textViewReferralCountTitle;
      TextView textViewReferralCountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralCountTitle == null) {
        break missingId;
      }
      id = R.id.textViewReferralInfo1;
      TextView textViewReferralInfo1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralInfo1 == null) {
        break missingId;
      }
      id = R.id.textViewReferralInfo2;
      TextView textViewReferralInfo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralInfo2 == null) {
        break missingId;
      }
      id = R.id.textViewReferralInfo3;
      TextView textViewReferralInfo3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralInfo3 == null) {
        break missingId;
      }
      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }
      id = R.id.view23;
      // The view under the view23 id is the one the dividerView field receives.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      id = R.id.viewDashedSeparator;
      View viewDashedSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewDashedSeparator == null) {
        break missingId;
      }
      id = R.id.viewDashedSeparator2;
      View viewDashedSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDashedSeparator2 == null) {
        break missingId;
      }
      id = R.id.viewInvitedCountGradient;
      View invitedCountGradientView = ViewBindings.findChildViewById(rootView, id);
      if (invitedCountGradientView == null) {
        break missingId;
      }
      // The root cast requires a CoordinatorLayout at the top of the layout. The arguments follow
      // the constructor's parameter order, which starts with redeemCodeButton, shareButton and
      // container.
      return new ReferralBinding((CoordinatorLayout) rootView, redeemCodeButton, shareButton, container, linearLayoutContainer, loader, seeAllReferrerButton, closeButton, redeemLabel, referralCountText, dividerView, invitedCountGradientView);
    }
    // id is still the first id whose lookup returned null, and getResourceName gives its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
