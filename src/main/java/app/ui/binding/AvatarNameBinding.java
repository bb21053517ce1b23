/*
 * Holds direct references to a ConstraintLayout root and its image and name views. inflate builds
 * the view tree and always hands it to bind. bind checks three child ids in a fixed order and
 * returns a binding only when all are found; otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;
import com.sytazo.app.widget.AspectRatioImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AvatarNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AspectRatioImageView imageView;
    @NonNull
    public final TextView textviewName;

    public AvatarNameBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AspectRatioImageView imageView
            , @NonNull TextView textviewName) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textviewName = textviewName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the Unsplash photo cell (R.layout.viewholder_unsplash) and binds it. */
    @NonNull
    public static AvatarNameBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the inflater take layout parameters from
        // parent. Attaching is done by hand only when attachToParent is true and parent is
        // non-null, so a true flag with a null parent returns a detached root.
        View root = inflater.inflate(R.layout.viewholder_unsplash, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarNameBinding bind(@NonNull View view) {
        int id;
        // A failed lookup skips the return and reaches the break, which drops out of this labeled
        // block to the throw with id still set to the failed step. For example, a missing
        // textviewName leaves id at R.id.textviewName.
        missingId:
        {
            id = R.id.guideline;
            // The guideline must exist for binding to succeed, but no field keeps it.
            if (ViewBindings.findChildViewById(view, R.id.guideline) != null) {
                id = R.id.imageView;
                AspectRatioImageView imageView = ViewBindings.findChildViewById(view, R.id.imageView);
                if (imageView != null) {
                    id = R.id.textviewName;
                    TextView textviewName = ViewBindings.findChildViewById(view, R.id.textviewName);
                    if (textviewName != null) {
                        // The root is cast only after every child is found, so a root that is not
                        // a ConstraintLayout fails here with ClassCastException rather than the
                        // missing-view error.
                        return new AvatarNameBinding((ConstraintLayout) view, imageView, textviewName);
                    }
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
