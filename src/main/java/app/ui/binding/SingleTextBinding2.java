/*
 * Wraps a layout whose root is a single TextView. bind rejects a null root, casts the root to
 * TextView and stores it as the only view, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding2 implements ViewBinding {


    public final TextView rootView;

    public SingleTextBinding2(

                                           @NonNull TextView rootView
    ) {
        this.rootView = rootView;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {


        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens. A non-null root of any other type fails here with
        // ClassCastException rather than the NullPointerException used for null.
        TextView textView = (TextView) rootView;

        return new SingleTextBinding2(textView);
    }

}
