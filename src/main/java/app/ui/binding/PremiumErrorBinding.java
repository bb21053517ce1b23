/*
 * Gathers the four views of the Premium error dialog under its root into one object. Only bind can
 * create it, since the constructor is private. It looks up button, icon, subtitle and title in
 * that order and throws NullPointerException for the first that is absent. The root stays private
 * and is reached through getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytazo.app.R;

/**
 * Holds the Premium error dialog (dialog_error_premium): its icon, title, subtitle and action
 * button.
 */
public final class PremiumErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private PremiumErrorBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button;
      // Each lookup is null when no view below rootView carries the id, and the break skips the
      // remaining lookups.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout without a check; a root of another type throws
      // ClassCastException instead.
      return new PremiumErrorBinding((LinearLayout) rootView, button, iconImage, subtitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource name, resolved from rootView's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
