/*
 * Binds a screen with a CoordinatorLayout root, exposing the close and pay controls, a set of
 * feature rows, a ribbon, a gradient view, several text views and three TextSwitchers for hours,
 * minutes and seconds. bind performs every child lookup in a fixed order inside a labelled block.
 * The first null result breaks out with id set to that child's resource id, and the code after the
 * block turns it into a NullPointerException naming the view. Many checked views, such as the card
 * views, image views and timer containers, must exist but are not kept. When all lookups pass, the
 * root is cast and the kept views go to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;
import com.skydoves.androidribbon.ShimmerRibbonView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PremiumBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Filled from R.id.buttonClose; it is typed ImageView, so the close control is an image rather
   * than a Button.
   */
  @NonNull
  public final ImageView buttonClose;

  /**
   * A CardView from R.id.buttonPay; the text view from R.id.textViewButton is held separately in
   * buttonLabel.
   */
  @NonNull
  public final CardView buttonPay;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final LinearLayout layoutBooster;

  @NonNull
  public final LinearLayout layoutCommunity;

  @NonNull
  public final LinearLayout layoutFees;

  @NonNull
  public final LinearLayout layoutFriends;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final LinearLayout layoutParity;

  @NonNull
  public final LinearLayout layoutParticipant;

  @NonNull
  public final LinearLayout layoutRead;

  /**
   * Set from the view with id R.id.linearLayout11; bind looks up no id named layoutSection11.
   */
  @NonNull
  public final LinearLayout layoutSection11;

  /** The same row under the name the offer sheet uses. */
  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * Comes from R.id.promotion, not from an id named promotionBanner.
   */
  @NonNull
  public final ShimmerRibbonView promotionBanner;

  /**
   * Only the view with id R.id.quatroGrade is kept; R.id.quatroGradeView3 is checked in bind but
   * not stored.
   */
  @NonNull
  public final QuatroGradeView quatroGrade;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final TextView promotionBannerText;

  /**
   * renewTermText and subtitleText come from R.id.textViewRenewTerm and R.id.textViewSubTitle;
   * promotionBannerText comes from R.id.textViewPromotionBanner.
   */
  @NonNull
  public final TextView renewTermText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The three switchers come from R.id.textviewTimeHours, R.id.textviewTimeMinutes and
   * R.id.textviewTimeSeconds, whose ids spell textview in lower case, unlike textViewButton.
   */
  @NonNull
  public final TextSwitcher timeHours;

  @NonNull
  public final TextSwitcher timeMinutes;

  @NonNull
  public final TextSwitcher timeSeconds;

  /**
   * Takes one LinearLayout for the section-11 row and stores it in two fields, so the constructor
   * has one fewer parameter than the class has view fields.
   */
  public PremiumBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView buttonClose,
      @NonNull CardView buttonPay, @NonNull LinearLayout layoutAds,
      @NonNull LinearLayout layoutBooster, @NonNull LinearLayout layoutCommunity,
      @NonNull LinearLayout layoutFees, @NonNull LinearLayout layoutFriends,
      @NonNull LinearLayout layoutNotification, @NonNull LinearLayout layoutParity,
      @NonNull LinearLayout layoutParticipant, @NonNull LinearLayout layoutRead,
      @NonNull LinearLayout layoutSection11, @NonNull ShimmerRibbonView promotionBanner,
      @NonNull QuatroGradeView quatroGrade, @NonNull TextView buttonLabel,
      @NonNull TextView promotionBannerText, @NonNull TextView renewTermText,
      @NonNull TextView subtitleText, @NonNull TextSwitcher timeHours,
      @NonNull TextSwitcher timeMinutes, @NonNull TextSwitcher timeSeconds) {
    this.root = rootView;
    this.buttonClose = buttonClose;
    this.buttonPay = buttonPay;
    this.layoutAds = layoutAds;
    this.layoutBooster = layoutBooster;
    this.layoutCommunity = layoutCommunity;
    this.layoutFees = layoutFees;
    this.layoutFriends = layoutFriends;
    this.layoutNotification = layoutNotification;
    this.layoutParity = layoutParity;
    this.layoutParticipant = layoutParticipant;
    this.layoutRead = layoutRead;
    // layoutSection11 and linearLayout11 are assigned from the one parameter, so comparing them
    // with == is always true for any binding built here.
    this.layoutSection11 = layoutSection11;
    this.linearLayout11 = layoutSection11;
    this.promotionBanner = promotionBanner;
    this.quatroGrade = quatroGrade;
    this.buttonLabel = buttonLabel;
    this.promotionBannerText = promotionBannerText;
    this.renewTermText = renewTermText;
    this.subtitleText = subtitleText;
    this.timeHours = timeHours;
    this.timeMinutes = timeMinutes;
    this.timeSeconds = timeSeconds;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order follows the sequence below, not the constructor's parameter order; only this
      // order decides which missing id is reported when several are absent.
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, R.id.buttonClose);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      CardView buttonPay = ViewBindings.findChildViewById(rootView, R.id.buttonPay);
      if (buttonPay == null) {
        break missingId;
      }

      // The card views from here through cardView5 are only checked for presence; none of them
      // reaches the constructor.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, R.id.cardView1);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, R.id.cardView2);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView29;
      CardView cardView29 = ViewBindings.findChildViewById(rootView, R.id.cardView29);
      if (cardView29 == null) {
        break missingId;
      }

      // cardView29 and cardView299 are distinct ids, and each one is checked on its own.
      id = R.id.cardView299;
      CardView cardView299 = ViewBindings.findChildViewById(rootView, R.id.cardView299);
      if (cardView299 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, R.id.cardView3);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, R.id.cardView4);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, R.id.cardView5);
      if (cardView5 == null) {
        break missingId;
      }

      // The timer containers must also be present, although the only timer-related views kept are
      // the three TextSwitchers.
      id = R.id.containerTimer;
      // containerTimer is looked up as a ConstraintLayout and containerTimerA as a LinearLayout; a
      // different widget class under either id throws ClassCastException at the assignment.
      ConstraintLayout containerTimer = ViewBindings.findChildViewById(rootView, R.id.containerTimer);
      if (containerTimer == null) {
        break missingId;
      }

      id = R.id.containerTimerA;
      LinearLayout containerTimerA = ViewBindings.findChildViewById(rootView, R.id.containerTimerA);
      if (containerTimerA == null) {
        break missingId;
      }

      // The image views from imageView20 through imageView356 are presence checks only; a null
      // result for any of them still ends bind with the exception.
      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, R.id.imageView20);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, R.id.imageView35);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView351;
      ImageView imageView351 = ViewBindings.findChildViewById(rootView, R.id.imageView351);
      if (imageView351 == null) {
        break missingId;
      }

      id = R.id.imageView352;
      ImageView imageView352 = ViewBindings.findChildViewById(rootView, R.id.imageView352);
      if (imageView352 == null) {
        break missingId;
      }

      id = R.id.imageView3523;
      ImageView imageView3523 = ViewBindings.findChildViewById(rootView, R.id.imageView3523);
      if (imageView3523 == null) {
        break missingId;
      }

      id = R.id.imageView3523f;
      ImageView imageView3523f = ViewBindings.findChildViewById(rootView, R.id.imageView3523f);
      if (imageView3523f == null) {
        break missingId;
      }

      id = R.id.imageView3523fd;
      ImageView imageView3523fd = ViewBindings.findChildViewById(rootView, R.id.imageView3523fd);
      if (imageView3523fd == null) {
        break missingId;
      }

      id = R.id.imageView356;
      ImageView imageView356 = ViewBindings.findChildViewById(rootView, R.id.imageView356);
      if (imageView356 == null) {
        break missingId;
      }

      // The feature rows start here; all of them except layoutAll are passed on, and layoutAll
      // sits between layoutAds and layoutBooster in the checks but has no field.
      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, R.id.layoutAds);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutAll;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, R.id.layoutAll);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layoutBooster;
      LinearLayout layoutBooster = ViewBindings.findChildViewById(rootView, R.id.layoutBooster);
      if (layoutBooster == null) {
        break missingId;
      }

      id = R.id.layoutCommunity;
      LinearLayout layoutCommunity = ViewBindings.findChildViewById(rootView, R.id.layoutCommunity);
      if (layoutCommunity == null) {
        break missingId;
      }

      id = R.id.layoutFees;
      LinearLayout layoutFees = ViewBindings.findChildViewById(rootView, R.id.layoutFees);
      if (layoutFees == null) {
        break missingId;
      }

      id = R.id.layoutFriends;
      LinearLayout layoutFriends = ViewBindings.findChildViewById(rootView, R.id.layoutFriends);
      if (layoutFriends == null) {
        break missingId;
      }

      id = R.id.layoutNotification;
      LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, R.id.layoutNotification);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layoutParity;
      LinearLayout layoutParity = ViewBindings.findChildViewById(rootView, R.id.layoutParity);
      if (layoutParity == null) {
        break missingId;
      }

      id = R.id.layoutParticipant;
      LinearLayout layoutParticipant = ViewBindings.findChildViewById(rootView, R.id.layoutParticipant);
      if (layoutParticipant == null) {
        break missingId;
      }

      id = R.id.layoutRead;
      LinearLayout layoutRead = ViewBindings.findChildViewById(rootView, R.id.layoutRead);
      if (layoutRead == null) {
        break missingId;
      }

      // This single lookup feeds both layoutSection11 and linearLayout11 through the constructor.
      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, R.id.linearLayout11);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.promotion;
      // Typed as ShimmerRibbonView; the generic return of findChildViewById makes the cast
      // implicit, so a plain view with this id fails with ClassCastException here.
      ShimmerRibbonView promotion = ViewBindings.findChildViewById(rootView, R.id.promotion);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.quatroGrade;
      QuatroGradeView quatroGrade = ViewBindings.findChildViewById(rootView, R.id.quatroGrade);
      if (quatroGrade == null) {
        break missingId;
      }

      id = R.id.quatroGradeView3;
      QuatroGradeView quatroGradeView3 = ViewBindings.findChildViewById(rootView, R.id.quatroGradeView3);
      if (quatroGradeView3 == null) {
        break missingId;
      }

      // textView94 through textView99, with no 95 among them, must exist but are not kept.
      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, R.id.textView94);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, R.id.textView96);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, R.id.textView97);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, R.id.textView98);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, R.id.textView99);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.textViewButton;
      TextView textViewButton = ViewBindings.findChildViewById(rootView, R.id.textViewButton);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.textViewPromotionBanner;
      TextView textViewPromotionBanner = ViewBindings.findChildViewById(rootView, R.id.textViewPromotionBanner);
      if (textViewPromotionBanner == null) {
        break missingId;
      }

      id = R.id.textViewRenewTerm;
      TextView textViewRenewTerm = ViewBindings.findChildViewById(rootView, R.id.textViewRenewTerm);
      if (textViewRenewTerm == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, R.id.textViewSubTitle);
      if (textViewSubTitle == null) {
        break missingId;
      }

      // textviewDisclaimer is checked but not kept, while the four text views just above it are.
      id = R.id.textviewDisclaimer;
      TextView textviewDisclaimer = ViewBindings.findChildViewById(rootView, R.id.textviewDisclaimer);
      if (textviewDisclaimer == null) {
        break missingId;
      }

      // The switchers are checked after all the text views, so a layout missing both a text view
      // and a switcher reports the text view.
      id = R.id.textviewTimeHours;
      TextSwitcher textviewTimeHours = ViewBindings.findChildViewById(rootView, R.id.textviewTimeHours);
      if (textviewTimeHours == null) {
        break missingId;
      }

      id = R.id.textviewTimeMinutes;
      TextSwitcher textviewTimeMinutes = ViewBindings.findChildViewById(rootView, R.id.textviewTimeMinutes);
      if (textviewTimeMinutes == null) {
        break missingId;
      }

      id = R.id.textviewTimeSeconds;
      TextSwitcher textviewTimeSeconds = ViewBindings.findChildViewById(rootView, R.id.textviewTimeSeconds);
      if (textviewTimeSeconds == null) {
        break missingId;
      }

      // view22 is the final required child; a null here means every other lookup passed, and the
      // message names view22.
      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, R.id.view22);
      if (view22 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters: linearLayout11 fills the
      // layoutSection11 slot, promotion fills promotionBanner, and textViewButton,
      // textViewPromotionBanner, textViewRenewTerm and textViewSubTitle fill the label, banner
      // text, renew and subtitle slots in that order. The cast requires a CoordinatorLayout root,
      // otherwise ClassCastException.
      return new PremiumBinding((CoordinatorLayout) rootView, buttonClose, buttonPay, layoutAds,
          layoutBooster, layoutCommunity, layoutFees, layoutFriends, layoutNotification,
          layoutParity, layoutParticipant, layoutRead, linearLayout11, promotion, quatroGrade,
          textViewButton, textViewPromotionBanner, textViewRenewTerm, textViewSubTitle,
          textviewTimeHours, textviewTimeMinutes, textviewTimeSeconds);
    }
    // id holds the resource id of the first failed lookup; e.g. a layout without layoutFees
    // reports layoutFees even if later views such as view22 are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
