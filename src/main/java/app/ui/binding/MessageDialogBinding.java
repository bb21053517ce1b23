/*
 * Holds typed references to a message dialog inside a NestedScrollView: continue and cancel
 * buttons, a text input, a container and three texts. bind finds seven children of the root by id
 * in a fixed order and casts each to its declared class. It then constructs the holder, or throws
 * a NullPointerException naming the first id not found. The constructor and getRoot do nothing
 * beyond storing and returning views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final LinearLayout containerForced;

  @NonNull
  public final TextInputEditText editTextMessage;

  /**
   * Set from the child with id textView24.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Set from the child with id textViewCancel, which is cast to Button.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Set from the child with id textViewMinChar.
   */
  @NonNull
  public final TextView minCharText;

  /**
   * Set from the child with id textViewSubTitle.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NestedScrollView root;

  public MessageDialogBinding(@NonNull NestedScrollView root, @NonNull Button buttonContinue,
      @NonNull LinearLayout containerForced, @NonNull TextInputEditText editTextMessage,
      @NonNull TextView titleText, @NonNull Button cancelButton, @NonNull TextView minCharText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.buttonContinue = buttonContinue;
    this.containerForced = containerForced;
    this.editTextMessage = editTextMessage;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.minCharText = minCharText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this block to the throw, so reaching the return means all seven
    // children were found. A child whose id matches but whose class differs fails its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.containerForced;
      LinearLayout containerForced = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerForced == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      TextInputEditText editTextMessage = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      Button textViewCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewMinChar;
      TextView textViewMinChar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMinChar == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      return new MessageDialogBinding((NestedScrollView) rootView, buttonContinue, containerForced,
          editTextMessage, textView24, textViewCancel, textViewMinChar, textViewSubTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so a missing text
    // input is reported as something like package:id/editTextMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
