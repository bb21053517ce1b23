/*
 * Binds the views of a location bottom sheet whose root is a ConstraintLayout: address, phone
 * number, website and opening-hours sections, a MapView and two ImageViews. bind resolves 49 child
 * ids in order of id name and gives up at the first missing one with a NullPointerException naming
 * it. Only 24 of those views, plus the root, reach the constructor; the other 25 are checked for
 * presence and then dropped. The result is a set of final fields that callers read directly, with
 * getRoot returning the bound root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.sytazo.app.R;

public final class LocationBottomSheetBinding implements ViewBinding {
  /**
   * Root of the sheet: the same object bind cast from its argument, and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonGoogleMap;

  /**
   * containerAddresse and the three containers declared after it are the section containers that
   * are kept, unlike the per-day containers that bind only checks.
   */
  @NonNull
  public final ConstraintLayout containerAddresse;

  @NonNull
  public final ConstraintLayout containerOpeningHours;

  @NonNull
  public final ConstraintLayout containerPhoneNumber;

  @NonNull
  public final ConstraintLayout containerWebsite;

  @NonNull
  public final ImageView closeButton;

  /** closeButton, under the name its callers use. */
  @NonNull
  public final ImageView imageViewCloseBottomSheet;

  @NonNull
  public final TextView textViewAddress;

  /**
   * Each weekday has a pair of hour TextViews, Hours1 and Hours2. The fields run in alphabetical
   * day order, Friday first, not week order, and the constructor parameters follow the same order.
   */
  @NonNull
  public final TextView textViewFridayHours1;

  @NonNull
  public final TextView textViewFridayHours2;

  @NonNull
  public final TextView textViewMondayHours1;

  @NonNull
  public final TextView textViewMondayHours2;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewSaturdayHours1;

  @NonNull
  public final TextView textViewSaturdayHours2;

  @NonNull
  public final TextView textViewSundayHours1;

  @NonNull
  public final TextView textViewSundayHours2;

  @NonNull
  public final TextView textViewThursdayHours1;

  @NonNull
  public final TextView textViewThursdayHours2;

  @NonNull
  public final TextView textViewTuesdayHours1;

  @NonNull
  public final TextView textViewTuesdayHours2;

  @NonNull
  public final TextView textViewWeb;

  @NonNull
  public final TextView textViewWednesdayHours1;

  @NonNull
  public final TextView textViewWednesdayHours2;

  /**
   * A Play services MapView. bind only finds it, so the host must still forward lifecycle calls
   * such as onCreate and onResume to it before a map is shown.
   */
  @NonNull
  public final MapView viewMap;

  /**
   * Takes the root and 24 views in alphabetical order of field name, except that closeButton sits
   * in the slot after containerWebsite. Seventeen parameters share the TextView type, so two
   * swapped arguments still compile. For example, passing the Tuesday view in the Monday slot
   * would silently bind each field to the other day's view.
   */
  public LocationBottomSheetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView buttonGoogleMap,
      @NonNull final ConstraintLayout containerAddresse,
      @NonNull final ConstraintLayout containerOpeningHours,
      @NonNull final ConstraintLayout containerPhoneNumber,
      @NonNull final ConstraintLayout containerWebsite, @NonNull final ImageView closeButton,
      @NonNull final TextView textViewAddress, @NonNull final TextView textViewFridayHours1,
      @NonNull final TextView textViewFridayHours2,
      @NonNull final TextView textViewMondayHours1, @NonNull final TextView textViewMondayHours2,
      @NonNull final TextView textViewPhoneNumber,
      @NonNull final TextView textViewSaturdayHours1,
      @NonNull final TextView textViewSaturdayHours2,
      @NonNull final TextView textViewSundayHours1,
      @NonNull final TextView textViewSundayHours2, @NonNull final TextView textViewThursdayHours1,
      @NonNull final TextView textViewThursdayHours2, @NonNull final TextView textViewTuesdayHours1,
      @NonNull final TextView textViewTuesdayHours2, @NonNull final TextView textViewWeb,
      @NonNull final TextView textViewWednesdayHours1,
      @NonNull final TextView textViewWednesdayHours2, @NonNull final MapView viewMap) {
    this.rootView = rootView;
    this.buttonGoogleMap = buttonGoogleMap;
    this.containerAddresse = containerAddresse;
    this.containerOpeningHours = containerOpeningHours;
    this.containerPhoneNumber = containerPhoneNumber;
    this.containerWebsite = containerWebsite;
    this.closeButton = closeButton;
    // Copies the reference just stored, so imageViewCloseBottomSheet and closeButton are the same
    // ImageView, and a listener set through either applies to that one view.
    this.imageViewCloseBottomSheet = this.closeButton;
    this.textViewAddress = textViewAddress;
    this.textViewFridayHours1 = textViewFridayHours1;
    this.textViewFridayHours2 = textViewFridayHours2;
    this.textViewMondayHours1 = textViewMondayHours1;
    this.textViewMondayHours2 = textViewMondayHours2;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewSaturdayHours1 = textViewSaturdayHours1;
    this.textViewSaturdayHours2 = textViewSaturdayHours2;
    this.textViewSundayHours1 = textViewSundayHours1;
    this.textViewSundayHours2 = textViewSundayHours2;
    this.textViewThursdayHours1 = textViewThursdayHours1;
    this.textViewThursdayHours2 = textViewThursdayHours2;
    this.textViewTuesdayHours1 = textViewTuesdayHours1;
    this.textViewTuesdayHours2 = textViewTuesdayHours2;
    this.textViewWeb = textViewWeb;
    this.textViewWednesdayHours1 = textViewWednesdayHours1;
    this.textViewWednesdayHours2 = textViewWednesdayHours2;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBottomSheetBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException even
      // when child views are also missing.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in order of id name, so when several views are absent the message names the
      // earliest. If textViewWeb and viewMap are both gone, for example, it reports textViewWeb.
      id = R.id.bottomSheetHeader;
      // findChildViewById returns its generic type unchecked. A view of a different class under a
      // known id therefore fails with ClassCastException at the assignment, not with the
      // NullPointerException.
      final ImageView bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.buttonGoogleMap;
      final ImageView buttonGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleMap == null) {
        break missingId;
      }

      id = R.id.containerAddresse;
      final ConstraintLayout containerAddresse = ViewBindings.findChildViewById(rootView, id);
      if (containerAddresse == null) {
        break missingId;
      }

      // The seven containerHours views must exist for bind to succeed, yet none is passed to the
      // constructor, so the binding offers no field for them.
      id = R.id.containerHoursFriday;
      final LinearLayout containerHoursFriday = ViewBindings.findChildViewById(rootView, id);
      if (containerHoursFriday == null) {
        break missingId;
      }

      id = R.id.containerHoursMonday;
      final LinearLayout containerHoursMonday = ViewBindings.findChildViewById(rootView, id);
      if (containerHoursMonday == null) {
        break missingId;
      }

      id = R.id.containerHoursSaturday;
      final LinearLayout containerHoursSaturday = ViewBindings.findChildViewById(rootView, id);
      if (containerHoursSaturday == null) {
        break missingId;
      }

      id = R.id.containerHoursSunday;
      final LinearLayout containerHoursSunday = ViewBindings.findChildViewById(rootView, id);
      if (containerHoursSunday == null) {
        break missingId;
      }

      id = R.id.containerHoursThursday;
      final LinearLayout containerHoursThursday = ViewBindings.findChildViewById(rootView, id);
      if (containerHoursThursday == null) {
        break missingId;
      }

      id = R.id.containerHoursTuesday;
      final LinearLayout containerHoursTuesday = ViewBindings.findChildViewById(rootView, id);
      if (containerHoursTuesday == null) {
        break missingId;
      }

      // This id's spelling differs from the pattern of the other six day containers. It has to
      // stay identical to the layout id, because R.id is generated from the layout.
      id = R.id.containerHourslWednesday;
      final LinearLayout containerHourslWednesday = ViewBindings.findChildViewById(rootView, id);
      if (containerHourslWednesday == null) {
        break missingId;
      }

      // The four section containers from here on are kept as fields, unlike the per-day containers
      // above.
      id = R.id.containerOpeningHours;
      final ConstraintLayout containerOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (containerOpeningHours == null) {
        break missingId;
      }

      id = R.id.containerPhoneNumber;
      final ConstraintLayout containerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.containerWebsite;
      final ConstraintLayout containerWebsite = ViewBindings.findChildViewById(rootView, id);
      if (containerWebsite == null) {
        break missingId;
      }

      // A Guideline is found by id like any other view. Requiring it means a layout that drops the
      // guideline fails at bind time.
      id = R.id.guideline50;
      final Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      // The view with id imageViewCloseBottomSheet is passed into the constructor's closeButton
      // parameter. After binding, closeButton and imageViewCloseBottomSheet both hold this one
      // ImageView.
      id = R.id.imageViewCloseBottomSheet;
      final ImageView imageViewCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseBottomSheet == null) {
        break missingId;
      }

      // This icon, the three icons after it, the card and textView118 are checked only; none of
      // them is kept.
      id = R.id.imageViewIcon;
      final ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewIconOpeningHours;
      final ImageView imageViewIconOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconOpeningHours == null) {
        break missingId;
      }

      id = R.id.imageViewIconPhoneNumber;
      final ImageView imageViewIconPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageViewIconWeb;
      final ImageView imageViewIconWeb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconWeb == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      final MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.textView118;
      final TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      // From here on, the address, the fourteen hour TextViews, the phone number, the web text and
      // the map are kept. The day labels and section titles found between them are checked only.
      id = R.id.textViewAddress;
      final TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewFridayHours1;
      final TextView textViewFridayHours1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFridayHours1 == null) {
        break missingId;
      }

      id = R.id.textViewFridayHours2;
      final TextView textViewFridayHours2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFridayHours2 == null) {
        break missingId;
      }

      // The seven day labels follow the same alphabetical day order as the hour fields and are
      // dropped once found.
      id = R.id.textViewLabelFriday;
      final TextView textViewLabelFriday = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelFriday == null) {
        break missingId;
      }

      id = R.id.textViewLabelMonday;
      final TextView textViewLabelMonday = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMonday == null) {
        break missingId;
      }

      id = R.id.textViewLabelSaturday;
      final TextView textViewLabelSaturday = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelSaturday == null) {
        break missingId;
      }

      id = R.id.textViewLabelSunday;
      final TextView textViewLabelSunday = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelSunday == null) {
        break missingId;
      }

      id = R.id.textViewLabelThursday;
      final TextView textViewLabelThursday = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelThursday == null) {
        break missingId;
      }

      id = R.id.textViewLabelTuesday;
      final TextView textViewLabelTuesday = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelTuesday == null) {
        break missingId;
      }

      id = R.id.textViewLabelWednesday;
      final TextView textViewLabelWednesday = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelWednesday == null) {
        break missingId;
      }

      id = R.id.textViewMondayHours1;
      final TextView textViewMondayHours1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMondayHours1 == null) {
        break missingId;
      }

      id = R.id.textViewMondayHours2;
      final TextView textViewMondayHours2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMondayHours2 == null) {
        break missingId;
      }

      // This section title and the phone and web titles below are checked only.
      id = R.id.textViewOpeningHoursTitle;
      final TextView textViewOpeningHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpeningHoursTitle == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      final TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumberTitle;
      final TextView textViewPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.textViewSaturdayHours1;
      final TextView textViewSaturdayHours1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaturdayHours1 == null) {
        break missingId;
      }

      id = R.id.textViewSaturdayHours2;
      final TextView textViewSaturdayHours2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaturdayHours2 == null) {
        break missingId;
      }

      id = R.id.textViewSundayHours1;
      final TextView textViewSundayHours1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSundayHours1 == null) {
        break missingId;
      }

      id = R.id.textViewSundayHours2;
      final TextView textViewSundayHours2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSundayHours2 == null) {
        break missingId;
      }

      id = R.id.textViewThursdayHours1;
      final TextView textViewThursdayHours1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewThursdayHours1 == null) {
        break missingId;
      }

      id = R.id.textViewThursdayHours2;
      final TextView textViewThursdayHours2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewThursdayHours2 == null) {
        break missingId;
      }

      id = R.id.textViewTuesdayHours1;
      final TextView textViewTuesdayHours1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTuesdayHours1 == null) {
        break missingId;
      }

      id = R.id.textViewTuesdayHours2;
      final TextView textViewTuesdayHours2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTuesdayHours2 == null) {
        break missingId;
      }

      id = R.id.textViewWeb;
      final TextView textViewWeb = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeb == null) {
        break missingId;
      }

      id = R.id.textViewWebTitle;
      final TextView textViewWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWebTitle == null) {
        break missingId;
      }

      id = R.id.textViewWednesdayHours1;
      final TextView textViewWednesdayHours1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWednesdayHours1 == null) {
        break missingId;
      }

      id = R.id.textViewWednesdayHours2;
      final TextView textViewWednesdayHours2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWednesdayHours2 == null) {
        break missingId;
      }

      // The map is the last lookup because viewMap sorts after every textView id. A missing map is
      // therefore reported only when all 48 views before it were found.
      id = R.id.viewMap;
      final MapView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the view found by
      // imageViewCloseBottomSheet taking the closeButton slot. Recheck this list whenever a
      // parameter is added, since a misplaced TextView still compiles.
      return new LocationBottomSheetBinding(root, buttonGoogleMap,
          containerAddresse, containerOpeningHours, containerPhoneNumber, containerWebsite,
          imageViewCloseBottomSheet, textViewAddress, textViewFridayHours1, textViewFridayHours2,
          textViewMondayHours1, textViewMondayHours2, textViewPhoneNumber, textViewSaturdayHours1,
          textViewSaturdayHours2, textViewSundayHours1, textViewSundayHours2, textViewThursdayHours1,
          textViewThursdayHours2, textViewTuesdayHours1, textViewTuesdayHours2, textViewWeb,
          textViewWednesdayHours1, textViewWednesdayHours2, viewMap);
    }
    // This is reached only by a break, so id is the id that was just tried and missing.
    // getResourceName turns it into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
