/*
 * Holds typed references to a profile card laid out in a ConstraintLayout: an avatar, a compliment
 * chip group, six LinearLayout containers, four interest images and three texts. bind looks up
 * twenty-three child ids in order and keeps sixteen views. Seven are only required to exist:
 * cardview, containerProfileInfo, horizontalScrollView, imageView19, imageViewAmbassador,
 * imageViewBadge and textViewStatus. The constructor stores the sixteen children plus the root,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final ChipGroup chipGroupCompliment;

  /**
   * A child ConstraintLayout with id container, held separately from root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerAmbassador;

  @NonNull
  public final LinearLayout containerCertifiedHost;

  @NonNull
  public final LinearLayout containerNewcomer;

  @NonNull
  public final LinearLayout containerPro;

  @NonNull
  public final LinearLayout containerScore;

  @NonNull
  public final LinearLayout containerSupporter;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewInterest;

  /**
   * The three Multi image views are each required; a layout with only the first two makes bind
   * throw naming imageViewInterestMulti3.
   */
  @NonNull
  public final ImageView imageViewInterestMulti1;

  @NonNull
  public final ImageView imageViewInterestMulti2;

  @NonNull
  public final ImageView imageViewInterestMulti3;

  /**
   * Filled from the child with id textView60.
   */
  @NonNull
  public final TextView secondaryText;

  /**
   * Filled from the child with id textViewAmbassador; the ImageView with id imageViewAmbassador is
   * checked in bind but not kept.
   */
  @NonNull
  public final TextView ambassadorText;

  /**
   * Filled from the child with id textViewScore.
   */
  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ConstraintLayout root;

  public ProfileBinding(@NonNull ConstraintLayout root, @NonNull ChipGroup chipGroupCompliment,
      @NonNull ConstraintLayout container, @NonNull LinearLayout containerAmbassador,
      @NonNull LinearLayout containerCertifiedHost, @NonNull LinearLayout containerNewcomer,
      @NonNull LinearLayout containerPro, @NonNull LinearLayout containerScore,
      @NonNull LinearLayout containerSupporter, @NonNull ImageView imageViewAvatar,
      @NonNull ImageView imageViewInterest, @NonNull ImageView imageViewInterestMulti1,
      @NonNull ImageView imageViewInterestMulti2, @NonNull ImageView imageViewInterestMulti3,
      @NonNull TextView secondaryText, @NonNull TextView ambassadorText,
      @NonNull TextView scoreText) {
    this.root = root;
    this.chipGroupCompliment = chipGroupCompliment;
    this.container = container;
    this.containerAmbassador = containerAmbassador;
    this.containerCertifiedHost = containerCertifiedHost;
    this.containerNewcomer = containerNewcomer;
    this.containerPro = containerPro;
    this.containerScore = containerScore;
    this.containerSupporter = containerSupporter;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewInterest = imageViewInterest;
    this.imageViewInterestMulti1 = imageViewInterestMulti1;
    this.imageViewInterestMulti2 = imageViewInterestMulti2;
    this.imageViewInterestMulti3 = imageViewInterestMulti3;
    this.secondaryText = secondaryText;
    this.ambassadorText = ambassadorText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving the block by break is the only way to reach the throw, because its sole normal exit
    // is the return. A view found with the right id but a different class stops bind with
    // ClassCastException instead.
    missingId: {
      // The card view is only checked for presence, and because it is tried first, its absence is
      // reported before any other id.
      id = R.id.cardview;
      if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.chipGroupCompliment;
      ChipGroup chipGroupCompliment = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCompliment == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerAmbassador;
      LinearLayout containerAmbassador = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAmbassador == null) {
        break missingId;
      }

      id = R.id.containerCertifiedHost;
      LinearLayout containerCertifiedHost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCertifiedHost == null) {
        break missingId;
      }

      id = R.id.containerNewcomer;
      LinearLayout containerNewcomer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerNewcomer == null) {
        break missingId;
      }

      id = R.id.containerPro;
      LinearLayout containerPro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPro == null) {
        break missingId;
      }

      // containerProfileInfo sits between kept containers in the lookup order but is discarded
      // after the check.
      id = R.id.containerProfileInfo;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.containerScore;
      LinearLayout containerScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerScore == null) {
        break missingId;
      }

      id = R.id.containerSupporter;
      LinearLayout containerSupporter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSupporter == null) {
        break missingId;
      }

      // The ids are tried in alphabetical order, with checked-only views mixed in among kept ones.
      // That order decides which id the exception names when several are missing.
      id = R.id.horizontalScrollView;
      if ((HorizontalScrollView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.imageView19;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.imageViewAmbassador;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewBadge;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.imageViewInterest;
      ImageView imageViewInterest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInterest == null) {
        break missingId;
      }

      id = R.id.imageViewInterestMulti1;
      ImageView imageViewInterestMulti1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInterestMulti1 == null) {
        break missingId;
      }

      id = R.id.imageViewInterestMulti2;
      ImageView imageViewInterestMulti2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInterestMulti2 == null) {
        break missingId;
      }

      id = R.id.imageViewInterestMulti3;
      ImageView imageViewInterestMulti3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInterestMulti3 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textViewAmbassador;
      TextView textViewAmbassador = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAmbassador == null) {
        break missingId;
      }

      id = R.id.textViewScore;
      TextView textViewScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewScore == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order minus
      // the checked-only ids; textView60 becomes secondaryText.
      return new ProfileBinding((ConstraintLayout) rootView, chipGroupCompliment, container,
          containerAmbassador, containerCertifiedHost, containerNewcomer, containerPro,
          containerScore, containerSupporter, imageViewAvatar, imageViewInterest,
          imageViewInterestMulti1, imageViewInterestMulti2, imageViewInterestMulti3, textView60,
          textViewAmbassador, textViewScore);
    }
    // Any break lands here with id still holding the failed lookup. If imageViewAvatar and
    // textViewScore are both absent, the message names imageViewAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
