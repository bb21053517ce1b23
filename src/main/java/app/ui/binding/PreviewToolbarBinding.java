/*
 * Binds a toolbar row with a back action, a title, a preview button and a clear label under a
 * LinearLayout root. bind looks up six children in order, keeping four and using container and
 * toolbar only as existence checks, then casts the root and builds the binding. The first null
 * lookup aborts with that ID's resource name in the exception message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class PreviewToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The back action is a plain ImageView, so any back navigation depends on a click listener that
   * the caller sets.
   */
  @NonNull
  public final ImageView actionBarBackAction;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final MaterialButton buttonPreview;

  /**
   * A TextView, not a Button; clicks are attached with setOnClickListener as on any view.
   */
  @NonNull
  public final TextView textViewClear;

  public PreviewToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionBarBackAction, @NonNull TextView actionBarTitle,
      @NonNull MaterialButton buttonPreview, @NonNull TextView textViewClear) {
    this.rootView = rootView;
    this.actionBarBackAction = actionBarBackAction;
    this.actionBarTitle = actionBarTitle;
    this.buttonPreview = buttonPreview;
    this.textViewClear = textViewClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBarBackAction;
      ImageView actionBarBackAction = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackAction == null) {
        break missingId;
      }

      id = R.id.actionBarTitle;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.buttonPreview;
      MaterialButton buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.textViewClear;
      TextView textViewClear = ViewBindings.findChildViewById(rootView, id);
      if (textViewClear == null) {
        break missingId;
      }

      // The Toolbar must be present yet is not exposed, so callers that need it have to find it
      // again from getRoot().
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PreviewToolbarBinding((LinearLayout) rootView, actionBarBackAction, actionBarTitle,
          buttonPreview, textViewClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
