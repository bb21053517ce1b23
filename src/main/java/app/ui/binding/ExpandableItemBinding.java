/*
 * Holds fixed references to the views of one expandable item layout whose root is a
 * ConstraintLayout. The static bind method looks up seven child views by resource id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id. When all seven are found, it passes them and the cast root to the constructor. Every field
 * is final and set once, so callers read views straight from the fields, and getRoot returns the
 * root that was bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.sytazo.app.R;
import com.sytazo.app.widget.TextViewOutline;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ExpandableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgePromoted;

  @NonNull
  public final ImageView badgePromoted2;

  @NonNull
  public final FrameLayout containerLocationName;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView imageViewChevron;

  @NonNull
  public final TextViewOutline title;

  @NonNull
  public final TextView titleExpanded;

  /**
   * Stores each view as passed. The avatar view is kept twice, as avatar and as imageView58, so
   * both fields point at the same CircleImageView and a change made through one shows through the
   * other.
   */
  public ExpandableItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView badgePromoted, @NonNull final ImageView badgePromoted2,
      @NonNull final FrameLayout containerLocationName,
      @NonNull final CircleImageView avatar, @NonNull final ImageView imageViewChevron,
      @NonNull final TextViewOutline title, @NonNull final TextView titleExpanded) {
    this.rootView = rootView;
    this.badgePromoted = badgePromoted;
    this.badgePromoted2 = badgePromoted2;
    this.containerLocationName = containerLocationName;
    this.avatar = avatar;
    this.imageViewChevron = imageViewChevron;
    this.title = title;
    this.titleExpanded = titleExpanded;
    this.imageView58 = avatar;
  }

  /** The avatar under the name the place marker controller uses. */
  public final CircleImageView imageView58;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.badgePromoted;
      final ImageView badgePromoted = ViewBindings.findChildViewById(rootView, id);
      if (badgePromoted == null) {
        break missingId;
      }

      id = R.id.badgePromoted2;
      final ImageView badgePromoted2 = ViewBindings.findChildViewById(rootView, id);
      if (badgePromoted2 == null) {
        break missingId;
      }

      id = R.id.containerLocationName;
      final FrameLayout containerLocationName = ViewBindings.findChildViewById(rootView, id);
      if (containerLocationName == null) {
        break missingId;
      }

      // The cast comes after the first three lookups. A root of another type therefore throws
      // ClassCastException only once those three views have been found; an earlier missing view
      // ends bind with the NullPointerException below instead.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      // The avatar field is filled from the view whose id is imageView58. If both this view and
      // imageViewChevron are missing, the message names imageView58 because it is tried first.
      id = R.id.imageView58;
      final CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.imageViewChevron;
      final ImageView imageViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      // The title fields come from ids textViewTitle and textViewTitleExpended, whose names differ
      // from the field names. R.id is generated from the layout, so renaming either id there must
      // be matched here or this line stops compiling.
      id = R.id.textViewTitle;
      final TextViewOutline title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.textViewTitleExpended;
      final TextView titleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (titleExpanded == null) {
        break missingId;
      }

      return new ExpandableItemBinding(root, badgePromoted, badgePromoted2,
          containerLocationName, avatar, imageViewChevron, title, titleExpanded);
    }
    // This is reached only through a break, so id still holds the id that was just tried and not
    // found. getResourceName turns it into a package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
