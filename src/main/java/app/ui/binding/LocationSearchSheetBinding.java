/*
 * Binds an inflated location search sheet. bind finds seventeen child views by id in a fixed order
 * and exposes thirteen of them, plus the root, as final fields. The header image, the two inner
 * constraint layouts and the search container must exist but are not kept. The exposed views are a
 * search field with close icons, three tab entries, three delimiter views, a lock icon on the city
 * tab and the result list. If any lookup returns null, the remaining lookups are skipped and an
 * exception names the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LocationSearchSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewCloseSearch;

  @NonNull
  public final ImageView imageViewTabCityLock;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView tabActivity;

  @NonNull
  public final LinearLayout tabCity;

  @NonNull
  public final TextView tabPerson;

  @NonNull
  public final TextView textViewTabCity;

  @NonNull
  public final View viewDelimiterActivity;

  @NonNull
  public final View viewDelimiterLocation;

  @NonNull
  public final View viewDelimiterPerson;

  /**
   * Takes fourteen parameters, several of the same type: ImageView four times, TextView three
   * times and View three times. A swapped argument therefore compiles without error; bind passes
   * them in the declared order.
   */
  public LocationSearchSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull EditText editTextSearch,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewCloseSearch,
      @NonNull ImageView imageViewTabCityLock, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull TextView tabActivity, @NonNull LinearLayout tabCity, @NonNull TextView tabPerson,
      @NonNull TextView textViewTabCity, @NonNull View viewDelimiterActivity,
      @NonNull View viewDelimiterLocation, @NonNull View viewDelimiterPerson) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.editTextSearch = editTextSearch;
    this.imageViewClose = imageViewClose;
    this.imageViewCloseSearch = imageViewCloseSearch;
    this.imageViewTabCityLock = imageViewTabCityLock;
    this.recyclerView = recyclerView;
    this.tabActivity = tabActivity;
    this.tabCity = tabCity;
    this.tabPerson = tabPerson;
    this.textViewTabCity = textViewTabCity;
    this.viewDelimiterActivity = viewDelimiterActivity;
    this.viewDelimiterLocation = viewDelimiterLocation;
    this.viewDelimiterPerson = viewDelimiterPerson;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchSheetBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so the failure branch can report exactly which view
    // was not found.
    int id;
    missingId: {
      id = R.id.bottomSheetHeader;
      // Lookups run top to bottom and stop at the first null, so only the first absent view is
      // ever reported, even if several are missing.
      ImageView bottomSheetHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewCloseSearch;
      ImageView imageViewCloseSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseSearch == null) {
        break missingId;
      }

      id = R.id.imageViewTabCityLock;
      ImageView imageViewTabCityLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTabCityLock == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast requires the view with this id to be an EpoxyRecyclerView. A plain RecyclerView
      // here would throw ClassCastException rather than the missing-view error.
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchcontainer;
      // Found under the id searchcontainer and held in a local named after its type; only its
      // existence is checked.
      LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.tabActivity;
      TextView tabActivity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabActivity == null) {
        break missingId;
      }

      id = R.id.tabCity;
      LinearLayout tabCity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabCity == null) {
        break missingId;
      }

      id = R.id.tabPerson;
      TextView tabPerson = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabPerson == null) {
        break missingId;
      }

      id = R.id.textViewTabCity;
      TextView textViewTabCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTabCity == null) {
        break missingId;
      }

      id = R.id.viewDelimiterActivity;
      // No cast, so the delimiter ids may point at any View subclass; only presence is checked.
      View viewDelimiterActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewDelimiterActivity == null) {
        break missingId;
      }

      id = R.id.viewDelimiterLocation;
      View viewDelimiterLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewDelimiterLocation == null) {
        break missingId;
      }

      id = R.id.viewDelimiterPerson;
      View viewDelimiterPerson = ViewBindings.findChildViewById(rootView, id);
      if (viewDelimiterPerson == null) {
        break missingId;
      }

      // Built only after all seventeen lookups pass; the root cast needs the sheet's top view to
      // be a ConstraintLayout.
      return new LocationSearchSheetBinding((ConstraintLayout) rootView, buttonClose, editTextSearch,
          imageViewClose, imageViewCloseSearch, imageViewTabCityLock, recyclerView, tabActivity,
          tabCity, tabPerson, textViewTabCity, viewDelimiterActivity, viewDelimiterLocation,
          viewDelimiterPerson);
    }
    // Example: with every view present except viewDelimiterPerson, id is R.id.viewDelimiterPerson
    // here, and the thrown message ends in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
