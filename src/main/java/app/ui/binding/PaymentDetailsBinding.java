/*
 * Binds a payment-details layout rooted in a LinearLayout, holding a MaterialButton, a Button, a
 * fee ConstraintLayout, an info image, two AVLoadingIndicatorViews, a Lottie animation and several
 * text views. bind looks up twenty child IDs in a fixed order and all must exist, yet only
 * fourteen of the found views are passed on; the rest are presence checks. Two fields are second
 * references to views already held, so code can use either name. A missing ID stops the lookups
 * and raises NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class PaymentDetailsBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final MaterialButton buttonCancel;
    @NonNull public final Button buttonSytazoWallet;
    @NonNull public final ConstraintLayout feeContainer;
    @NonNull public final ImageView imageViewProtectionFeesInfo;
    @NonNull public final AVLoadingIndicatorView loader;
    @NonNull public final AVLoadingIndicatorView loaderFees;
    /**
     * Filled from the view with ID R.id.lottie, not from an ID named lottieAnimation.
     */
    @NonNull public final LottieAnimationView lottieAnimation;

    /** lottieAnimation, under the name its callers use. */
    @NonNull public final LottieAnimationView lottie;
    @NonNull public final TextView textViewCancelationPolicy;
    @NonNull public final TextView textViewParticipationFees;
    @NonNull public final TextView textViewPlateformFees;
    @NonNull public final TextView textViewSubTitle;
    @NonNull public final TextView textViewTitle;
    @NonNull public final TextView textViewTotalPrice;
    /**
     * Filled from the view with ID R.id.textviewTos, whose lowercase v differs from this field's
     * name.
     */
    @NonNull public final TextView textViewTos;

    /** textViewTos, under the name its callers use. */
    @NonNull public final TextView textviewTos;

    /**
     * Takes the root plus fourteen views. The two alias fields have no parameters and are set from
     * the fields they mirror. The constructor does no lookups or checks, so calling it directly
     * skips the presence rules that bind enforces.
     */
    public PaymentDetailsBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton buttonCancel,
            @NonNull Button buttonSytazoWallet,
            @NonNull ConstraintLayout feeContainer,
            @NonNull ImageView imageViewProtectionFeesInfo,
            @NonNull AVLoadingIndicatorView loader,
            @NonNull AVLoadingIndicatorView loaderFees,
            @NonNull LottieAnimationView lottieAnimation,
            @NonNull TextView textViewCancelationPolicy,
            @NonNull TextView textViewParticipationFees,
            @NonNull TextView textViewPlateformFees,
            @NonNull TextView textViewSubTitle,
            @NonNull TextView textViewTitle,
            @NonNull TextView textViewTotalPrice,
            @NonNull TextView textViewTos) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonSytazoWallet = buttonSytazoWallet;
        this.feeContainer = feeContainer;
        this.imageViewProtectionFeesInfo = imageViewProtectionFeesInfo;
        this.loader = loader;
        this.loaderFees = loaderFees;
        this.lottieAnimation = lottieAnimation;
        // Reads lottieAnimation after it has been assigned, so both names refer to the same view
        // and a change made through one is seen through the other.
        this.lottie = this.lottieAnimation;
        this.textViewCancelationPolicy = textViewCancelationPolicy;
        this.textViewParticipationFees = textViewParticipationFees;
        this.textViewPlateformFees = textViewPlateformFees;
        this.textViewSubTitle = textViewSubTitle;
        this.textViewTitle = textViewTitle;
        this.textViewTotalPrice = textViewTotalPrice;
        this.textViewTos = textViewTos;
        // Same pattern as the lottie alias: textviewTos and textViewTos end up holding one
        // TextView.
        this.textviewTos = this.textViewTos;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull public static PaymentDetailsBinding bind(@NonNull View view) {
        int id;
        // Each lookup sets id first. A null result breaks out with id still naming that lookup,
        // and the code after the block turns it into the error message.
        missingId: {
        id = R.id.buttonCancel;
        MaterialButton buttonCancel = ViewBindings.findChildViewById(view, R.id.buttonCancel);
        if (buttonCancel == null) {
            break missingId;
        }

        id = R.id.buttonSytazoWallet;
        Button buttonSytazoWallet = ViewBindings.findChildViewById(view, R.id.buttonSytazoWallet);
        if (buttonSytazoWallet == null) {
            break missingId;
        }

        // containerButton and containerSafety must be present but are not handed to the
        // constructor. Removing either from the layout still makes bind throw.
        id = R.id.containerButton;
        LinearLayout containerButton = ViewBindings.findChildViewById(view, R.id.containerButton);
        if (containerButton == null) {
            break missingId;
        }

        id = R.id.containerSafety;
        LinearLayout containerSafety = ViewBindings.findChildViewById(view, R.id.containerSafety);
        if (containerSafety == null) {
            break missingId;
        }

        id = R.id.feeContainer;
        ConstraintLayout feeContainer = ViewBindings.findChildViewById(view, R.id.feeContainer);
        if (feeContainer == null) {
            break missingId;
        }

        id = R.id.imageViewProtectionFeesInfo;
        ImageView imageViewProtectionFeesInfo = ViewBindings.findChildViewById(view, R.id.imageViewProtectionFeesInfo);
        if (imageViewProtectionFeesInfo == null) {
            break missingId;
        }

        id = R.id.loader;
        AVLoadingIndicatorView loader = ViewBindings.findChildViewById(view, R.id.loader);
        if (loader == null) {
            break missingId;
        }

        id = R.id.loaderFees;
        AVLoadingIndicatorView loaderFees = ViewBindings.findChildViewById(view, R.id.loaderFees);
        if (loaderFees == null) {
            break missingId;
        }

        // The view under R.id.lottie becomes the lottieAnimation argument and, through the
        // constructor, the lottie alias as well.
        id = R.id.lottie;
        LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(view, R.id.lottie);
        if (lottieAnimation == null) {
            break missingId;
        }

        // textView58 and textView60 are presence checks only and are dropped after the test.
        id = R.id.textView58;
        TextView textView58 = ViewBindings.findChildViewById(view, R.id.textView58);
        if (textView58 == null) {
            break missingId;
        }

        id = R.id.textView60;
        TextView textView60 = ViewBindings.findChildViewById(view, R.id.textView60);
        if (textView60 == null) {
            break missingId;
        }

        id = R.id.textViewCancelationPolicy;
        TextView textViewCancelationPolicy = ViewBindings.findChildViewById(view, R.id.textViewCancelationPolicy);
        if (textViewCancelationPolicy == null) {
            break missingId;
        }

        id = R.id.textViewParticipationFees;
        TextView textViewParticipationFees = ViewBindings.findChildViewById(view, R.id.textViewParticipationFees);
        if (textViewParticipationFees == null) {
            break missingId;
        }

        id = R.id.textViewPlateformFees;
        TextView textViewPlateformFees = ViewBindings.findChildViewById(view, R.id.textViewPlateformFees);
        if (textViewPlateformFees == null) {
            break missingId;
        }

        // textViewPriceDetailLabel is required but not stored, like textViewTotalWithcurrency
        // below.
        id = R.id.textViewPriceDetailLabel;
        TextView textViewPriceDetailLabel = ViewBindings.findChildViewById(view, R.id.textViewPriceDetailLabel);
        if (textViewPriceDetailLabel == null) {
            break missingId;
        }

        id = R.id.textViewSubTitle;
        TextView textViewSubTitle = ViewBindings.findChildViewById(view, R.id.textViewSubTitle);
        if (textViewSubTitle == null) {
            break missingId;
        }

        id = R.id.textViewTitle;
        TextView textViewTitle = ViewBindings.findChildViewById(view, R.id.textViewTitle);
        if (textViewTitle == null) {
            break missingId;
        }

        id = R.id.textViewTotalPrice;
        TextView textViewTotalPrice = ViewBindings.findChildViewById(view, R.id.textViewTotalPrice);
        if (textViewTotalPrice == null) {
            break missingId;
        }

        id = R.id.textViewTotalWithcurrency;
        TextView textViewTotalWithcurrency = ViewBindings.findChildViewById(view, R.id.textViewTotalWithcurrency);
        if (textViewTotalWithcurrency == null) {
            break missingId;
        }

        // The ID spelled textviewTos feeds the textViewTos parameter. After the constructor, both
        // textViewTos and textviewTos hold this view.
        id = R.id.textviewTos;
        TextView textviewTos = ViewBindings.findChildViewById(view, R.id.textviewTos);
        if (textviewTos == null) {
            break missingId;
        }

        // Reached only when all twenty lookups return non-null. A root that is not a LinearLayout
        // throws ClassCastException at this cast.
        return new PaymentDetailsBinding(
                (LinearLayout) view,
                buttonCancel,
                buttonSytazoWallet,
                feeContainer,
                imageViewProtectionFeesInfo,
                loader,
                loaderFees,
                lottieAnimation,
                textViewCancelationPolicy,
                textViewParticipationFees,
                textViewPlateformFees,
                textViewSubTitle,
                textViewTitle,
                textViewTotalPrice,
                textviewTos);
        }
        // For example, with every view present except loaderFees, the checks stop right after
        // loader, id equals R.id.loaderFees, and the exception message ends with that resource's
        // name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
