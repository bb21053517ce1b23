/*
 * Binds the thanks dialog's view tree to typed references and keeps the root ConstraintLayout and
 * the close button as fields. inflate builds the views without attaching them, adds them to parent
 * if asked, and passes the root to bind. bind checks four required children in a fixed order. It
 * stops with a NullPointerException at the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class AnimationCloseBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button closeButton;

  public AnimationCloseBinding(final ConstraintLayout rootView, final Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** The thanks dialog's layout (dialog_lottie_thanks): a success animation, its texts and a close button. */
  public static AnimationCloseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means root is always the
    // layout's own top view, which bind later casts. Inflating with true would return parent
    // instead, and that cast would no longer apply.
    View root = inflater.inflate(R.layout.dialog_lottie_thanks, parent, false);
    // When attachToParent is true, parent must be non-null. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnimationCloseBinding bind(final View rootView) {
    // Views that must exist in the layout but are not kept as fields are still checked
    final LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animation_view);
    // A null lookup throws at once, so only the first missing id in this order is reported.
    // getResourceName turns the int id into its readable resource name for the message.
    if (animationView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.animation_view);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final Button closeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonClose);
    if (closeButton == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.buttonClose);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView textView45 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView45);
    if (textView45 == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textView45);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView textView46 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView46);
    if (textView46 == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textView46);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The layout's root view must be a ConstraintLayout. Any other root type throws
    // ClassCastException here, after all four children have been found.
    return new AnimationCloseBinding((ConstraintLayout) rootView, closeButton);
  }
}
