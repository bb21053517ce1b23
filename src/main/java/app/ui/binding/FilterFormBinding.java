package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import app.util.ViewLookup;

/**
 * Holds the views of the filter form layout, one final field per view that callers use. The root
 * must be a ConstraintLayout. The fields are assigned once in the constructor and never
 * reassigned.
 */
public final class FilterFormBinding implements binding.RootProvider {
    public final ConstraintLayout rootView;

    public final ImageView buttonAddCalendar;

    public final ImageView buttonOpenMap;

    public final ConstraintLayout containerAge;

    public final LinearLayoutCompat containerDateLimit;

    public final ConstraintLayout containerGender;

    public final ConstraintLayout containerHiddenLocation;

    public final ConstraintLayout containerNewComer;

    public final ConstraintLayout containerOnline;

    public final ConstraintLayout containerPrice;

    public final ConstraintLayout containerVisibility;

    public final ConstraintLayout containerWhere;

    public final ImageView imageViewGender;

    public final TextView textViewAge;

    public final TextView textViewDate;

    public final TextView textViewDateLimit;

    public final TextView textViewGender;

    public final TextView textViewHidden;

    public final TextView textViewPrice;

    public final TextView textViewTime;

    public final TextView textViewVisinility;

    public final TextView textViewVisinilityTitle;

    public final TextView textViewWhere;

    public final TextView textViewWhereBias;

    /**
     * Arguments are positional and many share a type, so swapping two ConstraintLayouts or two
     * TextViews still compiles. The call in bind() must list them in this same order.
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
     * Returns the ConstraintLayout given at construction, typed as a plain View.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Builds the binding from an inflated filter form. Every id looked up here is required,
     * including those whose views are not kept in a field. If any one is absent, the method throws
     * instead of returning a partial binding.
     */
    public static FilterFormBinding bind(View rootView) {
        // Always holds the id of the lookup being attempted. After a break it names the first
        // missing view, and the error message is built from it.
        int id;
        // Each failed check breaks out of this block and skips the constructor call. Only the
        // return at the end of the block leaves the method normally.
        missingId: {
            id = R.id.buttonAddCalendar;
            ImageView buttonAddCalendar = ViewLookup.findChildView(id, rootView);
            if (buttonAddCalendar == null) {
                break missingId;
            }

            id = R.id.buttonOpenMap;
            ImageView buttonOpenMap = ViewLookup.findChildView(id, rootView);
            if (buttonOpenMap == null) {
                break missingId;
            }

            // This cast runs after the first two lookups. A missing buttonAddCalendar or
            // buttonOpenMap is therefore reported before a root of the wrong type, which throws
            // ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.containerAge;
            ConstraintLayout containerAge = ViewLookup.findChildView(id, rootView);
            if (containerAge == null) {
                break missingId;
            }

            // containerDate is checked but not stored. Removing its check would let a layout
            // without it bind successfully.
            id = R.id.containerDate;
            ConstraintLayout containerDate = ViewLookup.findChildView(id, rootView);
            if (containerDate == null) {
                break missingId;
            }

            id = R.id.containerDateLimit;
            LinearLayoutCompat containerDateLimit = ViewLookup.findChildView(id, rootView);
            if (containerDateLimit == null) {
                break missingId;
            }

            id = R.id.containerGender;
            ConstraintLayout containerGender = ViewLookup.findChildView(id, rootView);
            if (containerGender == null) {
                break missingId;
            }

            id = R.id.containerHiddenLocation;
            ConstraintLayout containerHiddenLocation = ViewLookup.findChildView(id, rootView);
            if (containerHiddenLocation == null) {
                break missingId;
            }

            id = R.id.containerNewComer;
            ConstraintLayout containerNewComer = ViewLookup.findChildView(id, rootView);
            if (containerNewComer == null) {
                break missingId;
            }

            id = R.id.containerOnline;
            ConstraintLayout containerOnline = ViewLookup.findChildView(id, rootView);
            if (containerOnline == null) {
                break missingId;
            }

            id = R.id.containerPrice;
            ConstraintLayout containerPrice = ViewLookup.findChildView(id, rootView);
            if (containerPrice == null) {
                break missingId;
            }

            id = R.id.containerVisibility;
            ConstraintLayout containerVisibility = ViewLookup.findChildView(id, rootView);
            if (containerVisibility == null) {
                break missingId;
            }

            id = R.id.containerWhere;
            ConstraintLayout containerWhere = ViewLookup.findChildView(id, rootView);
            if (containerWhere == null) {
                break missingId;
            }

            // These image views and the two linear layouts below are only checked for presence and
            // are not kept. Only imageViewGender reaches the constructor.
            id = R.id.imageView;
            ImageView imageView = ViewLookup.findChildView(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView246;
            ImageView imageView246 = ViewLookup.findChildView(id, rootView);
            if (imageView246 == null) {
                break missingId;
            }

            id = R.id.imageView28;
            ImageView imageView28 = ViewLookup.findChildView(id, rootView);
            if (imageView28 == null) {
                break missingId;
            }

            id = R.id.imageView29;
            ImageView imageView29 = ViewLookup.findChildView(id, rootView);
            if (imageView29 == null) {
                break missingId;
            }

            id = R.id.imageView46;
            ImageView imageView46 = ViewLookup.findChildView(id, rootView);
            if (imageView46 == null) {
                break missingId;
            }

            id = R.id.imageViewAge;
            ImageView imageViewAge = ViewLookup.findChildView(id, rootView);
            if (imageViewAge == null) {
                break missingId;
            }

            id = R.id.imageViewGender;
            ImageView imageViewGender = ViewLookup.findChildView(id, rootView);
            if (imageViewGender == null) {
                break missingId;
            }

            id = R.id.imageViewNewComer;
            ImageView imageViewNewComer = ViewLookup.findChildView(id, rootView);
            if (imageViewNewComer == null) {
                break missingId;
            }

            id = R.id.imageViewVisibility;
            ImageView imageViewVisibility = ViewLookup.findChildView(id, rootView);
            if (imageViewVisibility == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewLookup.findChildView(id, rootView);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutz;
            LinearLayout linearLayoutz = ViewLookup.findChildView(id, rootView);
            if (linearLayoutz == null) {
                break missingId;
            }

            // textViewANewComer, textViewLinkTitle, textViewOnline and textviewHiddenDistance are
            // required here but not kept in fields.
            id = R.id.textViewANewComer;
            TextView textViewANewComer = ViewLookup.findChildView(id, rootView);
            if (textViewANewComer == null) {
                break missingId;
            }

            id = R.id.textViewAge;
            TextView textViewAge = ViewLookup.findChildView(id, rootView);
            if (textViewAge == null) {
                break missingId;
            }

            id = R.id.textViewDate;
            TextView textViewDate = ViewLookup.findChildView(id, rootView);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.textViewDateLimit;
            TextView textViewDateLimit = ViewLookup.findChildView(id, rootView);
            if (textViewDateLimit == null) {
                break missingId;
            }

            id = R.id.textViewGender;
            TextView textViewGender = ViewLookup.findChildView(id, rootView);
            if (textViewGender == null) {
                break missingId;
            }

            id = R.id.textViewHidden;
            TextView textViewHidden = ViewLookup.findChildView(id, rootView);
            if (textViewHidden == null) {
                break missingId;
            }

            id = R.id.textViewLinkTitle;
            TextView textViewLinkTitle = ViewLookup.findChildView(id, rootView);
            if (textViewLinkTitle == null) {
                break missingId;
            }

            id = R.id.textViewOnline;
            TextView textViewOnline = ViewLookup.findChildView(id, rootView);
            if (textViewOnline == null) {
                break missingId;
            }

            id = R.id.textViewPrice;
            TextView textViewPrice = ViewLookup.findChildView(id, rootView);
            if (textViewPrice == null) {
                break missingId;
            }

            id = R.id.textViewTime;
            TextView textViewTime = ViewLookup.findChildView(id, rootView);
            if (textViewTime == null) {
                break missingId;
            }

            id = R.id.textViewVisinility;
            TextView textViewVisinility = ViewLookup.findChildView(id, rootView);
            if (textViewVisinility == null) {
                break missingId;
            }

            id = R.id.textViewVisinilityTitle;
            TextView textViewVisinilityTitle = ViewLookup.findChildView(id, rootView);
            if (textViewVisinilityTitle == null) {
                break missingId;
            }

            id = R.id.textViewWhere;
            TextView textViewWhere = ViewLookup.findChildView(id, rootView);
            if (textViewWhere == null) {
                break missingId;
            }

            id = R.id.textViewWhereBias;
            TextView textViewWhereBias = ViewLookup.findChildView(id, rootView);
            if (textViewWhereBias == null) {
                break missingId;
            }

            id = R.id.textviewHiddenDistance;
            TextView textviewHiddenDistance = ViewLookup.findChildView(id, rootView);
            if (textviewHiddenDistance == null) {
                break missingId;
            }

            // Argument order must match the constructor. Lookups that were only checked are left
            // out.
            return new FilterFormBinding(root, buttonAddCalendar,
                    buttonOpenMap, containerAge, containerDateLimit, containerGender,
                    containerHiddenLocation, containerNewComer, containerOnline, containerPrice,
                    containerVisibility, containerWhere, imageViewGender, textViewAge, textViewDate,
                    textViewDateLimit, textViewGender, textViewHidden, textViewPrice, textViewTime,
                    textViewVisinility, textViewVisinilityTitle, textViewWhere, textViewWhereBias);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message, and it throws its own exception if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException that carries the resource name, not as
        // a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
