/*
 * Binds a CoordinatorLayout screen root to ten of its children: a search EditText and its
 * ConstraintLayout container, five ImageViews, a LinearProgressIndicator, an EpoxyRecyclerView and
 * a title TextView. bind checks twelve ids in lexicographic order of their names and returns the
 * binding only when every one is found. The AppBarLayout under appBarLayout2 and the Toolbar under
 * toolbar must exist but are not stored. On the first failed lookup bind throws a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SearchToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout searchContainer;
    @NonNull
    public final EditText editTextSearch;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ImageView imageViewBackButton;
    @NonNull
    public final ImageView imageViewBlocked;
    @NonNull
    public final ImageView imageViewClose;
    @NonNull
    public final ImageView imageViewCloseSearch;
    @NonNull
    public final ImageView imageViewSearch;
    @NonNull
    public final TextView textViewTitle;

    /**
     * After the root, parameters follow the alphabetical order of the ids, while the fields above
     * are declared in a different order. bind passes arguments by position, and the five ImageView
     * parameters share a type, so swapping two of them would compile but attach the wrong views.
     */
    public SearchToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText editTextSearch, @NonNull ImageView imageViewBackButton,
                                @NonNull ImageView imageViewBlocked, @NonNull ImageView imageViewClose,
                                @NonNull ImageView imageViewCloseSearch, @NonNull ImageView imageViewSearch,
                                @NonNull LinearProgressIndicator progressBar,
                                @NonNull EpoxyRecyclerView recyclerView,
                                @NonNull ConstraintLayout searchContainer, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.searchContainer = searchContainer;
        this.imageViewBackButton = imageViewBackButton;
        this.imageViewBlocked = imageViewBlocked;
        this.imageViewClose = imageViewClose;
        this.imageViewCloseSearch = imageViewCloseSearch;
        this.imageViewSearch = imageViewSearch;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The AppBarLayout is the first check. It must be present for bind to succeed, yet no
            // field keeps it, so code that needs it has to look it up separately.
            id = R.id.appBarLayout2;
            AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(view, R.id.appBarLayout2);
            if (appBarLayout2 != null) {
                id = R.id.editTextSearch;
                // Each lookup's result is cast to the declared local type on assignment. A view
                // under editTextSearch that is not an EditText throws ClassCastException here
                // rather than being reported as missing.
                EditText editTextSearch = ViewBindings.findChildViewById(view, R.id.editTextSearch);
                if (editTextSearch != null) {
                    id = R.id.imageViewBackButton;
                    ImageView imageViewBackButton = ViewBindings.findChildViewById(view, R.id.imageViewBackButton);
                    if (imageViewBackButton != null) {
                        id = R.id.imageViewBlocked;
                        ImageView imageViewBlocked = ViewBindings.findChildViewById(view, R.id.imageViewBlocked);
                        if (imageViewBlocked != null) {
                            id = R.id.imageViewClose;
                            ImageView imageViewClose = ViewBindings.findChildViewById(view, R.id.imageViewClose);
                            if (imageViewClose != null) {
                                id = R.id.imageViewCloseSearch;
                                ImageView imageViewCloseSearch = ViewBindings.findChildViewById(view, R.id.imageViewCloseSearch);
                                if (imageViewCloseSearch != null) {
                                    id = R.id.imageViewSearch;
                                    ImageView imageViewSearch = ViewBindings.findChildViewById(view, R.id.imageViewSearch);
                                    if (imageViewSearch != null) {
                                        id = R.id.progressBar;
                                        // The view under progressBar must be a Material
                                        // LinearProgressIndicator, not an Android ProgressBar, or
                                        // the assignment cast fails.
                                        LinearProgressIndicator progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                                        if (progressBar != null) {
                                            id = R.id.recyclerView;
                                            // The list must be an EpoxyRecyclerView; a plain
                                            // RecyclerView under this id fails the cast.
                                            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
                                            if (recyclerView != null) {
                                                id = R.id.searchContainer;
                                                ConstraintLayout searchContainer = ViewBindings.findChildViewById(view, R.id.searchContainer);
                                                if (searchContainer != null) {
                                                    id = R.id.textViewTitle;
                                                    TextView textViewTitle = ViewBindings.findChildViewById(view, R.id.textViewTitle);
                                                    if (textViewTitle != null) {
                                                        id = R.id.toolbar;
                                                        // The Toolbar is checked last and not stored. If
                                                        // only the toolbar is missing, all eleven earlier
                                                        // lookups succeed and the message names toolbar; if
                                                        // editTextSearch is also missing, the chain stops
                                                        // there and only editTextSearch is named.
                                                        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            // The root is cast to CoordinatorLayout only at this
                                                            // point, after all twelve lookups have passed.
                                                            return new SearchToolbarBinding((CoordinatorLayout) view, editTextSearch,
                                                                    imageViewBackButton, imageViewBlocked, imageViewClose,
                                                                    imageViewCloseSearch, imageViewSearch, progressBar, recyclerView,
                                                                    searchContainer
                                                                    , textViewTitle);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every null check that fails falls through to this break, which leaves the labeled
            // block with id set to the lookup that failed.
            break missingId;
        }
        // getResourceName maps the id to its package-qualified resource name, so the message names
        // the view rather than a number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
