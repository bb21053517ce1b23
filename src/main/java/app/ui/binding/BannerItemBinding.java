/*
 * Wraps one banner item's root ConstraintLayout with typed references to its image and its name,
 * location and distance texts. bind looks each required child up by id, in a fixed order. It
 * throws NullPointerException naming the first id it cannot find, and only then builds the
 * binding. The card container must exist, but no field keeps it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class BannerItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView bannerImage;

  public final TextView distanceText;

  public final TextView locationText;

  public final TextView nameText;

  /**
   * Stores the references as given without checking them. bind is the path that verifies every
   * view exists before calling this.
   */
  public BannerItemBinding(final ConstraintLayout rootView, final ImageView bannerImage,
      final TextView distanceText, final TextView locationText, final TextView nameText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.distanceText = distanceText;
    this.locationText = locationText;
    this.nameText = nameText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BannerItemBinding bind(final View rootView) {
    // bannerContainer is looked up only to prove it exists. A layout without it fails here, before
    // any stored view is looked up.
    final CardView bannerContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.bannerContainer);
    if (bannerContainer == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.bannerContainer);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // Field names differ from the layout ids. bannerImage comes from imageViewBanner, and the
    // three texts come from textViewDistance, textViewLocation and textViewName. Renaming an id in
    // the layout means changing the matching R.id reference here.
    final ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewBanner);
    if (bannerImage == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.imageViewBanner);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDistance);
    if (distanceText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewDistance);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewLocation);
    if (locationText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewLocation);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // nameText is the last lookup, so it is reported missing only when the four views above it are
    // present.
    final TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewName);
    if (nameText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewName);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root must be a ConstraintLayout. Another root type throws ClassCastException after all
    // five lookups have succeeded.
    return new BannerItemBinding((ConstraintLayout) rootView, bannerImage, distanceText,
        locationText, nameText);
  }
}
