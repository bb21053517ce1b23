/*
 * Wraps an already-inflated view tree, checks that seven child IDs resolve beneath its root, and
 * exposes four of those children plus the root as final fields. bind is the only path in this
 * class from a view to an instance: it validates the tree and then calls the constructor, which
 * just stores the references it receives. getRoot hands back the same root that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class AgeLocationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; bind makes that cast only after
   * containerAges is found, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerAges;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView textViewAge;

  @NonNull
  public final TextView textViewDistance;

  public AgeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerAges, @NonNull LinearLayout locationContainer,
      @NonNull TextView textViewAge, @NonNull TextView textViewDistance) {
    this.rootView = rootView;
    this.containerAges = containerAges;
    this.locationContainer = locationContainer;
    this.textViewAge = textViewAge;
    this.textViewDistance = textViewDistance;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break carries control past this block with id still holding the ID just tried; for
    // example, if textView29 is absent, id is the textView29 ID and the exception names it.
    // Success returns from inside the block, so the throw after it runs only on a miss.
    missingId: {
      id = R.id.containerAges;
      LinearLayout containerAges = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAges == null) {
        break missingId;
      }

      ConstraintLayout containerMasonryInfos = (ConstraintLayout) rootView;

      // imageView10, textView29 and textViewLocation are required for bind to succeed but are not
      // kept in any field.
      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      LinearLayout locationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textViewAge;
      TextView textViewAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAge == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      return new AgeLocationBinding(containerMasonryInfos, containerAges, locationContainer,
          textViewAge, textViewDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
