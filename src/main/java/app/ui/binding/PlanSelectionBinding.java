/*
 * Holds typed references to a two-plan chooser in a ConstraintLayout. It has a personal and a pro
 * card, each with a gradient view and a radio button, plus a continue button and a personal image.
 * bind tests seventeen child ids in order and keeps eight views. Two ConstraintLayouts,
 * imageViewPro and six TextViews are only required to exist. Each gradient view is stored under
 * two field names, so callers may use either.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class PlanSelectionBinding implements ViewBinding {
  /**
   * Filled from the child with id animationQuatroGradePersonal; the alias below holds the same
   * object.
   */
  @NonNull
  public final QuatroGradeView personalGradeView;

  /** personalGradeView, under the name its callers use. */
  @NonNull
  public final QuatroGradeView animationQuatroGradePersonal;

  /**
   * Filled from the child with id animationQuatroGradePro; the alias below holds the same object.
   */
  @NonNull
  public final QuatroGradeView proGradeView;

  /** proGradeView, under the name its callers use. */
  @NonNull
  public final QuatroGradeView animationQuatroGradePro;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final CardView containerPersonal;

  @NonNull
  public final CardView containerPro;

  @NonNull
  public final ImageView imageViewPersonal;

  @NonNull
  public final RadioButton radioButtonPersonal;

  @NonNull
  public final RadioButton radioButtonPro;

  @NonNull
  public final ConstraintLayout root;

  public PlanSelectionBinding(@NonNull ConstraintLayout root,
      @NonNull QuatroGradeView personalGradeView, @NonNull QuatroGradeView proGradeView,
      @NonNull Button buttonContinue, @NonNull CardView containerPersonal,
      @NonNull CardView containerPro, @NonNull ImageView imageViewPersonal,
      @NonNull RadioButton radioButtonPersonal, @NonNull RadioButton radioButtonPro) {
    this.root = root;
    this.personalGradeView = personalGradeView;
    // The alias copies the field just set, so both names always refer to one view object.
    this.animationQuatroGradePersonal = this.personalGradeView;
    this.proGradeView = proGradeView;
    // Same pairing as above, for the pro gradient view.
    this.animationQuatroGradePro = this.proGradeView;
    this.buttonContinue = buttonContinue;
    this.containerPersonal = containerPersonal;
    this.containerPro = containerPro;
    this.imageViewPersonal = imageViewPersonal;
    this.radioButtonPersonal = radioButtonPersonal;
    this.radioButtonPro = radioButtonPro;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PlanSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The only normal exit from this block is the return at its end. Every failed check breaks to
    // the throw, with id left at the view that was not found.
    missingId: {
      id = R.id.animationQuatroGradePersonal;
      QuatroGradeView animationQuatroGradePersonal =
          (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (animationQuatroGradePersonal == null) {
        break missingId;
      }

      id = R.id.animationQuatroGradePro;
      QuatroGradeView animationQuatroGradePro =
          (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (animationQuatroGradePro == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // These two ConstraintLayouts are only checked for presence. The result is dropped, yet a
      // missing one still makes bind throw.
      id = R.id.constraintLayout15;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.constraintLayout15d;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.containerPersonal;
      CardView containerPersonal = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (containerPersonal == null) {
        break missingId;
      }

      id = R.id.containerPro;
      CardView containerPro = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (containerPro == null) {
        break missingId;
      }

      id = R.id.imageViewPersonal;
      ImageView imageViewPersonal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPersonal == null) {
        break missingId;
      }

      // imageViewPro is required but not kept, unlike imageViewPersonal, so no field gives access
      // to it.
      id = R.id.imageViewPro;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.radioButtonPersonal;
      RadioButton radioButtonPersonal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPersonal == null) {
        break missingId;
      }

      id = R.id.radioButtonPro;
      RadioButton radioButtonPro = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPro == null) {
        break missingId;
      }

      // The six TextView checks from here on keep nothing; they only ensure the layout still has
      // these ids. The first absent one is reported, for example textView104d when textView104
      // exists but textView104d does not.
      id = R.id.textView104;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textView104d;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textView106;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textView27;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textView27e;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.textView9;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The grade views are passed in personal-then-pro order, matching both the lookup order and
      // the constructor's parameters.
      return new PlanSelectionBinding((ConstraintLayout) rootView, animationQuatroGradePersonal,
          animationQuatroGradePro, buttonContinue, containerPersonal, containerPro,
          imageViewPersonal, radioButtonPersonal, radioButtonPro);
    }
    // id holds the id of the failed lookup, so the message names exactly one view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
