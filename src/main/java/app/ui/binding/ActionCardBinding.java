/*
 * Wraps a card layout whose root is a ConstraintLayout, so callers reach its button and its
 * CardView container through typed fields instead of repeated lookups. bind() finds both children
 * by id and builds the binding only when both exist; otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActionCardBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final Button button;

    public final CardView container;

    public ActionCardBinding(ConstraintLayout rootView, Button button, CardView container) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActionCardBinding bind(View rootView) {
        int id;
        // The labeled block lets either failed lookup skip the return and reach the throw, with id
        // still holding the id that failed. For example, if the button exists but container does
        // not, the message names R.id.container.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.container;
            CardView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new ActionCardBinding((ConstraintLayout) rootView, button, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
