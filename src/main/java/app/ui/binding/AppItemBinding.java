/*
 * Holds direct references to one ImageView and two TextViews under a ConstraintLayout root, so
 * callers reach them through fields instead of repeated searches. The static bind method looks up
 * each child in a fixed order and calls the constructor only when all three are found. If any
 * child is missing, bind throws a NullPointerException naming that child. getRoot returns the root
 * so the binding can be used wherever a View is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageViewApp;

  @NonNull
  public final TextView textViewAppDetail;

  @NonNull
  public final TextView textViewTitle;

  public AppItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageViewApp,
      @NonNull TextView textViewAppDetail, @NonNull TextView textViewTitle) {
    this.root = root;
    this.imageViewApp = imageViewApp;
    this.textViewAppDetail = textViewAppDetail;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AppItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so a break leaves id holding the key of the child
    // that was missing, and the lines after the block turn that key into the message.
    missingId: {
      id = R.id.imageViewApp;
      ImageView imageViewApp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewApp == null) {
        break missingId;
      }

      id = R.id.textViewAppDetail;
      TextView textViewAppDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAppDetail == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new AppItemBinding((ConstraintLayout) rootView, imageViewApp, textViewAppDetail,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
