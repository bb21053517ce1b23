/*
 * Wraps an already inflated bottom-sheet view tree and gives typed, final references to the views
 * in it. The static bind method walks a fixed list of resource IDs beneath the given root and
 * casts each found view to its expected class. It keeps most of those views and only checks the
 * rest for presence. When every lookup succeeds, bind passes the kept views to the constructor and
 * returns the new binding; the first ID that yields no view stops the walk and raises a
 * NullPointerException naming that ID. The binding holds no other state, and getRoot just returns
 * the root stored at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;
import com.skydoves.androidribbon.ShimmerRibbonView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final, so a binding is fixed once built; pointing at other views means
 * calling bind again or the constructor with new arguments. Implementing ViewBinding commits the
 * class to getRoot, which here returns the root that bind cast to ConstraintLayout.
 */
public final class BottomSheetMainBinding implements ViewBinding {
    /**
     * The root passed to bind, after its cast to ConstraintLayout. The lookups in bind search
     * beneath it and never match it, and getRoot hands it back.
     */
    public final ConstraintLayout rootView;
    /**
     * Each field from here down holds the view bind found for one layout ID. Trace a field to its
     * ID through the matching lookup in bind rather than by its name, because the two do not
     * always agree.
     */
    public final ImageView imageViewCertifedLock;
    public final ImageView imageViewParticipantLock;
    public final TextView appVersionCodeText;
    public final ConstraintLayout bannerPremium;
    public final ConstraintLayout bannerPro;
    public final LinearLayout btnAddEstablishment;
    public final ConstraintLayout appIconButton;
    public final ConstraintLayout businessAccountButton;
    public final LinearLayout btnFeedback;
    public final TextView btnLogOut;
    public final ConstraintLayout btnMap;
    public final LinearLayout positioningButton;
    public final ConstraintLayout btnPremium;
    public final ConstraintLayout btnPros;
    public final LinearLayout referralButton;
    public final LinearLayout shareButton;
    public final LinearLayout shopButton;
    public final LinearLayout supportButton;
    public final ImageView uiModeSwitchButton;
    public final ConstraintLayout verifyButton;
    public final ImageView buttonClose;
    public final TextView buttonFriends;
    public final ImageView buttonInterest;
    public final TextView buttonProfile;
    public final CardView buttonRequest;
    public final LinearLayout ambassadorContainer;
    public final LinearLayout verifiedHostContainer;
    public final LinearLayout verifiedParticipantContainer;
    public final LinearLayout newcomerContainer;
    public final LinearLayout containerPro;
    public final LinearLayout containerScore;
    public final LinearLayout containerSupporter;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ImageView imageViewBadgeParticipant;
    public final ImageView imageViewFacebook;
    public final ImageView imageViewInstagram;
    public final ImageView imageViewLinkedin;
    public final ImageView imageViewStar;
    public final ImageView appIconLockImage;
    public final ShimmerRibbonView promotion;
    /**
     * The two grade views kept here are separate from a third grade view with its own ID, which
     * bind checks for presence but does not store.
     */
    public final QuatroGradeView quatroGradeProfileView;
    public final QuatroGradeView quatroGradeView2;
    public final TextView textView90d;
    public final TextView textViewAmbassador;
    /**
     * Typed as plain View, unlike the other text fields. bind stores the found view without a
     * cast, so any view class with that ID is accepted, and callers must cast it before using
     * TextView methods.
     */
    public final View textViewFriendsRequestCount;
    public final TextView textViewNewComerOfferTime;
    public final TextView textViewPP;
    public final TextView textViewRequestCount;
    public final TextView textViewScore;
    public final TextView textViewShare;
    public final TextView textViewStatus;
    public final TextView textViewTos;
    public final TextView textViewUsername;
    public final TextView textViewWalletBalance;
    public final TextView textViewParticipantStatus;

    /**
     * Stores the arguments as given, with no null or type checks. bind only reaches this call
     * after confirming every argument is non-null, but a direct caller can build a binding whose
     * fields are null.
     */
    public BottomSheetMainBinding(ConstraintLayout rootView, ImageView imageViewCertifedLock,
            ImageView imageViewParticipantLock, TextView appVersionCodeText, ConstraintLayout bannerPremium,
            ConstraintLayout bannerPro, LinearLayout btnAddEstablishment, ConstraintLayout appIconButton,
            ConstraintLayout businessAccountButton, LinearLayout btnFeedback, TextView btnLogOut,
            ConstraintLayout btnMap, LinearLayout positioningButton, ConstraintLayout btnPremium,
            ConstraintLayout btnPros, LinearLayout referralButton, LinearLayout shareButton,
            LinearLayout shopButton, LinearLayout supportButton, ImageView uiModeSwitchButton,
            ConstraintLayout verifyButton, ImageView buttonClose, TextView buttonFriends,
            ImageView buttonInterest, TextView buttonProfile, CardView buttonRequest,
            LinearLayout ambassadorContainer, LinearLayout verifiedHostContainer,
            LinearLayout verifiedParticipantContainer, LinearLayout newcomerContainer,
            LinearLayout containerPro, LinearLayout containerScore, LinearLayout containerSupporter,
            ImageView avatarImage, ImageView badgeImage, ImageView imageViewBadgeParticipant,
            ImageView imageViewFacebook, ImageView imageViewInstagram, ImageView imageViewLinkedin,
            ImageView imageViewStar, ImageView appIconLockImage, ShimmerRibbonView promotion,
            QuatroGradeView quatroGradeProfileView, QuatroGradeView quatroGradeView2, TextView textView90d,
            TextView textViewAmbassador, View textViewFriendsRequestCount, TextView textViewNewComerOfferTime,
            TextView textViewPP, TextView textViewRequestCount, TextView textViewScore,
            TextView textViewShare, TextView textViewStatus, TextView textViewTos, TextView textViewUsername,
            TextView textViewWalletBalance, TextView textViewParticipantStatus) {
        // Many neighbouring parameters share a type, such as several ImageViews or LinearLayouts
        // in a row. Swapping two of them still compiles and silently wires a field to the wrong
        // view, so keep the argument order in bind matched to this parameter list.
        this.rootView = rootView;
        this.imageViewCertifedLock = imageViewCertifedLock;
        this.imageViewParticipantLock = imageViewParticipantLock;
        this.appVersionCodeText = appVersionCodeText;
        this.bannerPremium = bannerPremium;
        this.bannerPro = bannerPro;
        this.btnAddEstablishment = btnAddEstablishment;
        this.appIconButton = appIconButton;
        this.businessAccountButton = businessAccountButton;
        this.btnFeedback = btnFeedback;
        this.btnLogOut = btnLogOut;
        this.btnMap = btnMap;
        this.positioningButton = positioningButton;
        this.btnPremium = btnPremium;
        this.btnPros = btnPros;
        this.referralButton = referralButton;
        this.shareButton = shareButton;
        this.shopButton = shopButton;
        this.supportButton = supportButton;
        this.uiModeSwitchButton = uiModeSwitchButton;
        this.verifyButton = verifyButton;
        this.buttonClose = buttonClose;
        this.buttonFriends = buttonFriends;
        this.buttonInterest = buttonInterest;
        this.buttonProfile = buttonProfile;
        this.buttonRequest = buttonRequest;
        this.ambassadorContainer = ambassadorContainer;
        this.verifiedHostContainer = verifiedHostContainer;
        this.verifiedParticipantContainer = verifiedParticipantContainer;
        this.newcomerContainer = newcomerContainer;
        this.containerPro = containerPro;
        this.containerScore = containerScore;
        this.containerSupporter = containerSupporter;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.imageViewBadgeParticipant = imageViewBadgeParticipant;
        this.imageViewFacebook = imageViewFacebook;
        this.imageViewInstagram = imageViewInstagram;
        this.imageViewLinkedin = imageViewLinkedin;
        this.imageViewStar = imageViewStar;
        this.appIconLockImage = appIconLockImage;
        this.promotion = promotion;
        this.quatroGradeProfileView = quatroGradeProfileView;
        this.quatroGradeView2 = quatroGradeView2;
        this.textView90d = textView90d;
        this.textViewAmbassador = textViewAmbassador;
        this.textViewFriendsRequestCount = textViewFriendsRequestCount;
        this.textViewNewComerOfferTime = textViewNewComerOfferTime;
        this.textViewPP = textViewPP;
        this.textViewRequestCount = textViewRequestCount;
        this.textViewScore = textViewScore;
        this.textViewShare = textViewShare;
        this.textViewStatus = textViewStatus;
        this.textViewTos = textViewTos;
        this.textViewUsername = textViewUsername;
        this.textViewWalletBalance = textViewWalletBalance;
        this.textViewParticipantStatus = textViewParticipantStatus;
    }

    /**
     * Binds the layout; views that are only checked for presence are not kept.
     */
    public static BottomSheetMainBinding bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed, which the code after the block turns into the exception message.
        int id;
        // Every failed check breaks out of this block and jumps over the return at its end. The
        // only normal way out of the block is that return, so control reaching the statements
        // after it always means some view was missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so later IDs are never
            // checked once one fails and only one missing view is reported. For example, with both
            // btnMap and promotion absent, the message names btnMap only.
            id = R.id.ImageViewCertifedLock;
            // findChildViewById searches the subtree below rootView, not rootView itself. Casting
            // null yields null, so the null test after the cast still catches an absent view. A
            // view that exists under the ID but has another class throws ClassCastException here
            // instead of reaching the missing-view exception.
            ImageView imageViewCertifedLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewCertifedLock == null) {
                break missingId;
            }

            id = R.id.ImageViewParticipantLock;
            ImageView imageViewParticipantLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewParticipantLock == null) {
                break missingId;
            }

            // The ID appVersionCode is stored in the field appVersionCodeText.
            id = R.id.appVersionCode;
            TextView appVersionCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appVersionCodeText == null) {
                break missingId;
            }

            // If no view has this ID, bind fails just as it does for a kept view, and the cast
            // still demands the expected class.
            id = R.id.balanceLoader;
            if ((AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.bannerPremium;
            ConstraintLayout bannerPremium = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerPremium == null) {
                break missingId;
            }

            id = R.id.bannerPro;
            ConstraintLayout bannerPro = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerPro == null) {
                break missingId;
            }

            // Removing this header view from the layout makes bind fail, even though the binding
            // exposes nothing for it.
            id = R.id.bottomSheetHeader;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.btnAddEstablishment;
            LinearLayout btnAddEstablishment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnAddEstablishment == null) {
                break missingId;
            }

            // Stored as appIconButton. The ID and the field name also differ for
            // btnBusinessAccount, btnPosition and btnReferral below.
            id = R.id.btnAppIcon;
            ConstraintLayout appIconButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (appIconButton == null) {
                break missingId;
            }

            id = R.id.btnBusinessAccount;
            ConstraintLayout businessAccountButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (businessAccountButton == null) {
                break missingId;
            }

            id = R.id.btnFeedback;
            LinearLayout btnFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.btnLogOut;
            TextView btnLogOut = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnLogOut == null) {
                break missingId;
            }

            id = R.id.btnMap;
            ConstraintLayout btnMap = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnMap == null) {
                break missingId;
            }

            id = R.id.btnPosition;
            LinearLayout positioningButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (positioningButton == null) {
                break missingId;
            }

            id = R.id.btnPremium;
            ConstraintLayout btnPremium = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnPremium == null) {
                break missingId;
            }

            id = R.id.btnPros;
            ConstraintLayout btnPros = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnPros == null) {
                break missingId;
            }

            id = R.id.btnReferral;
            LinearLayout referralButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (referralButton == null) {
                break missingId;
            }

            id = R.id.btnShare;
            LinearLayout shareButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.btnShop;
            LinearLayout shopButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shopButton == null) {
                break missingId;
            }

            id = R.id.btnSupport;
            LinearLayout supportButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (supportButton == null) {
                break missingId;
            }

            id = R.id.btnUIModeSwitch;
            ImageView uiModeSwitchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (uiModeSwitchButton == null) {
                break missingId;
            }

            id = R.id.btnVerify;
            ConstraintLayout verifyButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            id = R.id.buttonClose;
            ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.buttonFriends;
            TextView buttonFriends = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonFriends == null) {
                break missingId;
            }

            id = R.id.buttonInterest;
            ImageView buttonInterest = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonInterest == null) {
                break missingId;
            }

            id = R.id.buttonProfile;
            TextView buttonProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonProfile == null) {
                break missingId;
            }

            // buttonRequest must be a CardView, unlike the layout classes around it. If the layout
            // declares another class under this ID, this line throws ClassCastException.
            id = R.id.buttonRequest;
            CardView buttonRequest = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (buttonRequest == null) {
                break missingId;
            }

            // The run of containers from here through container is checked and then dropped.
            // Renaming or deleting any of these IDs in the layout breaks bind at runtime, although
            // the binding offers no access to them.
            id = R.id.constraintLayout12;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.constraintLayout121;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.containerAmbassador;
            LinearLayout ambassadorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ambassadorContainer == null) {
                break missingId;
            }

            // The IDs containerCertifiedHost and containerCertifiedParticipant are kept under the
            // fields verifiedHostContainer and verifiedParticipantContainer.
            id = R.id.containerCertifiedHost;
            LinearLayout verifiedHostContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (verifiedHostContainer == null) {
                break missingId;
            }

            id = R.id.containerCertifiedParticipant;
            LinearLayout verifiedParticipantContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (verifiedParticipantContainer == null) {
                break missingId;
            }

            id = R.id.containerNewComer;
            LinearLayout newcomerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (newcomerContainer == null) {
                break missingId;
            }

            id = R.id.containerPro;
            LinearLayout containerPro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerPro == null) {
                break missingId;
            }

            // containerPross is a different ID from containerPro above. It is expected to be a
            // ConstraintLayout, whereas containerPro is cast to LinearLayout, and only
            // containerPro is kept.
            id = R.id.containerPross;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.containerScore;
            LinearLayout containerScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerScore == null) {
                break missingId;
            }

            id = R.id.containerSocial;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.containerSupporter;
            LinearLayout containerSupporter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerSupporter == null) {
                break missingId;
            }

            // These numbered image views are checked only, and the cast requires each to be an
            // ImageView or a subclass of it.
            id = R.id.imageView1;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.imageView19;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.imageView22;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.imageView226;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.imageView51;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // imageViewAvatar and imageViewBadge are kept as avatarImage and badgeImage, while
            // imageViewBadgeAmbassador just after them is only checked.
            id = R.id.imageViewAvatar;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.imageViewBadge;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.imageViewBadgeAmbassador;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.imageViewBadgeParticipant;
            ImageView imageViewBadgeParticipant = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewBadgeParticipant == null) {
                break missingId;
            }

            id = R.id.imageViewCase;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.imageViewFacebook;
            ImageView imageViewFacebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewFacebook == null) {
                break missingId;
            }

            id = R.id.imageViewInstagram;
            ImageView imageViewInstagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewInstagram == null) {
                break missingId;
            }

            id = R.id.imageViewLinkedin;
            ImageView imageViewLinkedin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewLinkedin == null) {
                break missingId;
            }

            id = R.id.imageViewStar;
            ImageView imageViewStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewStar == null) {
                break missingId;
            }

            // The ID imageViewappIconLock, with a lowercase a, maps to the field appIconLockImage.
            id = R.id.imageViewappIconLock;
            ImageView appIconLockImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (appIconLockImage == null) {
                break missingId;
            }

            id = R.id.ivBackgroundPremium;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.ivBackgroundPros;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.ivIconPremium;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.ivIconPros;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.linearLayout7;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // Only checked for presence. findViewById on each child walks that child's whole
            // subtree, so views nested inside this scroll view are found by the other lookups just
            // as direct children are.
            id = R.id.nestedScrollView;
            if ((NestedScrollView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // promotion and the grade views below are library view classes. The layout must
            // declare these classes, or subclasses of them, under these IDs for the casts to pass.
            id = R.id.promotion;
            ShimmerRibbonView promotion = (ShimmerRibbonView) ViewBindings.findChildViewById(rootView, id);
            if (promotion == null) {
                break missingId;
            }

            id = R.id.quatroGradeProfile;
            QuatroGradeView quatroGradeProfileView = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
            if (quatroGradeProfileView == null) {
                break missingId;
            }

            // quatroGradeView12 is the presence-only grade view; quatroGradeProfile and
            // quatroGradeView2 around it are kept.
            id = R.id.quatroGradeView12;
            if ((QuatroGradeView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.quatroGradeView2;
            QuatroGradeView quatroGradeView2 = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
            if (quatroGradeView2 == null) {
                break missingId;
            }

            // The numbered text views from here through textView911 are checked only, except
            // textView90d, which is kept in a field.
            id = R.id.textView31;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.textView62;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.textView622;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.textView90;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.textView90d;
            TextView textView90d = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView90d == null) {
                break missingId;
            }

            id = R.id.textView91;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.textView911;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.textViewAmbassador;
            TextView textViewAmbassador = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewAmbassador == null) {
                break missingId;
            }

            // The only lookup without a cast, matching the field's View type. Any view class under
            // this ID passes, and only null stops the bind.
            id = R.id.textViewFriendsRequestCount;
            View textViewFriendsRequestCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewFriendsRequestCount == null) {
                break missingId;
            }

            id = R.id.textViewNewComerOfferTime;
            TextView textViewNewComerOfferTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewNewComerOfferTime == null) {
                break missingId;
            }

            id = R.id.textViewPP;
            TextView textViewPP = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewPP == null) {
                break missingId;
            }

            // textViewProSubTitle and textViewReferral, like textViewSubTitle further down, must
            // exist but cannot be reached through the binding.
            id = R.id.textViewProSubTitle;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.textViewReferral;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.textViewRequestCount;
            TextView textViewRequestCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewRequestCount == null) {
                break missingId;
            }

            id = R.id.textViewScore;
            TextView textViewScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewScore == null) {
                break missingId;
            }

            id = R.id.textViewShare;
            TextView textViewShare = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewShare == null) {
                break missingId;
            }

            id = R.id.textViewStatus;
            TextView textViewStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewStatus == null) {
                break missingId;
            }

            id = R.id.textViewSubTitle;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.textViewTos;
            TextView textViewTos = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTos == null) {
                break missingId;
            }

            id = R.id.textViewUsername;
            TextView textViewUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewUsername == null) {
                break missingId;
            }

            id = R.id.textViewWalletBalance;
            TextView textViewWalletBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewWalletBalance == null) {
                break missingId;
            }

            // The last lookup, so if it succeeds every ID has been found. Its ID is spelled
            // textViewparticipantStatus, while the field is textViewParticipantStatus.
            id = R.id.textViewparticipantStatus;
            TextView textViewParticipantStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewParticipantStatus == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. rootView itself is cast to ConstraintLayout
            // here, so a root of another class fails with ClassCastException, and only after every
            // child lookup has passed. The arguments must follow the constructor's parameter
            // order.
            return new BottomSheetMainBinding((ConstraintLayout) rootView, imageViewCertifedLock,
                    imageViewParticipantLock, appVersionCodeText, bannerPremium, bannerPro, btnAddEstablishment,
                    appIconButton, businessAccountButton, btnFeedback, btnLogOut, btnMap, positioningButton,
                    btnPremium, btnPros, referralButton, shareButton, shopButton, supportButton,
                    uiModeSwitchButton, verifyButton, buttonClose, buttonFriends, buttonInterest, buttonProfile,
                    buttonRequest, ambassadorContainer, verifiedHostContainer, verifiedParticipantContainer,
                    newcomerContainer, containerPro, containerScore, containerSupporter, avatarImage, badgeImage,
                    imageViewBadgeParticipant, imageViewFacebook, imageViewInstagram, imageViewLinkedin,
                    imageViewStar, appIconLockImage, promotion, quatroGradeProfileView, quatroGradeView2,
                    textView90d, textViewAmbassador, textViewFriendsRequestCount, textViewNewComerOfferTime,
                    textViewPP, textViewRequestCount, textViewScore, textViewShare, textViewStatus, textViewTos,
                    textViewUsername, textViewWalletBalance, textViewParticipantStatus);
        }
        // id still holds the ID from the failed lookup. getResourceName turns it into a string of
        // the form package:type/entry, so a missing btnMap gives a name ending in id/btnMap. It
        // throws Resources.NotFoundException if rootView's resources cannot resolve the ID.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. The NullPointerException
        // is thrown directly here, not caused by dereferencing null, and no binding is returned,
        // so callers get either a binding with every field set or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same ConstraintLayout that bind cast and passed to the constructor, with no
     * lookup or check of its own.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
