/*
 * Binds a FrameLayout link preview: a banner image, a CardView container and title and description
 * texts become final fields once bind confirms that each exists below the root. Five ids are
 * looked up but only four are kept. viewInterestColor only has to be present, so a layout without
 * it cannot be bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinkPreviewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView imageViewLinkBanner;

  public final CardView linkContainer;

  public final TextView textViewLinkDescription;

  public final TextView textViewLinkTitle;

  /**
   * Arguments are positional, and the two TextViews share a type, so swapping description and
   * title would still compile but would bind each field to the other view.
   */
  public LinkPreviewBinding(FrameLayout rootView, ImageView imageViewLinkBanner,
      CardView linkContainer, TextView textViewLinkDescription,
      TextView textViewLinkTitle) {
    this.rootView = rootView;
    this.imageViewLinkBanner = imageViewLinkBanner;
    this.linkContainer = linkContainer;
    this.textViewLinkDescription = textViewLinkDescription;
    this.textViewLinkTitle = textViewLinkTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and stop at the first absent view, whose id stays in id for the
   * message below. The root is cast to FrameLayout only after every child is found, so a wrong
   * root type throws ClassCastException rather than the missing-view NullPointerException.
   */
  public static LinkPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewLinkBanner;
      ImageView imageViewLinkBanner = ViewBindings.findChildViewById(rootView, R.id.imageViewLinkBanner);
      if (imageViewLinkBanner == null) {
        break missingId;
      }

      id = R.id.linkContainer;
      CardView linkContainer = ViewBindings.findChildViewById(rootView, R.id.linkContainer);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.textViewLinkDescription;
      TextView textViewLinkDescription = ViewBindings.findChildViewById(rootView, R.id.textViewLinkDescription);
      if (textViewLinkDescription == null) {
        break missingId;
      }

      id = R.id.textViewLinkTitle;
      TextView textViewLinkTitle = ViewBindings.findChildViewById(rootView, R.id.textViewLinkTitle);
      if (textViewLinkTitle == null) {
        break missingId;
      }

      id = R.id.viewInterestColor;
      View viewInterestColor = ViewBindings.findChildViewById(rootView, R.id.viewInterestColor);
      if (viewInterestColor == null) {
        break missingId;
      }

      return new LinkPreviewBinding((FrameLayout) rootView, imageViewLinkBanner, linkContainer,
          textViewLinkDescription, textViewLinkTitle);
    }
    // getResourceName turns the recorded id into a package:type/entry string, and an id the
    // resources do not know throws Resources.NotFoundException before the NullPointerException is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
