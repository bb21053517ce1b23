/*
 * Binds a LinearLayout-rooted redeem row and exposes its action text under two field names that
 * refer to the same view. bind checks buttonReedemCode and then textViewRedeemLabel, and keeps
 * only the first. If either is absent, it throws a NullPointerException naming the first one not
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class RedeemCodeBinding implements ViewBinding {
  @NonNull
  public final TextView buttonRedeemCode;

  /** buttonRedeemCode, under the name its callers use. */
  @NonNull
  public final TextView buttonReedemCode;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes one view and stores it in both fields, so the two names always refer to the same view.
   */
  public RedeemCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonRedeemCode) {
    this.rootView = rootView;
    this.buttonRedeemCode = buttonRedeemCode;
    this.buttonReedemCode = this.buttonRedeemCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonReedemCode;
      // The resource id keeps the spelling buttonReedemCode, so renaming it in the layout requires
      // changing this lookup too.
      TextView buttonReedemCode = ViewBindings.findChildViewById(rootView, R.id.buttonReedemCode);
      if (buttonReedemCode != null) {
        id = R.id.textViewRedeemLabel;
        TextView textViewRedeemLabel = ViewBindings.findChildViewById(rootView, R.id.textViewRedeemLabel);
        if (textViewRedeemLabel != null) {
          return new RedeemCodeBinding((LinearLayout) rootView, buttonReedemCode);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
