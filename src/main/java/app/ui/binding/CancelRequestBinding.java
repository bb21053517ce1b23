/*
 * Holds typed references to the views of the cancel-request bottom sheet layout, so callers skip
 * repeated view lookups. inflate builds the view tree from the layout resource and hands it to
 * bind. bind finds each required child, stops at the first one that is absent, and otherwise wraps
 * the results in an instance whose fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class CancelRequestBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView textViewDesc;

  /**
   * Stores the views exactly as given and performs no lookups or checks, so any caller other than
   * bind must pass views taken from the matching layout.
   */
  public CancelRequestBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonContinue, @NonNull TextView textViewMessage,
      @NonNull Button buttonCancel, @NonNull TextView textViewDesc) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.textViewMessage = textViewMessage;
    this.buttonCancel = buttonCancel;
    this.textViewDesc = textViewDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false leaves the new tree unattached; the caller has to add
    // getRoot() to a container itself.
    View view = inflater.inflate(R.layout.bottomsheet_cancel_request_event, null, false);
    return bind(view);
  }

  @NonNull
  public static CancelRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, so the
    // exception below names the first absent view in lookup order.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // The message field is read from the textView24 ID and the cancel button from
      // textViewCancel, so renaming those layout IDs breaks binding even though the field names
      // stay the same.
      id = R.id.textView24;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      return new CancelRequestBinding((NestedScrollView) rootView, buttonContinue, textViewMessage,
          buttonCancel, textViewDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
