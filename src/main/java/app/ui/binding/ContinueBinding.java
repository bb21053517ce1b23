/*
 * Binds a continue prompt rooted in a ConstraintLayout and exposes only its continue button. bind
 * requires four child ids, checked in the order buttonContinue, imageView4, textViewSubText,
 * textViewTitle. The first absent one is turned into its resource name for the
 * NullPointerException message, so if both the image and the title are missing, the message names
 * imageView4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class ContinueBinding implements ViewBinding {
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ConstraintLayout rootView;

  public ContinueBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, R.id.buttonContinue);
      if (buttonContinue != null) {
        // The image and the two texts are looked up only to confirm the layout has them; none of
        // them reaches the constructor.
        id = R.id.imageView4;
        ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
        if (imageView4 != null) {
          id = R.id.textViewSubText;
          TextView textViewSubText = ViewBindings.findChildViewById(rootView, R.id.textViewSubText);
          if (textViewSubText != null) {
            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
            if (textViewTitle != null) {
              // Reached only when all four lookups returned non-null.
              return new ContinueBinding((ConstraintLayout) rootView, buttonContinue);
            }
          }
        }
      }
      // Every failed check falls through to here, with id still set to that view's id.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
