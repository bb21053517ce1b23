/*
 * Binds the video variant of the partner card: the same info button, banner and title as the image
 * card, plus a media3 PlayerView. bind looks up six children, stores four of them alongside the
 * ConstraintLayout root, and throws a NullPointerException naming the first ID whose lookup
 * returns null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class PartnerVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInfo;

  @NonNull
  public final ImageView imageViewBanner;

  /**
   * Only the view is held here; the binding never touches playback, so attaching a player and
   * releasing it are left to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView textViewTitle;

  public PartnerVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonInfo,
      @NonNull ImageView imageViewBanner, @NonNull PlayerView playerView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.imageViewBanner = imageViewBanner;
    this.playerView = playerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonInfo;
      Button buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.containerPartner;
      MaterialCardView containerPartner = ViewBindings.findChildViewById(rootView, id);
      if (containerPartner == null) {
        break missingId;
      }

      // imageView59 is declared apart from its assignment but, like containerPartner above, only
      // has to exist; its reference is not passed to the constructor.
      id = R.id.imageView59;
      ImageView imageView;
      imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Arguments keep field order, with playerView between the banner and the title to match the
      // constructor signature.
      return new PartnerVideoBinding((ConstraintLayout) rootView, buttonInfo, imageViewBanner,
          playerView, textViewTitle);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
