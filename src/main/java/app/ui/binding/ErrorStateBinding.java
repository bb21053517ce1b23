/*
 * Binds an error-state layout rooted in a ConstraintLayout and exposes a frame container, a back
 * image, a shimmer layout and an error text. bind checks ids in order. Between the back image and
 * the shimmer layout, it passes the view with id include to EventInfoBinding.bind, so that
 * included layout is bound as part of this one. The first null lookup ends in a
 * NullPointerException naming the absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageViewErrorBack;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textViewError;

  public ErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imageViewErrorBack, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewErrorBack = imageViewErrorBack;
    this.shimmerLayout = shimmerLayout;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container != null) {
        id = R.id.imageViewErrorBack;
        ImageView imageViewErrorBack = ViewBindings.findChildViewById(rootView, R.id.imageViewErrorBack);
        if (imageViewErrorBack != null) {
          id = R.id.include;
          // Only its presence is checked here, as a plain View. The included layout's own children
          // are left to EventInfoBinding.
          View include = ViewBindings.findChildViewById(rootView, R.id.include);
          if (include != null) {
            // The returned binding is not kept, so nothing from the included layout is reachable
            // through this class. Any exception raised there leaves this method before
            // shimmerLayout is looked up.
            EventInfoBinding.bind(include);
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmerLayout);
            if (shimmerLayout != null) {
              id = R.id.textViewError;
              TextView textViewError = ViewBindings.findChildViewById(rootView, R.id.textViewError);
              if (textViewError != null) {
                // Argument order matches the constructor: container, back image, shimmer, error
                // text.
                return new ErrorStateBinding((ConstraintLayout) rootView, container,
                    imageViewErrorBack, shimmerLayout, textViewError);
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
