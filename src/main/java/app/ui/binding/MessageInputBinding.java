/*
 * Holds typed references to a message-entry panel in a ConstraintLayout: a close icon, an
 * emoji-capable text field, an image button, a send icon and a list. bind checks seven ids. Two of
 * them, bottomSheetHeader and container_input, are only tested for presence and not kept, yet the
 * layout must still contain them for bind to succeed. The constructor stores the five kept
 * children and the root, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.sytazo.app.R;
import com.vanniktech.emoji.EmojiEditText;

import androidx.viewbinding.ViewBindings;

public final class MessageInputBinding implements ViewBinding {
  @NonNull
  public final ImageView buttonClose;

  /**
   * Set from the child with id et_cmai_message_field.
   */
  @NonNull
  public final EmojiEditText messageField;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Set from the child with id iv_btn_send.
   */
  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  public MessageInputBinding(@NonNull ConstraintLayout root, @NonNull ImageView buttonClose,
      @NonNull EmojiEditText messageField, @NonNull ImageButton imageButton,
      @NonNull ImageView sendIcon, @NonNull EpoxyRecyclerView recyclerView) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.messageField = messageField;
    this.imageButton = imageButton;
    this.sendIcon = sendIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MessageInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Checks run in the order written. If bottomSheetHeader is removed from the layout, bind
    // throws naming that id before any later child is tried.
    missingId: {
      id = R.id.bottomSheetHeader;
      ImageView bottomSheetHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.container_input;
      // A child found with this id but of a class other than ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout containerInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.et_cmai_message_field;
      EmojiEditText messageField = (EmojiEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.iv_btn_send;
      ImageView sendIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MessageInputBinding((ConstraintLayout) rootView, buttonClose, messageField,
          imageButton, sendIcon, recyclerView);
    }
    // Reached only through a break; id then holds the first absent child's id, which
    // getResourceName renders as its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
