/*
 * Binds a settings layout rooted in a LinearLayout and exposes two MaterialSwitch views and two
 * text views. bind looks each required child up by ID in a fixed order, and all five must be
 * present, including a header image that is checked but not stored. On success the root and the
 * four kept views go to the constructor. At the first missing ID it throws, naming that ID's
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationSettingsBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final MaterialSwitch switchEmail;
    @NonNull public final MaterialSwitch switchPush;
    @NonNull public final TextView textViewDescription;
    @NonNull public final TextView textViewTitle;

    public NotificationSettingsBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialSwitch switchEmail,
            @NonNull MaterialSwitch switchPush,
            @NonNull TextView textViewDescription,
            @NonNull TextView textViewTitle) {
        this.root = root;
        this.switchEmail = switchEmail;
        this.switchPush = switchPush;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull public static NotificationSettingsBinding bind(@NonNull View view) {
        int id;
        // The labeled block is left either by returning a binding or by break. Only a break
        // reaches the error path below, with id still set to the lookup that failed.
        missingId: {
        id = R.id.bottomSheetHeader;
        ImageView bottomSheetHeader = ViewBindings.findChildViewById(view, R.id.bottomSheetHeader);
        if (bottomSheetHeader == null) {
            break missingId;
        }

        id = R.id.switchEmail;
        MaterialSwitch switchEmail = ViewBindings.findChildViewById(view, R.id.switchEmail);
        if (switchEmail == null) {
            break missingId;
        }

        id = R.id.switchPush;
        MaterialSwitch switchPush = ViewBindings.findChildViewById(view, R.id.switchPush);
        if (switchPush == null) {
            break missingId;
        }

        id = R.id.textViewDescription;
        TextView textViewDescription = ViewBindings.findChildViewById(view, R.id.textViewDescription);
        if (textViewDescription == null) {
            break missingId;
        }

        id = R.id.textViewTitle;
        TextView textViewTitle = ViewBindings.findChildViewById(view, R.id.textViewTitle);
        if (textViewTitle == null) {
            break missingId;
        }

        // The cast happens only after every lookup succeeds, so a missing child is reported before
        // a wrong root type would be.
        return new NotificationSettingsBinding(
                (LinearLayout) view,
                switchEmail,
                switchPush,
                textViewDescription,
                textViewTitle);
        }
        // For example, if switchPush is absent, the two lookups before it succeed, id equals
        // R.id.switchPush, and the message names that resource in the package:type/entry form that
        // getResourceName returns.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
