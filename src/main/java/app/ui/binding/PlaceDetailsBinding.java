/*
 * Collects typed references to the views of a place details layout whose root is a
 * ConstraintLayout. Only bind creates instances from a view tree. It checks each required id in
 * order, stores sixteen views plus the root, and throws naming the first absent id.
 * constraintLayout20 and textView18 must exist but are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class PlaceDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout badgeUserChoice;

  @NonNull
  public final MaterialCardView containerPicture;

  @NonNull
  public final ConstraintLayout containerPlace;

  @NonNull
  public final ImageView imageViewBanner;

  /**
   * Typed as a CardView and found under the mapView id, while the MapView itself is held in
   * viewMap.
   */
  @NonNull
  public final CardView mapView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final EpoxyRecyclerView recyclerViewchip;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final TextView textViewLinkTitle;

  /**
   * textViewLocation and textViewlocation are separate ids and views that differ only in letter
   * case, so a rename must keep them apart.
   */
  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewMeetingPoint;

  @NonNull
  public final TextView textViewPreviewDetails;

  @NonNull
  public final TextView textViewPromotedText;

  @NonNull
  public final TextView textViewlocation;

  @NonNull
  public final TextView textViewplaceName;

  /**
   * Binding does not call any MapView lifecycle method. Those calls are left to the code that
   * holds this binding.
   */
  @NonNull
  public final MapView viewMap;

  /**
   * Assigns the views without checks. Only bind guarantees that they were found under the root.
   */
  public PlaceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout badgeUserChoice, @NonNull MaterialCardView containerPicture,
      @NonNull ConstraintLayout containerPlace, @NonNull ImageView imageViewBanner,
      @NonNull CardView mapView, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull EpoxyRecyclerView recyclerViewchip, @NonNull TextView textViewLink,
      @NonNull TextView textViewLinkTitle, @NonNull TextView textViewLocation,
      @NonNull TextView textViewMeetingPoint, @NonNull TextView textViewPreviewDetails,
      @NonNull TextView textViewPromotedText, @NonNull TextView textViewlocation,
      @NonNull TextView textViewplaceName, @NonNull MapView viewMap) {
    this.rootView = rootView;
    this.badgeUserChoice = badgeUserChoice;
    this.containerPicture = containerPicture;
    this.containerPlace = containerPlace;
    this.imageViewBanner = imageViewBanner;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.recyclerViewchip = recyclerViewchip;
    this.textViewLink = textViewLink;
    this.textViewLinkTitle = textViewLinkTitle;
    this.textViewLocation = textViewLocation;
    this.textViewMeetingPoint = textViewMeetingPoint;
    this.textViewPreviewDetails = textViewPreviewDetails;
    this.textViewPromotedText = textViewPromotedText;
    this.textViewlocation = textViewlocation;
    this.textViewplaceName = textViewplaceName;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id at the missing view for the exception
    // after the block.
    missingId: {
      id = R.id.badgeUserChoice;
      LinearLayout badgeUserChoice = ViewBindings.findChildViewById(rootView, id);
      if (badgeUserChoice == null) {
        break missingId;
      }

      // constraintLayout20 is a presence check only. It is not passed to the constructor.
      id = R.id.constraintLayout20;
      ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout20 == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a wrong root type throws ClassCastException only once
      // badgeUserChoice and constraintLayout20 were found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.containerPicture;
      MaterialCardView containerPicture = ViewBindings.findChildViewById(rootView, id);
      if (containerPicture == null) {
        break missingId;
      }

      id = R.id.containerPlace;
      ConstraintLayout containerPlace = ViewBindings.findChildViewById(rootView, id);
      if (containerPlace == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.mapView;
      CardView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewchip;
      EpoxyRecyclerView recyclerViewchip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewchip == null) {
        break missingId;
      }

      // textView18 must exist but is dropped after the check.
      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textViewLink;
      TextView textViewLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewLink == null) {
        break missingId;
      }

      id = R.id.textViewLinkTitle;
      TextView textViewLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkTitle == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewMeetingPoint;
      TextView textViewMeetingPoint = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeetingPoint == null) {
        break missingId;
      }

      id = R.id.textViewPreviewDetails;
      TextView textViewPreviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviewDetails == null) {
        break missingId;
      }

      id = R.id.textViewPromotedText;
      TextView textViewPromotedText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromotedText == null) {
        break missingId;
      }

      id = R.id.textViewlocation;
      TextView textViewlocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewlocation == null) {
        break missingId;
      }

      // textViewplaceName is checked before viewMap, so when both are absent the message names
      // textViewplaceName.
      id = R.id.textViewplaceName;
      TextView textViewplaceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewplaceName == null) {
        break missingId;
      }

      id = R.id.viewMap;
      MapView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and rootView2 is the cast root.
      return new PlaceDetailsBinding(rootView2, badgeUserChoice, containerPicture,
          containerPlace, imageViewBanner, mapView, recyclerView, recyclerViewchip, textViewLink,
          textViewLinkTitle, textViewLocation, textViewMeetingPoint, textViewPreviewDetails,
          textViewPromotedText, textViewlocation, textViewplaceName, viewMap);
    }
    // The resource name turns the failed id into readable text, for example a name ending in
    // id/viewMap when only the map is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
