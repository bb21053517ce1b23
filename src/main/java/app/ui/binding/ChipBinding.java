/*
 * Holds a layout whose root is itself a Material Chip; bind casts the given view and stores that
 * same object as both rootView and chip.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import androidx.viewbinding.ViewBinding;

public final class ChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip chip;

  public ChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class fails here with ClassCastException; no child lookup is needed,
    // since the root is the only view.
    Chip chip = (Chip) rootView;

    return new ChipBinding((Chip) rootView, chip);
  }
}
