/*
 * Binds a LinearLayout root to its Epoxy recycler list, the only child it exposes. bind still
 * requires four IDs in order (cardView8, headerView, recyclerView, textView30) and throws naming
 * the first one missing. The card, the header image and the text must therefore exist even though
 * no field holds them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class HeaderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public HeaderListBinding(@NonNull final LinearLayout rootView,
      @NonNull final EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // As the first lookup, a missing card is reported before anything else is checked.
      id = R.id.cardView8;
      CardView cardView8 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.headerView;
      ImageView headerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Only recyclerView is kept; the other three found views go out of scope here.
      return new HeaderListBinding((LinearLayout) rootView, recyclerView);
    }
    // id names the failed lookup, for example R.id.textView30 when only the last check misses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
