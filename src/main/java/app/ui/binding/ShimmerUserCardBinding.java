package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.d_2;
import y6.a_2;

/**
 * Binding for the shimmer placeholder card, which exposes only its root view.
 */
public final class ShimmerUserCardBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public ShimmerUserCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Every placeholder view must exist even though none is kept; one missing id throws instead of
   * returning a binding. The root must be a ConstraintLayout.
   */
  @NonNull
  public static ShimmerUserCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmerBannerContainer;
      ImageView shimmerBannerContainer = (ImageView) d_2.F(id, rootView);
      if (shimmerBannerContainer == null) {
        break missingId;
      }

      id = R.id.shimmerButtonFollow;
      ImageView shimmerButtonFollow = (ImageView) d_2.F(id, rootView);
      if (shimmerButtonFollow == null) {
        break missingId;
      }

      id = R.id.shimmerButtonMessage;
      ImageView shimmerButtonMessage = (ImageView) d_2.F(id, rootView);
      if (shimmerButtonMessage == null) {
        break missingId;
      }

      id = R.id.shimmerButtonMessage2;
      ImageView shimmerButtonMessage2 = (ImageView) d_2.F(id, rootView);
      if (shimmerButtonMessage2 == null) {
        break missingId;
      }

      id = R.id.shimmerButtonMessage3;
      ImageView shimmerButtonMessage3 = (ImageView) d_2.F(id, rootView);
      if (shimmerButtonMessage3 == null) {
        break missingId;
      }

      id = R.id.shimmerButtonMessage4;
      ImageView shimmerButtonMessage4 = (ImageView) d_2.F(id, rootView);
      if (shimmerButtonMessage4 == null) {
        break missingId;
      }

      id = R.id.shimmerButtonMessage5;
      ImageView shimmerButtonMessage5 = (ImageView) d_2.F(id, rootView);
      if (shimmerButtonMessage5 == null) {
        break missingId;
      }

      id = R.id.shimmerImageViewProfile;
      CircleImageView shimmerImageViewProfile = (CircleImageView) d_2.F(id, rootView);
      if (shimmerImageViewProfile == null) {
        break missingId;
      }

      id = R.id.shimmerTextViewUserName;
      TextView shimmerTextViewUserName = (TextView) d_2.F(id, rootView);
      if (shimmerTextViewUserName == null) {
        break missingId;
      }

      id = R.id.shimmerViewImageBg;
      ImageView shimmerViewImageBg = (ImageView) d_2.F(id, rootView);
      if (shimmerViewImageBg == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = (TextView) d_2.F(id, rootView);
      if (textView44 == null) {
        break missingId;
      }

      // Only the root is passed on; the views checked above serve only as a presence check.
      return new ShimmerUserCardBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
