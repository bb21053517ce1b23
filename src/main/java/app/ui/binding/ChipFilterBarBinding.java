/*
 * Holds typed references to a horizontally scrolling filter bar: a badge text and three chips.
 * bind looks up each child of the given root by id and casts it to its declared class. It then
 * either builds the holder or throws, naming the first id it could not find. The constructor only
 * stores what it is given, and getRoot hands back the scroll view so callers can attach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class ChipFilterBarBinding implements ViewBinding {
  @NonNull
  public final TextView badgeNew;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipDistance;

  @NonNull
  public final Chip chipNews;

  /**
   * The HorizontalScrollView passed to bind as rootView; getRoot returns this same object.
   */
  @NonNull
  public final HorizontalScrollView root;

  public ChipFilterBarBinding(@NonNull HorizontalScrollView root, @NonNull TextView badgeNew,
      @NonNull Chip chipAll, @NonNull Chip chipDistance, @NonNull Chip chipNews) {
    this.root = root;
    this.badgeNew = badgeNew;
    this.chipAll = chipAll;
    this.chipDistance = chipDistance;
    this.chipNews = chipNews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ChipFilterBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this label, past the return, to the throw below. id still
    // holds the id that failed, so if chipAll and chipNews are both absent the message names
    // chipAll.
    missingId: {
      id = R.id.badgeNew;
      TextView badgeNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeNew == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipDistance;
      Chip chipDistance = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipDistance == null) {
        break missingId;
      }

      id = R.id.chipNews;
      Chip chipNews = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipNews == null) {
        break missingId;
      }

      return new ChipFilterBarBinding((HorizontalScrollView) rootView, badgeNew, chipAll,
          chipDistance, chipNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
