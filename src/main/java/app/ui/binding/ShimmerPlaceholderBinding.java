/*
 * Wraps a layout whose root is a ShimmerFrameLayout with no child lookups; bind only null-checks
 * and casts the root, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;

    public ShimmerPlaceholderBinding(ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = shimmerFrameLayout;
    }

    /**
     * A null view throws NullPointerException with the message rootView, and a non-null view of
     * another type fails the cast with ClassCastException.
     */
    public static ShimmerPlaceholderBinding bind(View view) {
        if (view != null) {
            return new ShimmerPlaceholderBinding((ShimmerFrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
