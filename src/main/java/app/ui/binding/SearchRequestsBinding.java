/*
 * Binds a screen rooted in a ConstraintLayout that holds an EditText, five image views, a
 * CardView, a QuatroGradeView, a RecyclerView, a nested ConstraintLayout and two text views. bind
 * checks fourteen child IDs in a fixed order and keeps twelve of them; a header image and one
 * numbered text view are presence checks only. The first missing ID ends the lookups and is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class SearchRequestsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final CardView buttonRequest;
    @NonNull public final EditText editTextSearch;
    @NonNull public final ImageView imageViewArchived;
    @NonNull public final ImageView imageViewClose;
    @NonNull public final ImageView imageViewCloseSearch;
    @NonNull public final ImageView imageViewCloseView;
    @NonNull public final ImageView imageViewSearch;
    @NonNull public final QuatroGradeView quatroGradeRequest;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ConstraintLayout searchContainer;
    @NonNull public final TextView textViewRequest;
    @NonNull public final TextView textViewUnreadCount;

    /**
     * Takes the root and the twelve kept views in the order bind passes them. The constructor
     * performs no checks of its own, so calling it directly skips the presence rules bind
     * enforces.
     */
    public SearchRequestsBinding(
            @NonNull ConstraintLayout root,
            @NonNull CardView buttonRequest,
            @NonNull EditText editTextSearch,
            @NonNull ImageView imageViewArchived,
            @NonNull ImageView imageViewClose,
            @NonNull ImageView imageViewCloseSearch,
            @NonNull ImageView imageViewCloseView,
            @NonNull ImageView imageViewSearch,
            @NonNull QuatroGradeView quatroGradeRequest,
            @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout searchContainer,
            @NonNull TextView textViewRequest,
            @NonNull TextView textViewUnreadCount) {
        this.root = root;
        this.buttonRequest = buttonRequest;
        this.editTextSearch = editTextSearch;
        this.imageViewArchived = imageViewArchived;
        this.imageViewClose = imageViewClose;
        this.imageViewCloseSearch = imageViewCloseSearch;
        this.imageViewCloseView = imageViewCloseView;
        this.imageViewSearch = imageViewSearch;
        this.quatroGradeRequest = quatroGradeRequest;
        this.recyclerView = recyclerView;
        this.searchContainer = searchContainer;
        this.textViewRequest = textViewRequest;
        this.textViewUnreadCount = textViewUnreadCount;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull public static SearchRequestsBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before each lookup. When a lookup returns null, the break skips the
        // constructor call and leaves id at the ID that failed.
        missingId: {
        // bottomSheetHeader must exist but is dropped after this check.
        id = R.id.bottomSheetHeader;
        ImageView bottomSheetHeader = ViewBindings.findChildViewById(view, R.id.bottomSheetHeader);
        if (bottomSheetHeader == null) {
            break missingId;
        }

        id = R.id.buttonRequest;
        CardView buttonRequest = ViewBindings.findChildViewById(view, R.id.buttonRequest);
        if (buttonRequest == null) {
            break missingId;
        }

        id = R.id.editTextSearch;
        EditText editTextSearch = ViewBindings.findChildViewById(view, R.id.editTextSearch);
        if (editTextSearch == null) {
            break missingId;
        }

        id = R.id.imageViewArchived;
        ImageView imageViewArchived = ViewBindings.findChildViewById(view, R.id.imageViewArchived);
        if (imageViewArchived == null) {
            break missingId;
        }

        id = R.id.imageViewClose;
        ImageView imageViewClose = ViewBindings.findChildViewById(view, R.id.imageViewClose);
        if (imageViewClose == null) {
            break missingId;
        }

        // The three close icons use separate IDs, and each is required and gets its own field.
        // Swapping their IDs in the layout would swap which view each field holds without any
        // error.
        id = R.id.imageViewCloseSearch;
        ImageView imageViewCloseSearch = ViewBindings.findChildViewById(view, R.id.imageViewCloseSearch);
        if (imageViewCloseSearch == null) {
            break missingId;
        }

        id = R.id.imageViewCloseView;
        ImageView imageViewCloseView = ViewBindings.findChildViewById(view, R.id.imageViewCloseView);
        if (imageViewCloseView == null) {
            break missingId;
        }

        id = R.id.imageViewSearch;
        ImageView imageViewSearch = ViewBindings.findChildViewById(view, R.id.imageViewSearch);
        if (imageViewSearch == null) {
            break missingId;
        }

        id = R.id.quatroGradeRequest;
        QuatroGradeView quatroGradeRequest = ViewBindings.findChildViewById(view, R.id.quatroGradeRequest);
        if (quatroGradeRequest == null) {
            break missingId;
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) {
            break missingId;
        }

        id = R.id.searchContainer;
        ConstraintLayout searchContainer = ViewBindings.findChildViewById(view, R.id.searchContainer);
        if (searchContainer == null) {
            break missingId;
        }

        // textView6 is a presence check only. If several views are absent, only the earliest in
        // this order is reported.
        id = R.id.textView6;
        TextView textView6 = ViewBindings.findChildViewById(view, R.id.textView6);
        if (textView6 == null) {
            break missingId;
        }

        id = R.id.textViewRequest;
        TextView textViewRequest = ViewBindings.findChildViewById(view, R.id.textViewRequest);
        if (textViewRequest == null) {
            break missingId;
        }

        id = R.id.textViewUnreadCount;
        TextView textViewUnreadCount = ViewBindings.findChildViewById(view, R.id.textViewUnreadCount);
        if (textViewUnreadCount == null) {
            break missingId;
        }

        // Runs only after all fourteen lookups succeed. The root cast to ConstraintLayout throws
        // ClassCastException for any other root type.
        return new SearchRequestsBinding(
                (ConstraintLayout) view,
                buttonRequest,
                editTextSearch,
                imageViewArchived,
                imageViewClose,
                imageViewCloseSearch,
                imageViewCloseView,
                imageViewSearch,
                quatroGradeRequest,
                recyclerView,
                searchContainer,
                textViewRequest,
                textViewUnreadCount);
        }
        // For example, a layout lacking both recyclerView and textViewUnreadCount fails at
        // recyclerView, since it is checked first, so the message names only that ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
