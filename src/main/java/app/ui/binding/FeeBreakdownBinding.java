/*
 * Binds the fee-breakdown layout whose root is a NestedScrollView. bind searches eighteen required
 * children in a fixed order and builds the binding only after all are found. Thirteen of them
 * become public fields, among them the confirm and cancel MaterialButtons, a loading indicator, a
 * text input layout, and the price and error texts. textView24, textView58, textView61,
 * textViewParticipationFees and textViewPriceDetailLabel must exist but are not kept. A missing
 * child ends bind with an exception naming that child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBindings;

/**
 * getRoot returns the NestedScrollView, so callers attach or measure the whole scrolling content
 * as one view.
 */
public final class FeeBreakdownBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView rootLayout;
    public final MaterialButton buttonConfirm;
    public final ImageView imageViewProtectionFeesInfo;
    /**
     * Third-party loading indicator; bind requires it to be present like every other kept view.
     */
    public final AVLoadingIndicatorView loaderFees;
    /**
     * Holds the TextInputLayout wrapper rather than its inner edit field; the typed text is
     * reached through this layout.
     */
    public final TextInputLayout outlinedTextField;
    /**
     * Typed as MaterialButton. bind casts the view under textViewCancel to that class, so the
     * layout must declare one there.
     */
    public final MaterialButton textViewCancel;
    public final TextView textViewError;
    public final TextView textViewFeeBreakdownLabel;
    public final TextView textViewFeesInfo;
    public final TextView textViewHowItWork;
    public final TextView textViewParticipationAmount;
    public final TextView textViewPlateformFees;
    public final TextView textViewTos;
    public final TextView textViewTotalPrice;

    /**
     * Stores each argument unchanged and checks none for null. A binding built here directly
     * carries no presence guarantee; only bind supplies one.
     */
    public FeeBreakdownBinding(NestedScrollView rootLayout, MaterialButton buttonConfirm,
            ImageView imageViewProtectionFeesInfo, AVLoadingIndicatorView loaderFees,
            TextInputLayout outlinedTextField, MaterialButton textViewCancel, TextView textViewError,
            TextView textViewFeeBreakdownLabel, TextView textViewFeesInfo, TextView textViewHowItWork,
            TextView textViewParticipationAmount, TextView textViewPlateformFees, TextView textViewTos,
            TextView textViewTotalPrice) {
        this.rootLayout = rootLayout;
        this.buttonConfirm = buttonConfirm;
        this.imageViewProtectionFeesInfo = imageViewProtectionFeesInfo;
        this.loaderFees = loaderFees;
        this.outlinedTextField = outlinedTextField;
        this.textViewCancel = textViewCancel;
        this.textViewError = textViewError;
        this.textViewFeeBreakdownLabel = textViewFeeBreakdownLabel;
        this.textViewFeesInfo = textViewFeesInfo;
        this.textViewHowItWork = textViewHowItWork;
        this.textViewParticipationAmount = textViewParticipationAmount;
        this.textViewPlateformFees = textViewPlateformFees;
        this.textViewTos = textViewTos;
        this.textViewTotalPrice = textViewTotalPrice;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Lookups are nested, and each one runs only if the previous one found its view. With
     * buttonConfirm and imageViewProtectionFeesInfo present and loaderFees absent, the walk stops
     * at the third id and the fifteen after it are never searched.
     */
    public static FeeBreakdownBinding bind(View view) {
        int id;
        id = R.id.buttonConfirm;
        MaterialButton buttonConfirm = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (buttonConfirm != null) {
            id = R.id.imageViewProtectionFeesInfo;
            ImageView imageViewProtectionFeesInfo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageViewProtectionFeesInfo != null) {
                id = R.id.loaderFees;
                AVLoadingIndicatorView loaderFees = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, id);
                if (loaderFees != null) {
                    id = R.id.outlinedTextField;
                    TextInputLayout outlinedTextField = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (outlinedTextField != null) {
                        // The three numbered text views are only required. If textView58 is
                        // missing, bind throws for it even though no field depends on it.
                        id = R.id.textView24;
                        TextView textView24 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView24 != null) {
                            id = R.id.textView58;
                            TextView textView58 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView58 != null) {
                                id = R.id.textView61;
                                TextView textView61 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView61 != null) {
                                    id = R.id.textViewCancel;
                                    // Cast to MaterialButton, not TextView; a plain TextView under
                                    // this id makes the cast throw ClassCastException.
                                    MaterialButton textViewCancel = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                    if (textViewCancel != null) {
                                        id = R.id.textViewError;
                                        TextView textViewError = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textViewError != null) {
                                            id = R.id.textViewFeeBreakdownLabel;
                                            TextView textViewFeeBreakdownLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textViewFeeBreakdownLabel != null) {
                                                id = R.id.textViewFeesInfo;
                                                TextView textViewFeesInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textViewFeesInfo != null) {
                                                    id = R.id.textViewHowItWork;
                                                    TextView textViewHowItWork = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textViewHowItWork != null) {
                                                        id = R.id.textViewParticipationAmount;
                                                        TextView textViewParticipationAmount = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textViewParticipationAmount != null) {
                                                            // The participation-fees text is checked but not
                                                            // stored, unlike the participation amount just
                                                            // before it, so callers reach it only through the
                                                            // root.
                                                            id = R.id.textViewParticipationFees;
                                                            TextView textViewParticipationFees = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textViewParticipationFees != null) {
                                                                id = R.id.textViewPlateformFees;
                                                                TextView textViewPlateformFees = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textViewPlateformFees != null) {
                                                                    // The price-detail label is likewise required for
                                                                    // binding to succeed but gets no field.
                                                                    id = R.id.textViewPriceDetailLabel;
                                                                    TextView textViewPriceDetailLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textViewPriceDetailLabel != null) {
                                                                        id = R.id.textViewTos;
                                                                        TextView textViewTos = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textViewTos != null) {
                                                                            id = R.id.textViewTotalPrice;
                                                                            TextView textViewTotalPrice = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textViewTotalPrice != null) {
                                                                                // The root is cast to NestedScrollView only at this
                                                                                // point. A wrong root type is therefore reported by
                                                                                // ClassCastException after every child has been
                                                                                // found.
                                                                                return new FeeBreakdownBinding(
                                                                                        (NestedScrollView) view,
                                                                                        (MaterialButton) buttonConfirm,
                                                                                        (ImageView) imageViewProtectionFeesInfo,
                                                                                        (AVLoadingIndicatorView) loaderFees,
                                                                                        (TextInputLayout) outlinedTextField,
                                                                                        (MaterialButton) textViewCancel,
                                                                                        (TextView) textViewError,
                                                                                        (TextView) textViewFeeBreakdownLabel,
                                                                                        (TextView) textViewFeesInfo,
                                                                                        (TextView) textViewHowItWork,
                                                                                        (TextView) textViewParticipationAmount,
                                                                                        (TextView) textViewPlateformFees,
                                                                                        (TextView) textViewTos,
                                                                                        (TextView) textViewTotalPrice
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is assigned before each search and left unchanged on failure, so it identifies the
        // first absent child. getResourceName turns it into the package:type/entry form used in
        // the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
