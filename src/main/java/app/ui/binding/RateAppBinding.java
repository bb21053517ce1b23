/*
 * Binds the rate-the-app prompt: a ConstraintLayout root with rate and not-now buttons and a
 * TextView stored as button2. bind checks seven child IDs plus the root type and keeps three of
 * the children. It throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class RateAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Named button2 but typed as TextView, so only TextView APIs are available on it.
   */
  @NonNull
  public final TextView button2;

  @NonNull
  public final Button buttonNotNow;

  @NonNull
  public final Button buttonRate;

  public RateAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button2,
      @NonNull Button buttonNotNow, @NonNull Button buttonRate) {
    this.rootView = rootView;
    this.button2 = button2;
    this.buttonNotNow = buttonNotNow;
    this.buttonRate = buttonRate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The animation view must be present but is not stored, so the caller has no handle through
      // this binding to start or stop it.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonNotNow;
      Button buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.buttonRate;
      Button buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-ConstraintLayout root that lacks animation_view,
      // button2, buttonNotNow or buttonRate reports the missing ID. One that has all four throws
      // ClassCastException here, before linearLayoutCompat2 is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      // textView45 and textView46, like linearLayoutCompat2, are presence checks only.
      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      return new RateAppBinding(container, button2, buttonNotNow, buttonRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
