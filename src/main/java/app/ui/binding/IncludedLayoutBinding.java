/*
 * Wraps a root view with no child lookups: bind never fails and accepts any view, and the private
 * constructor leaves bind as the only way to build one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout included without views of its own that the screen reads (the transaction
 * detail's included header); it only holds the included root.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludedLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    return new IncludedLayoutBinding(rootView);
  }
}
