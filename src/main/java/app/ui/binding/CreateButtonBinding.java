/*
 * Gives typed access to a LinearLayout-rooted layout holding a create button and two text views.
 * bind checks four child IDs in a fixed order and throws on the first absent one, naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class CreateButtonBinding implements ViewBinding {
    public final Button buttonCreate;
    public final LinearLayout rootView;
    public final TextView textView22;
    public final TextView textView23;

    public CreateButtonBinding(LinearLayout linearLayout, Button button, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.buttonCreate = button;
        this.textView22 = textView;
        this.textView23 = textView2;
    }

    /**
     * imageView5 is required but not kept, so the binding holds three children plus the root. If
     * button_create and imageView5 exist but textView22 does not, then i holds textView22's ID
     * when the chain falls through to the throw.
     */
    public static CreateButtonBinding bind(View view) {
        int i = R.id.button_create;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.button_create);
        if (button != null) {
            i = R.id.imageView5;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView5)) != null) {
                i = R.id.textView22;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView22);
                if (textView != null) {
                    i = R.id.textView23;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView23);
                    if (textView2 != null) {
                        // The root is cast rather than looked up, so it must itself be a
                        // LinearLayout or this line throws ClassCastException.
                        return new CreateButtonBinding((LinearLayout) view, button, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
