/*
 * Binds an inflated report sheet layout, rooted at a CoordinatorLayout, to typed view references.
 * `bind` looks up each required child by id in a fixed order and stops at the first one that is
 * missing, reporting it by resource name. Only eight of the views it checks are kept as fields;
 * the rest must exist but are not exposed. The constructor only stores what it is given, so `bind`
 * is where presence is enforced.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The type Report sheet binding.
 */
public final class ReportSheetBinding implements ViewBinding {

  /**
   * The Root.
   */
  public final CoordinatorLayout root;

  /**
   * The Animation particle.
   */
  public final LottieAnimationView animationParticle;

  /**
   * The Bar.
   */
  public final ImageView bar;

  /**
   * The Button bottom close.
   */
  public final Button buttonBottomClose;

  /**
   * The Button close.
   */
  public final ImageView buttonClose;

  /**
   * The Button submit.
   */
  public final Button buttonSubmit;

  /**
   * The Image view avatar.
   */
  public final ImageView imageViewAvatar;

  /**
   * The Image view validated.
   */
  public final ImageView imageViewValidated;

  /**
   * Instantiates a new Report sheet binding.
   *
   * @param root              the root
   * @param animationParticle the animation particle
   * @param bar               the bar
   * @param buttonBottomClose the button bottom close
   * @param buttonClose       the button close
   * @param buttonSubmit      the button submit
   * @param imageViewAvatar   the image view avatar
   * @param imageViewValidated the image view validated
   */
  public ReportSheetBinding(final CoordinatorLayout root,
      final LottieAnimationView animationParticle, final ImageView bar,
      final Button buttonBottomClose, final ImageView buttonClose,
      final Button buttonSubmit, final ImageView imageViewAvatar,
      final ImageView imageViewValidated) {
    // No lookups or null checks happen here; a caller that skips `bind` can pass nulls that
    // surface later as crashes in whatever touches these fields.
    this.root = root;
    this.animationParticle = animationParticle;
    this.bar = bar;
    this.buttonBottomClose = buttonBottomClose;
    this.buttonClose = buttonClose;
    this.buttonSubmit = buttonSubmit;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewValidated = imageViewValidated;
  }

  @Override
  public final View getRoot() {
    // Returns the same view `bind` received, cast to CoordinatorLayout, so it is the view to hand
    // to whatever hosts the sheet.
    return root;
  }

  public static ReportSheetBinding bind(View view) {
    // Holds the id of the lookup in progress, so that after an early `break` the error below names
    // exactly the view that was not found.
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId:
    {
      id = R.id.animationParticle;
      // `findChildViewById` searches the descendants of `view`; if the id exists but holds another
      // widget type, this cast throws `ClassCastException` instead of the missing-view error.
      LottieAnimationView animationParticle = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
      if (animationParticle == null) {
        break missingId;
      }

      id = R.id.bar;
      ImageView bar = (ImageView) ViewBindings.findChildViewById(view, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.buttonBottomClose;
      Button buttonBottomClose = (Button) ViewBindings.findChildViewById(view, id);
      if (buttonBottomClose == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(view, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = (Button) ViewBindings.findChildViewById(view, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // The root cast happens only after the first five lookups succeed. For example, if
      // `buttonSubmit` is absent, `bind` throws the missing-view error and never reaches this
      // cast.
      CoordinatorLayout root = (CoordinatorLayout) view;

      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      // This view must be present for `bind` to succeed, even though the returned binding keeps no
      // reference to it.
      id = R.id.imageViewInfoIcon;
      ImageView imageViewInfoIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewInfoIcon == null) {
        break missingId;
      }

      id = R.id.imageViewValidated;
      ImageView imageViewValidated = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewValidated == null) {
        break missingId;
      }

      // These text views are checked in the same way and also not stored; removing any of them
      // from the layout makes `bind` throw.
      id = R.id.textView117;
      TextView textView117 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewReportSub;
      TextView textViewReportSub = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewReportSub == null) {
        break missingId;
      }

      id = R.id.textViewReportSubs;
      TextView textViewReportSubs = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewReportSubs == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several parameters share a type,
      // so swapping them would still compile but bind the wrong views.
      return new ReportSheetBinding(root, animationParticle, bar,
          buttonBottomClose, buttonClose, buttonSubmit, imageViewAvatar, imageViewValidated);
    }
    // `getResourceName` returns the full package, type and entry name, e.g. the name for
    // `R.id.bar` when that view is missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
