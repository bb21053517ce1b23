/*
 * Binds a balance-transfer layout rooted in a ConstraintLayout and exposes a
 * Material3ButtonWithLoader and two text views. bind checks six child IDs in order. The two
 * numbered text views and a plain view are required but not kept. A missing one stops the checks
 * and raises NullPointerException with that ID's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import com.sytazo.app.widget.Material3ButtonWithLoader;

import androidx.viewbinding.ViewBindings;

public final class TransferBalanceBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final Material3ButtonWithLoader buttonTransfer;
    @NonNull public final TextView textViewBalance;
    @NonNull public final TextView textViewInfo;

    public TransferBalanceBinding(
            @NonNull ConstraintLayout root,
            @NonNull Material3ButtonWithLoader buttonTransfer,
            @NonNull TextView textViewBalance,
            @NonNull TextView textViewInfo) {
        this.root = root;
        this.buttonTransfer = buttonTransfer;
        this.textViewBalance = textViewBalance;
        this.textViewInfo = textViewInfo;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull public static TransferBalanceBinding bind(@NonNull View view) {
        int id;
        missingId: {
        id = R.id.buttonTransfer;
        // The button is looked up first, so if it is missing its ID is reported even when other
        // children are also absent.
        Material3ButtonWithLoader buttonTransfer = ViewBindings.findChildViewById(view, R.id.buttonTransfer);
        if (buttonTransfer == null) {
            break missingId;
        }

        id = R.id.textView47;
        TextView textView47 = ViewBindings.findChildViewById(view, R.id.textView47);
        if (textView47 == null) {
            break missingId;
        }

        id = R.id.textView53;
        TextView textView53 = ViewBindings.findChildViewById(view, R.id.textView53);
        if (textView53 == null) {
            break missingId;
        }

        id = R.id.textViewBalance;
        TextView textViewBalance = ViewBindings.findChildViewById(view, R.id.textViewBalance);
        if (textViewBalance == null) {
            break missingId;
        }

        id = R.id.textViewInfo;
        TextView textViewInfo = ViewBindings.findChildViewById(view, R.id.textViewInfo);
        if (textViewInfo == null) {
            break missingId;
        }

        // view6 is fetched as a plain View, so a widget of any type with this ID satisfies the
        // check. It is not stored.
        id = R.id.view6;
        View view6 = ViewBindings.findChildViewById(view, R.id.view6);
        if (view6 == null) {
            break missingId;
        }

        // Only three of the six found views reach the constructor. The root cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        return new TransferBalanceBinding(
                (ConstraintLayout) view,
                buttonTransfer,
                textViewBalance,
                textViewInfo);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
