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

import util.ViewLookup;

/**
 * Holds the views of one event item, looked up once so callers avoid repeated id searches. Every
 * field is non-null after bind, because bind throws instead of building a partial binding.
 */
public final class EventItemBinding2 implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final CheckBox interestedCheckBox;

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

  @NonNull
  public final ImageView participantImage1;

  @NonNull
  public final ImageView participantImage2;

  @NonNull
  public final ImageView participantImage3;

  @NonNull
  public final ImageView participantImage4;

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
   * Arguments are stored as given, with no checks. Only bind guarantees they came from one
   * inflated layout, so code calling this directly must ensure the views belong together.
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

  @Override
  @NonNull
  public final View getRoot() {
    // The card passed as rootView to bind is the root, so this returns the same view the caller
    // bound.
    return rootCard;
  }

  /**
   * Finds every required child of rootView by id in a fixed order and stops at the first one that
   * is absent. If the layout drops or renames any of these ids, binding fails at runtime rather
   * than yielding a null field.
   */
  @NonNull
  public static EventItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared throw below; only a full
    // run of lookups reaches the return.
    missingId: {
      id = R.id.animationViewLike;
      LottieAnimationView likeAnimation = (LottieAnimationView) ViewLookup.findChildById(R.id.animationViewLike, rootView);
      if (likeAnimation == null) {
        break missingId;
      }

      // The banner container, fee container, the two numbered linear layouts and the last views
      // checked here are required to exist but are not kept. Removing one from the layout still
      // makes bind throw.
      id = R.id.bannerContainer;
      CardView bannerContainer = (CardView) ViewLookup.findChildById(R.id.bannerContainer, rootView);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.buttonInterested;
      CheckBox interestedCheckBox = (CheckBox) ViewLookup.findChildById(R.id.buttonInterested, rootView);
      if (interestedCheckBox == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      LinearLayout shareButton = (LinearLayout) ViewLookup.findChildById(R.id.buttonShare, rootView);
      if (shareButton == null) {
        break missingId;
      }

      // This cast assumes the root of the layout is a CardView; any other root type throws
      // ClassCastException here, not the missing-view exception.
      CardView rootCard = (CardView) rootView;

      id = R.id.containerConstraint;
      ConstraintLayout constraintContainer = (ConstraintLayout) ViewLookup.findChildById(R.id.containerConstraint, rootView);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.containerFee;
      LinearLayout feeContainer = (LinearLayout) ViewLookup.findChildById(R.id.containerFee, rootView);
      if (feeContainer == null) {
        break missingId;
      }

      id = R.id.containerParticipant;
      LinearLayout participantContainer = (LinearLayout) ViewLookup.findChildById(R.id.containerParticipant, rootView);
      if (participantContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView bannerImage = (ImageView) ViewLookup.findChildById(R.id.imageViewBanner, rootView);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.imageViewFee;
      ImageView feeImage = (ImageView) ViewLookup.findChildById(R.id.imageViewFee, rootView);
      if (feeImage == null) {
        break missingId;
      }

      id = R.id.imageViewInterest;
      ImageView interestImage = (ImageView) ViewLookup.findChildById(R.id.imageViewInterest, rootView);
      if (interestImage == null) {
        break missingId;
      }

      id = R.id.imageViewInterestBanner;
      ImageView interestBannerImage = (ImageView) ViewLookup.findChildById(R.id.imageViewInterestBanner, rootView);
      if (interestBannerImage == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant1;
      ImageView participantImage1 = (ImageView) ViewLookup.findChildById(R.id.imageViewParticipant1, rootView);
      if (participantImage1 == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant2;
      ImageView participantImage2 = (ImageView) ViewLookup.findChildById(R.id.imageViewParticipant2, rootView);
      if (participantImage2 == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant3;
      ImageView participantImage3 = (ImageView) ViewLookup.findChildById(R.id.imageViewParticipant3, rootView);
      if (participantImage3 == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant4;
      ImageView participantImage4 = (ImageView) ViewLookup.findChildById(R.id.imageViewParticipant4, rootView);
      if (participantImage4 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = (LinearLayout) ViewLookup.findChildById(R.id.linearLayout10, rootView);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = (LinearLayout) ViewLookup.findChildById(R.id.linearLayout9, rootView);
      if (linearLayout9 == null) {
        break missingId;
      }

      // The id is spelled particpantExtra in the resources, and the lookup must use that spelling
      // to match.
      id = R.id.particpantExtra;
      TextView participantExtraText = (TextView) ViewLookup.findChildById(R.id.particpantExtra, rootView);
      if (participantExtraText == null) {
        break missingId;
      }

      id = R.id.textViewCertified;
      TextView certifiedText = (TextView) ViewLookup.findChildById(R.id.textViewCertified, rootView);
      if (certifiedText == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView dateText = (TextView) ViewLookup.findChildById(R.id.textViewDate, rootView);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.textViewDates;
      TextView datesText = (TextView) ViewLookup.findChildById(R.id.textViewDates, rootView);
      if (datesText == null) {
        break missingId;
      }

      id = R.id.textViewFees;
      TextView feesText = (TextView) ViewLookup.findChildById(R.id.textViewFees, rootView);
      if (feesText == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      TextView monthText = (TextView) ViewLookup.findChildById(R.id.textViewMonth, rootView);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.textViewNewcomer;
      TextView newcomerText = (TextView) ViewLookup.findChildById(R.id.textViewNewcomer, rootView);
      if (newcomerText == null) {
        break missingId;
      }

      id = R.id.textViewParticipantCount;
      TextView participantCountText = (TextView) ViewLookup.findChildById(R.id.textViewParticipantCount, rootView);
      if (participantCountText == null) {
        break missingId;
      }

      id = R.id.textViewParticipantInclude;
      TextView participantIncludeText = (TextView) ViewLookup.findChildById(R.id.textViewParticipantInclude, rootView);
      if (participantIncludeText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView titleText = (TextView) ViewLookup.findChildById(R.id.textViewTitle, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded, so every constructor argument is
      // non-null.
      return new EventItemBinding2(rootCard, likeAnimation, interestedCheckBox,
          shareButton, constraintContainer, participantContainer, bannerImage, feeImage,
          interestImage, interestBannerImage, participantImage1, participantImage2,
          participantImage3, participantImage4, participantExtraText, certifiedText, dateText,
          datesText, feesText, monthText, newcomerText, participantCountText,
          participantIncludeText, titleText);
    }
    // id still holds the lookup that failed, because each id is assigned just before its lookup.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
