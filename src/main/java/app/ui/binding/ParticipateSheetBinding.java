/*
 * Builds a typed handle over the include_participate_sheet layout, either by inflating it first or
 * by wrapping an existing view. Both inflate overloads end in bind, which checks seventeen child
 * IDs in order and keeps thirteen of the found views plus the root. The other four, containerCta,
 * container_input, frameLayout2 and view, are required but not kept. The constructor stores the
 * given references without checks, and getRoot returns the same root bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.sytazo.app.R;
import com.sytazo.app.widget.Material2ButtonMatchWithLoader;
import com.vanniktech.emoji.EmojiEditText;

public final class ParticipateSheetBinding implements ViewBinding {
  /**
   * Root of the sheet; bind casts its argument to ConstraintLayout only at the final return, after
   * all seventeen lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewLike;

  @NonNull
  public final Material2ButtonMatchWithLoader buttonCancelRequest;

  @NonNull
  public final CheckBox buttonInterested;

  @NonNull
  public final Material2ButtonMatchWithLoader buttonParticipate;

  @NonNull
  public final MaterialButton buttonShareSelf;

  /**
   * Found by the et_cmai_message_field ID, not by a messageField ID.
   */
  @NonNull
  public final EmojiEditText messageField;

  @NonNull
  public final FrameLayout frameLayoutCancelRequest;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Held as an ImageView although imageButton and imageButtonSetting are ImageButtons; the cast in
   * bind uses the same ImageView type.
   */
  @NonNull
  public final ImageView imageButtonComment;

  @NonNull
  public final ImageButton imageButtonSetting;

  /**
   * Found by the iv_btn_send ID.
   */
  @NonNull
  public final ImageView sendButtonIcon;

  @NonNull
  public final LinearLayoutCompat shareSelfContainer;

  @NonNull
  public final TextView textViewBillingInfo;

  public ParticipateSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewLike,
      @NonNull Material2ButtonMatchWithLoader buttonCancelRequest,
      @NonNull CheckBox buttonInterested,
      @NonNull Material2ButtonMatchWithLoader buttonParticipate,
      @NonNull MaterialButton buttonShareSelf, @NonNull EmojiEditText messageField,
      @NonNull FrameLayout frameLayoutCancelRequest, @NonNull ImageButton imageButton,
      @NonNull ImageView imageButtonComment, @NonNull ImageButton imageButtonSetting,
      @NonNull ImageView sendButtonIcon, @NonNull LinearLayoutCompat shareSelfContainer,
      @NonNull TextView textViewBillingInfo) {
    // @NonNull is only an annotation, so the constructor stores whatever references it is given,
    // null included, with no checks.
    this.rootView = rootView;
    this.animationViewLike = animationViewLike;
    this.buttonCancelRequest = buttonCancelRequest;
    this.buttonInterested = buttonInterested;
    this.buttonParticipate = buttonParticipate;
    this.buttonShareSelf = buttonShareSelf;
    this.messageField = messageField;
    this.frameLayoutCancelRequest = frameLayoutCancelRequest;
    this.imageButton = imageButton;
    this.imageButtonComment = imageButtonComment;
    this.imageButtonSetting = imageButtonSetting;
    this.sendButtonIcon = sendButtonIcon;
    this.shareSelfContainer = shareSelfContainer;
    this.textViewBillingInfo = textViewBillingInfo;
  }

  /**
   * Returns the root stored at construction, the same view bind was given, so inflate callers can
   * attach or show it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates include_participate_sheet, adding it to parent when attachToParent is set, and binds it. */
  @NonNull
  public static ParticipateSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot is
    // false, so nothing is added here, and any attach is done by the explicit addView below.
    View root = inflater.inflate(R.layout.include_participate_sheet, parent, false);
    // parent is used directly here, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then validates the fresh tree; a layout missing any of the seventeen IDs throws before
    // a binding is returned.
    return bind(root);
  }

  /** Inflates include_participate_sheet without a parent. */
  @NonNull
  public static ParticipateSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipateSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The block label lets each failed lookup jump straight to the error path with id still set;
    // for example, if frameLayout2 is missing, id holds the frameLayout2 ID, the lookups after it
    // are skipped, and the message names it.
    missingId: {
      id = R.id.animationViewLike;
      LottieAnimationView animationViewLike = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationViewLike == null) {
        break missingId;
      }

      id = R.id.buttonCancelRequest;
      Material2ButtonMatchWithLoader buttonCancelRequest = (Material2ButtonMatchWithLoader) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelRequest == null) {
        break missingId;
      }

      id = R.id.buttonInterested;
      CheckBox buttonInterested = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (buttonInterested == null) {
        break missingId;
      }

      id = R.id.buttonParticipate;
      Material2ButtonMatchWithLoader buttonParticipate = (Material2ButtonMatchWithLoader) ViewBindings.findChildViewById(rootView, id);
      if (buttonParticipate == null) {
        break missingId;
      }

      id = R.id.buttonShareSelf;
      MaterialButton buttonShareSelf = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonShareSelf == null) {
        break missingId;
      }

      // containerCta, container_input, frameLayout2 and view are checked but not passed to the
      // constructor, so callers cannot reach them through this binding.
      id = R.id.containerCta;
      ConstraintLayout containerCta = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCta == null) {
        break missingId;
      }

      id = R.id.container_input;
      ConstraintLayout containerInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.et_cmai_message_field;
      EmojiEditText messageField = (EmojiEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayoutCancelRequest;
      FrameLayout frameLayoutCancelRequest = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCancelRequest == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButtonComment;
      ImageView imageButtonComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonComment == null) {
        break missingId;
      }

      id = R.id.imageButtonSetting;
      ImageButton imageButtonSetting = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSetting == null) {
        break missingId;
      }

      id = R.id.iv_btn_send;
      ImageView sendButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendButtonIcon == null) {
        break missingId;
      }

      id = R.id.shareSelfContainer;
      LinearLayoutCompat shareSelfContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (shareSelfContainer == null) {
        break missingId;
      }

      id = R.id.textViewBillingInfo;
      TextView textViewBillingInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBillingInfo == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several parameters share a
      // type (two Material2ButtonMatchWithLoader, plus ImageView and ImageButton pairs), so a swap
      // would compile and bind the wrong view.
      return new ParticipateSheetBinding((ConstraintLayout) rootView, animationViewLike,
          buttonCancelRequest, buttonInterested, buttonParticipate, buttonShareSelf, messageField,
          frameLayoutCancelRequest, imageButton, imageButtonComment, imageButtonSetting,
          sendButtonIcon, shareSelfContainer, textViewBillingInfo);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
