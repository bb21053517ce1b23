/*
 * Gives a title and description row typed references to a ConstraintLayout root and two text
 * views. bind treats the root itself as constraintLayout12, checks three child IDs, and then
 * builds the holder. The constructor also stores everything under a second set of names, so both
 * names lead to the same objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TitleDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /** The same views under the names the notification setting rows use. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  public TitleDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout12, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraintLayout12 = constraintLayout12;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    // rootLayout and container both end up as the root view, since bind passes the same object for
    // rootView and constraintLayout12.
    this.rootLayout = rootView;
    this.container = constraintLayout12;
    this.titleText = textViewTitle;
    this.descriptionText = textViewDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout; the cast comes before any lookup, so any other root type
   * fails with ClassCastException before a child is searched.
   */
  @NonNull
  public static TitleDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // constraintLayout12 is the root itself, not a child, so no lookup is made for it and it can
      // never be reported missing.
      ConstraintLayout constraintLayout12 = (ConstraintLayout) rootView;

      // imageView8 must exist for bind to succeed, but it is not stored.
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new TitleDescriptionBinding((ConstraintLayout) rootView, constraintLayout12,
          textViewDescription, textViewTitle);
    }
    // Reached only after a break; the message carries the resource name of whichever of the three
    // IDs was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
