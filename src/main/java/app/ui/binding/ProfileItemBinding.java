/*
 * Binds a profile item rooted in a ConstraintLayout: three image views, a link CardView, an
 * AVLoadingIndicatorView, a settings image and six text views. bind casts the root first, then
 * checks fourteen child IDs in order and keeps twelve of the found views. A nested container and a
 * plain view are required but not stored. On the first missing ID it throws NullPointerException
 * carrying that ID's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class ProfileItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final ImageView imageViewInterest;
    @NonNull public final ImageView imageViewLinkBanner;
    @NonNull public final ImageView imageViewProfile;
    @NonNull public final CardView linkContainer;
    @NonNull public final AVLoadingIndicatorView loader;
    /**
     * Filled from the view with ID R.id.setting. The field name adds an Icon suffix the ID lacks.
     */
    @NonNull public final ImageView settingIcon;
    @NonNull public final TextView textViewBody;
    @NonNull public final TextView textViewDate;
    @NonNull public final TextView textViewLinkDescription;
    @NonNull public final TextView textViewLinkTitle;
    @NonNull public final TextView textViewUserName;
    @NonNull public final TextView textViewUserType;

    public ProfileItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageViewInterest,
            @NonNull ImageView imageViewLinkBanner,
            @NonNull ImageView imageViewProfile,
            @NonNull CardView linkContainer,
            @NonNull AVLoadingIndicatorView loader,
            @NonNull ImageView settingIcon,
            @NonNull TextView textViewBody,
            @NonNull TextView textViewDate,
            @NonNull TextView textViewLinkDescription,
            @NonNull TextView textViewLinkTitle,
            @NonNull TextView textViewUserName,
            @NonNull TextView textViewUserType) {
        this.root = root;
        this.imageViewInterest = imageViewInterest;
        this.imageViewLinkBanner = imageViewLinkBanner;
        this.imageViewProfile = imageViewProfile;
        this.linkContainer = linkContainer;
        this.loader = loader;
        this.settingIcon = settingIcon;
        this.textViewBody = textViewBody;
        this.textViewDate = textViewDate;
        this.textViewLinkDescription = textViewLinkDescription;
        this.textViewLinkTitle = textViewLinkTitle;
        this.textViewUserName = textViewUserName;
        this.textViewUserType = textViewUserType;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull public static ProfileItemBinding bind(@NonNull View view) {
        // This cast runs before any lookup, unlike the other bind methods in this package. A root
        // that is not a ConstraintLayout therefore fails with ClassCastException, and any missing
        // child is never reported in that case.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id;
        missingId: {
        // containerProfile is the first required lookup and is only checked for presence. id is
        // set before each lookup, so a break leaves it pointing at the absent view.
        id = R.id.containerProfile;
        ConstraintLayout containerProfile = ViewBindings.findChildViewById(view, R.id.containerProfile);
        if (containerProfile == null) {
            break missingId;
        }

        id = R.id.imageViewInterest;
        ImageView imageViewInterest = ViewBindings.findChildViewById(view, R.id.imageViewInterest);
        if (imageViewInterest == null) {
            break missingId;
        }

        id = R.id.imageViewLinkBanner;
        ImageView imageViewLinkBanner = ViewBindings.findChildViewById(view, R.id.imageViewLinkBanner);
        if (imageViewLinkBanner == null) {
            break missingId;
        }

        id = R.id.imageViewProfile;
        ImageView imageViewProfile = ViewBindings.findChildViewById(view, R.id.imageViewProfile);
        if (imageViewProfile == null) {
            break missingId;
        }

        id = R.id.linkContainer;
        CardView linkContainer = ViewBindings.findChildViewById(view, R.id.linkContainer);
        if (linkContainer == null) {
            break missingId;
        }

        id = R.id.loader;
        AVLoadingIndicatorView loader = ViewBindings.findChildViewById(view, R.id.loader);
        if (loader == null) {
            break missingId;
        }

        // The view found under R.id.setting is passed as the settingIcon argument.
        id = R.id.setting;
        ImageView setting = ViewBindings.findChildViewById(view, R.id.setting);
        if (setting == null) {
            break missingId;
        }

        id = R.id.textViewBody;
        TextView textViewBody = ViewBindings.findChildViewById(view, R.id.textViewBody);
        if (textViewBody == null) {
            break missingId;
        }

        id = R.id.textViewDate;
        TextView textViewDate = ViewBindings.findChildViewById(view, R.id.textViewDate);
        if (textViewDate == null) {
            break missingId;
        }

        id = R.id.textViewLinkDescription;
        TextView textViewLinkDescription = ViewBindings.findChildViewById(view, R.id.textViewLinkDescription);
        if (textViewLinkDescription == null) {
            break missingId;
        }

        id = R.id.textViewLinkTitle;
        TextView textViewLinkTitle = ViewBindings.findChildViewById(view, R.id.textViewLinkTitle);
        if (textViewLinkTitle == null) {
            break missingId;
        }

        id = R.id.textViewUserName;
        TextView textViewUserName = ViewBindings.findChildViewById(view, R.id.textViewUserName);
        if (textViewUserName == null) {
            break missingId;
        }

        id = R.id.textViewUserType;
        TextView textViewUserType = ViewBindings.findChildViewById(view, R.id.textViewUserType);
        if (textViewUserType == null) {
            break missingId;
        }

        // viewInterestColor is looked up as a plain View, so a view of any type with this ID
        // passes. It is required but not stored.
        id = R.id.viewInterestColor;
        View viewInterestColor = ViewBindings.findChildViewById(view, R.id.viewInterestColor);
        if (viewInterestColor == null) {
            break missingId;
        }

        // Reuses rootLayout from the early cast rather than casting the view again.
        return new ProfileItemBinding(
                rootLayout,
                imageViewInterest,
                imageViewLinkBanner,
                imageViewProfile,
                linkContainer,
                loader,
                setting,
                textViewBody,
                textViewDate,
                textViewLinkDescription,
                textViewLinkTitle,
                textViewUserName,
                textViewUserType);
        }
        // For example, if textViewDate is the first absent view, the eight lookups before it
        // succeed, id holds R.id.textViewDate, and the message names that ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
