package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.sytazo.app.R;

/**
 * Binds activity_messenger.xml (MessengerActivity): the toolbar with the back button and the
 * other user's header, the message list, the shimmer stub shown while loading, the scroll
 * counter, the unblock button and the included input bar.
 */
public final class ActivityMessengerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootContainer;
  @NonNull
  public final ImageView backRoom;
  @NonNull
  public final LinearLayout showDetail;
  @NonNull
  public final ImageView imageViewAvatar;
  @NonNull
  public final TextView textViewUserName;
  @NonNull
  public final EpoxyRecyclerView recyclerView;
  @NonNull
  public final ViewStub shimmerStub;
  @NonNull
  public final FrameLayout messageCountContainer;
  @NonNull
  public final TextSwitcher messageSwitcher;
  @NonNull
  public final Button unblockButton;
  @NonNull
  public final MessengerInputBinding includedHeader;

  private ActivityMessengerBinding(@NonNull ConstraintLayout rootContainer,
      @NonNull ImageView backRoom, @NonNull LinearLayout showDetail,
      @NonNull ImageView imageViewAvatar, @NonNull TextView textViewUserName,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull ViewStub shimmerStub,
      @NonNull FrameLayout messageCountContainer, @NonNull TextSwitcher messageSwitcher,
      @NonNull Button unblockButton, @NonNull MessengerInputBinding includedHeader) {
    this.rootContainer = rootContainer;
    this.backRoom = backRoom;
    this.showDetail = showDetail;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewUserName = textViewUserName;
    this.recyclerView = recyclerView;
    this.shimmerStub = shimmerStub;
    this.messageCountContainer = messageCountContainer;
    this.messageSwitcher = messageSwitcher;
    this.unblockButton = unblockButton;
    this.includedHeader = includedHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootContainer;
  }

  @NonNull
  public static ActivityMessengerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backRoom;
      ImageView backRoom = ViewBindings.findChildViewById(rootView, id);
      if (backRoom == null) break missingId;
      id = R.id.showDetail;
      LinearLayout showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) break missingId;
      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) break missingId;
      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) break missingId;
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.shimmerStub;
      ViewStub shimmerStub = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStub == null) break missingId;
      id = R.id.messageCountContainer;
      FrameLayout messageCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageCountContainer == null) break missingId;
      id = R.id.messageSwitcher;
      TextSwitcher messageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (messageSwitcher == null) break missingId;
      id = R.id.unblockButton;
      Button unblockButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockButton == null) break missingId;
      id = R.id.includedHeader;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) break missingId;
      MessengerInputBinding includedHeaderBinding = MessengerInputBinding.bind(includedHeader);
      return new ActivityMessengerBinding((ConstraintLayout) rootView, backRoom, showDetail,
          imageViewAvatar, textViewUserName, recyclerView, shimmerStub, messageCountContainer,
          messageSwitcher, unblockButton, includedHeaderBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
