/*
 * Wraps an inflated bottom-sheet layout whose root is a ConstraintLayout. bind checks that three
 * children exist under the root and then wraps it, and getRoot returns that same root. None of the
 * three children is kept as a field, so callers reach them only through the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public BottomSheetBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static BottomSheetBinding bind(View view) {
        int id;
        id = R.id.bottomSheetHeader;
        ImageView bottomSheetHeader = (ImageView) ViewBindings.findChildViewById(view, id);
        if (bottomSheetHeader != null) {
            id = R.id.textView92;
            TextView textView92 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView92 != null) {
                id = R.id.textView93;
                TextView textView93 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView93 != null) {
                    return new BottomSheetBinding((ConstraintLayout) view);
                }
            }
        }
        // id still holds the lookup that returned null, because each step assigns it before
        // searching. With the header and textView92 found but textView93 absent, the message names
        // textView93.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
