/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its chip group and title
 * text view as fields. The static bind looks up both children by id and throws if either is
 * absent; otherwise it builds the binding, and getRoot returns the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComplimentBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ChipGroup chipGroupCompliment;
    public final TextView textViewTitle;

    public ComplimentBinding2(ConstraintLayout rootView,
        ChipGroup chipGroupCompliment,
        TextView textViewTitle) {
        this.rootView = rootView;
        this.chipGroupCompliment = chipGroupCompliment;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }



    /**
     * Before each lookup, id is set to that view's id, so a null result breaks out of the labeled
     * block with id still naming the absent view, and the throw reports it. The root cast throws
     * ClassCastException if the root is not a ConstraintLayout.
     */
    public static ComplimentBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.chipGroupCompliment;
            ChipGroup chipGroupCompliment = ViewBindings.findChildViewById(rootView, R.id.chipGroupCompliment);
            if (chipGroupCompliment == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
            if (textViewTitle == null) {
                break missingId;
            }

            return new ComplimentBinding2((ConstraintLayout) rootView, chipGroupCompliment, textViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
