/*
 * Binds a ConstraintLayout layout with two required children, a ZoomageView and an ImageView. bind
 * finds both by ID, casts the root last, and throws with the resource name of the first child that
 * is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.jsibbold.zoomage.ZoomageView;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class ProfileZoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name keeps the capitalised form of its resource ID, R.id.ImageViewProfile.
   */
  @NonNull
  public final ZoomageView ImageViewProfile;

  @NonNull
  public final ImageView backButton;

  public ProfileZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomageView ImageViewProfile, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.ImageViewProfile = ImageViewProfile;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileZoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ImageViewProfile;
      // findChildViewById searches below rootView, not rootView itself; a view of another class
      // under this ID fails the cast with ClassCastException.
      ZoomageView ImageViewProfile = (ZoomageView) ViewBindings.findChildViewById(rootView, id);
      if (ImageViewProfile == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Cast after both lookups succeed, so a missing child is reported ahead of a wrong root
      // type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ProfileZoomBinding(root, ImageViewProfile, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
