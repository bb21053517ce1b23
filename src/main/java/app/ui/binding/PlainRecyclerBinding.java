/*
 * Wraps a layout whose root is itself an EpoxyRecyclerView, so rootView and recyclerView hold the
 * same object and bind performs no child lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PlainRecyclerBinding implements ViewBinding {
  @NonNull
  public final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public PlainRecyclerBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainRecyclerBinding bind(@NonNull View rootView) {
    // This check turns a null root into a NullPointerException with the message rootView; a root
    // of any other type fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;

    return new PlainRecyclerBinding((EpoxyRecyclerView) rootView, recyclerView);
  }
}
