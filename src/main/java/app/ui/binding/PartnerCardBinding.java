/*
 * Binds a partner card layout rooted at a ConstraintLayout, exposing an info button, a banner
 * image and a title. bind checks four child IDs in order and also requires the containerPartner
 * card, although that card is not kept. Any null lookup ends in a NullPointerException carrying
 * the resource name of the absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class PartnerCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInfo;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView textViewTitle;

  public PartnerCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonInfo,
      @NonNull ImageView imageViewBanner, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.imageViewBanner = imageViewBanner;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonInfo;
      Button buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      // Only a presence check: the MaterialCardView reference goes out of scope after this block,
      // and callers cannot reach it through the binding.
      id = R.id.containerPartner;
      MaterialCardView containerPartner = ViewBindings.findChildViewById(rootView, id);
      if (containerPartner == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a wrong root type surfaces as ClassCastException
      // only when every required child exists.
      return new PartnerCardBinding((ConstraintLayout) rootView, buttonInfo, imageViewBanner,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
