/*
 * Binds a layout rooted in a LinearLayout that holds three container views (two ConstraintLayouts
 * and one LinearLayout), two image views and two text views. bind checks nine child IDs in order
 * and maps four numbered IDs onto differently named fields. One image view and one text view are
 * checked only. The first ID not found ends the checks and is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class VisibilityChoiceBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final ConstraintLayout buttonFriends;
    @NonNull public final LinearLayout buttonPublic;
    @NonNull public final ConstraintLayout buttonSecret;
    /**
     * Holds the view with ID R.id.imageView42, while imageViewSecond holds R.id.imageView43.
     */
    @NonNull public final ImageView imageViewFirst;
    @NonNull public final ImageView imageViewSecond;
    /**
     * Holds the view with ID R.id.textView87, while textViewSecondary holds R.id.textView88.
     */
    @NonNull public final TextView textViewPrimary;
    @NonNull public final TextView textViewSecondary;

    public VisibilityChoiceBinding(
            @NonNull LinearLayout root,
            @NonNull ConstraintLayout buttonFriends,
            @NonNull LinearLayout buttonPublic,
            @NonNull ConstraintLayout buttonSecret,
            @NonNull ImageView imageViewFirst,
            @NonNull ImageView imageViewSecond,
            @NonNull TextView textViewPrimary,
            @NonNull TextView textViewSecondary) {
        this.root = root;
        this.buttonFriends = buttonFriends;
        this.buttonPublic = buttonPublic;
        this.buttonSecret = buttonSecret;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.textViewPrimary = textViewPrimary;
        this.textViewSecondary = textViewSecondary;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull public static VisibilityChoiceBinding bind(@NonNull View view) {
        int id;
        missingId: {
        id = R.id.buttonFriends;
        ConstraintLayout buttonFriends = ViewBindings.findChildViewById(view, R.id.buttonFriends);
        if (buttonFriends == null) {
            break missingId;
        }

        id = R.id.buttonPublic;
        LinearLayout buttonPublic = ViewBindings.findChildViewById(view, R.id.buttonPublic);
        if (buttonPublic == null) {
            break missingId;
        }

        id = R.id.buttonSecret;
        ConstraintLayout buttonSecret = ViewBindings.findChildViewById(view, R.id.buttonSecret);
        if (buttonSecret == null) {
            break missingId;
        }

        // imageView20 comes before the two kept image views in the check order and is not stored.
        id = R.id.imageView20;
        ImageView imageView20 = ViewBindings.findChildViewById(view, R.id.imageView20);
        if (imageView20 == null) {
            break missingId;
        }

        // From here the local names differ from the IDs. Changing an ID means updating both the id
        // assignment and the lookup, or the error message would name a different view from the one
        // that was missing.
        id = R.id.imageView42;
        ImageView imageViewFirst = ViewBindings.findChildViewById(view, R.id.imageView42);
        if (imageViewFirst == null) {
            break missingId;
        }

        id = R.id.imageView43;
        ImageView imageViewSecond = ViewBindings.findChildViewById(view, R.id.imageView43);
        if (imageViewSecond == null) {
            break missingId;
        }

        id = R.id.textView87;
        TextView textViewPrimary = ViewBindings.findChildViewById(view, R.id.textView87);
        if (textViewPrimary == null) {
            break missingId;
        }

        id = R.id.textView88;
        TextView textViewSecondary = ViewBindings.findChildViewById(view, R.id.textView88);
        if (textViewSecondary == null) {
            break missingId;
        }

        // textView89 is the last check and is not stored.
        id = R.id.textView89;
        TextView textView89 = ViewBindings.findChildViewById(view, R.id.textView89);
        if (textView89 == null) {
            break missingId;
        }

        // buttonPublic is a LinearLayout while the other two button fields are ConstraintLayouts,
        // matching these lookups. The root cast throws ClassCastException for a root that is not a
        // LinearLayout.
        return new VisibilityChoiceBinding(
                (LinearLayout) view,
                buttonFriends,
                buttonPublic,
                buttonSecret,
                imageViewFirst,
                imageViewSecond,
                textViewPrimary,
                textViewSecondary);
        }
        // For example, a layout missing textView88 passes the first seven checks and leaves id at
        // R.id.textView88. The message then names that ID, even though the field it would fill is
        // textViewSecondary.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
