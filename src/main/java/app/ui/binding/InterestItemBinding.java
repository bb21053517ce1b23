/*
 * Binds an interest row whose root ConstraintLayout also serves as contentLayout. bind checks that
 * the icon, the text and view5 exist before returning a binding that holds the root, the icon and
 * the text. A missing child ends bind with a NullPointerException that names that child's id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class InterestItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView interestIcon;

  @NonNull
  public final TextView interestText;

  public InterestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView interestIcon,
      @NonNull TextView interestText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.interestIcon = interestIcon;
    this.interestText = interestText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when children are also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewInterest;
      ImageView interestIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (interestIcon == null) {
        break missingId;
      }

      id = R.id.textViewInterest;
      TextView interestText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (interestText == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The same root object fills both rootView and contentLayout, so getRoot() and contentLayout
      // return one view; view5 is required but not kept.
      return new InterestItemBinding(contentLayout, contentLayout, interestIcon, interestText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
