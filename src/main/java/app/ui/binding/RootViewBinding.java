/*
 * Wraps any View as a ViewBinding without looking up children. bind rejects only null, throwing
 * NullPointerException with the message rootView, while the public constructor accepts any value
 * unchecked.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
  public final View rootView;

  public RootViewBinding(final View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RootViewBinding bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootViewBinding(rootView);
  }
}
