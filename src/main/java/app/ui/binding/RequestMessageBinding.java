/*
 * Binds a form held in a NestedScrollView: a text input, two buttons and a further text view. bind
 * checks seven children in a fixed order, stops at the first one absent and throws with its
 * resource name, and keeps only four of them as fields. The root is cast to NestedScrollView only
 * when the result is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RequestMessageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextInputEditText editTextMessage;

  /**
   * Declared and looked up as a Button despite its text-view name, so callers get Button methods
   * on it.
   */
  @NonNull
  public final Button textViewCancel;

  @NonNull
  public final TextView textViewRequestTimer;

  public RequestMessageBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonContinue,
      @NonNull TextInputEditText editTextMessage, @NonNull Button textViewCancel,
      @NonNull TextView textViewRequestTimer) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.editTextMessage = editTextMessage;
    this.textViewCancel = textViewCancel;
    this.textViewRequestTimer = textViewRequestTimer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestMessageBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error: with both editTextMessage and textView25 absent, id holds
    // R.id.editTextMessage when the break fires, so only that name is reported.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      TextInputEditText editTextMessage = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      // textView24, textView25 and textViewSubTitle must be present but are not stored; removing
      // any of them from the layout still makes bind throw.
      id = R.id.textView24;
      TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      Button textViewCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewRequestTimer;
      TextView textViewRequestTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestTimer == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups, so a root that is not a
      // NestedScrollView passes every check and then fails with ClassCastException.
      return new RequestMessageBinding((NestedScrollView) rootView, buttonContinue, editTextMessage,
          textViewCancel, textViewRequestTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
