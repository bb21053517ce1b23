/*
 * Binds a thank-you sheet whose ConstraintLayout root holds confetti animation, a tip button card,
 * four chips, content and thanks containers, an info row, a loader, an outlined text field, a
 * QuatroGradeView and several texts. bind looks up twenty-two ids in a fixed order and stops at
 * the first absent one. Fifteen of the found views go to the constructor as final fields; the
 * other seven must exist but are dropped. Nothing is constructed until every lookup succeeds, so a
 * failed bind yields no partial binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ThanksSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animationThanksConfetti;

  public final CardView buttonTip;

  public final Chip chip10;

  public final Chip chip20;

  public final Chip chip3;

  public final Chip chip5;

  public final ConstraintLayout containerContent;

  public final ConstraintLayout containerThanks;

  public final ImageView imageViewInfo;

  public final AVLoadingIndicatorView loader;

  public final TextInputLayout outlinedTextField;

  public final QuatroGradeView quatroGradeProfile;

  public final TextView textViewButton;

  public final TextView textViewInfo;

  public final TextView textViewUserThanks;

  /**
   * All sixteen parameters are positional, and many share a type: four Chips, two
   * ConstraintLayouts besides the root, and three TextViews. Reordering arguments here or in bind
   * therefore compiles but binds fields to the wrong views. The chips come in the order chip10,
   * chip20, chip3, chip5, matching the field order.
   */
  public ThanksSheetBinding(ConstraintLayout rootView,
      LottieAnimationView animationThanksConfetti, CardView buttonTip,
      Chip chip10, Chip chip20, Chip chip3, Chip chip5,
      ConstraintLayout containerContent, ConstraintLayout containerThanks,
      ImageView imageViewInfo, AVLoadingIndicatorView loader,
      TextInputLayout outlinedTextField, QuatroGradeView quatroGradeProfile,
      TextView textViewButton, TextView textViewInfo,
      TextView textViewUserThanks) {
    this.rootView = rootView;
    this.animationThanksConfetti = animationThanksConfetti;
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

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * id is overwritten before each lookup, so when the labelled block is left early it names the
   * view that was missing. For example, if only textView76 is absent, sixteen lookups pass, id
   * holds R.id.textView76 and the message ends in id/textView76.
   */
  public static ThanksSheetBinding bind(View rootView) {
    int id;
    // Views that are only checked for presence are not kept in the binding.
    missingId: {
      // animation_thanks and animation_view_confetti are required but not kept; of the three
      // animation ids, only animation_thanks_confetti becomes a field.
      id = R.id.animation_thanks;
      LottieAnimationView animationThanks = ViewBindings.findChildViewById(rootView, R.id.animation_thanks);
      if (animationThanks == null) {
        break missingId;
      }

      id = R.id.animation_thanks_confetti;
      LottieAnimationView animationThanksConfetti = ViewBindings.findChildViewById(rootView, R.id.animation_thanks_confetti);
      if (animationThanksConfetti == null) {
        break missingId;
      }

      id = R.id.animation_view_confetti;
      LottieAnimationView animationViewConfetti = ViewBindings.findChildViewById(rootView, R.id.animation_view_confetti);
      if (animationViewConfetti == null) {
        break missingId;
      }

      // bottomSheetHeader is also required by PlaceSheetBinding, but each binding searches only
      // below the root it is given, so the shared id causes no clash.
      id = R.id.bottomSheetHeader;
      ImageView bottomSheetHeader = ViewBindings.findChildViewById(rootView, R.id.bottomSheetHeader);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.buttonTip;
      CardView buttonTip = ViewBindings.findChildViewById(rootView, R.id.buttonTip);
      if (buttonTip == null) {
        break missingId;
      }

      id = R.id.chip10;
      Chip chip10 = ViewBindings.findChildViewById(rootView, R.id.chip10);
      if (chip10 == null) {
        break missingId;
      }

      id = R.id.chip20;
      Chip chip20 = ViewBindings.findChildViewById(rootView, R.id.chip20);
      if (chip20 == null) {
        break missingId;
      }

      id = R.id.chip3;
      Chip chip3 = ViewBindings.findChildViewById(rootView, R.id.chip3);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.chip5;
      Chip chip5 = ViewBindings.findChildViewById(rootView, R.id.chip5);
      if (chip5 == null) {
        break missingId;
      }

      id = R.id.containerContent;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, R.id.containerContent);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerThanks;
      ConstraintLayout containerThanks = ViewBindings.findChildViewById(rootView, R.id.containerThanks);
      if (containerThanks == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, R.id.imageViewInfo);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.loader;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, R.id.loader);
      if (loader == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, R.id.outlinedTextField);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.quatroGradeProfile;
      QuatroGradeView quatroGradeProfile = ViewBindings.findChildViewById(rootView, R.id.quatroGradeProfile);
      if (quatroGradeProfile == null) {
        break missingId;
      }

      // textView66 and textView76, like textViewHeader and textViewThanks below, are checked and
      // then dropped. Removing such a view from the layout breaks bind although no field refers to
      // it.
      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, R.id.textView66);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, R.id.textView76);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textViewButton;
      TextView textViewButton = ViewBindings.findChildViewById(rootView, R.id.textViewButton);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, R.id.textViewHeader);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, R.id.textViewInfo);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewThanks;
      TextView textViewThanks = ViewBindings.findChildViewById(rootView, R.id.textViewThanks);
      if (textViewThanks == null) {
        break missingId;
      }

      id = R.id.textViewUserThanks;
      TextView textViewUserThanks = ViewBindings.findChildViewById(rootView, R.id.textViewUserThanks);
      if (textViewUserThanks == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twenty-two lookups, so a root of
      // another type throws ClassCastException rather than the missing-view NullPointerException.
      return new ThanksSheetBinding((ConstraintLayout) rootView, animationThanksConfetti, buttonTip, chip10,
          chip20, chip3, chip5, containerContent, containerThanks, imageViewInfo, loader,
          outlinedTextField, quatroGradeProfile, textViewButton, textViewInfo, textViewUserThanks);
    }
    // getResourceName yields package:type/entry for the recorded id, and an id the resources do
    // not know throws Resources.NotFoundException instead of reaching the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
