/*
 * Wraps a layout rooted in a ConstraintLayout and keeps the root and the header text view as final
 * fields. bind looks up four child ids in a fixed order and returns a binding once all are found;
 * otherwise it throws a NullPointerException naming the first id that was absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class BoosterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewHeader;

  public BoosterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoosterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.boosterView;
      // The animation view and the two button texts are only checked for presence. The constructor
      // keeps none of them, so callers can reach them only through the root.
      LottieAnimationView boosterView = ViewBindings.findChildViewById(rootView, R.id.boosterView);
      if (boosterView != null) {
        id = R.id.buttonHide;
        TextView buttonHide = ViewBindings.findChildViewById(rootView, R.id.buttonHide);
        if (buttonHide != null) {
          id = R.id.buttonSeeAll;
          TextView buttonSeeAll = ViewBindings.findChildViewById(rootView, R.id.buttonSeeAll);
          if (buttonSeeAll != null) {
            id = R.id.textViewHeader;
            TextView textViewHeader = ViewBindings.findChildViewById(rootView, R.id.textViewHeader);
            if (textViewHeader != null) {
              // The cast throws ClassCastException if the root passed in is not a
              // ConstraintLayout.
              return new BoosterBinding((ConstraintLayout) rootView, textViewHeader);
            }
          }
        }
      }
      // Reached when any lookup returns null, with id still naming that view. For example, if the
      // first two views were found, id is buttonSeeAll.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
