/*
 * Keeps typed references to the views of a layout whose root is a ConstraintLayout: a search
 * EditText, two close icons, two LinearLayout rows, a continue button, two progress indicators, an
 * Epoxy list and a header text. The static bind method is the entry point. It takes an already
 * inflated root and looks up child IDs one after another in a fixed order. It then either passes
 * the found views to the constructor or throws, naming the first ID it could not find. getRoot
 * later returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating the layout again needs a fresh bind call.
 */
public final class ContactCopyBinding implements ViewBinding {
    public final Button buttonContinue;
    public final EditText editTextSearch;
    public final ImageView imageViewClose;
    public final ImageView imageViewCloseSearch;
    public final LinearLayout linearLayoutContact;
    public final LinearLayout linearLayoutCopy;
    public final AVLoadingIndicatorView loader;
    public final LinearProgressIndicator progressBar;
    public final EpoxyRecyclerView recyclerView;
    /**
     * The view handed to bind, cast to ConstraintLayout rather than looked up; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final TextView textViewHeader;

    /**
     * Stores the given views with no null or type checks of its own, so a caller that skips bind
     * must supply valid views itself; the root comes first, then the other views in the same order
     * as the field names sort.
     */
    public ContactCopyBinding(ConstraintLayout constraintLayout, Button button, EditText editText, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, AVLoadingIndicatorView aVLoadingIndicatorView, LinearProgressIndicator linearProgressIndicator, EpoxyRecyclerView epoxyRecyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.buttonContinue = button;
        this.editTextSearch = editText;
        this.imageViewClose = imageView;
        this.imageViewCloseSearch = imageView2;
        this.linearLayoutContact = linearLayout;
        this.linearLayoutCopy = linearLayout2;
        this.loader = aVLoadingIndicatorView;
        this.progressBar = linearProgressIndicator;
        this.recyclerView = epoxyRecyclerView;
        this.textViewHeader = textView;
    }

    /**
     * Each nested if resolves one child ID and descends only when it is found, so the constructor
     * runs only after all eighteen lookups succeed; ten of the found views are kept and eight are
     * only checked for presence.
     */
    public static ContactCopyBinding bind(View view) {
        // i is set to the ID about to be looked up before every lookup, so when a lookup returns
        // null and control falls out of the nest, the throw at the end reports exactly that ID.
        int i = R.id.bottomSheetHeader;
        // This ImageView is required but not stored, like constraintLayout9, containerButton,
        // guideline2, imageView, imageView38, textView3 and textView43; a layout lacking any of
        // them makes bind throw even though no field would hold it.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetHeader)) != null) {
            i = R.id.buttonContinue;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.buttonContinue);
            if (button != null) {
                i = R.id.constraintLayout9;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout9)) != null) {
                    i = R.id.containerButton;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerButton)) != null) {
                        i = R.id.editTextSearch;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editTextSearch);
                        if (editText != null) {
                            i = R.id.guideline2;
                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline2)) != null) {
                                i = R.id.imageView;
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView)) != null) {
                                    i = R.id.imageView38;
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView38)) != null) {
                                        i = R.id.imageViewClose;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewClose);
                                        if (imageView != null) {
                                            i = R.id.imageViewCloseSearch;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewCloseSearch);
                                            if (imageView2 != null) {
                                                i = R.id.linearLayoutContact;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayoutContact);
                                                if (linearLayout != null) {
                                                    i = R.id.linearLayoutCopy;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayoutCopy);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.loader;
                                                        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.loader);
                                                        if (aVLoadingIndicatorView != null) {
                                                            i = R.id.progressBar;
                                                            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                            if (linearProgressIndicator != null) {
                                                                i = R.id.recyclerView;
                                                                EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                                if (epoxyRecyclerView != null) {
                                                                    i = R.id.textView3;
                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.textView3)) != null) {
                                                                        i = R.id.textView43;
                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textView43)) != null) {
                                                                            i = R.id.textViewHeader;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewHeader);
                                                                            if (textView != null) {
                                                                                // Reached only when every lookup succeeded; the root
                                                                                // is cast rather than searched for, so a root of
                                                                                // another type fails here with ClassCastException
                                                                                // instead of the missing-view message.
                                                                                return new ContactCopyBinding((ConstraintLayout) view, button, editText, imageView, imageView2, linearLayout, linearLayout2, aVLoadingIndicatorView, linearProgressIndicator, epoxyRecyclerView, textView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first failed lookup is reported, and later IDs are never checked; with
        // editTextSearch and loader both absent, for example, the message names editTextSearch,
        // and the loader gap surfaces only once that is resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root stored by the constructor, which is the view bind was given.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
