package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itself the only view; both fields refer to the same ImageView.
 */
public final class ImagePairBinding implements ViewBinding {
  public final ImageView rootView;

  public final ImageView rootImage;

  /** The same image, under the name the reveal screen (TransparentActivity) shows the screenshot in. */
  public final ImageView rootImageCopy;

  public ImagePairBinding(ImageView rootView, ImageView rootImage) {
    this.rootView = rootView;
    this.rootImage = rootImage;
    this.rootImageCopy = rootImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Null input throws NullPointerException with message "rootView"; a non-ImageView root throws
   * ClassCastException.
   */
  public static ImagePairBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the bound image.
    ImageView view = (ImageView)rootView;
    return new ImagePairBinding(view, view);
  }
}
