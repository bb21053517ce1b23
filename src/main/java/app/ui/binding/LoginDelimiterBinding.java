/*
 * Binds a small layout rooted in a ConstraintLayout that must contain a View with id delimiter and
 * the TextViews loginCreateNew and textviewDelimiter, but keeps only loginCreateNew. A missing
 * view ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.sytazo.app.R;

public final class LoginDelimiterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loginCreateNew;

  public LoginDelimiterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView loginCreateNew) {
    this.rootView = rootView;
    this.loginCreateNew = loginCreateNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDelimiterBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when views are also missing.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      // delimiter is looked up as a plain View. Like textviewDelimiter, it is only checked for
      // presence and then dropped.
      id = R.id.delimiter;
      final View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.loginCreateNew;
      final TextView loginCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (loginCreateNew == null) {
        break missingId;
      }

      id = R.id.textviewDelimiter;
      final TextView textviewDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (textviewDelimiter == null) {
        break missingId;
      }

      return new LoginDelimiterBinding(root, loginCreateNew);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
