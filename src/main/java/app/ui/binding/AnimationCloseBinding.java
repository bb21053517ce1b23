package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import app.util.ViewLookup;
import com.sytazo.app.R;
import layouts.LayoutBinding;

/**
 * Binding for a layout with an animation and a close button; only the root and the button are
 * kept.
 */
public final class AnimationCloseBinding implements LayoutBinding {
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

  public static AnimationCloseBinding bind(final View rootView) {
    // Views that must exist in the layout but are not kept as fields are still checked
    final LottieAnimationView animationView = (LottieAnimationView) ViewLookup.find(R.id.animation_view, rootView);
    if (animationView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.animation_view);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // This is the only looked-up view that is stored as a field.
    final Button closeButton = (Button) ViewLookup.find(R.id.buttonClose, rootView);
    if (closeButton == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.buttonClose);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView textView45 = (TextView) ViewLookup.find(R.id.textView45, rootView);
    if (textView45 == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textView45);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView textView46 = (TextView) ViewLookup.find(R.id.textView46, rootView);
    if (textView46 == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textView46);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root must be a ConstraintLayout, or the cast throws.
    return new AnimationCloseBinding((ConstraintLayout) rootView, closeButton);
  }
}
