/*
 * Checks that an inflated placeholder user card contains eleven views by id, then wraps only its
 * root. None of the found views is kept, so the binding validates the layout's shape and hands
 * back the top view through getRoot. If a lookup fails, binding stops there and throws an
 * exception naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ShimmerUserCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nothing beyond the root is stored, so callers reach child views through rootView itself.
   */
  public ShimmerUserCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerUserCardBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the failure branch can name it.
    int id;
    missingId: {
      id = R.id.shimmerBannerContainer;
      // The cast runs before the null check. That is harmless for null, but it throws
      // ClassCastException when the id names a view that is not an ImageView.
      ImageView shimmerBannerContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerBannerContainer == null) {
        break missingId;
      }

      id = R.id.shimmerButtonFollow;
      ImageView shimmerButtonFollow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerButtonFollow == null) {
        break missingId;
      }

      id = R.id.shimmerButtonMessage;
      ImageView shimmerButtonMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerButtonMessage == null) {
        break missingId;
      }

      id = R.id.shimmerButtonMessage2;
      ImageView shimmerButtonMessage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerButtonMessage2 == null) {
        break missingId;
      }

      id = R.id.shimmerButtonMessage3;
      ImageView shimmerButtonMessage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerButtonMessage3 == null) {
        break missingId;
      }

      id = R.id.shimmerButtonMessage4;
      ImageView shimmerButtonMessage4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerButtonMessage4 == null) {
        break missingId;
      }

      id = R.id.shimmerButtonMessage5;
      ImageView shimmerButtonMessage5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerButtonMessage5 == null) {
        break missingId;
      }

      id = R.id.shimmerImageViewProfile;
      // Requires a CircleImageView specifically; a plain ImageView with this id fails the cast.
      CircleImageView shimmerImageViewProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerImageViewProfile == null) {
        break missingId;
      }

      id = R.id.shimmerTextViewUserName;
      TextView shimmerTextViewUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTextViewUserName == null) {
        break missingId;
      }

      id = R.id.shimmerViewImageBg;
      ImageView shimmerViewImageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewImageBg == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast needs a ConstraintLayout root.
      return new ShimmerUserCardBinding((ConstraintLayout) rootView);
    }
    // Example: if shimmerButtonMessage3 is absent, id equals R.id.shimmerButtonMessage3 and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
