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
import util.ViewFinder;

/**
 * Holds the views of the chat request layout, rooted at a FrameLayout.
 */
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

  /**
   * rootView must be a FrameLayout, or the cast on return throws after all lookups succeed.
   */
  public static ChatRequestBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break jumps to the throw with id set to the view that was not found.
    missingId: {
      id = R.id.buttonAccept;
      TextView buttonAccept = ViewFinder.findChildViewById(id, rootView);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonDecline;
      TextView buttonDecline = ViewFinder.findChildViewById(id, rootView);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.containerInput;
      ConstraintLayout containerInput = ViewFinder.findChildViewById(id, rootView);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.containerRequest;
      LinearLayout containerRequest = ViewFinder.findChildViewById(id, rootView);
      if (containerRequest == null) {
        break missingId;
      }

      // The ID and the field name differ; the lookup goes by R.id.et_cmai_message_field.
      id = R.id.et_cmai_message_field;
      EmojiEditText messageField = ViewFinder.findChildViewById(id, rootView);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewFinder.findChildViewById(id, rootView);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.iv_btn_send;
      ImageView sendIcon = ViewFinder.findChildViewById(id, rootView);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.textViewFirstTimeDesc;
      TextView firstTimeDesc = ViewFinder.findChildViewById(id, rootView);
      if (firstTimeDesc == null) {
        break missingId;
      }

      id = R.id.textViewFirstTimeName;
      TextView firstTimeName = ViewFinder.findChildViewById(id, rootView);
      if (firstTimeName == null) {
        break missingId;
      }

      // view, view2 and view3 are only checked for presence and not stored; a layout without them
      // still fails to bind.
      id = R.id.view;
      View view = ViewFinder.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewFinder.findChildViewById(id, rootView);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewFinder.findChildViewById(id, rootView);
      if (view3 == null) {
        break missingId;
      }

      return new ChatRequestBinding((FrameLayout) rootView, buttonAccept, buttonDecline,
          containerInput, containerRequest, messageField, imageButton, sendIcon, firstTimeDesc,
          firstTimeName);
    }
    // Reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
