/*
 * Binds an already inflated ConstraintLayout root to its AVLoadingIndicatorView and a TextView.
 * bind looks up the loader first and the text view second, and throws a NullPointerException
 * naming whichever one is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CommentLoaderBinding implements ViewBinding {
    @NonNull
    public final AVLoadingIndicatorView loader;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textViewCommentCount;

    public CommentLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull AVLoadingIndicatorView loader,
                                @NonNull TextView textViewCommentCount) {
        this.rootView = rootView;
        this.loader = loader;
        this.textViewCommentCount = textViewCommentCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentLoaderBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // id is updated before each lookup so the throw below can name the one that failed. If
            // both children are absent, only the loader is reported.
            id = R.id.loader;
            AVLoadingIndicatorView loader = ViewBindings.findChildViewById(view, R.id.loader);
            if (loader != null) {
                id = R.id.textViewCommentCount;
                TextView textViewCommentCount = ViewBindings.findChildViewById(view, R.id.textViewCommentCount);
                if (textViewCommentCount != null) {
                    // The root is cast after both lookups succeed, so a root of another type
                    // throws ClassCastException instead of the missing-view error.
                    return new CommentLoaderBinding((ConstraintLayout) view, loader, textViewCommentCount);
                }
            }
            break missingId;
        }
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
