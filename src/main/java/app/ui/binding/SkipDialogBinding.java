/*
 * Binds a layout with an Epoxy list and a skip Button under a ConstraintLayout root. bind casts
 * the root first, then requires four IDs in order and throws naming the first one missing. The
 * header image and the text at R.id.textView24 must exist but have no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SkipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Found at R.id.textViewSkip2 and cast to Button, so the view under that ID must be a Button or
   * a subclass of it.
   */
  @NonNull
  public final Button skipButton;

  public SkipDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EpoxyRecyclerView recyclerView, @NonNull final Button skipButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkipDialogBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The same header ID that ExpandableCalendarBinding requires in its own layout.
      id = R.id.bottomSheetHeader;
      ImageView bottomSheetHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewC;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewSkip2;
      Button skipButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new SkipDialogBinding(rootLayout, recyclerView, skipButton);
    }
    // id holds the first ID that was not found when the break was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
