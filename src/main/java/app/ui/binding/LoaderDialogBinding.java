/*
 * Holds the views of a loading dialog: a close button, a loading indicator and two text lines
 * under a ConstraintLayout root. bind looks up five children in a fixed order and throws a
 * NullPointerException naming the first one missing. It keeps every child except the animation
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBindings;

public final class LoaderDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public LoaderDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull AVLoadingIndicatorView loader, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loader = loader;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderDialogBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.animation_view;
      // The animation view is only checked for presence; no field holds it, so code that drives it
      // must find it from getRoot().
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast sits after the first two lookups. With buttonClose missing, bind throws the
      // missing-view NullPointerException. With all children present but a root that is not a
      // ConstraintLayout, it throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loader;
      AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new LoaderDialogBinding(layout, closeButton, loader, primaryText, secondaryText);
    }
    // getResourceName turns the int id into its full package:id/name form; for example, a missing
    // close button yields a message ending in id/buttonClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
