/*
 * Gives typed access to a view tree rooted in a ConstraintLayout, holding chips, buttons, a
 * loader, a text field and several text and container views. bind requires twenty-three child IDs
 * and keeps sixteen of the found views plus the root. animation_thanks, animation_view_confetti,
 * bottomSheetHeader, textView66, textView76, textViewHeader and textViewThanks must exist but are
 * not kept. The constructor stores what bind passes, and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ThanksSheetBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the animation_thanks_confetti ID, which is distinct from the
   * animation_view_confetti ID that bind only checks.
   */
  @NonNull
  public final LottieAnimationView animationThanksConfetti;

  @NonNull
  public final Button buttonClose;

  /**
   * Held as a CardView, not as a button type; the cast in bind uses the same class, so the
   * layout's buttonTip element must be a CardView or a subclass.
   */
  @NonNull
  public final CardView buttonTip;

  /**
   * chip10, chip20, chip3 and chip5 share the Chip type, and their constructor parameters sit next
   * to each other in that order, so a reordered call still compiles.
   */
  @NonNull
  public final Chip chip10;

  @NonNull
  public final Chip chip20;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final Chip chip5;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final ConstraintLayout containerThanks;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final QuatroGradeView quatroGradeProfile;

  @NonNull
  public final TextView textViewButton;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewUserThanks;

  public ThanksSheetBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationThanksConfetti, @NonNull Button buttonClose,
      @NonNull CardView buttonTip, @NonNull Chip chip10, @NonNull Chip chip20, @NonNull Chip chip3,
      @NonNull Chip chip5, @NonNull ConstraintLayout containerContent,
      @NonNull ConstraintLayout containerThanks, @NonNull ImageView imageViewInfo,
      @NonNull AVLoadingIndicatorView loader, @NonNull TextInputLayout outlinedTextField,
      @NonNull QuatroGradeView quatroGradeProfile, @NonNull TextView textViewButton,
      @NonNull TextView textViewInfo, @NonNull TextView textViewUserThanks) {
    // The fields are final, so each binding keeps the views it was built with for its whole
    // lifetime.
    this.rootView = rootView;
    this.animationThanksConfetti = animationThanksConfetti;
    this.buttonClose = buttonClose;
    this.buttonTip = buttonTip;
    this.chip10 = chip10;
    this.chip20 = chip20;
    this.chip3 = chip3;
    this.chip5 = chip5;
    this.containerContent = containerContent;
    this.containerThanks = containerThanks;
    this.imageViewInfo = imageViewInfo;
    this.loader = loader;
    this.outlinedTextField = outlinedTextField;
    this.quatroGradeProfile = quatroGradeProfile;
    this.textViewButton = textViewButton;
    this.textViewInfo = textViewInfo;
    this.textViewUserThanks = textViewUserThanks;
  }

  /**
   * Returns the same ConstraintLayout that bind wrapped, for callers that need the whole tree.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThanksSheetBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is assigned before each lookup and never after a failed one, so a break leaves it naming
    // the missing child; for example, with chip3 absent, id is the chip3 ID, chip5 and later IDs
    // are not tried, and the exception names chip3.
    missingId: {
      id = R.id.animation_thanks;
      LottieAnimationView animationThanks = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationThanks == null) {
        break missingId;
      }

      id = R.id.animation_thanks_confetti;
      LottieAnimationView animationThanksConfetti = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationThanksConfetti == null) {
        break missingId;
      }

      id = R.id.animation_view_confetti;
      LottieAnimationView animationViewConfetti = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationViewConfetti == null) {
        break missingId;
      }

      // bottomSheetHeader is only checked; a layout lacking it fails bind even though no field
      // uses it.
      id = R.id.bottomSheetHeader;
      ImageView bottomSheetHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      Button buttonClose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonTip;
      CardView buttonTip = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTip == null) {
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

      id = R.id.containerContent;
      ConstraintLayout containerContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerThanks;
      ConstraintLayout containerThanks = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerThanks == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.loader;
      // loader is cast to AVLoadingIndicatorView, so a view of another class under this ID throws
      // ClassCastException rather than the missing-view exception.
      AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // outlinedTextField and quatroGradeProfile are cast to their library view classes; the
      // layout must declare them with those classes or a subclass.
      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.quatroGradeProfile;
      QuatroGradeView quatroGradeProfile = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeProfile == null) {
        break missingId;
      }

      // textView66 and textView76 are required but not kept.
      id = R.id.textView66;
      TextView textView66 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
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

      // textViewHeader and textViewThanks are likewise checked and then dropped.
      id = R.id.textViewHeader;
      TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewThanks;
      TextView textViewThanks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewThanks == null) {
        break missingId;
      }

      id = R.id.textViewUserThanks;
      TextView textViewUserThanks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUserThanks == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twenty-three lookups pass; the
      // argument list must stay in constructor order because many parameters share a type.
      return new ThanksSheetBinding2((ConstraintLayout) rootView, animationThanksConfetti,
          buttonClose, buttonTip, chip10, chip20, chip3, chip5, containerContent, containerThanks,
          imageViewInfo, loader, outlinedTextField, quatroGradeProfile, textViewButton, textViewInfo,
          textViewUserThanks);
    }
    // Reached only by a break; getResourceName gives the full name of the missing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
