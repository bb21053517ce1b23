/*
 * Binds a view tree with a FrameLayout root, keeping the pay card and the promo code text while
 * requiring four further IDs to be present. With no inflate method here, the root must already be
 * inflated and passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView buttonPay;

  @NonNull
  public final TextView textViewPromoCode;

  public PromoCodeBinding(@NonNull FrameLayout rootView, @NonNull CardView buttonPay,
      @NonNull TextView textViewPromoCode) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.textViewPromoCode = textViewPromoCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  @NonNull
  public static PromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces deep nesting. Any break leaves the block with id still holding
    // the ID that failed, skipping the return and reaching the exception.
    missingId: {
      id = R.id.buttonPay;
      CardView buttonPay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      // quatroGrade, textViewButton, textViewHeader and textViewPromoCodeAmount are required for
      // bind to succeed but are not stored.
      id = R.id.quatroGrade;
      QuatroGradeView quatroGrade = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (quatroGrade == null) {
        break missingId;
      }

      id = R.id.textViewButton;
      TextView textViewButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewPromoCode;
      TextView textViewPromoCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoCode == null) {
        break missingId;
      }

      id = R.id.textViewPromoCodeAmount;
      TextView textViewPromoCodeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoCodeAmount == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a FrameLayout throws ClassCastException only
      // after all six lookups succeed.
      return new PromoCodeBinding((FrameLayout) rootView, buttonPay, textViewPromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
