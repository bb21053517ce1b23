/*
 * Gives typed access to the views of the error dialog layout: an animation, a title, a description
 * and two buttons. inflate creates the layout and hands its root to bind. bind looks up each
 * required id under that root and throws on the first one it misses. The constructor then stores
 * each button twice, under two field names that point to the same object, so either name can be
 * used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class CtaDialogBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animationView;

  public final Button ctaButton1;

  public final Button ctaButton2;

  /** The same two buttons under their ids' names (buttonCta1, buttonCta2), as the error dialog reads them. */
  public final Button buttonCta1;

  public final Button buttonCta2;

  public final TextView descriptionText;

  public final TextView titleText;

  public CtaDialogBinding(ConstraintLayout rootView, LottieAnimationView animationView,
      Button ctaButton1, Button ctaButton2, TextView descriptionText,
      TextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ctaButton1 = ctaButton1;
    this.ctaButton2 = ctaButton2;
    this.buttonCta1 = ctaButton1;
    this.buttonCta2 = ctaButton2;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /** The error dialog's layout (dialog_error): an animation, a title, a description and two buttons. */
  public static CtaDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view, which bind needs to
    // cast to ConstraintLayout; passing true would return parent instead. parent still supplies
    // the layout parameters, and the view is added by hand afterward only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CtaDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.buttonCta1;
      Button ctaButton1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ctaButton1 == null) {
        break missingId;
      }
      id = R.id.buttonCta2;
      Button ctaButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ctaButton2 == null) {
        break missingId;
      }
      // The cast happens before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every id is present.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }
      id = R.id.textViewDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.textViewTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new CtaDialogBinding(root, animationView, ctaButton1,
          ctaButton2, descriptionText, titleText);
    }
    // id still holds the first id whose lookup returned null, so the message names that view by
    // its resource name. For example, it ends in :id/textViewTitle when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
