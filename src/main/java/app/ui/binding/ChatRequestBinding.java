/*
 * Gives typed, final references to nine children of an inflated chat-request layout whose root is
 * a FrameLayout. bind looks up twelve required children in a fixed order and throws a
 * NullPointerException naming the resource of the first one absent. Only when all are found does
 * bind cast the root and call the constructor, so a binding built by bind never holds a null view.
 * getRoot returns the root as a plain View, as the ViewBinding interface requires.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import com.vanniktech.emoji.EmojiEditText;
import androidx.viewbinding.ViewBindings;

public final class ChatRequestBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView buttonAccept;

  public final TextView buttonDecline;

  public final ConstraintLayout containerInput;

  public final LinearLayout containerRequest;

  public final EmojiEditText messageField;

  public final ImageButton imageButton;

  public final ImageView sendIcon;

  public final TextView firstTimeDesc;

  public final TextView firstTimeName;

  /**
   * Stores the given views as they are, with no null or type checks; only bind guarantees that all
   * of them are present. Several parameters are TextViews, so two swapped arguments would still
   * compile and would leave views in the wrong fields.
   */
  public ChatRequestBinding(FrameLayout rootView, TextView buttonAccept,
      TextView buttonDecline, ConstraintLayout containerInput,
      LinearLayout containerRequest, EmojiEditText messageField,
      ImageButton imageButton, ImageView sendIcon,
      TextView firstTimeDesc, TextView firstTimeName) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.containerInput = containerInput;
    this.containerRequest = containerRequest;
    this.messageField = messageField;
    this.imageButton = imageButton;
    this.sendIcon = sendIcon;
    this.firstTimeDesc = firstTimeDesc;
    this.firstTimeName = firstTimeName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ChatRequestBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each id is set just before its lookup, so a null result breaks out with id naming that very
    // view. For example, in a layout without buttonDecline the block exits with id equal to
    // R.id.buttonDecline. The label shares its name with the String at the end, which Java allows
    // because labels have their own namespace.
    missingId: {
      id = R.id.buttonAccept;
      TextView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonDecline;
      TextView buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.containerInput;
      ConstraintLayout containerInput = ViewBindings.findChildViewById(rootView, id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.containerRequest;
      LinearLayout containerRequest = ViewBindings.findChildViewById(rootView, id);
      if (containerRequest == null) {
        break missingId;
      }

      // The layout id is et_cmai_message_field while the field is messageField, so renaming either
      // one means keeping this lookup in step.
      id = R.id.et_cmai_message_field;
      EmojiEditText messageField = ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.iv_btn_send;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.textViewFirstTimeDesc;
      TextView firstTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeDesc == null) {
        break missingId;
      }

      id = R.id.textViewFirstTimeName;
      TextView firstTimeName = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeName == null) {
        break missingId;
      }

      // view, view2 and view3 are checked for presence only and are not stored, yet a layout
      // missing any of them still makes bind throw.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type would throw ClassCastException here.
      return new ChatRequestBinding((FrameLayout) rootView, buttonAccept, buttonDecline,
          containerInput, containerRequest, messageField, imageButton, sendIcon, firstTimeDesc,
          firstTimeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
