/*
 * Binds a LinearLayout root to the single RecyclerView with id recyclerView. bind throws
 * NullPointerException with the resource name if that view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerLayoutBinding(final LinearLayout rootView, final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RecyclerLayoutBinding bind(final View rootView) {
    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The cast throws ClassCastException if the root is not a LinearLayout, even when the list
    // itself was found.
    return new RecyclerLayoutBinding((LinearLayout) rootView, recyclerView);
  }
}
