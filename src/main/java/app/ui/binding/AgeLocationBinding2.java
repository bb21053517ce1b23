package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The type Age location binding 2.
 */
public final class AgeLocationBinding2 implements ViewBinding {

  /**
   * The Root.
   */
  public final ConstraintLayout root;

  /**
   * The Container ages.
   */
  public final LinearLayout containerAges;

  /**
   * The Text view age.
   */
  public final TextView textViewAge;

  /**
   * Instantiates a new Age location binding 2.
   *
   * @param root          the root
   * @param containerAges the container ages
   * @param textViewAge   the text view age
   */
  public AgeLocationBinding2(final ConstraintLayout root,
      final LinearLayout containerAges, final TextView textViewAge) {
    this.root = root;
    this.containerAges = containerAges;
    this.textViewAge = textViewAge;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * imageView10, locationContainer and textViewLocation must exist in the layout, but only
   * containerAges and textViewAge are kept on the binding.
   */
  public static AgeLocationBinding2 bind(View view) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId:
    {
      id = R.id.containerAges;
      LinearLayout containerAges = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (containerAges == null) {
        break missingId;
      }

      // The cast comes after containerAges is found. If that child is missing, the root type is
      // never checked.
      ConstraintLayout root = (ConstraintLayout) view;

      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      LinearLayout locationContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.textViewAge;
      TextView textViewAge = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewAge == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewLocation == null) {
        break missingId;
      }

      return new AgeLocationBinding2(root, containerAges, textViewAge);
    }
    // Names the first required child that was not found, not every missing one.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
