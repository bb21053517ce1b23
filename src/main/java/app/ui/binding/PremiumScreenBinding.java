/*
 * Binds an inflated screen whose root is a CoordinatorLayout to typed view references in one pass.
 * bind walks a fixed list of resource ids under the given root and requires each view to exist and
 * to have the type it is cast to. It keeps thirty views, the root plus twenty-nine children, as
 * public final fields and only then builds the instance. Many ids are checked and then dropped, so
 * the layout must still contain them for bind to succeed. The first absent id stops bind with a
 * NullPointerException carrying its resource name. getRoot exposes the root to ViewBinding
 * callers.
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
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.sytazo.app.R;
import com.skydoves.androidribbon.ShimmerRibbonView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances hold fixed references: every field is final and set once in the constructor, and there
 * are no other mutators.
 */
public final class PremiumScreenBinding implements ViewBinding {


    /**
     * bind fills this field with the view it was given, cast to CoordinatorLayout, and getRoot
     * returns it unchanged.
     */
    public final CoordinatorLayout rootView;


    /**
     * The animation views are the first ids bind checks. When several views are missing, the
     * message names animationParticle before any later id.
     */
    public final @NonNull LottieAnimationView animationParticle;


    public final @NonNull LottieAnimationView animationParticle2;


    public final @NonNull LottieAnimationView animationParticle3;


    /**
     * animationSuccess1 and animationSuccess2 are separate lookups. Both must be
     * LottieAnimationView instances for their casts to succeed.
     */
    public final @NonNull LottieAnimationView animationSuccess1;


    public final @NonNull LottieAnimationView animationSuccess2;


    public final @NonNull AppBarLayout appBarLayout;


    /**
     * bind casts the view under the btnPremiumIcon id to ConstraintLayout. The layout must keep a
     * ConstraintLayout, or a subclass, under that id, or bind fails with ClassCastException.
     */
    public final @NonNull ConstraintLayout btnPremiumIcon;


    /**
     * buttonContainer is cast to LinearLayout, so replacing it in the layout with another
     * ViewGroup type breaks bind.
     */
    public final @NonNull LinearLayout buttonContainer;


    public final @NonNull Button buttonHelp;


    /**
     * buttonManageAccount and buttonToPremium are typed and cast as CardView; among the kept
     * fields, only buttonHelp is a Button.
     */
    public final @NonNull CardView buttonManageAccount;


    public final @NonNull CardView buttonToPremium;


    /**
     * containerNewComer, containerTop and containerUnlimited are the only container ids kept as
     * fields. The other container ids are checked and discarded.
     */
    public final @NonNull ConstraintLayout containerNewComer;


    public final @NonNull ConstraintLayout containerTop;


    public final @NonNull ConstraintLayout containerUnlimited;


    /**
     * This field is filled from the ctLayout id, not from an id matching the field name. Renaming
     * that id means changing the lookup in bind, not this field.
     */
    public final @NonNull CollapsingToolbarLayout collapsingToolbar;


    public final @NonNull ImageView imageViewStar;


    public final @NonNull QuatroGradeView quatroGrade;


    /**
     * This field holds the view found under the recyclerView id, which bind casts to
     * NestedScrollView, so it offers NestedScrollView's API.
     */
    public final @NonNull NestedScrollView recyclerView;


    /**
     * Among the numbered textView ids that bind checks, this is the only one it keeps.
     */
    public final @NonNull TextView textView105;


    public final @NonNull TextView textViewButton;


    public final @NonNull TextView textViewPremiumAboutInfo;


    public final @NonNull TextView textViewPremiumInfo;


    public final @NonNull TextView textViewPremiumSubscribed;


    public final @NonNull TextView textViewPromotion;


    public final @NonNull TextView textViewSubtitle;


    /**
     * The three time fields are TextSwitcher views found under the textviewTimeHours,
     * textviewTimeMinutes and textviewTimeSeconds ids. They are the last lookups before toolbar.
     */
    public final @NonNull TextSwitcher timeHoursSwitcher;


    public final @NonNull TextSwitcher timeMinutesSwitcher;


    public final @NonNull TextSwitcher timeSecondsSwitcher;


    /**
     * toolbar is the final id bind checks. A layout missing only the toolbar still runs every
     * other lookup before failing.
     */
    public final @NonNull MaterialToolbar toolbar;

    /**
     * The constructor performs no lookups or checks and only stores what it receives. Its
     * parameters must match, position by position, the argument list at the end of bind. Several
     * share a type: seven TextView, five LottieAnimationView and four ConstraintLayout parameters.
     * Swapping two arguments of the same type would still compile but bind the wrong views.
     */
    public PremiumScreenBinding(

                                              @NonNull   CoordinatorLayout rootView,
                                              @NonNull   LottieAnimationView animationParticle,
                                              @NonNull   LottieAnimationView animationParticle2,
                                              @NonNull   LottieAnimationView animationParticle3,
                                              @NonNull   LottieAnimationView animationSuccess1,
                                              @NonNull   LottieAnimationView animationSuccess2,
                                              @NonNull   AppBarLayout appBarLayout,
                                              @NonNull   ConstraintLayout btnPremiumIcon,
                                              @NonNull   LinearLayout buttonContainer,
                                              @NonNull   Button buttonHelp,
                                              @NonNull   CardView buttonManageAccount,
                                              @NonNull   CardView buttonToPremium,
                                              @NonNull   ConstraintLayout containerNewComer,
                                              @NonNull   ConstraintLayout containerTop,
                                              @NonNull   ConstraintLayout containerUnlimited,
                                              @NonNull   CollapsingToolbarLayout collapsingToolbar,
                                              @NonNull   ImageView imageViewStar,
                                              @NonNull   QuatroGradeView quatroGrade,
                                              @NonNull   NestedScrollView recyclerView,
                                              @NonNull   TextView textView105,
                                              @NonNull   TextView textViewButton,
                                              @NonNull   TextView textViewPremiumAboutInfo,
                                              @NonNull   TextView textViewPremiumInfo,
                                              @NonNull   TextView textViewPremiumSubscribed,
                                              @NonNull   TextView textViewPromotion,
                                              @NonNull   TextView textViewSubtitle,
                                              @NonNull   TextSwitcher timeHoursSwitcher,
                                              @NonNull   TextSwitcher timeMinutesSwitcher,
                                              @NonNull   TextSwitcher timeSecondsSwitcher,
                                              @NonNull   MaterialToolbar toolbar
    ) {
        // Plain reference assignments: the fields point at the views inside the inflated hierarchy
        // rather than at copies.
        this.rootView = rootView;
        this.animationParticle = animationParticle;
        this.animationParticle2 = animationParticle2;
        this.animationParticle3 = animationParticle3;
        this.animationSuccess1 = animationSuccess1;
        this.animationSuccess2 = animationSuccess2;
        this.appBarLayout = appBarLayout;
        this.btnPremiumIcon = btnPremiumIcon;
        this.buttonContainer = buttonContainer;
        this.buttonHelp = buttonHelp;
        this.buttonManageAccount = buttonManageAccount;
        this.buttonToPremium = buttonToPremium;
        this.containerNewComer = containerNewComer;
        this.containerTop = containerTop;
        this.containerUnlimited = containerUnlimited;
        this.collapsingToolbar = collapsingToolbar;
        this.imageViewStar = imageViewStar;
        this.quatroGrade = quatroGrade;
        this.recyclerView = recyclerView;
        this.textView105 = textView105;
        this.textViewButton = textViewButton;
        this.textViewPremiumAboutInfo = textViewPremiumAboutInfo;
        this.textViewPremiumInfo = textViewPremiumInfo;
        this.textViewPremiumSubscribed = textViewPremiumSubscribed;
        this.textViewPromotion = textViewPromotion;
        this.textViewSubtitle = textViewSubtitle;
        this.timeHoursSwitcher = timeHoursSwitcher;
        this.timeMinutesSwitcher = timeMinutesSwitcher;
        this.timeSecondsSwitcher = timeSecondsSwitcher;
        this.toolbar = toolbar;
    }


    /**
     * Returns the stored root typed as View to meet the ViewBinding interface. Code that needs
     * CoordinatorLayout methods can read rootView directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    /**
     * bind does not inflate anything. It takes a root that is already inflated, then either
     * returns a binding with every field filled or throws. The ids are checked in ascending order
     * of their names, and that order decides which id a failure reports when several are absent.
     */
    @NonNull
    public static PremiumScreenBinding bind(@NonNull View rootView) {

        // Each step writes its id here before the lookup. When a null check breaks out of the
        // labeled block, this variable still holds the failing id for the error message after the
        // block.
        int id;
        missingId:
        {
            // ViewBindings.findChildViewById searches below the given root for the id and returns
            // null when it is absent. The null check then jumps to the error path.
            id = R.id.animationParticle;
            LottieAnimationView animationParticle = (LottieAnimationView) ViewBindings.findChildViewById(rootView,id);
            if (animationParticle == null) {
                break missingId;
            }

            id = R.id.animationParticle2;
            LottieAnimationView animationParticle2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView,id);
            if (animationParticle2 == null) {
                break missingId;
            }

            id = R.id.animationParticle3;
            LottieAnimationView animationParticle3 = (LottieAnimationView) ViewBindings.findChildViewById(rootView,id);
            if (animationParticle3 == null) {
                break missingId;
            }

            id = R.id.animationSuccess1;
            LottieAnimationView animationSuccess1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView,id);
            if (animationSuccess1 == null) {
                break missingId;
            }

            id = R.id.animationSuccess2;
            LottieAnimationView animationSuccess2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView,id);
            if (animationSuccess2 == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView,id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnPremiumIcon;
            ConstraintLayout btnPremiumIcon = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if (btnPremiumIcon == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView,id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.buttonHelp;
            Button buttonHelp = (Button) ViewBindings.findChildViewById(rootView,id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.buttonManageAccount;
            CardView buttonManageAccount = (CardView) ViewBindings.findChildViewById(rootView,id);
            if (buttonManageAccount == null) {
                break missingId;
            }

            id = R.id.buttonToPremium;
            CardView buttonToPremium = (CardView) ViewBindings.findChildViewById(rootView,id);
            if (buttonToPremium == null) {
                break missingId;
            }

            // This starts fourteen consecutive cardView checks, all presence-only. Each result is
            // cast to CardView, compared with null and discarded, so a view of another type under
            // one of these ids throws ClassCastException even though nothing keeps it.
            id = R.id.cardView;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardView1;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardView2;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardView29;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardView299;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardView3;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardView33;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardView334;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardView33f;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardView4;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardView5;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardViewCustom;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardViewRead;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.cardViewVerified;
            if ((CardView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            // constraintLayout14, containerBooster, containerTeleport, containerToolbar and
            // containerVerified are required but not kept. They are checked in name order among
            // the container ids that are kept.
            id = R.id.constraintLayout14;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.containerBooster;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            // This is the first kept container. Its local variable is passed to the constructor in
            // the final call.
            id = R.id.containerNewComer;
            ConstraintLayout containerNewComer = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if (containerNewComer == null) {
                break missingId;
            }

            id = R.id.containerTeleport;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.containerToolbar;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.containerTop;
            ConstraintLayout containerTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if (containerTop == null) {
                break missingId;
            }

            id = R.id.containerUnlimited;
            ConstraintLayout containerUnlimited = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
            if (containerUnlimited == null) {
                break missingId;
            }

            id = R.id.containerVerified;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            // The CollapsingToolbarLayout comes from the ctLayout id. That name sorts between the
            // container ids and the imageView ids, which places the check here.
            id = R.id.ctLayout;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView,id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // Eleven imageView ids, from imageView335 through imageView41, are presence checks
            // cast to ImageView. imageViewStar follows as the only ImageView kept, and
            // imageViewedfef after it is checked and dropped.
            id = R.id.imageView335;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageView335d;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageView335f;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageView35;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageView351;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageView352;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageView3523;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageView3523f;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageView3523fd;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageView356;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageView41;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.imageViewStar;
            ImageView imageViewStar = (ImageView) ViewBindings.findChildViewById(rootView,id);
            if (imageViewStar == null) {
                break missingId;
            }

            id = R.id.imageViewedfef;
            if ((ImageView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            // The promotion id must hold a ShimmerRibbonView for the cast to succeed, but no field
            // keeps it. textViewPromotion is a separate lookup further down.
            id = R.id.promotion;
            if ((ShimmerRibbonView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            // The view must be a QuatroGradeView from the imported library. It is kept as the
            // quatroGrade field.
            id = R.id.quatroGrade;
            QuatroGradeView quatroGrade = (QuatroGradeView) ViewBindings.findChildViewById(rootView,id);
            if (quatroGrade == null) {
                break missingId;
            }

            // The recyclerView id is cast to NestedScrollView here. A view of any other type under
            // this id ends bind with ClassCastException.
            id = R.id.recyclerView;
            NestedScrollView recyclerView = (NestedScrollView) ViewBindings.findChildViewById(rootView,id);
            if (recyclerView == null) {
                break missingId;
            }

            // Of the seventeen numbered textView ids checked from here through textView98, only
            // textView105 is kept. The other sixteen must exist as TextViews but are dropped.
            id = R.id.textView103;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView105;
            TextView textView105 = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (textView105 == null) {
                break missingId;
            }

            id = R.id.textView83;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView831;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView8311;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView83114;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView832;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView8323;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView8323d;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView833;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView8333;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView8333f;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView8333s;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView834;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView835;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView97;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textView98;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            // From here, kept TextView lookups alternate with the presence-only ids textViewOffer,
            // textViewSee and textViewVerified, in name order.
            id = R.id.textViewButton;
            TextView textViewButton = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (textViewButton == null) {
                break missingId;
            }

            id = R.id.textViewOffer;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textViewPremiumAboutInfo;
            TextView textViewPremiumAboutInfo = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (textViewPremiumAboutInfo == null) {
                break missingId;
            }

            id = R.id.textViewPremiumInfo;
            TextView textViewPremiumInfo = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (textViewPremiumInfo == null) {
                break missingId;
            }

            id = R.id.textViewPremiumSubscribed;
            TextView textViewPremiumSubscribed = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (textViewPremiumSubscribed == null) {
                break missingId;
            }

            id = R.id.textViewPromotion;
            TextView textViewPromotion = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (textViewPromotion == null) {
                break missingId;
            }

            id = R.id.textViewSee;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            id = R.id.textViewSubtitle;
            TextView textViewSubtitle = (TextView) ViewBindings.findChildViewById(rootView,id);
            if (textViewSubtitle == null) {
                break missingId;
            }

            id = R.id.textViewVerified;
            if ((TextView) ViewBindings.findChildViewById(rootView,id) == null) {
                break missingId;
            }

            // These ids are cast to TextSwitcher, which is not a TextView subclass, so a plain
            // TextView under them fails with ClassCastException.
            id = R.id.textviewTimeHours;
            TextSwitcher timeHoursSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView,id);
            if (timeHoursSwitcher == null) {
                break missingId;
            }

            id = R.id.textviewTimeMinutes;
            TextSwitcher timeMinutesSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView,id);
            if (timeMinutesSwitcher == null) {
                break missingId;
            }

            id = R.id.textviewTimeSeconds;
            TextSwitcher timeSecondsSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView,id);
            if (timeSecondsSwitcher == null) {
                break missingId;
            }

            // Once this check passes, every required id has been found and cast, and control
            // reaches the return inside the labeled block.
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView,id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after every child lookup has
            // succeeded. A layout with both a wrong root type and a missing child reports the
            // missing child.
            return new PremiumScreenBinding( (CoordinatorLayout)rootView,animationParticle,animationParticle2,animationParticle3,animationSuccess1,animationSuccess2,appBarLayout,btnPremiumIcon,buttonContainer,buttonHelp,buttonManageAccount,buttonToPremium,containerNewComer,containerTop,containerUnlimited,collapsingToolbar,imageViewStar,quatroGrade,recyclerView,textView105,textViewButton,textViewPremiumAboutInfo,textViewPremiumInfo,textViewPremiumSubscribed,textViewPromotion,textViewSubtitle,timeHoursSwitcher,timeMinutesSwitcher,timeSecondsSwitcher,toolbar);
        }
        // This line runs only after a break. getResourceName turns the stored numeric id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws an unchecked NullPointerException, so callers are not forced to catch it.
        // Views found before the failure are discarded with the failed call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
