/*
 * Checks a share card layout under a ConstraintLayout root and keeps only that root. bind requires
 * three share image buttons, an image container and four text views to exist. It checks them in a
 * fixed order and throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class ShareCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShareCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCardBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.buttonShareSelf2;
      // None of the eight children is kept; the lookups act purely as a layout check, so any code
      // that fills the card must find its views from getRoot().
      ImageView buttonShareSelf2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonShareSelf2 == null) {
        break missingId;
      }

      id = R.id.buttonShareSelf3;
      ImageView buttonShareSelf3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonShareSelf3 == null) {
        break missingId;
      }

      id = R.id.buttonShareSelf4;
      ImageView buttonShareSelf4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonShareSelf4 == null) {
        break missingId;
      }

      // The cast sits between the share buttons and the container: a missing share button is
      // reported as a missing view, while a wrong root type with all three share buttons present
      // throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.imageContainer;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewOnline2;
      TextView textViewOnline2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOnline2 == null) {
        break missingId;
      }

      id = R.id.textViewOnline3;
      TextView textViewOnline3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOnline3 == null) {
        break missingId;
      }

      id = R.id.textViewUnsplashUser;
      TextView textViewUnsplashUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUnsplashUser == null) {
        break missingId;
      }

      // The binding carries only the cast root, which is the same object getRoot() returns later.
      return new ShareCardBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
