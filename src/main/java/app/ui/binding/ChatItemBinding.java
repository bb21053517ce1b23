/*
 * Binds a FlexboxLayout-rooted view tree to final fields, exposing the root twice, as rootView and
 * as ll. bind looks up each required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Otherwise it builds the binding from
 * the found views, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBindings;

public final class ChatItemBinding implements ViewBinding {
  public final FlexboxLayout rootView;

  public final LinearLayout errorContainer;

  /**
   * Always the same object as rootView, because bind passes one cast reference for both, so
   * changes made through either field affect a single view.
   */
  public final FlexboxLayout ll;

  public final ImageView ivChatItemAvatar;

  public final FlexboxLayout llChatItemMessage;

  public final LinearLayout llChatItemTextContainer;

  public final AVLoadingIndicatorView loader;

  public final ImageView readIcon;

  public final AppCompatTextView tvChatItemMessage;

  public final TextView tvChatItemMessageDate;

  /**
   * Stores references unchecked; rootView and ll are separate parameters, and only bind guarantees
   * that they are the same non-null view.
   */
  public ChatItemBinding(FlexboxLayout rootView, LinearLayout errorContainer, FlexboxLayout ll,
      ImageView ivChatItemAvatar, FlexboxLayout llChatItemMessage,
      LinearLayout llChatItemTextContainer, AVLoadingIndicatorView loader, ImageView readIcon,
      AppCompatTextView tvChatItemMessage, TextView tvChatItemMessageDate) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.ll = ll;
    this.ivChatItemAvatar = ivChatItemAvatar;
    this.llChatItemMessage = llChatItemMessage;
    this.llChatItemTextContainer = llChatItemTextContainer;
    this.loader = loader;
    this.readIcon = readIcon;
    this.tvChatItemMessage = tvChatItemMessage;
    this.tvChatItemMessageDate = tvChatItemMessageDate;
  }

  public static ChatItemBinding bind(View rootView) {
    int id;
    // A break leaves this block with id still set to the missing view's ID, skipping the return
    // and reaching the throw below.
    missingId: {
      id = R.id.errorContainer;
      LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // The root is cast here, after the first lookup. A root that is not a FlexboxLayout
      // therefore fails with ClassCastException only once errorContainer has been found; if
      // errorContainer is missing, the NullPointerException comes first.
      FlexboxLayout ll = (FlexboxLayout) rootView;

      id = R.id.imageView18;
      ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.iv_chat_item_avatar;
      ImageView ivChatItemAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatItemAvatar == null) {
        break missingId;
      }

      id = R.id.ll_chat_item_message;
      FlexboxLayout llChatItemMessage = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChatItemMessage == null) {
        break missingId;
      }

      id = R.id.ll_chat_item_text_container;
      LinearLayout llChatItemTextContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChatItemTextContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      // The cast requires the layout to declare an AVLoadingIndicatorView, or a subclass of it, at
      // this ID.
      AVLoadingIndicatorView loader =
          (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.readIcon;
      ImageView readIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      id = R.id.tv_chat_item_message;
      AppCompatTextView tvChatItemMessage =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatItemMessage == null) {
        break missingId;
      }

      id = R.id.tv_chat_item_message_date;
      TextView tvChatItemMessageDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatItemMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_chat_item_username;
      TextView tvChatItemUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatItemUsername == null) {
        break missingId;
      }

      // The root reference goes into the first and third constructor positions; every other
      // argument is a non-null child found above.
      return new ChatItemBinding(ll, errorContainer, ll, ivChatItemAvatar,
          llChatItemMessage, llChatItemTextContainer, loader, readIcon, tvChatItemMessage,
          tvChatItemMessageDate);
    }
    // Example: if readIcon is absent, the checks have already passed errorContainer through
    // loader, id equals R.id.readIcon, and the exception message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
