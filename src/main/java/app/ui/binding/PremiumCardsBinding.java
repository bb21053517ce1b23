/*
 * Keeps typed references to a ConstraintLayout-rooted layout with four CardViews and a
 * QuatroGradeView. bind looks up fourteen child IDs in a fixed order and keeps five of them. The
 * other nine are checked only for presence, and the first missing ID is named in a
 * NullPointerException. getRoot returns the root given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class PremiumCardsBinding implements ViewBinding {
    /**
     * Typed as CardView despite its name, because bind casts the view found under buttonTip to
     * CardView.
     */
    public final CardView buttonTip;
    public final CardView cardDefaultLauncher;
    public final CardView cardDefaultPremium1;
    public final CardView cardDefaultPremium2;
    /**
     * A QuatroGradeView found under quatroGradeProfile, and the only non-CardView child kept.
     */
    public final QuatroGradeView quatroGradeProfile;
    public final ConstraintLayout rootView;

    /**
     * Takes the root first, then the four CardViews in field-name order, then the QuatroGradeView;
     * no checks are done here, so direct callers must pass valid views.
     */
    public PremiumCardsBinding(ConstraintLayout constraintLayout, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4, QuatroGradeView quatroGradeView) {
        this.rootView = constraintLayout;
        this.buttonTip = cardView;
        this.cardDefaultLauncher = cardView2;
        this.cardDefaultPremium1 = cardView3;
        this.cardDefaultPremium2 = cardView4;
        this.quatroGradeProfile = quatroGradeView;
    }

    /**
     * Each step sets i to the next ID, looks it up and nests further only on success. Nine lookups
     * are presence checks with no field: bottomSheetHeader, containerContent, imageView40,
     * textView84, textView85, textView86, textViewButton, textViewHeader and textViewInfo. Missing
     * any of them still makes bind throw.
     */
    public static PremiumCardsBinding bind(View view) {
        int i = R.id.bottomSheetHeader;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetHeader)) != null) {
            i = R.id.buttonTip;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.buttonTip);
            if (cardView != null) {
                i = R.id.cardDefaultLauncher;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.cardDefaultLauncher);
                if (cardView2 != null) {
                    i = R.id.cardDefaultPremium1;
                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, R.id.cardDefaultPremium1);
                    if (cardView3 != null) {
                        i = R.id.cardDefaultPremium2;
                        CardView cardView4 = (CardView) ViewBindings.findChildViewById(view, R.id.cardDefaultPremium2);
                        if (cardView4 != null) {
                            i = R.id.containerContent;
                            // containerContent is a required ConstraintLayout that is checked and
                            // then dropped.
                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerContent)) != null) {
                                i = R.id.imageView40;
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView40)) != null) {
                                    i = R.id.quatroGradeProfile;
                                    QuatroGradeView quatroGradeView = (QuatroGradeView) ViewBindings.findChildViewById(view, R.id.quatroGradeProfile);
                                    if (quatroGradeView != null) {
                                        i = R.id.textView84;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textView84)) != null) {
                                            i = R.id.textView85;
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.textView85)) != null) {
                                                i = R.id.textView86;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.textView86)) != null) {
                                                    i = R.id.textViewButton;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.textViewButton)) != null) {
                                                        i = R.id.textViewHeader;
                                                        // textViewHeader is looked up here only as a
                                                        // presence check and is not kept, unlike in
                                                        // ContactCopyBinding, where a view with the same ID
                                                        // is stored in a field.
                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textViewHeader)) != null) {
                                                            i = R.id.textViewInfo;
                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.textViewInfo)) != null) {
                                                                // Runs only when all fourteen lookups succeeded; the
                                                                // root cast means a root that is not a
                                                                // ConstraintLayout fails here with
                                                                // ClassCastException.
                                                                return new PremiumCardsBinding((ConstraintLayout) view, cardView, cardView2, cardView3, cardView4, quatroGradeView);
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
            }
        }
        // Reports just the first missing ID: if cardDefaultPremium2 and textView84 are both
        // absent, only cardDefaultPremium2 is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
