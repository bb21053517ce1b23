/*
 * Looks up the five views of one comment row under a root view and keeps them as public final
 * fields, so row code reads them directly. The constructor takes views already found. bind finds
 * them itself in the order avatar, user name, comment, date and menu button, and throws on the
 * first one the layout lacks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytazo.app.R;

/**
 * Holds the views of one comment row of an event wall: the sender's avatar and name, the comment,
 * its date and the menu button (delete or report).
 */
public final class EventCommentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageViewAvatar;
    @NonNull
    public final TextView textViewUserName;
    @NonNull
    public final TextView textViewComment;
    @NonNull
    public final TextView textViewDate;
    @NonNull
    public final ImageView imageViewMore;

    /**
     * Takes views that the caller has already found; nothing here checks that they belong to
     * rootView.
     */
    public EventCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewAvatar,
                               @NonNull TextView textViewUserName, @NonNull TextView textViewComment,
                               @NonNull TextView textViewDate, @NonNull ImageView imageViewMore) {
        this.rootView = rootView;
        this.imageViewAvatar = imageViewAvatar;
        this.textViewUserName = textViewUserName;
        this.textViewComment = textViewComment;
        this.textViewDate = textViewDate;
        this.imageViewMore = imageViewMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returned as a plain View, though rootView itself is a ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static EventCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first, so breaking out leaves id pointing at the view that was not found.
        missingId: {
            id = R.id.imageViewAvatar;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id, which is what each check below catches.
            ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAvatar == null) {
                break missingId;
            }

            id = R.id.textViewUserName;
            TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserName == null) {
                break missingId;
            }

            id = R.id.textViewComment;
            TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
            if (textViewComment == null) {
                break missingId;
            }

            id = R.id.textViewDate;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.imageViewMore;
            ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMore == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast assumes the row layout's root
            // is a ConstraintLayout and throws ClassCastException otherwise.
            return new EventCommentBinding((ConstraintLayout) rootView, imageViewAvatar, textViewUserName,
                    textViewComment, textViewDate, imageViewMore);
        }
        // For example, a layout without textViewDate breaks out with id set to R.id.textViewDate,
        // and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
