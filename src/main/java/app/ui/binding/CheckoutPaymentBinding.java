/*
 * Gives typed access to a checkout screen rooted in a LinearLayout: cancel and payment buttons,
 * fee and total labels, two loading indicators and a Lottie animation. bind() looks up every
 * required child in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException whose message carries that view's resource name. Several required views are
 * only checked for presence and are not kept in fields. getRoot() returns the root that bind() was
 * given, cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class CheckoutPaymentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind() casts the view it receives to LinearLayout only after every child lookup has
     * succeeded. A root of another type therefore fails with a ClassCastException, but only when
     * the layout holds all the required children.
     */
    public final LinearLayout rootView;

    /**
     * buttonCancel and buttonStripe are declared MaterialButton, while buttonSytazoWallet is
     * declared Button. The views with those ids must be assignable to these types, or the typed
     * assignment in bind() throws a ClassCastException.
     */
    public final MaterialButton buttonCancel;

    public final Button buttonSytazoWallet;

    public final MaterialButton buttonStripe;

    public final ConstraintLayout container;

    public final LinearLayout containerButton;

    public final LinearLayout containerSafety;

    public final ConstraintLayout feeContainer;

    public final ImageView imageViewProtectionFeesInfo;

    /**
     * loader and loaderFees have the same type but come from the separate ids R.id.loader and
     * R.id.loaderFees, so they are two distinct view references.
     */
    public final AVLoadingIndicatorView loader;

    public final AVLoadingIndicatorView loaderFees;

    public final LottieAnimationView lottie;

    /**
     * textView58 and textView60 take their names from their layout ids. The neighbouring ids
     * textView55, textView57 and textView59 are required by bind() but get no field.
     */
    public final TextView textView58;

    public final TextView textView60;

    public final TextView textViewBalance;

    public final TextView textViewCancelationPolicy;

    public final TextView textViewEntryFee;

    public final TextView textViewError;

    public final TextView textViewParticipationFees;

    public final TextView textViewPlateformFees;

    public final TextView textViewTitle;

    public final TextView textViewTotal;

    public final TextView textViewTotalPrice;

    public final TextView textViewTotalWithcurrency;

    public final TextView textviewTos;

    /**
     * Stores each argument as given, with no null or type checks. The guarantee that every field
     * is non-null holds only for instances that bind() creates, because bind() returns only after
     * every lookup has succeeded.
     */
    public CheckoutPaymentBinding(LinearLayout rootView, MaterialButton buttonCancel,
            Button buttonSytazoWallet, MaterialButton buttonStripe, ConstraintLayout container,
            LinearLayout containerButton, LinearLayout containerSafety,
            ConstraintLayout feeContainer, ImageView imageViewProtectionFeesInfo,
            AVLoadingIndicatorView loader, AVLoadingIndicatorView loaderFees,
            LottieAnimationView lottie, TextView textView58, TextView textView60,
            TextView textViewBalance, TextView textViewCancelationPolicy, TextView textViewEntryFee,
            TextView textViewError, TextView textViewParticipationFees,
            TextView textViewPlateformFees, TextView textViewTitle, TextView textViewTotal,
            TextView textViewTotalPrice, TextView textViewTotalWithcurrency, TextView textviewTos) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSytazoWallet = buttonSytazoWallet;
        this.buttonStripe = buttonStripe;
        this.container = container;
        this.containerButton = containerButton;
        this.containerSafety = containerSafety;
        this.feeContainer = feeContainer;
        this.imageViewProtectionFeesInfo = imageViewProtectionFeesInfo;
        this.loader = loader;
        this.loaderFees = loaderFees;
        this.lottie = lottie;
        this.textView58 = textView58;
        this.textView60 = textView60;
        this.textViewBalance = textViewBalance;
        this.textViewCancelationPolicy = textViewCancelationPolicy;
        this.textViewEntryFee = textViewEntryFee;
        this.textViewError = textViewError;
        this.textViewParticipationFees = textViewParticipationFees;
        this.textViewPlateformFees = textViewPlateformFees;
        this.textViewTitle = textViewTitle;
        this.textViewTotal = textViewTotal;
        this.textViewTotalPrice = textViewTotalPrice;
        this.textViewTotalWithcurrency = textViewTotalWithcurrency;
        this.textviewTos = textviewTos;
    }

    /**
     * Returns the LinearLayout root itself, not one of the inner containers, so the whole inflated
     * layout is what the ViewBinding interface exposes.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is the root of the layout that defines all these ids. Each lookup
     * goes through ViewBindings.findChildViewById, which searches below rootView and returns null
     * when no view there has the id. The result is either a binding with every field non-null or
     * an exception, never a partial binding.
     */
    public static CheckoutPaymentBinding bind(View rootView) {
        int id;
        // id is reassigned just before each lookup, so when a lookup returns null and the code
        // breaks out of the block, id still holds the failing id. The throw below can then name
        // the first missing view in this order. Reordering the lookups changes which view is
        // reported when several are missing.
        missingId: {
            id = R.id.buttonCancel;
            MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.buttonSytazoWallet;
            Button buttonSytazoWallet = ViewBindings.findChildViewById(rootView, id);
            if (buttonSytazoWallet == null) {
                break missingId;
            }

            id = R.id.buttonStripe;
            MaterialButton buttonStripe = ViewBindings.findChildViewById(rootView, id);
            if (buttonStripe == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.containerButton;
            LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
            if (containerButton == null) {
                break missingId;
            }

            id = R.id.containerSafety;
            LinearLayout containerSafety = ViewBindings.findChildViewById(rootView, id);
            if (containerSafety == null) {
                break missingId;
            }

            id = R.id.feeContainer;
            ConstraintLayout feeContainer = ViewBindings.findChildViewById(rootView, id);
            if (feeContainer == null) {
                break missingId;
            }

            // imageView25, imageView52 and imageView54 are required but are not stored. A layout
            // that lacks any of them still makes bind() throw, even though no field exposes them.
            id = R.id.imageView25;
            ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
            if (imageView25 == null) {
                break missingId;
            }

            id = R.id.imageView52;
            ImageView imageView52 = ViewBindings.findChildViewById(rootView, id);
            if (imageView52 == null) {
                break missingId;
            }

            id = R.id.imageView54;
            ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
            if (imageView54 == null) {
                break missingId;
            }

            id = R.id.imageViewProtectionFeesInfo;
            ImageView imageViewProtectionFeesInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProtectionFeesInfo == null) {
                break missingId;
            }

            id = R.id.loader;
            AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.loaderFees;
            AVLoadingIndicatorView loaderFees = ViewBindings.findChildViewById(rootView, id);
            if (loaderFees == null) {
                break missingId;
            }

            // The Lottie view is matched by the plain id R.id.lottie. A view with that id must be
            // a LottieAnimationView, or the typed assignment throws a ClassCastException rather
            // than the missing-view NullPointerException.
            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            // textView55, textView57 and textView59 are presence checks only. Of this numbered
            // run, only textView58 and textView60 reach the constructor.
            id = R.id.textView55;
            TextView textView55 = ViewBindings.findChildViewById(rootView, id);
            if (textView55 == null) {
                break missingId;
            }

            id = R.id.textView57;
            TextView textView57 = ViewBindings.findChildViewById(rootView, id);
            if (textView57 == null) {
                break missingId;
            }

            id = R.id.textView58;
            TextView textView58 = ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = R.id.textView59;
            TextView textView59 = ViewBindings.findChildViewById(rootView, id);
            if (textView59 == null) {
                break missingId;
            }

            id = R.id.textView60;
            TextView textView60 = ViewBindings.findChildViewById(rootView, id);
            if (textView60 == null) {
                break missingId;
            }

            id = R.id.textViewBalance;
            TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
            if (textViewBalance == null) {
                break missingId;
            }

            id = R.id.textViewCancelationPolicy;
            TextView textViewCancelationPolicy = ViewBindings.findChildViewById(rootView, id);
            if (textViewCancelationPolicy == null) {
                break missingId;
            }

            id = R.id.textViewEntryFee;
            TextView textViewEntryFee = ViewBindings.findChildViewById(rootView, id);
            if (textViewEntryFee == null) {
                break missingId;
            }

            id = R.id.textViewError;
            TextView textViewError = ViewBindings.findChildViewById(rootView, id);
            if (textViewError == null) {
                break missingId;
            }

            id = R.id.textViewParticipationFees;
            TextView textViewParticipationFees = ViewBindings.findChildViewById(rootView, id);
            if (textViewParticipationFees == null) {
                break missingId;
            }

            id = R.id.textViewPlateformFees;
            TextView textViewPlateformFees = ViewBindings.findChildViewById(rootView, id);
            if (textViewPlateformFees == null) {
                break missingId;
            }

            // textViewPriceDetailLabel must exist, but it is dropped after this check. The price
            // values shown are reached through textViewTotalPrice and the fee fields.
            id = R.id.textViewPriceDetailLabel;
            TextView textViewPriceDetailLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewPriceDetailLabel == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewTotal;
            TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotal == null) {
                break missingId;
            }

            id = R.id.textViewTotalPrice;
            TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalPrice == null) {
                break missingId;
            }

            id = R.id.textViewTotalWithcurrency;
            TextView textViewTotalWithcurrency = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalWithcurrency == null) {
                break missingId;
            }

            id = R.id.textviewTos;
            TextView textviewTos = ViewBindings.findChildViewById(rootView, id);
            if (textviewTos == null) {
                break missingId;
            }

            // view11 is typed as a plain View, so any widget with this id passes. Only its
            // presence matters, and it is the last required lookup.
            id = R.id.view11;
            View view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            // Every constructor argument is positional, and most are TextViews. Swapping two
            // TextView arguments would still compile but would mis-wire the fields, so this order
            // must match the constructor's parameter order exactly.
            return new CheckoutPaymentBinding((LinearLayout) rootView, buttonCancel, buttonSytazoWallet,
                    buttonStripe, container, containerButton, containerSafety, feeContainer,
                    imageViewProtectionFeesInfo, loader, loaderFees, lottie, textView58, textView60,
                    textViewBalance, textViewCancelationPolicy, textViewEntryFee, textViewError,
                    textViewParticipationFees, textViewPlateformFees, textViewTitle, textViewTotal,
                    textViewTotalPrice, textViewTotalWithcurrency, textviewTos);
        }
        // getResourceName turns the failing numeric id into its package:type/entry name. For
        // example, a missing loaderFees view produces a message ending in id/loaderFees.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
