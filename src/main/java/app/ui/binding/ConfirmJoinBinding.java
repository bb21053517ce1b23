/*
 * Holds the views of a join-confirmation layout rooted in a ConstraintLayout: two buttons and an
 * info text. bind looks up five child ids in order and keeps three of them. If any lookup returns
 * null, it resolves that id to its resource name and throws a NullPointerException carrying it.
 * The constructor only assigns its arguments, so a binding built directly skips those checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class ConfirmJoinBinding implements ViewBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonJoin;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewInfo;

  public ConfirmJoinBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonJoin,
      @NonNull Button buttonCancel, @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.buttonJoin = buttonJoin;
    this.buttonCancel = buttonCancel;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmJoinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonJoin;
      Button buttonJoin = ViewBindings.findChildViewById(rootView, R.id.buttonJoin);
      if (buttonJoin != null) {
        // imageView20 and textViewTitle must exist for bind to succeed, but they are not stored.
        id = R.id.imageView20;
        ImageView imageView20 = ViewBindings.findChildViewById(rootView, R.id.imageView20);
        if (imageView20 != null) {
          id = R.id.textViewCancel;
          Button buttonCancel = ViewBindings.findChildViewById(rootView, R.id.textViewCancel);
          if (buttonCancel != null) {
            id = R.id.textViewInfo;
            TextView textViewInfo = ViewBindings.findChildViewById(rootView, R.id.textViewInfo);
            if (textViewInfo != null) {
              id = R.id.textViewTitle;
              TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
              if (textViewTitle != null) {
                // Arguments follow the constructor order: join, then cancel, then info. Swapping
                // the two Button arguments would still compile but would bind the wrong views.
                return new ConfirmJoinBinding((ConstraintLayout) rootView, buttonJoin, buttonCancel,
                    textViewInfo);
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
