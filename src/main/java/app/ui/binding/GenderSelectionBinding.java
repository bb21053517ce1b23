/*
 * Binds a gender-choice layout whose root is a LinearLayout, keeping four button containers and
 * one image. bind looks up nine ids in a fixed order. imageView20 and the three text views
 * textView87 to textView89 must exist but are not stored. The first null lookup ends the chain,
 * and the failure path reports that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.sytazo.app.R;

public final class GenderSelectionBinding implements ViewBinding {

    public final LinearLayout root;
    /**
     * defaultButton and womenButton are LinearLayouts, while maleButton and parityButton are
     * ConstraintLayouts. Each cast in bind must match the element type in the layout, or it throws
     * ClassCastException.
     */
    public final LinearLayout defaultButton;
    public final ConstraintLayout maleButton;
    public final ConstraintLayout parityButton;
    public final LinearLayout womenButton;
    /**
     * Taken from imageView43, not from imageView20.
     */
    public final ImageView icon;

    public GenderSelectionBinding(LinearLayout root, LinearLayout defaultButton, ConstraintLayout maleButton, ConstraintLayout parityButton, LinearLayout womenButton, ImageView icon) {
        this.root = root;
        this.defaultButton = defaultButton;
        this.maleButton = maleButton;
        this.parityButton = parityButton;
        this.womenButton = womenButton;
        this.icon = icon;
    }

    public static GenderSelectionBinding bind(View view) {
        int i = R.id.buttonDefault;
        LinearLayout defaultButton = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (defaultButton != null) {
            i = R.id.buttonMale;
            ConstraintLayout maleButton = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (maleButton != null) {
                i = R.id.buttonParity;
                ConstraintLayout parityButton = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (parityButton != null) {
                    i = R.id.buttonWomen;
                    LinearLayout womenButton = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (womenButton != null) {
                        // This and the next three lookups only check presence; their results are
                        // dropped after the null test.
                        i = R.id.imageView20;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.imageView43;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (icon != null) {
                                i = R.id.textView87;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.textView88;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.textView89;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            // The root is cast only here, after all nine lookups
                                            // succeed. A non-LinearLayout root with every id
                                            // present still throws ClassCastException.
                                            return new GenderSelectionBinding((LinearLayout) view, defaultButton, maleButton, parityButton, womenButton, icon);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the first missing id, for example textView88 if textView87 exists and textView88
        // does not.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Returns the root LinearLayout captured by bind.
        return root;
    }
}
