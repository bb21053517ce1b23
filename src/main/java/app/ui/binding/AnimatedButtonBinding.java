/*
 * Wraps an inflated card layout and exposes its action image view. bind first checks that an
 * animation view, that image view and a text view all exist under the given root, in a fixed
 * order, and stops at the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class AnimatedButtonBinding implements ViewBinding {
    @NonNull public final CardView root;

    @NonNull public final ImageView actionButton;

    public AnimatedButtonBinding(
            @NonNull CardView root,
            @NonNull ImageView actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull public View getRoot() {
        return root;
    }

    @NonNull public static AnimatedButtonBinding bind(@NonNull View view) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id naming the view
        // that was not found.
        missingId: {
        id = R.id.animation_view;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, R.id.animation_view);
        if (animationView == null) {
            break missingId;
        }

        id = R.id.button4;
        ImageView actionButton = ViewBindings.findChildViewById(view, R.id.button4);
        if (actionButton == null) {
            break missingId;
        }

        id = R.id.textView81;
        TextView textView81 = ViewBindings.findChildViewById(view, R.id.textView81);
        if (textView81 == null) {
            break missingId;
        }

        // The animation and text views are required but not kept. A root that is not a CardView
        // throws ClassCastException at this cast.
        return new AnimatedButtonBinding((CardView) view, actionButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
