/*
 * Binds an event list item whose root is a CardView and keeps 23 of its descendants as final
 * fields: a Lottie animation, a check box, three layouts, eight image views and ten text views.
 * bind walks 27 IDs in a fixed order, sorted by ID name, and every one must exist. The first null
 * leaves the labeled block, and the exception names that ID. The constructor is called only after
 * all lookups succeed, so a binding returned by bind holds no null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class EventItemBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView. getRoot returns this same object.
   */
  @NonNull
  public final CardView rootCard;

  /**
   * Bound from R.id.animationViewLike. The view there must be a LottieAnimationView or a subclass,
   * or the cast in bind throws.
   */
  @NonNull
  public final LottieAnimationView likeAnimation;

  /**
   * Bound from R.id.buttonInterested, which must be a CheckBox.
   */
  @NonNull
  public final CheckBox interestedCheckBox;

  /**
   * Only LinearLayout is required of the view at R.id.buttonShare, so the layout may use any
   * LinearLayout there.
   */
  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout participantContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView feeImage;

  @NonNull
  public final ImageView interestImage;

  @NonNull
  public final ImageView interestBannerImage;

  /**
   * The four participant image fields map one-to-one, in order, to R.id.imageViewParticipant1
   * through R.id.imageViewParticipant4.
   */
  @NonNull
  public final ImageView participantImage1;

  @NonNull
  public final ImageView participantImage2;

  @NonNull
  public final ImageView participantImage3;

  @NonNull
  public final ImageView participantImage4;

  /**
   * Bound from R.id.particpantExtra, with the ID spelled as it stands in the resources. Renaming
   * the ID means changing both lookups in bind.
   */
  @NonNull
  public final TextView participantExtraText;

  @NonNull
  public final TextView certifiedText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView datesText;

  @NonNull
  public final TextView feesText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView newcomerText;

  @NonNull
  public final TextView participantCountText;

  @NonNull
  public final TextView participantIncludeText;

  @NonNull
  public final TextView titleText;

  /**
   * All 24 views are passed by position. Ten TextView parameters, eight ImageView parameters and
   * two LinearLayout parameters share types, so two swapped arguments still compile and only show
   * up as wrong views at runtime. Keep the call in bind in step with this order.
   */
  public EventItemBinding2(@NonNull CardView rootCard,
      @NonNull LottieAnimationView likeAnimation, @NonNull CheckBox interestedCheckBox,
      @NonNull LinearLayout shareButton, @NonNull ConstraintLayout constraintContainer,
      @NonNull LinearLayout participantContainer, @NonNull ImageView bannerImage,
      @NonNull ImageView feeImage, @NonNull ImageView interestImage,
      @NonNull ImageView interestBannerImage, @NonNull ImageView participantImage1,
      @NonNull ImageView participantImage2, @NonNull ImageView participantImage3,
      @NonNull ImageView participantImage4, @NonNull TextView participantExtraText,
      @NonNull TextView certifiedText, @NonNull TextView dateText, @NonNull TextView datesText,
      @NonNull TextView feesText, @NonNull TextView monthText, @NonNull TextView newcomerText,
      @NonNull TextView participantCountText, @NonNull TextView participantIncludeText,
      @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.likeAnimation = likeAnimation;
    this.interestedCheckBox = interestedCheckBox;
    this.shareButton = shareButton;
    this.constraintContainer = constraintContainer;
    this.participantContainer = participantContainer;
    this.bannerImage = bannerImage;
    this.feeImage = feeImage;
    this.interestImage = interestImage;
    this.interestBannerImage = interestBannerImage;
    this.participantImage1 = participantImage1;
    this.participantImage2 = participantImage2;
    this.participantImage3 = participantImage3;
    this.participantImage4 = participantImage4;
    this.participantExtraText = participantExtraText;
    this.certifiedText = certifiedText;
    this.dateText = dateText;
    this.datesText = datesText;
    this.feesText = feesText;
    this.monthText = monthText;
    this.newcomerText = newcomerText;
    this.participantCountText = participantCountText;
    this.participantIncludeText = participantIncludeText;
    this.titleText = titleText;
  }

  /**
   * Returns the CardView root, the same object bind received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the views below
   * rootView. Each hit is cast to its declared type, so a view of the wrong class fails with
   * ClassCastException instead of the missing-ID message.
   */
  @NonNull
  public static EventItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.animationViewLike;
      LottieAnimationView likeAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animationViewLike);
      if (likeAnimation == null) {
        break missingId;
      }

      // Like every other lookup here, an absent bannerContainer aborts the whole bind.
      id = R.id.bannerContainer;
      CardView bannerContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.bannerContainer);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.buttonInterested;
      CheckBox interestedCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.buttonInterested);
      if (interestedCheckBox == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      LinearLayout shareButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.buttonShare);
      if (shareButton == null) {
        break missingId;
      }

      // The root is cast here, between child lookups. A root that is not a CardView therefore
      // throws ClassCastException as soon as the first four children are found, before the later
      // IDs are checked.
      CardView rootCard = (CardView) rootView;

      id = R.id.containerConstraint;
      ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerConstraint);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.containerFee;
      LinearLayout feeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.containerFee);
      if (feeContainer == null) {
        break missingId;
      }

      id = R.id.containerParticipant;
      LinearLayout participantContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.containerParticipant);
      if (participantContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewBanner);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.imageViewFee;
      ImageView feeImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewFee);
      if (feeImage == null) {
        break missingId;
      }

      id = R.id.imageViewInterest;
      ImageView interestImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewInterest);
      if (interestImage == null) {
        break missingId;
      }

      id = R.id.imageViewInterestBanner;
      ImageView interestBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewInterestBanner);
      if (interestBannerImage == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant1;
      ImageView participantImage1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewParticipant1);
      if (participantImage1 == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant2;
      ImageView participantImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewParticipant2);
      if (participantImage2 == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant3;
      ImageView participantImage3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewParticipant3);
      if (participantImage3 == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant4;
      ImageView participantImage4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewParticipant4);
      if (participantImage4 == null) {
        break missingId;
      }

      // linearLayout10 is checked before linearLayout9 because the order is by name. If both are
      // absent, the message names R.id.linearLayout10.
      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout10);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout9);
      if (linearLayout9 == null) {
        break missingId;
      }

      // Uses the ID as spelled in the resources; the field that receives this view is
      // participantExtraText.
      id = R.id.particpantExtra;
      TextView participantExtraText = (TextView) ViewBindings.findChildViewById(rootView, R.id.particpantExtra);
      if (participantExtraText == null) {
        break missingId;
      }

      id = R.id.textViewCertified;
      TextView certifiedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewCertified);
      if (certifiedText == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDate);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.textViewDates;
      TextView datesText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDates);
      if (datesText == null) {
        break missingId;
      }

      id = R.id.textViewFees;
      TextView feesText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewFees);
      if (feesText == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewMonth);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.textViewNewcomer;
      TextView newcomerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewNewcomer);
      if (newcomerText == null) {
        break missingId;
      }

      id = R.id.textViewParticipantCount;
      TextView participantCountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewParticipantCount);
      if (participantCountText == null) {
        break missingId;
      }

      id = R.id.textViewParticipantInclude;
      TextView participantIncludeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewParticipantInclude);
      if (participantIncludeText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
      if (titleText == null) {
        break missingId;
      }

      // The 24 arguments follow the constructor's parameter order exactly, root first. This line
      // is reached only when all 27 lookups returned non-null.
      return new EventItemBinding2(rootCard, likeAnimation, interestedCheckBox,
          shareButton, constraintContainer, participantContainer, bannerImage, feeImage,
          interestImage, interestBannerImage, participantImage1, participantImage2,
          participantImage3, participantImage4, participantExtraText, certifiedText, dateText,
          datesText, feesText, monthText, newcomerText, participantCountText,
          participantIncludeText, titleText);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns that number into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
