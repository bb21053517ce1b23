/*
 * Click handler whose kind selects one of two unrelated actions; target and argument are untyped
 * and are cast according to that kind.
 */
package app.messenger.cells;

import android.view.View;

import com.sytazo.app.models.User;
import com.sytazo.app.ui.messenger.MessengerActivity;
import com.stripe.android.view.ShippingMethodAdapter;

public final class MessengerClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public MessengerClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                int i2 = MessengerActivity.INITIAL_PAGE;
                ((MessengerActivity) obj2).openProfile2("messenger", (User) obj);
                return;
            default:
                // Any other kind expects an adapter and its view holder; a mismatched pair throws
                // ClassCastException.
                ShippingMethodAdapter.a((ShippingMethodAdapter) obj2, (ShippingMethodAdapter.ShippingMethodViewHolder) obj, view);
                return;
        }
    }
}
