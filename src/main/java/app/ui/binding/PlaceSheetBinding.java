/*
 * Binds a place sheet whose FrameLayout root holds a bottom sheet with a user-choice badge, a
 * discover button, two Epoxy lists and location, promoted and name texts. bind checks ten ids in
 * the order shown and stops at the first absent one. The constructor then copies each found view
 * into a final field and fills three alias fields from the same references. overlayFrame is not
 * looked up at all: it is the root object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PlaceSheetBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout badgeUserChoice;

  public final ConstraintLayout bottomSheet;

  public final MaterialButton buttonDiscover;

  public final ConstraintLayout constraintLayout20;

  public final FrameLayout overlayFrame;

  public final EpoxyRecyclerView recyclerView;

  public final EpoxyRecyclerView recyclerViewchip;

  public final TextView textViewLocation;

  public final TextView textViewPromotedText;

  public final TextView textViewplaceName;

  /**
   * Parameters are positional, and several share a type (two ConstraintLayouts, two
   * EpoxyRecyclerViews, three TextViews), so a swapped argument compiles yet binds the wrong view.
   * The aliases copy the parameters rather than doing separate lookups. As a result,
   * recyclerViewCarousel is recyclerView, recyclerViewPlaceType is recyclerViewchip and
   * textViewAddress is textViewLocation for every instance.
   */
  public PlaceSheetBinding(FrameLayout rootView,
      LinearLayout badgeUserChoice, ConstraintLayout bottomSheet,
      MaterialButton buttonDiscover, ConstraintLayout constraintLayout20,
      FrameLayout overlayFrame, EpoxyRecyclerView recyclerView,
      EpoxyRecyclerView recyclerViewchip, TextView textViewLocation,
      TextView textViewPromotedText, TextView textViewplaceName) {
    this.rootView = rootView;
    this.badgeUserChoice = badgeUserChoice;
    this.bottomSheet = bottomSheet;
    this.buttonDiscover = buttonDiscover;
    this.constraintLayout20 = constraintLayout20;
    this.overlayFrame = overlayFrame;
    this.recyclerView = recyclerView;
    this.recyclerViewchip = recyclerViewchip;
    this.textViewLocation = textViewLocation;
    this.textViewPromotedText = textViewPromotedText;
    this.textViewplaceName = textViewplaceName;
    this.recyclerViewCarousel = recyclerView;
    this.recyclerViewPlaceType = recyclerViewchip;
    this.textViewAddress = textViewLocation;
  }

  /**
   * The same views under the names the map's place card uses: the photo carousel, the place types
   * and the address.
   */
  public final EpoxyRecyclerView recyclerViewCarousel;

  public final EpoxyRecyclerView recyclerViewPlaceType;

  public final TextView textViewAddress;

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A missing view ends the labelled block with id still holding its resource id. For example, if
   * only textViewPromotedText is absent, the first eight checks pass, the message ends in
   * id/textViewPromotedText and textViewplaceName is never checked. The root is cast to
   * FrameLayout after the constraintLayout20 check, so a root of another type throws
   * ClassCastException before the later lookups run.
   */
  public static PlaceSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.badgeUserChoice;
      LinearLayout badgeUserChoice = ViewBindings.findChildViewById(rootView, R.id.badgeUserChoice);
      if (badgeUserChoice == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bottomSheet);
      if (bottomSheet == null) {
        break missingId;
      }

      // bottomSheetHeader is required but not kept, so a layout lacking it fails to bind even
      // though no field refers to it.
      id = R.id.bottomSheetHeader;
      ImageView bottomSheetHeader = ViewBindings.findChildViewById(rootView, R.id.bottomSheetHeader);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.buttonDiscover;
      MaterialButton buttonDiscover = ViewBindings.findChildViewById(rootView, R.id.buttonDiscover);
      if (buttonDiscover == null) {
        break missingId;
      }

      id = R.id.constraintLayout20;
      ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout20);
      if (constraintLayout20 == null) {
        break missingId;
      }

      // The root frame is bound a second time as its own view.
      FrameLayout overlayFrame = (FrameLayout) rootView;

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewchip;
      EpoxyRecyclerView recyclerViewchip = ViewBindings.findChildViewById(rootView, R.id.recyclerViewchip);
      if (recyclerViewchip == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, R.id.textViewLocation);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewPromotedText;
      TextView textViewPromotedText = ViewBindings.findChildViewById(rootView, R.id.textViewPromotedText);
      if (textViewPromotedText == null) {
        break missingId;
      }

      id = R.id.textViewplaceName;
      TextView textViewplaceName = ViewBindings.findChildViewById(rootView, R.id.textViewplaceName);
      if (textViewplaceName == null) {
        break missingId;
      }

      // overlayFrame and the first argument are the same object, so rootView and overlayFrame name
      // one view and any change through either shows in both.
      return new PlaceSheetBinding((FrameLayout) rootView, badgeUserChoice, bottomSheet,
          buttonDiscover, constraintLayout20, overlayFrame, recyclerView, recyclerViewchip,
          textViewLocation, textViewPromotedText, textViewplaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
