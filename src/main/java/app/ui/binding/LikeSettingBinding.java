/*
 * Binds a LinearLayout-rooted layout holding a Lottie animation, a settings button and two text
 * views. bind requires all four children, then keeps the button and both texts in fields and the
 * root for getRoot. The animation view must be present but gets no field, so code that wants to
 * start or stop it has to find it under the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class LikeSettingBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    public final Button buttonSetting;
    public final TextView textView78;
    public final TextView textView80;

    public LikeSettingBinding(LinearLayout rootLayout, Button buttonSetting, TextView textView78, TextView textView80) {
        this.rootLayout = rootLayout;
        this.buttonSetting = buttonSetting;
        this.textView78 = textView78;
        this.textView80 = textView80;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static LikeSettingBinding bind(View view) {
        int id;
        // Searched first, so a layout without animationViewLike fails before the button or texts
        // are checked, and the exception names it.
        id = R.id.animationViewLike;
        LottieAnimationView animationViewLike = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animationViewLike != null) {
            id = R.id.buttonSetting;
            Button buttonSetting = (Button) ViewBindings.findChildViewById(view, id);
            if (buttonSetting != null) {
                id = R.id.textView78;
                TextView textView78 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView78 != null) {
                    id = R.id.textView80;
                    TextView textView80 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView80 != null) {
                        // The root cast to LinearLayout happens only after all four lookups
                        // succeed.
                        return new LikeSettingBinding(
                                (LinearLayout) view,
                                (Button) buttonSetting,
                                (TextView) textView78,
                                (TextView) textView80
                        );
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
