/*
 * Collects typed references to a ConstraintLayout-rooted layout with an email EditText, two
 * buttons, a text view held as buttonResend, two loading indicators and three further text views.
 * bind looks up ten child IDs in a fixed order. One of them, a Lottie animation view, is only
 * checked for presence. The binding is built once all ten are found. The first absent ID ends the
 * search and is named in a NullPointerException, and getRoot returns the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class EmailVerifyBinding implements ViewBinding {
    public final Button buttonChangeEmail;
    /**
     * Typed as TextView, not Button, and looked up with that type, so the element with this ID may
     * be any TextView subclass, Button included.
     */
    public final TextView buttonResend;
    public final Button buttonSend;
    public final EditText editTextTextEmailAddress2;
    /**
     * loader and loaderResend come from distinct IDs, so each indicator can be shown or hidden
     * without affecting the other.
     */
    public final AVLoadingIndicatorView loader;
    public final AVLoadingIndicatorView loaderResend;
    public final ConstraintLayout rootView;
    public final TextView textView45;
    public final TextView textView46;
    public final TextView textViewError;

    public EmailVerifyBinding(ConstraintLayout constraintLayout, Button button, TextView textView, Button button2, EditText editText, AVLoadingIndicatorView aVLoadingIndicatorView, AVLoadingIndicatorView aVLoadingIndicatorView2, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.buttonChangeEmail = button;
        this.buttonResend = textView;
        this.buttonSend = button2;
        this.editTextTextEmailAddress2 = editText;
        this.loader = aVLoadingIndicatorView;
        this.loaderResend = aVLoadingIndicatorView2;
        this.textView45 = textView2;
        this.textView46 = textView3;
        this.textViewError = textView4;
    }

    /**
     * i tracks the ID of the current lookup so the throw can name whichever one failed;
     * animation_view is required here but has no field.
     */
    public static EmailVerifyBinding bind(View view) {
        int i = R.id.animation_view;
        if (((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view)) != null) {
            i = R.id.buttonChangeEmail;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.buttonChangeEmail);
            if (button != null) {
                i = R.id.buttonResend;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.buttonResend);
                if (textView != null) {
                    i = R.id.buttonSend;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.buttonSend);
                    if (button2 != null) {
                        // The root cast sits midway through the chain, so a root that is not a
                        // ConstraintLayout throws ClassCastException only after the first four
                        // lookups pass; if any of those four is missing, the missing-view message
                        // is thrown instead.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.editTextTextEmailAddress2;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editTextTextEmailAddress2);
                        if (editText != null) {
                            i = R.id.loader;
                            AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.loader);
                            if (aVLoadingIndicatorView != null) {
                                i = R.id.loaderResend;
                                AVLoadingIndicatorView aVLoadingIndicatorView2 = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.loaderResend);
                                if (aVLoadingIndicatorView2 != null) {
                                    i = R.id.textView45;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView45);
                                    if (textView2 != null) {
                                        i = R.id.textView46;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView46);
                                        if (textView3 != null) {
                                            i = R.id.textViewError;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewError);
                                            if (textView4 != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // three TextViews textView45, textView46 and
                                                // textViewError are passed in that order to match
                                                // the constructor's last three parameters.
                                                return new EmailVerifyBinding(constraintLayout, button, textView, button2, editText, aVLoadingIndicatorView, aVLoadingIndicatorView2, textView2, textView3, textView4);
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
        // Names only the first missing ID, because the nest stops at the first null lookup and
        // later IDs are never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the ConstraintLayout that bind cast from its argument.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
