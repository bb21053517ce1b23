package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytazo.app.R;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Binds view_messenger_input.xml, the chat's input bar (included in activity_messenger.xml as
 * includedHeader): the message field with its emoji and send buttons, and the first-message hint
 * of a message request with its accept and decline buttons.
 */
public final class MessengerInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout inputContainer;
  @NonNull
  public final LinearLayout firstTimeLayout;
  @NonNull
  public final TextView firstTimeName;
  @NonNull
  public final TextView firstTimeDescription;
  @NonNull
  public final Button primaryButton;
  @NonNull
  public final Button secondaryButton;
  @NonNull
  public final LinearLayout inputLayout;
  @NonNull
  public final ImageView emojiButton;
  @NonNull
  public final EmojiEditText messageInput;
  @NonNull
  public final ImageView sendButton;

  private MessengerInputBinding(@NonNull LinearLayout inputContainer,
      @NonNull LinearLayout firstTimeLayout, @NonNull TextView firstTimeName,
      @NonNull TextView firstTimeDescription, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull LinearLayout inputLayout,
      @NonNull ImageView emojiButton, @NonNull EmojiEditText messageInput,
      @NonNull ImageView sendButton) {
    this.inputContainer = inputContainer;
    this.firstTimeLayout = firstTimeLayout;
    this.firstTimeName = firstTimeName;
    this.firstTimeDescription = firstTimeDescription;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputLayout = inputLayout;
    this.emojiButton = emojiButton;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return inputContainer;
  }

  @NonNull
  public static MessengerInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstTimeLayout;
      LinearLayout firstTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeLayout == null) break missingId;
      id = R.id.firstTimeName;
      TextView firstTimeName = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeName == null) break missingId;
      id = R.id.firstTimeDescription;
      TextView firstTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeDescription == null) break missingId;
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) break missingId;
      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) break missingId;
      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) break missingId;
      id = R.id.emojiButton;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) break missingId;
      id = R.id.messageInput;
      EmojiEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) break missingId;
      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) break missingId;
      return new MessengerInputBinding((LinearLayout) rootView, firstTimeLayout, firstTimeName,
          firstTimeDescription, primaryButton, secondaryButton, inputLayout, emojiButton,
          messageInput, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
