/*
 * Binds a LinearLayout root to a RecyclerView and a ScrollingPagerIndicator. bind looks up the
 * indicator first and then the list. It throws NullPointerException with the resource name of the
 * first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagedRecyclerBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Nothing here attaches the indicator to recyclerView. That wiring is left to the code using the
   * binding.
   */
  public final ScrollingPagerIndicator indicator;

  public final RecyclerView recyclerView;

  public PagedRecyclerBinding(final LinearLayout rootView,
      final ScrollingPagerIndicator indicator, final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PagedRecyclerBinding bind(final View rootView) {
    final ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, R.id.indicator);
    if (indicator == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.indicator);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException after both children
    // have been found.
    return new PagedRecyclerBinding((LinearLayout) rootView, indicator, recyclerView);
  }
}
