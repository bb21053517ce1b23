/*
 * Binds a CoordinatorLayout screen root to twelve of its children: a Button, a CardView, a
 * ConstraintLayout, three TextSwitchers, an ImageView, a LinearLayout, a QuatroGradeView and three
 * TextViews. bind checks 48 child ids in lexicographic order of their names, using one labeled
 * block of nested null checks. Only when all 48 are found does it cast the root and build the
 * binding; 36 of the found views are checked for presence and then dropped. The first failed
 * lookup ends the chain with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PremiumBinding3 implements ViewBinding {
    /**
     * Kept from the R.id.quatroGrade lookup. A second QuatroGradeView under quatroGradeView3 is
     * also required by bind but is not kept.
     */
    @NonNull
    public final QuatroGradeView quatroGrade;
    /**
     * The LinearLayout under R.id.linearLayout11. It is a different view from the LinearLayout
     * under containerTimerA, which bind finds and then drops.
     */
    @NonNull
    public final LinearLayout linearLayout11;
    /**
     * Typed CardView, not Button. The view under R.id.buttonPay must therefore be a CardView, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final CardView buttonPay;
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final Button buttonHelp;
    /**
     * The ConstraintLayout under R.id.containerTimer. The LinearLayout under containerTimerA is a
     * separate view that bind requires but does not keep.
     */
    @NonNull
    public final ConstraintLayout containerTimer;
    @NonNull
    public final ImageView imageViewSeePerk;
    /**
     * This is the only one of the ten numbered ids from textView94 through textView999 that is
     * kept as a field; the other nine are presence checks only.
     */
    @NonNull
    public final TextView textView102;
    @NonNull
    public final TextView textViewPromoCode;
    @NonNull
    public final TextView textViewPromoCodeAmount;
    /**
     * The three time fields are TextSwitchers rather than TextViews. bind requires all three,
     * checked in the order hours, minutes, seconds.
     */
    @NonNull
    public final TextSwitcher textviewTimeHours;
    @NonNull
    public final TextSwitcher textviewTimeMinutes;
    @NonNull
    public final TextSwitcher textviewTimeSeconds;

    /**
     * After the root, parameters follow the alphabetical order of the ids, not the order of the
     * field declarations above. bind passes arguments by position. Neighbours often share a type,
     * such as the three TextViews and the three TextSwitchers, so swapping two of them would still
     * compile but bind the wrong views.
     */
    public PremiumBinding3(@NonNull CoordinatorLayout rootView, @NonNull Button buttonHelp,
                           @NonNull CardView buttonPay, @NonNull ConstraintLayout containerTimer,
                           @NonNull ImageView imageViewSeePerk, @NonNull LinearLayout linearLayout11,
                           @NonNull QuatroGradeView quatroGrade, @NonNull TextView textView102,
                           @NonNull TextView textViewPromoCode, @NonNull TextView textViewPromoCodeAmount,
                           @NonNull TextSwitcher textviewTimeHours, @NonNull TextSwitcher textviewTimeMinutes,
                           @NonNull TextSwitcher textviewTimeSeconds) {
        this.rootView = rootView;
        this.buttonHelp = buttonHelp;
        this.buttonPay = buttonPay;
        this.containerTimer = containerTimer;
        this.imageViewSeePerk = imageViewSeePerk;
        this.linearLayout11 = linearLayout11;
        this.quatroGrade = quatroGrade;
        this.textView102 = textView102;
        this.textViewPromoCode = textViewPromoCode;
        this.textViewPromoCodeAmount = textViewPromoCodeAmount;
        this.textviewTimeHours = textviewTimeHours;
        this.textviewTimeMinutes = textviewTimeMinutes;
        this.textviewTimeSeconds = textviewTimeSeconds;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * findChildViewById returns null when no matching view is found, and that null is the only
     * signal the chain tests. No level has an else, so every failure falls out of the nested ifs
     * to the single break at the end of the labeled block.
     */
    @NonNull
    public static PremiumBinding3 bind(@NonNull View view) {
        int id;
        missingId:
        {
            // id is always assigned just before its lookup, so at the throw it holds the step that
            // failed. Worked case: if cardView3 alone is missing, the first seven lookups succeed
            // and id becomes R.id.cardView3. That null check then fails, and the exception names
            // cardView3.
            id = R.id.buttonHelp;
            // The generic lookup result is cast to the declared local type on assignment. A view
            // under this id that is not a Button therefore throws ClassCastException here instead
            // of the missing-view error, and the same holds for every typed lookup below.
            Button buttonHelp = ViewBindings.findChildViewById(view, R.id.buttonHelp);
            if (buttonHelp != null) {
                id = R.id.buttonPay;
                CardView buttonPay = ViewBindings.findChildViewById(view, R.id.buttonPay);
                if (buttonPay != null) {
                    // cardView through cardView6 are only null-checked and then dropped. Each
                    // still has to exist, so removing any of them from the layout makes bind throw
                    // even though no field refers to it.
                    id = R.id.cardView;
                    CardView cardView = ViewBindings.findChildViewById(view, R.id.cardView);
                    if (cardView != null) {
                        id = R.id.cardView1;
                        CardView cardView1 = ViewBindings.findChildViewById(view, R.id.cardView1);
                        if (cardView1 != null) {
                            id = R.id.cardView2;
                            CardView cardView2 = ViewBindings.findChildViewById(view, R.id.cardView2);
                            if (cardView2 != null) {
                                id = R.id.cardView29;
                                CardView cardView29 = ViewBindings.findChildViewById(view, R.id.cardView29);
                                if (cardView29 != null) {
                                    id = R.id.cardView299;
                                    // The local cardView2992 holds the R.id.cardView299 lookup;
                                    // only the id matters, and the local is unused after its
                                    // check.
                                    CardView cardView2992 = ViewBindings.findChildViewById(view, R.id.cardView299);
                                    if (cardView2992 != null) {
                                        id = R.id.cardView3;
                                        CardView cardView3 = ViewBindings.findChildViewById(view, R.id.cardView3);
                                        if (cardView3 != null) {
                                            id = R.id.cardView4;
                                            CardView cardView4 = ViewBindings.findChildViewById(view, R.id.cardView4);
                                            if (cardView4 != null) {
                                                id = R.id.cardView5;
                                                CardView cardView5 = ViewBindings.findChildViewById(view, R.id.cardView5);
                                                if (cardView5 != null) {
                                                    id = R.id.cardView6;
                                                    CardView cardView6 = ViewBindings.findChildViewById(view, R.id.cardView6);
                                                    if (cardView6 != null) {
                                                        id = R.id.cardViewPerk2;
                                                        // The four cards cardViewPerk2 through cardViewPerk5
                                                        // are likewise presence checks only.
                                                        CardView cardViewPerk2 = ViewBindings.findChildViewById(view, R.id.cardViewPerk2);
                                                        if (cardViewPerk2 != null) {
                                                            id = R.id.cardViewPerk3;
                                                            CardView cardViewPerk3 = ViewBindings.findChildViewById(view, R.id.cardViewPerk3);
                                                            if (cardViewPerk3 != null) {
                                                                id = R.id.cardViewPerk4;
                                                                CardView cardViewPerk4 = ViewBindings.findChildViewById(view, R.id.cardViewPerk4);
                                                                if (cardViewPerk4 != null) {
                                                                    id = R.id.cardViewPerk5;
                                                                    CardView cardViewPerk5 = ViewBindings.findChildViewById(view, R.id.cardViewPerk5);
                                                                    if (cardViewPerk5 != null) {
                                                                        id = R.id.containerTimer;
                                                                        // Kept as a field. The next step's containerTimerA
                                                                        // must exist as a LinearLayout but is not stored.
                                                                        ConstraintLayout containerTimer = ViewBindings.findChildViewById(view, R.id.containerTimer);
                                                                        if (containerTimer != null) {
                                                                            id = R.id.containerTimerA;
                                                                            LinearLayout containerTimerA = ViewBindings.findChildViewById(view, R.id.containerTimerA);
                                                                            if (containerTimerA != null) {
                                                                                id = R.id.imageView20;
                                                                                // The nine image views from imageView20 to
                                                                                // imageViewIcon are required but not kept.
                                                                                // imageView3523f and imageView3523fd come after
                                                                                // imageView3523 and before imageView356 because the
                                                                                // id names are compared character by character.
                                                                                ImageView imageView20 = ViewBindings.findChildViewById(view, R.id.imageView20);
                                                                                if (imageView20 != null) {
                                                                                    id = R.id.imageView35;
                                                                                    ImageView imageView35 = ViewBindings.findChildViewById(view, R.id.imageView35);
                                                                                    if (imageView35 != null) {
                                                                                        id = R.id.imageView351;
                                                                                        ImageView imageView351 = ViewBindings.findChildViewById(view, R.id.imageView351);
                                                                                        if (imageView351 != null) {
                                                                                            id = R.id.imageView352;
                                                                                            ImageView imageView352 = ViewBindings.findChildViewById(view, R.id.imageView352);
                                                                                            if (imageView352 != null) {
                                                                                                id = R.id.imageView3523;
                                                                                                ImageView imageView3523 = ViewBindings.findChildViewById(view, R.id.imageView3523);
                                                                                                if (imageView3523 != null) {
                                                                                                    id = R.id.imageView3523f;
                                                                                                    ImageView imageView3523f = ViewBindings.findChildViewById(view, R.id.imageView3523f);
                                                                                                    if (imageView3523f != null) {
                                                                                                        id = R.id.imageView3523fd;
                                                                                                        ImageView imageView3523fd = ViewBindings.findChildViewById(view, R.id.imageView3523fd);
                                                                                                        if (imageView3523fd != null) {
                                                                                                            id = R.id.imageView356;
                                                                                                            ImageView imageView356 = ViewBindings.findChildViewById(view, R.id.imageView356);
                                                                                                            if (imageView356 != null) {
                                                                                                                id = R.id.imageViewIcon;
                                                                                                                ImageView imageViewIcon = ViewBindings.findChildViewById(view, R.id.imageViewIcon);
                                                                                                                if (imageViewIcon != null) {
                                                                                                                    id = R.id.imageViewSeePerk;
                                                                                                                    // imageViewSeePerk is the only ImageView lookup in
                                                                                                                    // the chain that becomes a field.
                                                                                                                    ImageView imageViewSeePerk = ViewBindings.findChildViewById(view, R.id.imageViewSeePerk);
                                                                                                                    if (imageViewSeePerk != null) {
                                                                                                                        id = R.id.linearLayout11;
                                                                                                                        LinearLayout linearLayout11 = ViewBindings.findChildViewById(view, R.id.linearLayout11);
                                                                                                                        if (linearLayout11 != null) {
                                                                                                                            id = R.id.quatroGrade;
                                                                                                                            QuatroGradeView quatroGrade = ViewBindings.findChildViewById(view, R.id.quatroGrade);
                                                                                                                            if (quatroGrade != null) {
                                                                                                                                id = R.id.quatroGradeView3;
                                                                                                                                QuatroGradeView quatroGradeView3 = ViewBindings.findChildViewById(view, R.id.quatroGradeView3);
                                                                                                                                if (quatroGradeView3 != null) {
                                                                                                                                    id = R.id.textView100;
                                                                                                                                    // textView100, textView101 and textView102 are
                                                                                                                                    // checked before textView94 because string order
                                                                                                                                    // compares '1' with '9' before string length
                                                                                                                                    // matters.
                                                                                                                                    TextView textView100 = ViewBindings.findChildViewById(view, R.id.textView100);
                                                                                                                                    if (textView100 != null) {
                                                                                                                                        id = R.id.textView101;
                                                                                                                                        TextView textView101 = ViewBindings.findChildViewById(view, R.id.textView101);
                                                                                                                                        if (textView101 != null) {
                                                                                                                                            id = R.id.textView102;
                                                                                                                                            TextView textView102 = ViewBindings.findChildViewById(view, R.id.textView102);
                                                                                                                                            if (textView102 != null) {
                                                                                                                                                id = R.id.textView94;
                                                                                                                                                TextView textView94 = ViewBindings.findChildViewById(view, R.id.textView94);
                                                                                                                                                if (textView94 != null) {
                                                                                                                                                    id = R.id.textView95;
                                                                                                                                                    TextView textView95 = ViewBindings.findChildViewById(view, R.id.textView95);
                                                                                                                                                    if (textView95 != null) {
                                                                                                                                                        id = R.id.textView96;
                                                                                                                                                        TextView textView96 = ViewBindings.findChildViewById(view, R.id.textView96);
                                                                                                                                                        if (textView96 != null) {
                                                                                                                                                            id = R.id.textView97;
                                                                                                                                                            TextView textView97 = ViewBindings.findChildViewById(view, R.id.textView97);
                                                                                                                                                            if (textView97 != null) {
                                                                                                                                                                id = R.id.textView98;
                                                                                                                                                                TextView textView98 = ViewBindings.findChildViewById(view, R.id.textView98);
                                                                                                                                                                if (textView98 != null) {
                                                                                                                                                                    id = R.id.textView99;
                                                                                                                                                                    TextView textView99 = ViewBindings.findChildViewById(view, R.id.textView99);
                                                                                                                                                                    if (textView99 != null) {
                                                                                                                                                                        id = R.id.textView999;
                                                                                                                                                                        // textView999 sorts right after textView99, since a
                                                                                                                                                                        // string that is a prefix of another comes first.
                                                                                                                                                                        TextView textView999 = ViewBindings.findChildViewById(view, R.id.textView999);
                                                                                                                                                                        if (textView999 != null) {
                                                                                                                                                                            id = R.id.textViewButton;
                                                                                                                                                                            // textViewButton is a required TextView that is not
                                                                                                                                                                            // stored. It is separate from the buttonHelp and
                                                                                                                                                                            // buttonPay views looked up at the start.
                                                                                                                                                                            TextView textViewButton = ViewBindings.findChildViewById(view, R.id.textViewButton);
                                                                                                                                                                            if (textViewButton != null) {
                                                                                                                                                                                id = R.id.textViewPromoCode;
                                                                                                                                                                                TextView textViewPromoCode = ViewBindings.findChildViewById(view, R.id.textViewPromoCode);
                                                                                                                                                                                if (textViewPromoCode != null) {
                                                                                                                                                                                    id = R.id.textViewPromoCodeAmount;
                                                                                                                                                                            // Both promo code text views are kept. A layout that
                                                                                                                                                                            // drops either one makes the whole bind fail rather
                                                                                                                                                                            // than leaving a field empty.
                                                                                                                                                                            TextView textViewPromoCodeAmount = ViewBindings.findChildViewById(view, R.id.textViewPromoCodeAmount);
                                                                                                                                                                                    if (textViewPromoCodeAmount != null) {
                                                                                                                                                                                        id = R.id.textviewDisclaimer;
                                                                                                                                                                                        // textviewDisclaimer, with a lowercase v, sorts
                                                                                                                                                                                        // after every textView id because lowercase letters
                                                                                                                                                                                        // follow uppercase ones in character order; it is
                                                                                                                                                                                        // required but not stored.
                                                                                                                                                                                        TextView textviewDisclaimer = ViewBindings.findChildViewById(view, R.id.textviewDisclaimer);
                                                                                                                                                                                        if (textviewDisclaimer != null) {
                                                                                                                                                                                            id = R.id.textviewTimeHours;
                                                                                                                                                                                            // Each of the three time views must really be a
                                                                                                                                                                                            // TextSwitcher; a plain TextView under one of these
                                                                                                                                                                                            // ids fails the assignment cast.
                                                                                                                                                                                            TextSwitcher textviewTimeHours = ViewBindings.findChildViewById(view, R.id.textviewTimeHours);
                                                                                                                                                                                            if (textviewTimeHours != null) {
                                                                                                                                                                                                id = R.id.textviewTimeMinutes;
                                                                                                                                                                                                TextSwitcher textviewTimeMinutes = ViewBindings.findChildViewById(view, R.id.textviewTimeMinutes);
                                                                                                                                                                                                if (textviewTimeMinutes != null) {
                                                                                                                                                                                                    id = R.id.textviewTimeSeconds;
                                                                                                                                                                                                    TextSwitcher textviewTimeSeconds = ViewBindings.findChildViewById(view, R.id.textviewTimeSeconds);
                                                                                                                                                                                                    if (textviewTimeSeconds != null) {
                                                                                                                                                                                                        id = R.id.view22;
                                                                                                                                                                                                        // view22 is fetched as a plain View, so any view
                                                                                                                                                                                                        // type passes. Because it is the last check, a
                                                                                                                                                                                                        // missing view22 is reported only after all 47
                                                                                                                                                                                                        // earlier lookups have succeeded.
                                                                                                                                                                                                        View view22 = ViewBindings.findChildViewById(view, R.id.view22);
                                                                                                                                                                                                        if (view22 != null) {
                                                                                                                                                                                                            // The root is cast to CoordinatorLayout only here,
                                                                                                                                                                                                            // after every child has passed. A root of another
                                                                                                                                                                                                            // type therefore fails with ClassCastException
                                                                                                                                                                                                            // rather than the missing-view error.
                                                                                                                                                                                                            return new PremiumBinding3((CoordinatorLayout) view, buttonHelp, buttonPay,
                                                                                                                                                                                                                    containerTimer, imageViewSeePerk, linearLayout11,
                                                                                                                                                                                                                    quatroGrade, textView102, textViewPromoCode,
                                                                                                                                                                                                                    textViewPromoCodeAmount,
                                                                                                                                                                                                                    textviewTimeHours, textviewTimeMinutes,
                                                                                                                                                                                                                    textviewTimeSeconds);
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
                                }
                            }
                        }
                    }
                }
            }
            // Control reaches this break after any failed null check. It leaves the labeled block
            // and moves straight to the exception below.
            break missingId;
        }
        // getResourceName turns the stored int into its package-qualified resource name, so the
        // message identifies the missing view by its id name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
