package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The type Empty layout binding.
 */
public final class EmptyLayoutBinding implements ViewBinding {

  /**
   * The Root.
   */
  public final ConstraintLayout root;

  /**
   * Instantiates a new Empty layout binding.
   *
   * @param root the root
   */
  public EmptyLayoutBinding(final ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * A null view is rejected up front. Any other view is cast straight to ConstraintLayout, so a
   * root of another type throws ClassCastException.
   */
  public static EmptyLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyLayoutBinding((ConstraintLayout) rootView);
  }

}
