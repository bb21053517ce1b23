/*
 * Wraps a LinearLayout root and its single header TextView, which bind finds once and the binding
 * then holds as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textViewHeader;

  public HeaderBinding(LinearLayout rootView, TextView textViewHeader) {
    this.rootView = rootView;
    this.textViewHeader = textViewHeader;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming textViewHeader if no view with that id lies under the root.
   * The cast to LinearLayout runs only after the lookup succeeds, so a root of another type then
   * throws ClassCastException.
   */
  public static HeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, R.id.textViewHeader);
      if (textViewHeader == null) {
        break missingId;
      }

      return new HeaderBinding((LinearLayout) rootView, textViewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
