/*
 * Binds a separator layout rooted in a ConstraintLayout that must contain one text view. bind
 * looks that view up under an ID written with an underscore, stores it as textViewSeparator, and
 * throws NullPointerException naming the ID if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class SeparatorBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final TextView textViewSeparator;

    public SeparatorBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView textViewSeparator) {
        this.root = root;
        this.textViewSeparator = textViewSeparator;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull public static SeparatorBinding bind(@NonNull View view) {
        int id;
        missingId: {
        id = R.id.textView_Separator;
        TextView textViewSeparator = ViewBindings.findChildViewById(view, R.id.textView_Separator);
        if (textViewSeparator == null) {
            break missingId;
        }

        // With only one lookup, id can only hold R.id.textView_Separator on the error path. A root
        // of another type throws ClassCastException here.
        return new SeparatorBinding((ConstraintLayout) view, textViewSeparator);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
