/*
 * Binds a carousel item whose root is a MaskableFrameLayout holding one required ImageView. bind
 * finds the image, casts the root and builds the binding, or throws a NullPointerException naming
 * R.id.carousel_image_view when the image is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  public final MaskableFrameLayout rootView;

  @NonNull
  public final ImageView carouselImage;

  /** carouselImage, under the name its callers use. */
  @NonNull
  public final ImageView carouselImageView;

  public CarouselItemBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull ImageView carouselImage) {
    this.rootView = rootView;
    this.carouselImage = carouselImage;
    // Both fields point at the same ImageView instance, so a change made through either name
    // affects the one view.
    this.carouselImageView = this.carouselImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.carousel_image_view;
      ImageView carouselImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.carousel_image_view);
      if (carouselImage == null) {
        break missingId;
      }

      // This cast follows the child check, so a root of another type fails with ClassCastException
      // only after the image has been found.
      MaskableFrameLayout rootLayout = (MaskableFrameLayout) rootView;

      return new CarouselItemBinding(rootLayout, carouselImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
