/*
 * Binds one place row whose root is a ConstraintLayout. bind searches ten required children in a
 * fixed order and stops with an exception at the first one absent. Otherwise it builds the binding
 * from nine of them plus the root. The kept views include two EpoxyRecyclerViews, recyclerView and
 * recyclerViewchip, which the binding only references and does not configure. constraintLayout20
 * must exist but has no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class PlaceItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout badgeUserChoice;
    /**
     * A CardView rather than a button class; bind casts the found view to CardView, so a plain
     * Button under this id throws ClassCastException.
     */
    public final CardView buttonSelect;
    public final MaterialCardView containerPicture;
    public final ImageView imageViewBanner;
    public final EpoxyRecyclerView recyclerView;
    public final EpoxyRecyclerView recyclerViewchip;
    public final TextView textViewLocation;
    public final TextView textViewPromotedText;
    public final TextView textViewplaceName;

    /**
     * Fields are assigned directly from the arguments. Nothing here checks them, so only bind
     * guarantees they are non-null.
     */
    public PlaceItemBinding(ConstraintLayout rootLayout, LinearLayout badgeUserChoice, CardView buttonSelect,
            MaterialCardView containerPicture, ImageView imageViewBanner, EpoxyRecyclerView recyclerView,
            EpoxyRecyclerView recyclerViewchip, TextView textViewLocation, TextView textViewPromotedText,
            TextView textViewplaceName) {
        this.rootLayout = rootLayout;
        this.badgeUserChoice = badgeUserChoice;
        this.buttonSelect = buttonSelect;
        this.containerPicture = containerPicture;
        this.imageViewBanner = imageViewBanner;
        this.recyclerView = recyclerView;
        this.recyclerViewchip = recyclerViewchip;
        this.textViewLocation = textViewLocation;
        this.textViewPromotedText = textViewPromotedText;
        this.textViewplaceName = textViewplaceName;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Each lookup runs only after the previous one succeeded. With badgeUserChoice and
     * buttonSelect present and constraintLayout20 absent, the message names constraintLayout20,
     * and containerPicture onward is never searched.
     */
    public static PlaceItemBinding bind(View view) {
        int id;
        id = R.id.badgeUserChoice;
        LinearLayout badgeUserChoice = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (badgeUserChoice != null) {
            id = R.id.buttonSelect;
            CardView buttonSelect = (CardView) ViewBindings.findChildViewById(view, id);
            if (buttonSelect != null) {
                id = R.id.constraintLayout20;
                // Required for the row to bind, yet not kept; removing it from the layout makes
                // every bind of this row throw.
                ConstraintLayout constraintLayout20 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout20 != null) {
                    id = R.id.containerPicture;
                    MaterialCardView containerPicture = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                    if (containerPicture != null) {
                        // The root is cast after containerPicture is found and before
                        // imageViewBanner is searched. A non-ConstraintLayout root therefore
                        // throws ClassCastException only when the first four children exist;
                        // otherwise the missing-view exception wins.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        id = R.id.imageViewBanner;
                        ImageView imageViewBanner = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageViewBanner != null) {
                            id = R.id.recyclerView;
                            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.recyclerViewchip;
                                // The second recycler is a separate required view; both recyclers
                                // must be EpoxyRecyclerView instances or the cast fails.
                                EpoxyRecyclerView recyclerViewchip = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerViewchip != null) {
                                    id = R.id.textViewLocation;
                                    TextView textViewLocation = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textViewLocation != null) {
                                        id = R.id.textViewPromotedText;
                                        TextView textViewPromotedText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textViewPromotedText != null) {
                                            id = R.id.textViewplaceName;
                                            TextView textViewplaceName = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textViewplaceName != null) {
                                                return new PlaceItemBinding(
                                                        (ConstraintLayout) rootLayout,
                                                        (LinearLayout) badgeUserChoice,
                                                        (CardView) buttonSelect,
                                                        (MaterialCardView) containerPicture,
                                                        (ImageView) imageViewBanner,
                                                        (EpoxyRecyclerView) recyclerView,
                                                        (EpoxyRecyclerView) recyclerViewchip,
                                                        (TextView) textViewLocation,
                                                        (TextView) textViewPromotedText,
                                                        (TextView) textViewplaceName
                                                );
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
        // Reached from any failed lookup; id holds the id searched last, which is the one that
        // returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
