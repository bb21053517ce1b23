/*
 * Binds an event card layout rooted at a CardView and gives typed access to its animation views,
 * buttons, nested containers, images and text views. bind checks the required child ids in a fixed
 * order. At the first one it cannot find, it stops and throws an exception naming that id. When
 * every lookup succeeds, it casts the root and passes the found views to the constructor, which
 * only stores them. A few ids are required to be present but are not kept as fields. getRoot
 * returns the same CardView that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventCardBinding5 implements ViewBinding {
    /**
     * The card that bind was given, stored after the cast to CardView, so it is the very object
     * passed in rather than a wrapper or copy.
     */
    public final CardView rootView;

    /**
     * This field and the next keep their library view types, so callers can use those classes' own
     * methods without casting.
     */
    public final QuatroGradeView animationQuatroGradeBoost;

    public final LottieAnimationView animationViewLike;

    public final ImageView buttonBooster;
    /**
     * Typed as CheckBox rather than Button, so callers use its checked state through the CheckBox
     * API.
     */
    public final CheckBox buttonInterested;
    public final LinearLayout buttonShare;
    /**
     * This card and the next are nested cards found by id beneath the root. They are distinct
     * objects from rootView, although all three share the CardView type.
     */
    public final CardView cardBorder;
    public final CardView containerBoosterBackground;
    public final ConstraintLayout containerConstraint;
    public final LinearLayout containerParticipant;
    public final LinearLayout containerVisibility;
    public final ImageView imageViewBanner;
    public final ImageView imageViewFee;
    public final ImageView imageViewInterest;
    /**
     * The four participant images are separate fields with no array or list holding them, so code
     * that fills them has to address each one by name.
     */
    public final ImageView imageViewParticipant1;
    public final ImageView imageViewParticipant2;
    public final ImageView imageViewParticipant3;
    public final ImageView imageViewParticipant4;
    public final ImageView imageViewPromoted;
    public final LinearLayout linearLayout9;
    public final TextView particpantExtra;
    public final TextView textViewCertified;
    public final TextView textViewDate;
    public final TextView textViewDescription;
    public final TextView textViewFees;
    public final TextView textViewIntrestName;
    public final TextView textViewLocation;
    public final TextView textViewMonth;
    public final TextView textViewNewcomer;
    public final TextView textViewParticipantCount;
    public final TextView textViewParticipantInclude;
    public final TextView textViewVisibilityDisclaimer;

    /**
     * Stores each argument exactly as given, with no null or type checks; bind is what guarantees
     * every view exists. Many neighbouring parameters share a type, so swapping two ImageView or
     * TextView arguments still compiles but puts views in the wrong fields. Any change to the
     * field list must be mirrored both here and in the call inside bind.
     */
    public EventCardBinding5(CardView rootView,
        QuatroGradeView animationQuatroGradeBoost,
        LottieAnimationView animationViewLike,

        ImageView buttonBooster,
        CheckBox buttonInterested,
        LinearLayout buttonShare,
        CardView cardBorder,
        CardView containerBoosterBackground,
        ConstraintLayout containerConstraint,
        LinearLayout containerParticipant,
        LinearLayout containerVisibility,
        ImageView imageViewBanner,
        ImageView imageViewFee,
        ImageView imageViewInterest,
        ImageView imageViewParticipant1,
        ImageView imageViewParticipant2,
        ImageView imageViewParticipant3,
        ImageView imageViewParticipant4,
        ImageView imageViewPromoted,
        LinearLayout linearLayout9,
        TextView particpantExtra,
        TextView textViewCertified,
        TextView textViewDate,
        TextView textViewDescription,
        TextView textViewFees,
        TextView textViewIntrestName,
        TextView textViewLocation,
        TextView textViewMonth,
        TextView textViewNewcomer,
        TextView textViewParticipantCount,
        TextView textViewParticipantInclude,
        TextView textViewVisibilityDisclaimer) {
        this.rootView = rootView;
        this.animationQuatroGradeBoost = animationQuatroGradeBoost;
        this.animationViewLike = animationViewLike;

        this.buttonBooster = buttonBooster;
        this.buttonInterested = buttonInterested;
        this.buttonShare = buttonShare;
        this.cardBorder = cardBorder;
        this.containerBoosterBackground = containerBoosterBackground;
        this.containerConstraint = containerConstraint;
        this.containerParticipant = containerParticipant;
        this.containerVisibility = containerVisibility;
        this.imageViewBanner = imageViewBanner;
        this.imageViewFee = imageViewFee;
        this.imageViewInterest = imageViewInterest;
        this.imageViewParticipant1 = imageViewParticipant1;
        this.imageViewParticipant2 = imageViewParticipant2;
        this.imageViewParticipant3 = imageViewParticipant3;
        this.imageViewParticipant4 = imageViewParticipant4;
        this.imageViewPromoted = imageViewPromoted;
        this.linearLayout9 = linearLayout9;
        this.particpantExtra = particpantExtra;
        this.textViewCertified = textViewCertified;
        this.textViewDate = textViewDate;
        this.textViewDescription = textViewDescription;
        this.textViewFees = textViewFees;
        this.textViewIntrestName = textViewIntrestName;
        this.textViewLocation = textViewLocation;
        this.textViewMonth = textViewMonth;
        this.textViewNewcomer = textViewNewcomer;
        this.textViewParticipantCount = textViewParticipantCount;
        this.textViewParticipantInclude = textViewParticipantInclude;
        this.textViewVisibilityDisclaimer = textViewVisibilityDisclaimer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }



    /**
     * Every lookup sets id first, and a null result breaks out of the labeled block. That leaves
     * id holding the view that was missing, and the code after the block turns it into the
     * exception message. For example, if cardBorder is absent, the six lookups before it
     * succeeded, id equals R.id.cardBorder, and that resource's name is reported. Nothing is
     * returned in that case.
     */
    public static EventCardBinding5 bind(View rootView) {
        int id;
        missingId: {
            // The order of lookups decides which view is reported: if several views are missing,
            // only the first one in this sequence appears in the exception.
            id = R.id.animationQuatroGradeBoost;
            QuatroGradeView animationQuatroGradeBoost = ViewBindings.findChildViewById(rootView, R.id.animationQuatroGradeBoost);
            if (animationQuatroGradeBoost == null) {
                break missingId;
            }

            id = R.id.animationViewLike;
            LottieAnimationView animationViewLike = ViewBindings.findChildViewById(rootView, R.id.animationViewLike);
            if (animationViewLike == null) {
                break missingId;
            }

            // bannerContainer must exist in the layout for bind to succeed, yet it is not among
            // the constructor arguments, so no field exposes it.
            id = R.id.bannerContainer;
            CardView bannerContainer = ViewBindings.findChildViewById(rootView, R.id.bannerContainer);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.buttonBooster;
            ImageView buttonBooster = ViewBindings.findChildViewById(rootView, R.id.buttonBooster);
            if (buttonBooster == null) {
                break missingId;
            }

            id = R.id.buttonInterested;
            CheckBox buttonInterested = ViewBindings.findChildViewById(rootView, R.id.buttonInterested);
            if (buttonInterested == null) {
                break missingId;
            }

            id = R.id.buttonShare;
            LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, R.id.buttonShare);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.cardBorder;
            CardView cardBorder = ViewBindings.findChildViewById(rootView, R.id.cardBorder);
            if (cardBorder == null) {
                break missingId;
            }

            // The root is cast here, after seven views were found. If rootView is not a CardView,
            // a ClassCastException is raised only when all of those earlier lookups succeeded; a
            // failed lookup jumps to the NullPointerException first.
            CardView cardRoot = (CardView) rootView;
            id = R.id.containerBoosterBackground;
            CardView containerBoosterBackground = ViewBindings.findChildViewById(rootView, R.id.containerBoosterBackground);
            if (containerBoosterBackground == null) {
                break missingId;
            }

            id = R.id.containerConstraint;
            ConstraintLayout containerConstraint = ViewBindings.findChildViewById(rootView, R.id.containerConstraint);
            if (containerConstraint == null) {
                break missingId;
            }

            id = R.id.containerParticipant;
            LinearLayout containerParticipant = ViewBindings.findChildViewById(rootView, R.id.containerParticipant);
            if (containerParticipant == null) {
                break missingId;
            }

            // containerParticipants is a separate id from containerParticipant above. The earlier
            // one is kept as a field; this one must only be present for bind to succeed.
            id = R.id.containerParticipants;
            LinearLayout containerParticipants = ViewBindings.findChildViewById(rootView, R.id.containerParticipants);
            if (containerParticipants == null) {
                break missingId;
            }

            id = R.id.containerVisibility;
            LinearLayout containerVisibility = ViewBindings.findChildViewById(rootView, R.id.containerVisibility);
            if (containerVisibility == null) {
                break missingId;
            }

            id = R.id.imageViewBanner;
            ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, R.id.imageViewBanner);
            if (imageViewBanner == null) {
                break missingId;
            }

            id = R.id.imageViewFee;
            ImageView imageViewFee = ViewBindings.findChildViewById(rootView, R.id.imageViewFee);
            if (imageViewFee == null) {
                break missingId;
            }

            id = R.id.imageViewInterest;
            ImageView imageViewInterest = ViewBindings.findChildViewById(rootView, R.id.imageViewInterest);
            if (imageViewInterest == null) {
                break missingId;
            }

            id = R.id.imageViewParticipant1;
            ImageView imageViewParticipant1 = ViewBindings.findChildViewById(rootView, R.id.imageViewParticipant1);
            if (imageViewParticipant1 == null) {
                break missingId;
            }

            id = R.id.imageViewParticipant2;
            ImageView imageViewParticipant2 = ViewBindings.findChildViewById(rootView, R.id.imageViewParticipant2);
            if (imageViewParticipant2 == null) {
                break missingId;
            }

            id = R.id.imageViewParticipant3;
            ImageView imageViewParticipant3 = ViewBindings.findChildViewById(rootView, R.id.imageViewParticipant3);
            if (imageViewParticipant3 == null) {
                break missingId;
            }

            id = R.id.imageViewParticipant4;
            ImageView imageViewParticipant4 = ViewBindings.findChildViewById(rootView, R.id.imageViewParticipant4);
            if (imageViewParticipant4 == null) {
                break missingId;
            }

            id = R.id.imageViewPromoted;
            ImageView imageViewPromoted = ViewBindings.findChildViewById(rootView, R.id.imageViewPromoted);
            if (imageViewPromoted == null) {
                break missingId;
            }

            // linearLayout10 is required to exist, but unlike linearLayout9 just below, it is not
            // passed on to the constructor.
            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, R.id.linearLayout10);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, R.id.linearLayout9);
            if (linearLayout9 == null) {
                break missingId;
            }

            // The id spelling here has to match the layout resource exactly; the lookup uses the
            // generated R constant, so the field name on its own does not affect it.
            id = R.id.particpantExtra;
            TextView particpantExtra = ViewBindings.findChildViewById(rootView, R.id.particpantExtra);
            if (particpantExtra == null) {
                break missingId;
            }

            id = R.id.textViewCertified;
            TextView textViewCertified = ViewBindings.findChildViewById(rootView, R.id.textViewCertified);
            if (textViewCertified == null) {
                break missingId;
            }

            id = R.id.textViewDate;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, R.id.textViewDate);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, R.id.textViewDescription);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textViewFees;
            TextView textViewFees = ViewBindings.findChildViewById(rootView, R.id.textViewFees);
            if (textViewFees == null) {
                break missingId;
            }

            id = R.id.textViewIntrestName;
            TextView textViewIntrestName = ViewBindings.findChildViewById(rootView, R.id.textViewIntrestName);
            if (textViewIntrestName == null) {
                break missingId;
            }

            id = R.id.textViewLocation;
            TextView textViewLocation = ViewBindings.findChildViewById(rootView, R.id.textViewLocation);
            if (textViewLocation == null) {
                break missingId;
            }

            id = R.id.textViewMonth;
            TextView textViewMonth = ViewBindings.findChildViewById(rootView, R.id.textViewMonth);
            if (textViewMonth == null) {
                break missingId;
            }

            id = R.id.textViewNewcomer;
            TextView textViewNewcomer = ViewBindings.findChildViewById(rootView, R.id.textViewNewcomer);
            if (textViewNewcomer == null) {
                break missingId;
            }

            id = R.id.textViewParticipantCount;
            TextView textViewParticipantCount = ViewBindings.findChildViewById(rootView, R.id.textViewParticipantCount);
            if (textViewParticipantCount == null) {
                break missingId;
            }

            id = R.id.textViewParticipantInclude;
            TextView textViewParticipantInclude = ViewBindings.findChildViewById(rootView, R.id.textViewParticipantInclude);
            if (textViewParticipantInclude == null) {
                break missingId;
            }

            id = R.id.textViewVisibilityDisclaimer;
            TextView textViewVisibilityDisclaimer = ViewBindings.findChildViewById(rootView, R.id.textViewVisibilityDisclaimer);
            if (textViewVisibilityDisclaimer == null) {
                break missingId;
            }

            // cardRoot is passed rather than rootView so the constructor receives the CardView
            // type. The argument order must line up with the constructor's parameters, because
            // consecutive arguments of the same type would compile in any order.
            return new EventCardBinding5(cardRoot, animationQuatroGradeBoost, animationViewLike, buttonBooster, buttonInterested, buttonShare,cardBorder, containerBoosterBackground, containerConstraint,containerParticipant, containerVisibility,imageViewBanner, imageViewFee, imageViewInterest,imageViewParticipant1, imageViewParticipant2, imageViewParticipant3,imageViewParticipant4, imageViewPromoted,linearLayout9, particpantExtra, textViewCertified,textViewDate, textViewDescription, textViewFees,textViewIntrestName, textViewLocation, textViewMonth,textViewNewcomer, textViewParticipantCount, textViewParticipantInclude,textViewVisibilityDisclaimer);
        }
        // getResourceName returns the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/cardBorder". If the id were unknown to these
        // resources, it would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



}
