package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import ui.LayoutBinding;
import util.ViewLookup;

/**
 * Binding for this premium layout. Only five children are kept as fields, but bind() still
 * requires every child it looks up to be present.
 */
public final class PremiumBinding2 implements LayoutBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final CardView buttonGoPremium;

  @NonNull
  public final CardView buttonPay;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textViewFriendsCount;

  public PremiumBinding2(@NonNull CoordinatorLayout root, @NonNull ImageView buttonClose,
      @NonNull CardView buttonGoPremium, @NonNull CardView buttonPay,
      @NonNull TextView textView112, @NonNull TextView textViewFriendsCount) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.buttonGoPremium = buttonGoPremium;
    this.buttonPay = buttonPay;
    this.textView112 = textView112;
    this.textViewFriendsCount = textViewFriendsCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * The lookups run in a fixed order, and the first null one decides which id appears in the
   * exception. Reordering them changes which name is reported when several views are missing.
   */
  @NonNull
  public static PremiumBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonGoPremium;
      CardView buttonGoPremium = (CardView) ViewLookup.findChildViewById(id, rootView);
      if (buttonGoPremium == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      CardView buttonPay = (CardView) ViewLookup.findChildViewById(id, rootView);
      if (buttonPay == null) {
        break missingId;
      }

      // From here on, several lookups are only presence checks. containerPremium, delimiter,
      // imageView20, the animation and gradient views, and several text views are discarded after
      // the check.
      id = R.id.containerPremium;
      ConstraintLayout containerPremium = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (containerPremium == null) {
        break missingId;
      }

      id = R.id.delimiter;
      // No cast is applied here, so any view type carrying this id is accepted.
      View delimiter = ViewLookup.findChildViewById(id, rootView);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewLookup.findChildViewById(id, rootView);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.quatroGrade;
      QuatroGradeView quatroGrade = (QuatroGradeView) ViewLookup.findChildViewById(id, rootView);
      if (quatroGrade == null) {
        break missingId;
      }

      id = R.id.quatroGradeGoPremium;
      QuatroGradeView quatroGradeGoPremium = (QuatroGradeView) ViewLookup.findChildViewById(id, rootView);
      if (quatroGradeGoPremium == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textViewButton;
      TextView textViewButton = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.textViewButtonPremium;
      TextView textViewButtonPremium = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textViewButtonPremium == null) {
        break missingId;
      }

      id = R.id.textViewFriendsCount;
      TextView textViewFriendsCount = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textViewFriendsCount == null) {
        break missingId;
      }

      id = R.id.textviewDelimiter;
      TextView textviewDelimiter = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textviewDelimiter == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new PremiumBinding2((CoordinatorLayout) rootView, buttonClose, buttonGoPremium,
          buttonPay, textView112, textViewFriendsCount);
    }
    // Reached only by a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
