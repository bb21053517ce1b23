/*
 * Binds a CoordinatorLayout root to a photo ViewPager2 with a dots indicator, a map, an Epoxy
 * list, a bottom sheet, a create button and three action views. bind resolves twelve ids in order
 * and fails with NullPointerException on the first one missing. It passes ten of the views to the
 * constructor. The constructor gives each of eight views a second field, so two names read the
 * same object. Every alias is assigned from its primary field, never from a separate lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import androidx.viewbinding.ViewBinding;

public final class PlaceDetailBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ImageView adminAction;

  /** adminAction, under the name its callers use. */
  public final ImageView actionAdmin;

  public final ImageView backAction;

  /** backAction, under the name its callers use. */
  public final ImageView actionBarBackAction;

  public final ConstraintLayout bottomSheet;

  public final MaterialButton createButton;

  /** createButton, under the name its callers use. */
  public final MaterialButton buttonCreate;

  public final ConstraintLayout bannerContainer;

  public final ImageButton settingButton;

  /** settingButton, under the name its callers use. */
  public final ImageButton imageButtonSetting;

  public final DotsIndicator photosIndicator;

  public final EpoxyRecyclerView recyclerView;

  public final ViewPager2 photosPager;

  /** photosPager, under the name its callers use. */
  public final ViewPager2 recyclerViewPhotos;

  public final MapView mapView;

  /** mapView, under the name its callers use. */
  public final MapView viewMap;

  /** bannerContainer (the photos header above the sheet), under the name the insets listener uses. */
  public final ConstraintLayout header;

  /** bottomSheet, under the name the insets listener uses. */
  public final ConstraintLayout sheetContent;

  /**
   * Ten views come in. Each alias is filled from a primary field that has already been assigned.
   * Moving an alias above its primary would not compile, because the final field would be read
   * before it is definitely assigned.
   */
  public PlaceDetailBinding(final CoordinatorLayout rootView, final ImageView adminAction,
      final ImageView backAction, final ConstraintLayout bottomSheet,
      final MaterialButton createButton, final ConstraintLayout bannerContainer,
      final ImageButton settingButton, final DotsIndicator photosIndicator,
      final EpoxyRecyclerView recyclerView, final ViewPager2 photosPager, final MapView mapView) {
    this.rootView = rootView;
    this.adminAction = adminAction;
    // Both names hold the same ImageView, so a listener set through one is seen through the other.
    this.actionAdmin = this.adminAction;
    this.backAction = backAction;
    this.actionBarBackAction = this.backAction;
    this.bottomSheet = bottomSheet;
    this.createButton = createButton;
    this.buttonCreate = this.createButton;
    this.bannerContainer = bannerContainer;
    this.settingButton = settingButton;
    this.imageButtonSetting = this.settingButton;
    this.photosIndicator = photosIndicator;
    this.recyclerView = recyclerView;
    this.photosPager = photosPager;
    this.recyclerViewPhotos = this.photosPager;
    this.mapView = mapView;
    this.viewMap = this.mapView;
    // header and sheetContent are the only aliases for bannerContainer and bottomSheet, so each of
    // those views has exactly two field names.
    this.header = this.bannerContainer;
    this.sheetContent = this.bottomSheet;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PlaceDetailBinding bind(final View rootView) {
    // Each primary field name differs from its layout id, while each alias field repeats the id.
    // The pairs are actionAdmin, actionBarBackAction, buttonCreate, imageButtonSetting,
    // recyclerViewPhotos and viewMap.
    final ImageView adminAction = (ImageView) ViewBindings.findChildViewById(rootView, R.id.actionAdmin);
    if (adminAction == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.actionAdmin);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ImageView backAction = (ImageView) ViewBindings.findChildViewById(rootView, R.id.actionBarBackAction);
    if (backAction == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.actionBarBackAction);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ConstraintLayout bottomSheet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottomSheet);
    if (bottomSheet == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.bottomSheet);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // bottomSheetHeader, and containerCta below it, are only verified. Neither reaches the
    // constructor.
    final ImageView bottomSheetHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bottomSheetHeader);
    if (bottomSheetHeader == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.bottomSheetHeader);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final MaterialButton createButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonCreate);
    if (createButton == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.buttonCreate);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // Here bannerContainer is a ConstraintLayout from id constraintLayoutBannerContainer. It is
    // unrelated to the CardView that BannerItemBinding checks under id bannerContainer.
    final ConstraintLayout bannerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayoutBannerContainer);
    if (bannerContainer == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.constraintLayoutBannerContainer);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ConstraintLayout containerCta = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerCta);
    if (containerCta == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.containerCta);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ImageButton settingButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.imageButtonSetting);
    if (settingButton == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.imageButtonSetting);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final DotsIndicator photosIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, R.id.photosIndicator);
    if (photosIndicator == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.photosIndicator);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // This recyclerView must be an EpoxyRecyclerView. The same id is cast to a plain RecyclerView
    // in PagedRecyclerBinding and RecyclerLayoutBinding, so each layout decides the concrete type.
    final EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The id recyclerViewPhotos refers to a ViewPager2, not a RecyclerView. The cast follows the
    // declared type, so any other view type under this id throws ClassCastException.
    final ViewPager2 photosPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.recyclerViewPhotos);
    if (photosPager == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.recyclerViewPhotos);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // A MapView needs its host to forward lifecycle calls such as onCreate and onResume. Binding
    // it here does none of that.
    final MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.viewMap);
    if (mapView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.viewMap);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root must be a CoordinatorLayout, or the cast throws ClassCastException after all twelve
    // lookups have succeeded.
    return new PlaceDetailBinding((CoordinatorLayout) rootView, adminAction, backAction, bottomSheet, createButton, bannerContainer, settingButton, photosIndicator, recyclerView, photosPager, mapView);
  }
}
