/*
 * Binds a ConstraintLayout-rooted layout that must contain a LottieAnimationView, a Button, a
 * LinearLayoutCompat and two text views, keeping only the Button and one text view as fields. bind
 * checks the five children in order and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RateAppBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button buttonRate;

  @NonNull
  public final TextView textView46;

  public RateAppBinding2(@NonNull ConstraintLayout root, @NonNull Button buttonRate,
      @NonNull TextView textView46) {
    this.root = root;
    this.buttonRate = buttonRate;
    this.textView46 = textView46;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RateAppBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      // The animation view is required for bind to succeed even though no field holds it.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.buttonRate;
      Button buttonRate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      // The root is cast after the first two lookups, so a root of another type fails with
      // ClassCastException only when the animation view and the button were both found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      return new RateAppBinding2(rootLayout, buttonRate, textView46);
    }
    // id names the failing key. For example, a missing textView45 leaves id at its key, and
    // textView46 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
