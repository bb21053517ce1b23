/*
 * Binds a screen with a ConstraintLayout root and keeps a typed reference to its continue button
 * only. bind still requires an image and eight text views to be present, checking each in turn and
 * throwing a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button continueButton;

  /**
   * The only view field besides the root; the other views that bind verifies cannot be reached
   * through this class.
   */
  public WelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton) {
    this.root = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The continue button is checked first, so a layout missing it is reported before any of the
      // text views.
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, R.id.buttonContinue);
      if (buttonContinue == null) {
        break missingId;
      }

      // From here to textView9, every lookup is a presence check whose result is discarded once it
      // is non-null.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.textView10);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, R.id.textView12);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, R.id.textView13);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, R.id.textView14);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, R.id.textView15);
      if (textView15 == null) {
        break missingId;
      }

      // textView51 comes between textView15 and textView9; the checks follow this written order,
      // not numeric order, and that order decides which id the exception names when several are
      // missing.
      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, R.id.textView51);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
      if (textView9 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException after
      // all ten lookups pass.
      return new WelcomeBinding((ConstraintLayout) rootView, buttonContinue);
    }
    // Gets the name of the id held at the break; e.g. a layout missing only textView12 yields a
    // message ending in textView12.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
