/*
 * Binds an Epoxy recycler list and a title text under a LinearLayout root. bind checks the list
 * first, then the title, and throws naming whichever ID is missing first; otherwise it casts the
 * root and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EventMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView mapList;

  @NonNull
  public final TextView titleText;

  public EventMapBinding(@NonNull final LinearLayout rootView,
      @NonNull final EpoxyRecyclerView mapList, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.mapList = mapList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventMapBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerViewEventMap;
      EpoxyRecyclerView mapList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mapList == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If both views are missing, only R.id.recyclerViewEventMap is reported, because lookup
      // stops at the first gap.
      return new EventMapBinding((LinearLayout) rootView, mapList, titleText);
    }
    // getResourceName turns the integer ID back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
