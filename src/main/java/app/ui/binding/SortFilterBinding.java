/*
 * Holds typed references to a screen in a CoordinatorLayout: three chips, a FlexboxLayout chip
 * group, back and info icons, a linear progress bar, a title and a list. bind looks up ten child
 * ids in order, keeps nine, and only checks that the toolbar exists. Any absent id stops it with a
 * NullPointerException naming that id. The constructor stores the views as given and getRoot
 * returns the coordinator root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class SortFilterBinding implements ViewBinding {
  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipHost;

  @NonNull
  public final Chip chipParticipant;

  @NonNull
  public final FlexboxLayout chipSortGroup;

  @NonNull
  public final ImageView imageViewBackButton;

  @NonNull
  public final ImageView imageViewInfo;

  /**
   * The lookup casts to LinearProgressIndicator, so a different progress view class under this id
   * would throw ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final CoordinatorLayout root;

  /**
   * Parameters after root follow the same order as the lookups in bind, so adding a child means
   * editing both in step.
   */
  public SortFilterBinding(@NonNull CoordinatorLayout root, @NonNull Chip chipAll,
      @NonNull Chip chipHost, @NonNull Chip chipParticipant,
      @NonNull FlexboxLayout chipSortGroup, @NonNull ImageView imageViewBackButton,
      @NonNull ImageView imageViewInfo, @NonNull LinearProgressIndicator progressBar,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull TextView textViewTitle) {
    this.root = root;
    this.chipAll = chipAll;
    this.chipHost = chipHost;
    this.chipParticipant = chipParticipant;
    this.chipSortGroup = chipSortGroup;
    this.imageViewBackButton = imageViewBackButton;
    this.imageViewInfo = imageViewInfo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SortFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // This block can be left only by a break, which leads to the throw; a complete pass ends at
    // the return.
    missingId: {
      id = R.id.chipAll;
      Chip chipAll = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipHost;
      Chip chipHost = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipHost == null) {
        break missingId;
      }

      id = R.id.chipParticipant;
      Chip chipParticipant = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipParticipant == null) {
        break missingId;
      }

      id = R.id.chipSortGroup;
      FlexboxLayout chipSortGroup = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (chipSortGroup == null) {
        break missingId;
      }

      id = R.id.imageViewBackButton;
      ImageView imageViewBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackButton == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The toolbar is looked up last and discarded. Its absence still fails the bind, and it is
      // reported only once all nine kept views have been found.
      id = R.id.toolbar;
      if ((Toolbar) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Casting rootView to CoordinatorLayout throws ClassCastException if bind is given a root of
      // another type.
      return new SortFilterBinding((CoordinatorLayout) rootView, chipAll, chipHost, chipParticipant,
          chipSortGroup, imageViewBackButton, imageViewInfo, progressBar, recyclerView,
          textViewTitle);
    }
    // If chipHost and toolbar are both absent, id holds chipHost's id at the break, so the message
    // is the prefix followed by its package:id/chipHost name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
