/*
 * Binds a layout whose root view is itself an EpoxyRecyclerView, so no child lookup is needed and
 * root and recyclerView hold the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerBinding implements ViewBinding {

    public final EpoxyRecyclerView recyclerView;

    public final EpoxyRecyclerView root;

    public RecyclerBinding(EpoxyRecyclerView root, EpoxyRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static RecyclerBinding bind(View rootView) {
        // Explicit null guard. A non-null view of another type fails on the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;
        return new RecyclerBinding(recyclerView, recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
