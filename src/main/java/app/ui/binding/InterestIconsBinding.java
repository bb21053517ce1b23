/*
 * Binds a LinearLayout root holding four required image views: one single icon and three numbered
 * ones. bind casts the root first, then checks each child in declaration order inside a labeled
 * block. Every explicit else-break branch leads to the same throw, which names the first id that
 * was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class InterestIconsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imageViewInterest;
    @NonNull
    public final ImageView imageViewInterestMulti1;
    @NonNull
    public final ImageView imageViewInterestMulti2;
    @NonNull
    public final ImageView imageViewInterestMulti3;

    public InterestIconsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewInterest,
                                @NonNull ImageView imageViewInterestMulti1, @NonNull ImageView imageViewInterestMulti2,
                                @NonNull ImageView imageViewInterestMulti3) {
        this.rootView = rootView;
        this.imageViewInterest = imageViewInterest;
        this.imageViewInterestMulti1 = imageViewInterestMulti1;
        this.imageViewInterestMulti2 = imageViewInterestMulti2;
        this.imageViewInterestMulti3 = imageViewInterestMulti3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InterestIconsBinding bind(@NonNull View view) {
        // This binding casts the root before any lookup, unlike the cast-on-success pattern. A
        // root of another type therefore fails with ClassCastException even when all four children
        // exist.
        LinearLayout rootView = (LinearLayout) view;

        int id;
        missingId:
        {
            // Each step records its id before the lookup. For example, if imageViewInterestMulti2
            // and imageViewInterestMulti3 are both absent, id stops at
            // R.id.imageViewInterestMulti2 and only that name is reported.
            id = R.id.imageViewInterest;

            ImageView imageViewInterest = ViewBindings.findChildViewById(view, R.id.imageViewInterest);
            if (imageViewInterest != null) {
                id = R.id.imageViewInterestMulti1;

                ImageView imageViewInterestMulti1 = ViewBindings.findChildViewById(view, R.id.imageViewInterestMulti1);
                if (imageViewInterestMulti1 != null) {
                    id = R.id.imageViewInterestMulti2;

                    ImageView imageViewInterestMulti2 = ViewBindings.findChildViewById(view, R.id.imageViewInterestMulti2);
                    if (imageViewInterestMulti2 != null) {
                        id = R.id.imageViewInterestMulti3;

                        ImageView imageViewInterestMulti3 = ViewBindings.findChildViewById(view, R.id.imageViewInterestMulti3);
                        if (imageViewInterestMulti3 != null) {
                            // This return is reached only when all four lookups returned non-null,
                            // which is what lets every field be @NonNull.
                            return new InterestIconsBinding(rootView, imageViewInterest,
                                    imageViewInterestMulti1, imageViewInterestMulti2, imageViewInterestMulti3);
                        } else
                        break missingId;
                    } else
                    break missingId;
                } else
                break missingId;
            } else
            break missingId;
        }

        // The message is built from the full resource name of the missing id rather than its
        // integer value.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
