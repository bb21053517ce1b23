/*
 * Wraps a layout that is only a ConstraintLayout with no required children. bind throws a
 * NullPointerException with the message "rootView" when given null; otherwise it casts the root
 * and stores it, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PlainLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;


    public PlainLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }


    public static PlainLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        return new PlainLayoutBinding((ConstraintLayout) rootView);
    }

}
