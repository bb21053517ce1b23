/*
 * Binds a row layout rooted in a LinearLayout and exposes only that root. bind still requires an
 * image view and two text views under it, checks them in order, and throws NullPointerException
 * naming the first ID not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class RowBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    public RowBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull public static RowBinding bind(@NonNull View view) {
        int id;
        missingId: {
        id = R.id.imageView17;
        ImageView imageView17 = ViewBindings.findChildViewById(view, R.id.imageView17);
        if (imageView17 == null) {
            break missingId;
        }

        id = R.id.textView35;
        TextView textView35 = ViewBindings.findChildViewById(view, R.id.textView35);
        if (textView35 == null) {
            break missingId;
        }

        id = R.id.textView36;
        TextView textView36 = ViewBindings.findChildViewById(view, R.id.textView36);
        if (textView36 == null) {
            break missingId;
        }

        // None of the three checked children are stored, so callers reach them only through root.
        // A non-LinearLayout root throws ClassCastException here.
        return new RowBinding((LinearLayout) view);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
