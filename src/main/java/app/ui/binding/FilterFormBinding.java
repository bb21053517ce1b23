/*
 * Gives typed access to a filter form rooted in a ConstraintLayout: the calendar and map image
 * buttons, a set of option containers and their value labels. bind() requires each child in a
 * fixed order and stops at the first one that is missing. It then throws a NullPointerException
 * that names that id. The root is cast to ConstraintLayout partway through the lookups, not at the
 * end. Many checked views, such as icons, layouts and some labels, are verified but not kept in
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class FilterFormBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the root view that bind() casts to ConstraintLayout. Because the cast comes after the
     * first two lookups, a root of the wrong type is reported only when buttonAddCalendar and
     * buttonOpenMap are both present.
     */
    public final ConstraintLayout rootView;

    /**
     * buttonAddCalendar and buttonOpenMap are declared ImageView. Any click handling is attached
     * to them as to any View, and the layout's views with these ids must be ImageView-compatible.
     */
    public final ImageView buttonAddCalendar;

    public final ImageView buttonOpenMap;

    public final ConstraintLayout containerAge;

    /**
     * containerDateLimit is the only container typed LinearLayoutCompat; the other containers are
     * ConstraintLayout. If the layout changes this container's type, the declared type here must
     * change with it, or bind() throws a ClassCastException.
     */
    public final LinearLayoutCompat containerDateLimit;

    public final ConstraintLayout containerGender;

    public final ConstraintLayout containerHiddenLocation;

    public final ConstraintLayout containerNewComer;

    public final ConstraintLayout containerOnline;

    public final ConstraintLayout containerPrice;

    public final ConstraintLayout containerVisibility;

    public final ConstraintLayout containerWhere;

    /**
     * imageViewGender is the only icon from the lookups that becomes a field. imageViewAge,
     * imageViewNewComer and imageViewVisibility are checked for presence only.
     */
    public final ImageView imageViewGender;

    public final TextView textViewAge;

    public final TextView textViewDate;

    public final TextView textViewDateLimit;

    public final TextView textViewGender;

    public final TextView textViewHidden;

    public final TextView textViewPrice;

    public final TextView textViewTime;

    /**
     * textViewVisinility and textViewVisinilityTitle match their R.id entries as spelled. Renaming
     * a field alone does not change which id bind() looks up.
     */
    public final TextView textViewVisinility;

    public final TextView textViewVisinilityTitle;

    public final TextView textViewWhere;

    public final TextView textViewWhereBias;

    /**
     * Assigns each argument as given, with no checks. Fields are guaranteed non-null only when the
     * instance comes from bind(), since direct callers can pass anything.
     */
    public FilterFormBinding(ConstraintLayout rootView, ImageView buttonAddCalendar,
            ImageView buttonOpenMap, ConstraintLayout containerAge,
            LinearLayoutCompat containerDateLimit, ConstraintLayout containerGender,
            ConstraintLayout containerHiddenLocation, ConstraintLayout containerNewComer,
            ConstraintLayout containerOnline, ConstraintLayout containerPrice,
            ConstraintLayout containerVisibility, ConstraintLayout containerWhere,
            ImageView imageViewGender, TextView textViewAge, TextView textViewDate,
            TextView textViewDateLimit, TextView textViewGender, TextView textViewHidden,
            TextView textViewPrice, TextView textViewTime, TextView textViewVisinility,
            TextView textViewVisinilityTitle, TextView textViewWhere, TextView textViewWhereBias) {
        this.rootView = rootView;
        this.buttonAddCalendar = buttonAddCalendar;
        this.buttonOpenMap = buttonOpenMap;
        this.containerAge = containerAge;
        this.containerDateLimit = containerDateLimit;
        this.containerGender = containerGender;
        this.containerHiddenLocation = containerHiddenLocation;
        this.containerNewComer = containerNewComer;
        this.containerOnline = containerOnline;
        this.containerPrice = containerPrice;
        this.containerVisibility = containerVisibility;
        this.containerWhere = containerWhere;
        this.imageViewGender = imageViewGender;
        this.textViewAge = textViewAge;
        this.textViewDate = textViewDate;
        this.textViewDateLimit = textViewDateLimit;
        this.textViewGender = textViewGender;
        this.textViewHidden = textViewHidden;
        this.textViewPrice = textViewPrice;
        this.textViewTime = textViewTime;
        this.textViewVisinility = textViewVisinility;
        this.textViewVisinilityTitle = textViewVisinilityTitle;
        this.textViewWhere = textViewWhere;
        this.textViewWhereBias = textViewWhereBias;
    }

    /**
     * Returns the ConstraintLayout root unchanged, the same object the binding was built from.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is this form's inflated root. findChildViewById searches below
     * rootView and returns null when an id is absent. A null result ends the lookups, and a view
     * of the wrong type throws a ClassCastException at its typed assignment.
     */
    public static FilterFormBinding bind(View rootView) {
        int id;
        // Each step stores the id it is about to look up in id before breaking out on null. The
        // message below therefore names the first missing view in this lookup order.
        missingId: {
            id = R.id.buttonAddCalendar;
            ImageView buttonAddCalendar = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddCalendar == null) {
                break missingId;
            }

            id = R.id.buttonOpenMap;
            ImageView buttonOpenMap = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenMap == null) {
                break missingId;
            }

            // This cast runs after the first two lookups. Example: if the root is a FrameLayout
            // and buttonOpenMap is missing, the caller gets the missing-view NullPointerException.
            // If both buttons are present, the same root gives a ClassCastException here instead.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.containerAge;
            ConstraintLayout containerAge = ViewBindings.findChildViewById(rootView, id);
            if (containerAge == null) {
                break missingId;
            }

            // containerDate is required but not kept. The date and time values are reached through
            // textViewDate and textViewTime instead.
            id = R.id.containerDate;
            ConstraintLayout containerDate = ViewBindings.findChildViewById(rootView, id);
            if (containerDate == null) {
                break missingId;
            }

            id = R.id.containerDateLimit;
            LinearLayoutCompat containerDateLimit = ViewBindings.findChildViewById(rootView, id);
            if (containerDateLimit == null) {
                break missingId;
            }

            id = R.id.containerGender;
            ConstraintLayout containerGender = ViewBindings.findChildViewById(rootView, id);
            if (containerGender == null) {
                break missingId;
            }

            id = R.id.containerHiddenLocation;
            ConstraintLayout containerHiddenLocation = ViewBindings.findChildViewById(rootView, id);
            if (containerHiddenLocation == null) {
                break missingId;
            }

            id = R.id.containerNewComer;
            ConstraintLayout containerNewComer = ViewBindings.findChildViewById(rootView, id);
            if (containerNewComer == null) {
                break missingId;
            }

            id = R.id.containerOnline;
            ConstraintLayout containerOnline = ViewBindings.findChildViewById(rootView, id);
            if (containerOnline == null) {
                break missingId;
            }

            id = R.id.containerPrice;
            ConstraintLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
            if (containerPrice == null) {
                break missingId;
            }

            id = R.id.containerVisibility;
            ConstraintLayout containerVisibility = ViewBindings.findChildViewById(rootView, id);
            if (containerVisibility == null) {
                break missingId;
            }

            id = R.id.containerWhere;
            ConstraintLayout containerWhere = ViewBindings.findChildViewById(rootView, id);
            if (containerWhere == null) {
                break missingId;
            }

            // The run of numbered image views, imageView through imageView46, is checked for
            // presence only. Removing one from the layout breaks bind() even though no field
            // refers to it.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView246;
            ImageView imageView246 = ViewBindings.findChildViewById(rootView, id);
            if (imageView246 == null) {
                break missingId;
            }

            id = R.id.imageView28;
            ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
            if (imageView28 == null) {
                break missingId;
            }

            id = R.id.imageView29;
            ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
            if (imageView29 == null) {
                break missingId;
            }

            id = R.id.imageView46;
            ImageView imageView46 = ViewBindings.findChildViewById(rootView, id);
            if (imageView46 == null) {
                break missingId;
            }

            id = R.id.imageViewAge;
            ImageView imageViewAge = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAge == null) {
                break missingId;
            }

            id = R.id.imageViewGender;
            ImageView imageViewGender = ViewBindings.findChildViewById(rootView, id);
            if (imageViewGender == null) {
                break missingId;
            }

            id = R.id.imageViewNewComer;
            ImageView imageViewNewComer = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNewComer == null) {
                break missingId;
            }

            id = R.id.imageViewVisibility;
            ImageView imageViewVisibility = ViewBindings.findChildViewById(rootView, id);
            if (imageViewVisibility == null) {
                break missingId;
            }

            // linearLayout and linearLayoutz must both exist as LinearLayout-compatible views, but
            // neither is stored in the binding.
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutz;
            LinearLayout linearLayoutz = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutz == null) {
                break missingId;
            }

            // textViewANewComer, textViewLinkTitle and textViewOnline are checked only. Their
            // sections are exposed through containerNewComer and containerOnline instead.
            id = R.id.textViewANewComer;
            TextView textViewANewComer = ViewBindings.findChildViewById(rootView, id);
            if (textViewANewComer == null) {
                break missingId;
            }

            id = R.id.textViewAge;
            TextView textViewAge = ViewBindings.findChildViewById(rootView, id);
            if (textViewAge == null) {
                break missingId;
            }

            id = R.id.textViewDate;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.textViewDateLimit;
            TextView textViewDateLimit = ViewBindings.findChildViewById(rootView, id);
            if (textViewDateLimit == null) {
                break missingId;
            }

            id = R.id.textViewGender;
            TextView textViewGender = ViewBindings.findChildViewById(rootView, id);
            if (textViewGender == null) {
                break missingId;
            }

            id = R.id.textViewHidden;
            TextView textViewHidden = ViewBindings.findChildViewById(rootView, id);
            if (textViewHidden == null) {
                break missingId;
            }

            id = R.id.textViewLinkTitle;
            TextView textViewLinkTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewLinkTitle == null) {
                break missingId;
            }

            id = R.id.textViewOnline;
            TextView textViewOnline = ViewBindings.findChildViewById(rootView, id);
            if (textViewOnline == null) {
                break missingId;
            }

            id = R.id.textViewPrice;
            TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrice == null) {
                break missingId;
            }

            id = R.id.textViewTime;
            TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewTime == null) {
                break missingId;
            }

            id = R.id.textViewVisinility;
            TextView textViewVisinility = ViewBindings.findChildViewById(rootView, id);
            if (textViewVisinility == null) {
                break missingId;
            }

            id = R.id.textViewVisinilityTitle;
            TextView textViewVisinilityTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewVisinilityTitle == null) {
                break missingId;
            }

            id = R.id.textViewWhere;
            TextView textViewWhere = ViewBindings.findChildViewById(rootView, id);
            if (textViewWhere == null) {
                break missingId;
            }

            id = R.id.textViewWhereBias;
            TextView textViewWhereBias = ViewBindings.findChildViewById(rootView, id);
            if (textViewWhereBias == null) {
                break missingId;
            }

            // textviewHiddenDistance, spelled with a lowercase v, is the last required lookup. A
            // layout missing only this view still throws, and the message names this id.
            id = R.id.textviewHiddenDistance;
            TextView textviewHiddenDistance = ViewBindings.findChildViewById(rootView, id);
            if (textviewHiddenDistance == null) {
                break missingId;
            }

            // Passes the root cast earlier rather than casting again. The arguments are positional
            // and mostly share types, so their order must track the constructor's parameters
            // exactly.
            return new FilterFormBinding(root, buttonAddCalendar,
                    buttonOpenMap, containerAge, containerDateLimit, containerGender,
                    containerHiddenLocation, containerNewComer, containerOnline, containerPrice,
                    containerVisibility, containerWhere, imageViewGender, textViewAge, textViewDate,
                    textViewDateLimit, textViewGender, textViewHidden, textViewPrice, textViewTime,
                    textViewVisinility, textViewVisinilityTitle, textViewWhere, textViewWhereBias);
        }
        // Converts the failing id to its package:type/entry resource name for the exception text.
        // For example, a missing containerPrice gives a message ending in id/containerPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
