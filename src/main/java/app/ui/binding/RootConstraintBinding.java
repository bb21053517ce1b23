/*
 * Wraps a view tree's root, cast to ConstraintLayout, with no child lookups. bind rejects null
 * with a NullPointerException and any other root type with a ClassCastException.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootConstraintBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public RootConstraintBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public static RootConstraintBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RootConstraintBinding((ConstraintLayout) rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
