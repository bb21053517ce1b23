/*
 * Gives an event card typed references to 30 child views inside a CardView root. bind looks up 33
 * IDs in a fixed order and checks three of them without keeping them. It casts the root partway
 * through, and it either constructs the binding or throws with the name of the first absent ID.
 * The constructor only copies its arguments into final fields, and getRoot returns the card. The
 * holder does nothing beyond these lookups, so callers hold it and read the fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so one instance always points at the views
 * of the single card it was bound to.
 */
public final class EventCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final QuatroGradeView animationQuatroGradeBoost;

  @NonNull
  public final LottieAnimationView animationViewLike;

  /**
   * Typed as ImageView despite the button name, so only View and ImageView methods are available
   * on it.
   */
  @NonNull
  public final ImageView buttonBooster;

  /**
   * A CheckBox rather than a Button, so it carries a checked state that callers can read or set.
   */
  @NonNull
  public final CheckBox buttonInterested;

  /**
   * Despite the button name this is a LinearLayout, so only View and LinearLayout methods are
   * available on it.
   */
  @NonNull
  public final LinearLayout buttonShare;

  /**
   * A second CardView nested beneath the root; it is a separate object from rootView, which is
   * also a CardView.
   */
  @NonNull
  public final CardView containerBoosterBackground;

  @NonNull
  public final ConstraintLayout containerConstraint;

  @NonNull
  public final LinearLayout containerParticipant;

  @NonNull
  public final LinearLayout containerVisibility;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewFee;

  @NonNull
  public final ImageView imageViewInterest;

  /**
   * Exactly four participant image slots are exposed, numbered 1 to 4, and each is a separate
   * required lookup in bind.
   */
  @NonNull
  public final ImageView imageViewParticipant1;

  @NonNull
  public final ImageView imageViewParticipant2;

  @NonNull
  public final ImageView imageViewParticipant3;

  @NonNull
  public final ImageView imageViewParticipant4;

  @NonNull
  public final ImageView imageViewPromoted;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * The field and R.id.particpantExtra share this spelling, so a rename must update the layout ID
   * and the lookup in bind together.
   */
  @NonNull
  public final TextView particpantExtra;

  @NonNull
  public final TextView textViewCertified;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewFees;

  /**
   * Spelled the same way as R.id.textViewIntrestName, so the field and the lookup must change
   * together.
   */
  @NonNull
  public final TextView textViewIntrestName;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewNewcomer;

  @NonNull
  public final TextView textViewParticipantCount;

  @NonNull
  public final TextView textViewParticipantInclude;

  @NonNull
  public final TextView textViewVisibilityDisclaimer;

  /**
   * Only assigns fields and performs no lookups or checks. A caller using it directly must supply
   * the right view for each of the 31 parameters; nothing here detects a mix-up between same-typed
   * views.
   */
  public EventCardBinding(@NonNull CardView rootView,
      @NonNull QuatroGradeView animationQuatroGradeBoost,
      @NonNull LottieAnimationView animationViewLike, @NonNull ImageView buttonBooster,
      @NonNull CheckBox buttonInterested, @NonNull LinearLayout buttonShare,
      @NonNull CardView containerBoosterBackground,
      @NonNull ConstraintLayout containerConstraint, @NonNull LinearLayout containerParticipant,
      @NonNull LinearLayout containerVisibility, @NonNull ImageView imageViewBanner,
      @NonNull ImageView imageViewFee, @NonNull ImageView imageViewInterest,
      @NonNull ImageView imageViewParticipant1, @NonNull ImageView imageViewParticipant2,
      @NonNull ImageView imageViewParticipant3, @NonNull ImageView imageViewParticipant4,
      @NonNull ImageView imageViewPromoted, @NonNull LinearLayout linearLayout9,
      @NonNull TextView particpantExtra, @NonNull TextView textViewCertified,
      @NonNull TextView textViewDate, @NonNull TextView textViewDescription,
      @NonNull TextView textViewFees, @NonNull TextView textViewIntrestName,
      @NonNull TextView textViewLocation, @NonNull TextView textViewMonth,
      @NonNull TextView textViewNewcomer, @NonNull TextView textViewParticipantCount,
      @NonNull TextView textViewParticipantInclude,
      @NonNull TextView textViewVisibilityDisclaimer) {
    this.rootView = rootView;
    this.animationQuatroGradeBoost = animationQuatroGradeBoost;
    this.animationViewLike = animationViewLike;
    this.buttonBooster = buttonBooster;
    this.buttonInterested = buttonInterested;
    this.buttonShare = buttonShare;
    this.containerBoosterBackground = containerBoosterBackground;
    this.containerConstraint = containerConstraint;
    this.containerParticipant = containerParticipant;
    this.containerVisibility = containerVisibility;
    this.imageViewBanner = imageViewBanner;
    this.imageViewFee = imageViewFee;
    this.imageViewInterest = imageViewInterest;
    this.imageViewParticipant1 = imageViewParticipant1;
    this.imageViewParticipant2 = imageViewParticipant2;
    this.imageViewParticipant3 = imageViewParticipant3;
    this.imageViewParticipant4 = imageViewParticipant4;
    this.imageViewPromoted = imageViewPromoted;
    this.linearLayout9 = linearLayout9;
    this.particpantExtra = particpantExtra;
    this.textViewCertified = textViewCertified;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewFees = textViewFees;
    this.textViewIntrestName = textViewIntrestName;
    this.textViewLocation = textViewLocation;
    this.textViewMonth = textViewMonth;
    this.textViewNewcomer = textViewNewcomer;
    this.textViewParticipantCount = textViewParticipantCount;
    this.textViewParticipantInclude = textViewParticipantInclude;
    this.textViewVisibilityDisclaimer = textViewVisibilityDisclaimer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Performs 33 lookups under rootView in the order written and returns a binding only when all
   * succeed. The first null result ends the search and triggers the error, so later IDs are never
   * examined.
   */
  @NonNull
  public static EventCardBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress. For example, if animationViewLike is absent, id
    // still holds R.id.animationViewLike when the break happens, and the message names that view.
    int id;
    missingId: {
      id = R.id.animationQuatroGradeBoost;
      QuatroGradeView animationQuatroGradeBoost = ViewBindings.findChildViewById(rootView, id);
      if (animationQuatroGradeBoost == null) {
        break missingId;
      }

      id = R.id.animationViewLike;
      LottieAnimationView animationViewLike = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLike == null) {
        break missingId;
      }

      // bannerContainer is required but not stored. Together with containerParticipants and
      // linearLayout10 it makes three IDs that bind checks without exposing them, so removing any
      // one from the layout makes bind fail.
      id = R.id.bannerContainer;
      CardView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.buttonBooster;
      ImageView buttonBooster = ViewBindings.findChildViewById(rootView, id);
      if (buttonBooster == null) {
        break missingId;
      }

      id = R.id.buttonInterested;
      CheckBox buttonInterested = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterested == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      // The root is cast here, after six lookups. If the root is not a CardView and those six
      // children exist, bind throws ClassCastException before reaching the remaining IDs. If one
      // of the first six is missing, the missing-view error is thrown instead.
      CardView rootView2 = (CardView) rootView;

      id = R.id.containerBoosterBackground;
      CardView containerBoosterBackground = ViewBindings.findChildViewById(rootView, id);
      if (containerBoosterBackground == null) {
        break missingId;
      }

      id = R.id.containerConstraint;
      ConstraintLayout containerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraint == null) {
        break missingId;
      }

      id = R.id.containerParticipant;
      LinearLayout containerParticipant = ViewBindings.findChildViewById(rootView, id);
      if (containerParticipant == null) {
        break missingId;
      }

      // containerParticipants differs from containerParticipant by one letter. Both IDs must
      // exist, but only the singular one reaches the constructor.
      id = R.id.containerParticipants;
      LinearLayout containerParticipants = ViewBindings.findChildViewById(rootView, id);
      if (containerParticipants == null) {
        break missingId;
      }

      id = R.id.containerVisibility;
      LinearLayout containerVisibility = ViewBindings.findChildViewById(rootView, id);
      if (containerVisibility == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageViewFee;
      ImageView imageViewFee = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFee == null) {
        break missingId;
      }

      id = R.id.imageViewInterest;
      ImageView imageViewInterest = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInterest == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant1;
      ImageView imageViewParticipant1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewParticipant1 == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant2;
      ImageView imageViewParticipant2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewParticipant2 == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant3;
      ImageView imageViewParticipant3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewParticipant3 == null) {
        break missingId;
      }

      id = R.id.imageViewParticipant4;
      ImageView imageViewParticipant4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewParticipant4 == null) {
        break missingId;
      }

      id = R.id.imageViewPromoted;
      ImageView imageViewPromoted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromoted == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      // linearLayout9 is kept as a field while linearLayout10, checked just above, is not.
      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.particpantExtra;
      TextView particpantExtra = ViewBindings.findChildViewById(rootView, id);
      if (particpantExtra == null) {
        break missingId;
      }

      id = R.id.textViewCertified;
      TextView textViewCertified = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertified == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewFees;
      TextView textViewFees = ViewBindings.findChildViewById(rootView, id);
      if (textViewFees == null) {
        break missingId;
      }

      id = R.id.textViewIntrestName;
      TextView textViewIntrestName = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntrestName == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.textViewNewcomer;
      TextView textViewNewcomer = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewcomer == null) {
        break missingId;
      }

      id = R.id.textViewParticipantCount;
      TextView textViewParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipantCount == null) {
        break missingId;
      }

      id = R.id.textViewParticipantInclude;
      TextView textViewParticipantInclude = ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipantInclude == null) {
        break missingId;
      }

      id = R.id.textViewVisibilityDisclaimer;
      TextView textViewVisibilityDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisibilityDisclaimer == null) {
        break missingId;
      }

      // rootView2 is passed rather than rootView, supplying the already-cast CardView. The
      // arguments must follow the constructor's order, and runs of same-typed ImageViews and
      // TextViews mean a swap would compile and bind the wrong view.
      return new EventCardBinding(rootView2, animationQuatroGradeBoost, animationViewLike,
          buttonBooster, buttonInterested, buttonShare, containerBoosterBackground,
          containerConstraint, containerParticipant, containerVisibility, imageViewBanner,
          imageViewFee, imageViewInterest, imageViewParticipant1, imageViewParticipant2,
          imageViewParticipant3, imageViewParticipant4, imageViewPromoted,
          linearLayout9, particpantExtra, textViewCertified, textViewDate, textViewDescription,
          textViewFees, textViewIntrestName, textViewLocation, textViewMonth, textViewNewcomer,
          textViewParticipantCount, textViewParticipantInclude, textViewVisibilityDisclaimer);
    }
    // Reached only through a break. The qualified resource name of the failed ID is appended to
    // the message, which goes out as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
