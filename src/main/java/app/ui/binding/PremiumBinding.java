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
import app.util.ViewBindings;
import viewbinding.ViewBinding;

/**
 * Holds the premium screen's views, resolved by bind(). Many ids are only required to exist; the
 * 22 kept here are the ones the screen exposes.
 */
public final class PremiumBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView buttonClose;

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

  @NonNull
  public final LinearLayout layoutSection11;

  @NonNull
  public final ShimmerRibbonView promotionBanner;

  @NonNull
  public final QuatroGradeView quatroGrade;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final TextView promotionBannerText;

  @NonNull
  public final TextView renewTermText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextSwitcher timeHours;

  @NonNull
  public final TextSwitcher timeMinutes;

  @NonNull
  public final TextSwitcher timeSeconds;

  /**
   * The constructor takes 22 views positionally, and several share a type: eleven LinearLayouts,
   * four TextViews and three TextSwitchers. Swapping two same-typed arguments still compiles but
   * wires the wrong view into a field. bind() is the single caller shown, and it relies on this
   * exact order.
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
    this.layoutSection11 = layoutSection11;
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

  /**
   * Performs 48 lookups, in the order written, and returns only if all of them succeed. Views that
   * are not stored still gate binding: the cards, containers, icons, the second gradient view, the
   * disclaimer and view22. Dropping one of them from the layout needs a matching deletion here, or
   * bind() throws.
   */
  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: a null result breaks out to the throw below with id naming the first failed
    // lookup. The id assignment before each lookup is what makes the message accurate, so new
    // lookups must keep that pairing.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(R.id.buttonClose, rootView);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      CardView buttonPay = ViewBindings.findChildViewById(R.id.buttonPay, rootView);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(R.id.cardView, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(R.id.cardView1, rootView);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(R.id.cardView2, rootView);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView29;
      CardView cardView29 = ViewBindings.findChildViewById(R.id.cardView29, rootView);
      if (cardView29 == null) {
        break missingId;
      }

      id = R.id.cardView299;
      CardView cardView299 = ViewBindings.findChildViewById(R.id.cardView299, rootView);
      if (cardView299 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(R.id.cardView3, rootView);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(R.id.cardView4, rootView);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(R.id.cardView5, rootView);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.containerTimer;
      ConstraintLayout containerTimer = ViewBindings.findChildViewById(R.id.containerTimer, rootView);
      if (containerTimer == null) {
        break missingId;
      }

      id = R.id.containerTimerA;
      LinearLayout containerTimerA = ViewBindings.findChildViewById(R.id.containerTimerA, rootView);
      if (containerTimerA == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(R.id.imageView20, rootView);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(R.id.imageView35, rootView);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView351;
      ImageView imageView351 = ViewBindings.findChildViewById(R.id.imageView351, rootView);
      if (imageView351 == null) {
        break missingId;
      }

      id = R.id.imageView352;
      ImageView imageView352 = ViewBindings.findChildViewById(R.id.imageView352, rootView);
      if (imageView352 == null) {
        break missingId;
      }

      id = R.id.imageView3523;
      ImageView imageView3523 = ViewBindings.findChildViewById(R.id.imageView3523, rootView);
      if (imageView3523 == null) {
        break missingId;
      }

      id = R.id.imageView3523f;
      ImageView imageView3523f = ViewBindings.findChildViewById(R.id.imageView3523f, rootView);
      if (imageView3523f == null) {
        break missingId;
      }

      id = R.id.imageView3523fd;
      ImageView imageView3523fd = ViewBindings.findChildViewById(R.id.imageView3523fd, rootView);
      if (imageView3523fd == null) {
        break missingId;
      }

      id = R.id.imageView356;
      ImageView imageView356 = ViewBindings.findChildViewById(R.id.imageView356, rootView);
      if (imageView356 == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(R.id.layoutAds, rootView);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutAll;
      LinearLayout layoutAll = ViewBindings.findChildViewById(R.id.layoutAll, rootView);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layoutBooster;
      LinearLayout layoutBooster = ViewBindings.findChildViewById(R.id.layoutBooster, rootView);
      if (layoutBooster == null) {
        break missingId;
      }

      id = R.id.layoutCommunity;
      LinearLayout layoutCommunity = ViewBindings.findChildViewById(R.id.layoutCommunity, rootView);
      if (layoutCommunity == null) {
        break missingId;
      }

      id = R.id.layoutFees;
      LinearLayout layoutFees = ViewBindings.findChildViewById(R.id.layoutFees, rootView);
      if (layoutFees == null) {
        break missingId;
      }

      id = R.id.layoutFriends;
      LinearLayout layoutFriends = ViewBindings.findChildViewById(R.id.layoutFriends, rootView);
      if (layoutFriends == null) {
        break missingId;
      }

      id = R.id.layoutNotification;
      LinearLayout layoutNotification = ViewBindings.findChildViewById(R.id.layoutNotification, rootView);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layoutParity;
      LinearLayout layoutParity = ViewBindings.findChildViewById(R.id.layoutParity, rootView);
      if (layoutParity == null) {
        break missingId;
      }

      id = R.id.layoutParticipant;
      LinearLayout layoutParticipant = ViewBindings.findChildViewById(R.id.layoutParticipant, rootView);
      if (layoutParticipant == null) {
        break missingId;
      }

      id = R.id.layoutRead;
      LinearLayout layoutRead = ViewBindings.findChildViewById(R.id.layoutRead, rootView);
      if (layoutRead == null) {
        break missingId;
      }

      // The linearLayout11 id is stored as layoutSection11.
      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(R.id.linearLayout11, rootView);
      if (linearLayout11 == null) {
        break missingId;
      }

      // The promotion id is stored as promotionBanner. Its text view, textViewPromotionBanner, is
      // looked up separately and becomes promotionBannerText.
      id = R.id.promotion;
      ShimmerRibbonView promotion = ViewBindings.findChildViewById(R.id.promotion, rootView);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.quatroGrade;
      QuatroGradeView quatroGrade = ViewBindings.findChildViewById(R.id.quatroGrade, rootView);
      if (quatroGrade == null) {
        break missingId;
      }

      // This second QuatroGradeView must exist, but only the quatroGrade view is kept.
      id = R.id.quatroGradeView3;
      QuatroGradeView quatroGradeView3 = ViewBindings.findChildViewById(R.id.quatroGradeView3, rootView);
      if (quatroGradeView3 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(R.id.textView94, rootView);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(R.id.textView96, rootView);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(R.id.textView97, rootView);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(R.id.textView98, rootView);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(R.id.textView99, rootView);
      if (textView99 == null) {
        break missingId;
      }

      // The ids textViewButton, textViewPromotionBanner, textViewRenewTerm and textViewSubTitle
      // map to buttonLabel, promotionBannerText, renewTermText and subtitleText.
      id = R.id.textViewButton;
      TextView textViewButton = ViewBindings.findChildViewById(R.id.textViewButton, rootView);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.textViewPromotionBanner;
      TextView textViewPromotionBanner = ViewBindings.findChildViewById(R.id.textViewPromotionBanner, rootView);
      if (textViewPromotionBanner == null) {
        break missingId;
      }

      id = R.id.textViewRenewTerm;
      TextView textViewRenewTerm = ViewBindings.findChildViewById(R.id.textViewRenewTerm, rootView);
      if (textViewRenewTerm == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(R.id.textViewSubTitle, rootView);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textviewDisclaimer;
      TextView textviewDisclaimer = ViewBindings.findChildViewById(R.id.textviewDisclaimer, rootView);
      if (textviewDisclaimer == null) {
        break missingId;
      }

      // These three TextSwitchers become timeHours, timeMinutes and timeSeconds, in that
      // constructor order.
      id = R.id.textviewTimeHours;
      TextSwitcher textviewTimeHours = ViewBindings.findChildViewById(R.id.textviewTimeHours, rootView);
      if (textviewTimeHours == null) {
        break missingId;
      }

      id = R.id.textviewTimeMinutes;
      TextSwitcher textviewTimeMinutes = ViewBindings.findChildViewById(R.id.textviewTimeMinutes, rootView);
      if (textviewTimeMinutes == null) {
        break missingId;
      }

      id = R.id.textviewTimeSeconds;
      TextSwitcher textviewTimeSeconds = ViewBindings.findChildViewById(R.id.textviewTimeSeconds, rootView);
      if (textviewTimeSeconds == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(R.id.view22, rootView);
      if (view22 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. It runs only
      // after every lookup has succeeded. The argument order mirrors the constructor's parameter
      // list exactly.
      return new PremiumBinding((CoordinatorLayout) rootView, buttonClose, buttonPay, layoutAds,
          layoutBooster, layoutCommunity, layoutFees, layoutFriends, layoutNotification,
          layoutParity, layoutParticipant, layoutRead, linearLayout11, promotion, quatroGrade,
          textViewButton, textViewPromotionBanner, textViewRenewTerm, textViewSubTitle,
          textviewTimeHours, textviewTimeMinutes, textviewTimeSeconds);
    }
    // The failing id is turned into its resource name for the exception text. An id that no
    // resource defines makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
