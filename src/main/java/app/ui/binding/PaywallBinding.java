/*
 * Exposes the paywall layout's bird animation, pay and later buttons, premium card, four chips,
 * loader and gradient view, and several of these also under a second field name. bind walks the
 * required children under the ConstraintLayout root in a fixed order and stops at the first absent
 * id with a NullPointerException that names it. Children it checks but does not keep, such as the
 * confetti animation, the number field and the promotion ribbon, must still exist. The constructor
 * fills the primary fields first and then copies each into its alias.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.google.android.material.chip.Chip;
import com.sytazo.app.R;
import com.skydoves.androidribbon.ShimmerRibbonView;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBindings;

public final class PaywallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationBird;

  @NonNull
  public final TextView buttonLater;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final CardView buttonToPremium;

  @NonNull
  public final Chip chip10;

  @NonNull
  public final Chip chip20;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final Chip chip5;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final QuatroGradeView quatroGrade;

  /** The same views under the names the support sheet's code uses. */
  @NonNull
  public final QuatroGradeView quatroGradeView;

  /**
   * Alias of buttonToPremium; both final fields hold the same CardView instance.
   */
  @NonNull
  public final CardView premiumCard;

  /**
   * Alias of buttonLater, a TextView used as a button; both names hold one instance.
   */
  @NonNull
  public final TextView laterButton;

  /**
   * Alias of loader; both names reach one indicator, so showing or hiding it through either one
   * changes the same view.
   */
  @NonNull
  public final AVLoadingIndicatorView loaderView;

  public PaywallBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationBird,
      @NonNull TextView buttonLater, @NonNull Button buttonPay,
      @NonNull CardView buttonToPremium, @NonNull Chip chip10, @NonNull Chip chip20,
      @NonNull Chip chip3, @NonNull Chip chip5, @NonNull AVLoadingIndicatorView loader,
      @NonNull QuatroGradeView quatroGrade) {
    this.rootView = rootView;
    this.animationBird = animationBird;
    this.buttonLater = buttonLater;
    // Each alias is read back from the field just assigned, so the alias lines must stay after
    // their originals.
    this.laterButton = this.buttonLater;
    this.buttonPay = buttonPay;
    this.buttonToPremium = buttonToPremium;
    this.premiumCard = this.buttonToPremium;
    this.chip10 = chip10;
    this.chip20 = chip20;
    this.chip3 = chip3;
    this.chip5 = chip5;
    this.loader = loader;
    this.loaderView = this.loader;
    this.quatroGrade = quatroGrade;
    this.quatroGradeView = this.quatroGrade;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.animation_bird;
      LottieAnimationView animationBird = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationBird == null) {
        break missingId;
      }

      id = R.id.animation_view_confetti;
      // The confetti animation is required but not stored; removing it from the layout makes every
      // call to bind fail here.
      LottieAnimationView animationViewConfetti = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationViewConfetti == null) {
        break missingId;
      }

      id = R.id.buttonLater;
      TextView buttonLater = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      Button buttonPay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.buttonToPremium;
      CardView buttonToPremium = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonToPremium == null) {
        break missingId;
      }

      id = R.id.chip10;
      Chip chip10 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chip10 == null) {
        break missingId;
      }

      id = R.id.chip20;
      Chip chip20 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chip20 == null) {
        break missingId;
      }

      id = R.id.chip3;
      Chip chip3 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.chip5;
      Chip chip5 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chip5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      // editTextNumber is checked and then dropped, as are imageView35, constraintLayout11,
      // promotion and the numbered text views, so callers that need it must search getRoot().
      EditText editTextNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.loader;
      AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.promotion;
      ShimmerRibbonView promotion = (ShimmerRibbonView) ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.quatroGrade;
      // quatroGrade is looked up after loader and promotion, so when several children are absent
      // the message names whichever comes first in this sequence.
      QuatroGradeView quatroGrade = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (quatroGrade == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textViewButton;
      TextView textViewButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      // The root cast is the last check, so a wrong root type surfaces as ClassCastException only
      // when all listed children were found.
      return new PaywallBinding((ConstraintLayout) rootView, animationBird, buttonLater, buttonPay,
          buttonToPremium, chip10, chip20, chip3, chip5, loader, quatroGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children surface as a plain NullPointerException, so callers that want to catch
    // failures of bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
