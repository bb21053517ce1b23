/*
 * Binds a layout with a join button, a cancel button and a title. bind looks up five children,
 * keeps three, and throws with the resource name of the first absent one; getRoot returns the root
 * cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import app.util.ViewUtils;

public final class JoinDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button buttonJoin;

  /**
   * Typed as Button like buttonJoin, so callers get Button methods on it despite its name.
   */
  public final Button textViewCancel;

  public final TextView textViewTitle;

  public JoinDialogBinding(ConstraintLayout rootView, Button buttonJoin,
      Button textViewCancel, TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonJoin = buttonJoin;
    this.textViewCancel = textViewCancel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static JoinDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonJoin;
      Button buttonJoin = ViewUtils.findChildViewById(R.id.buttonJoin, rootView);
      if (buttonJoin != null) {
        // The cast runs right after buttonJoin is found. A root that is not a ConstraintLayout
        // throws ClassCastException only when buttonJoin exists; otherwise the missing-view error
        // comes first.
        ConstraintLayout root = (ConstraintLayout) rootView;
        id = R.id.imageView20;
        // imageView20 and, below it, textViewInfo are required for bind to succeed but are not
        // stored in the binding.
        ImageView imageView20 = ViewUtils.findChildViewById(R.id.imageView20, rootView);
        if (imageView20 != null) {
          id = R.id.textViewCancel;
          Button textViewCancel = ViewUtils.findChildViewById(R.id.textViewCancel, rootView);
          if (textViewCancel != null) {
            id = R.id.textViewInfo;
            TextView textViewInfo = ViewUtils.findChildViewById(R.id.textViewInfo, rootView);
            if (textViewInfo != null) {
              id = R.id.textViewTitle;
              TextView textViewTitle = ViewUtils.findChildViewById(R.id.textViewTitle, rootView);
              if (textViewTitle != null) {
                return new JoinDialogBinding(root, buttonJoin, textViewCancel, textViewTitle);
              }
            }
          }
        }
      }
      break missingId;
    }
    // For example, with buttonJoin and imageView20 present but textViewCancel absent, id is
    // R.id.textViewCancel and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
