/*
 * Wraps a search bar whose root is a CardView and exposes one Button. bind() casts the root first,
 * then requires two children by id. If either is missing, it throws a NullPointerException naming
 * the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;

    public final Button searchButton;

    public SearchBarBinding(CardView rootView, Button searchButton) {
        this.rootView = rootView;
        this.searchButton = searchButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SearchBarBinding bind(View rootView) {
        // The cast comes before any lookup, so a root of another type fails with a
        // ClassCastException even when both children are present.
        CardView root = (CardView) rootView;
        int id;
        missingId: {
            // searchButton is filled from the view with id R.id.editTextSearch, so that view must
            // be assignable to Button, or the assignment throws a ClassCastException.
            id = R.id.editTextSearch;
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // textView79 must exist but is not stored. A layout without it still makes bind()
            // throw.
            id = R.id.textView79;
            TextView textView79 = ViewBindings.findChildViewById(rootView, id);
            if (textView79 == null) {
                break missingId;
            }

            return new SearchBarBinding(root, searchButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
