/*
 * Binds a ConstraintLayout root and its button, and requires a CardView with id container to exist
 * below the root even though the binding keeps no field for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SimpleButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button button;

  public SimpleButtonBinding(ConstraintLayout rootView, Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * button is checked before container, so when both are absent the message names id/button. A
   * root of another layout type throws ClassCastException only after both lookups pass.
   */
  public static SimpleButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      return new SimpleButtonBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
