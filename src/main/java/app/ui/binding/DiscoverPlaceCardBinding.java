/*
 * Binds an already inflated place card layout to typed view references. The static bind looks up
 * fifteen child views by id in a fixed order and stops at the first one it cannot find. It keeps
 * only the title text, the hide button and the map view in final fields, next to the root. Every
 * other lookup just has to succeed for binding to go through. Callers get the card's top view back
 * from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.sytazo.app.R;
import com.sytazo.app.widget.TextViewOutline;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DiscoverPlaceCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonHideDiscoverPlace;

  @NonNull
  public final TextViewOutline textViewTitle;

  @NonNull
  public final MapView viewMap;

  public DiscoverPlaceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonHideDiscoverPlace, @NonNull TextViewOutline textViewTitle,
      @NonNull MapView viewMap) {
    this.rootView = rootView;
    this.buttonHideDiscoverPlace = buttonHideDiscoverPlace;
    this.textViewTitle = textViewTitle;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPlaceCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. The block ends
    // in a return, so control reaches that path only through a break.
    missingId: {
      id = R.id.badgePromoted2;
      // findChildViewById searches the views below rootView. A match of the wrong class fails here
      // with a ClassCastException, not with the missing-view error.
      ImageView badgePromoted2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgePromoted2 == null) {
        break missingId;
      }

      id = R.id.buttonHideDiscoverPlace;
      ImageView buttonHideDiscoverPlace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonHideDiscoverPlace == null) {
        break missingId;
      }

      id = R.id.custom_marker_vie3;
      ConstraintLayout customMarkerVie = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customMarkerVie == null) {
        break missingId;
      }

      id = R.id.custom_marker_view1;
      ConstraintLayout customMarkerView1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customMarkerView1 == null) {
        break missingId;
      }

      id = R.id.custom_marker_view2;
      ConstraintLayout customMarkerView2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customMarkerView2 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView58;
      CircleImageView imageView58 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView58 == null) {
        break missingId;
      }

      id = R.id.imageView583;
      CircleImageView imageView583 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView583 == null) {
        break missingId;
      }

      id = R.id.imageView58e;
      CircleImageView imageView58e = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView58e == null) {
        break missingId;
      }

      id = R.id.imageViewChevron;
      ImageView imageViewChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      id = R.id.imageViewChevron3;
      ImageView imageViewChevron3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron3 == null) {
        break missingId;
      }

      id = R.id.imageViewChevrone;
      ImageView imageViewChevrone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevrone == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextViewOutline textViewTitle = (TextViewOutline) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewMap;
      MapView viewMap = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; this cast needs the root itself to be
      // a ConstraintLayout.
      return new DiscoverPlaceCardBinding((ConstraintLayout) rootView, buttonHideDiscoverPlace,
          textViewTitle, viewMap);
    }
    // getResourceName turns the saved id into its full resource name. For example, if only
    // buttonHideDiscoverPlace is absent, id still holds R.id.buttonHideDiscoverPlace, and the
    // NullPointerException message ends in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
