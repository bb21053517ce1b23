/*
 * Wraps one ImageView as a binding whose root, imageView and imageViewPhoto all refer to that
 * single view; bind casts the given view and passes it for both root and image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualImageBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  @NonNull
  public final ImageView imageView;

  /** imageView, under the name its callers use. */
  @NonNull
  public final ImageView imageViewPhoto;

  public DualImageBinding(@NonNull ImageView root, @NonNull ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
    this.imageViewPhoto = this.imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DualImageBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts and yield a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DualImageBinding((ImageView) rootView, (ImageView) rootView);
  }
}
