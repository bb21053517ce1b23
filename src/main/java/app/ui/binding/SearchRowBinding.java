/*
 * Collects the image, title and subtitle of one search result row under its root, so the row's
 * holder sets them through fields. bind finds them in that order below the root view and throws
 * NullPointerException naming the first id that is missing. The public constructor accepts views
 * found elsewhere without checking them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytazo.app.R;

/**
 * One row of the global search results (viewholder_search_row): an image, a title and a subtitle.
 */
public final class SearchRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView searchRowImage;

    @NonNull
    public final TextView searchRowTitle;

    @NonNull
    public final TextView searchRowSubtitle;

    public SearchRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchRowImage,
                            @NonNull TextView searchRowTitle, @NonNull TextView searchRowSubtitle) {
        this.rootView = rootView;
        this.searchRowImage = searchRowImage;
        this.searchRowTitle = searchRowTitle;
        this.searchRowSubtitle = searchRowSubtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Declared to return View, although the stored root is always a LinearLayout.
        return rootView;
    }

    @NonNull
    public static SearchRowBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so after a break id still identifies the absent view for the
        // message below.
        missingId:
        {
            id = R.id.searchRowImage;
            ImageView searchRowImage = ViewBindings.findChildViewById(rootView, id);
            if (searchRowImage == null) {
                break missingId;
            }

            id = R.id.searchRowTitle;
            TextView searchRowTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchRowTitle == null) {
                break missingId;
            }

            id = R.id.searchRowSubtitle;
            TextView searchRowSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (searchRowSubtitle == null) {
                break missingId;
            }

            // The LinearLayout cast is unchecked: a row layout with another root type throws
            // ClassCastException here.
            return new SearchRowBinding((LinearLayout) rootView, searchRowImage, searchRowTitle,
                    searchRowSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
