/*
 * Binds a card layout whose root is a CardView, keeping a button, a star image and two text views.
 * bind requires eight ids. Three LottieAnimationView particle views and constraintLayout16 are
 * among them; these are checked but not stored. The binding is built only if every id is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

public final class StarCardBinding implements ViewBinding {

    public final CardView root;
    public final Button button;
    public final ImageView starImage;
    /**
     * Holds the view from textViewSubTitle, while titleText holds textViewTitle. The constructor
     * takes subtitle before title, matching the call in bind.
     */
    public final TextView subtitleText;
    public final TextView titleText;

    public StarCardBinding(CardView root, Button button, ImageView starImage, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.button = button;
        this.starImage = starImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static StarCardBinding bind(View view) {
        // The three particle animations are looked up first, so a layout missing one of them fails
        // here before the button or the texts are checked.
        int i = R.id.animationParticle;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (lottieAnimationView != null) {
            i = R.id.animationParticle2;
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
            if (lottieAnimationView2 != null) {
                i = R.id.animationParticle3;
                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                if (lottieAnimationView3 != null) {
                    i = R.id.button;
                    Button button = (Button) ViewBindings.findChildViewById(view, i);
                    if (button != null) {
                        // constraintLayout16 must be present but is not passed to the constructor.
                        i = R.id.constraintLayout16;
                        ConstraintLayout constraintLayout16 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout16 != null) {
                            i = R.id.imageViewStar;
                            ImageView starImage = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (starImage != null) {
                                i = R.id.textViewSubTitle;
                                TextView textViewSubTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textViewSubTitle != null) {
                                    i = R.id.textViewTitle;
                                    TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textViewTitle != null) {
                                        // The root is cast to CardView only at this point, so any
                                        // other root type throws ClassCastException after every
                                        // lookup has passed.
                                        return new StarCardBinding((CardView) view, button, starImage, textViewSubTitle, textViewTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the first absent id, for example animationParticle2 when the first particle
        // exists and the second does not.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Returns the CardView root.
        return root;
    }
}
