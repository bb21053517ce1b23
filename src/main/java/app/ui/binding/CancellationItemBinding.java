/*
 * Holds typed references to the views of one cancellation row. bind looks up six required children
 * of a ConstraintLayout root in a fixed order, and the constructor stores them together with the
 * root. Callers read each view from a public final field and the row's top view from getRoot.
 * Binding is all-or-nothing: a missing child ends in an exception, never in a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class CancellationItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Chip chipPresent;
    public final ImageView imageViewAvatar;
    public final ImageView imageViewPopUp;
    public final TextView textViewCancellation;
    public final TextView textViewReason;
    public final TextView textViewUserName;

    /**
     * Stores the arguments as given, with no null checks; only bind guarantees that every view is
     * present.
     */
    public CancellationItemBinding(ConstraintLayout rootLayout, Chip chipPresent, ImageView imageViewAvatar,
            ImageView imageViewPopUp, TextView textViewCancellation, TextView textViewReason,
            TextView textViewUserName) {
        this.rootLayout = rootLayout;
        this.chipPresent = chipPresent;
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewPopUp = imageViewPopUp;
        this.textViewCancellation = textViewCancellation;
        this.textViewReason = textViewReason;
        this.textViewUserName = textViewUserName;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Each lookup runs only after the previous one succeeded, so the search stops at the first
     * absent child and the later ones are never searched.
     */
    public static CancellationItemBinding bind(View view) {
        int id;
        id = R.id.chipPresent;
        Chip chipPresent = (Chip) ViewBindings.findChildViewById(view, id);
        if (chipPresent != null) {
            // The root cast sits after the chip check. A root that is not a ConstraintLayout
            // therefore throws ClassCastException only when chipPresent was found; with the chip
            // missing, the NullPointerException below comes first.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.imageViewAvatar;
            ImageView imageViewAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageViewAvatar != null) {
                id = R.id.imageViewPopUp;
                ImageView imageViewPopUp = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageViewPopUp != null) {
                    id = R.id.textViewCancellation;
                    TextView textViewCancellation = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textViewCancellation != null) {
                        id = R.id.textViewReason;
                        TextView textViewReason = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textViewReason != null) {
                            id = R.id.textViewUserName;
                            TextView textViewUserName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textViewUserName != null) {
                                return new CancellationItemBinding(
                                        (ConstraintLayout) rootLayout,
                                        (Chip) chipPresent,
                                        (ImageView) imageViewAvatar,
                                        (ImageView) imageViewPopUp,
                                        (TextView) textViewCancellation,
                                        (TextView) textViewReason,
                                        (TextView) textViewUserName
                                );
                            }
                        }
                    }
                }
            }
        }
        // The message names id, which still holds the child that failed. For example, when
        // chipPresent exists but imageViewAvatar does not, it names imageViewAvatar.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
