/*
 * Binds a large ConstraintLayout screen and exposes 37 of its child views as final fields: six
 * CardViews named btnGradient1 to btnGradient6, fourteen paired animation ImageViews, link,
 * mention, sticker and picture containers, several text views and the action controls. bind walks
 * 49 resource IDs in a fixed order, casting each found view to its declared class, and stops at
 * the first ID with no match, throwing a NullPointerException that names it. Twelve of the checked
 * views, among them two guidelines and six background images, must exist but are not kept. All
 * fields are final, so the references never change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import com.sytazo.app.R;
import com.sytazo.app.widget.TextViewOutlined;
import androidx.viewbinding.ViewBindings;

public final class StoryCardsBinding implements ViewBinding {
  /**
   * The layout's own top view, returned by getRoot; bind casts it to ConstraintLayout only when
   * building the result.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnGradient1 through btnGradient6 are six separate CardView fields rather than an array, so
   * code that needs them by index has to map each one by hand.
   */
  @NonNull
  public final CardView btnGradient1;

  @NonNull
  public final CardView btnGradient2;

  @NonNull
  public final CardView btnGradient3;

  @NonNull
  public final CardView btnGradient4;

  @NonNull
  public final CardView btnGradient5;

  @NonNull
  public final CardView btnGradient6;

  /**
   * Typed ImageView despite its btn prefix; the cast in bind requires that class or a subclass
   * under this ID.
   */
  @NonNull
  public final ImageView btnTakePicture;

  /**
   * The only Button-typed field in this binding; a layout that puts another widget under this ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final Button buttonContinue;

  /**
   * Also an ImageView, like btnTakePicture.
   */
  @NonNull
  public final ImageView buttonOtherOption;

  /**
   * The only CardView kept outside the btnGradient set.
   */
  @NonNull
  public final CardView cardView7;

  /**
   * Three of the four container fields are LinearLayouts; containerCardLocation is checked in bind
   * but has no field.
   */
  @NonNull
  public final LinearLayout containerCardLink;

  @NonNull
  public final LinearLayout containerCardMention;

  /**
   * A nested ConstraintLayout, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout containerSticker;

  /**
   * A LinearLayout, unlike containerSticker above it.
   */
  @NonNull
  public final LinearLayout containerTakePicture;

  /**
   * The animation images come in Anim1 and Anim2 pairs, for gradients 2 to 6 plus an unnumbered
   * pair and a picture pair, which makes fourteen ImageViews in all.
   */
  @NonNull
  public final ImageView imageViewGradien2Anim1;

  @NonNull
  public final ImageView imageViewGradien2Anim2;

  @NonNull
  public final ImageView imageViewGradien3Anim1;

  @NonNull
  public final ImageView imageViewGradien3Anim2;

  @NonNull
  public final ImageView imageViewGradien4Anim1;

  @NonNull
  public final ImageView imageViewGradien4Anim2;

  @NonNull
  public final ImageView imageViewGradien5Anim1;

  @NonNull
  public final ImageView imageViewGradien5Anim2;

  @NonNull
  public final ImageView imageViewGradien6Anim1;

  @NonNull
  public final ImageView imageViewGradien6Anim2;

  /**
   * The unnumbered pair; its names omit the digit that the other gradient pairs carry.
   */
  @NonNull
  public final ImageView imageViewGradienAnim1;

  @NonNull
  public final ImageView imageViewGradienAnim2;

  @NonNull
  public final ImageView imageViewPictureAnim1;

  @NonNull
  public final ImageView imageViewPictureAnim2;

  /**
   * A plain ImageView found by R.id.picture, separate from the fourteen animation images.
   */
  @NonNull
  public final ImageView picture;

  /**
   * The field keeps the numeric name of its resource ID, R.id.textView107.
   */
  @NonNull
  public final TextView textView107;

  /**
   * textViewLinkGradient and textViewMentionGradient are plain TextViews.
   */
  @NonNull
  public final TextView textViewLinkGradient;

  @NonNull
  public final TextView textViewMentionGradient;

  @NonNull
  public final TextView textViewPromoCode;

  @NonNull
  public final TextView textViewStickerLocation;

  /**
   * The only child typed as TextViewOutlined, a class from the app's widget package; bind casts to
   * it, so a plain TextView under this ID makes bind throw.
   */
  @NonNull
  public final TextViewOutlined textViewStickerTitle;

  /**
   * textViewStoryLink and textViewStoryMention close the field list; both are plain TextViews.
   */
  @NonNull
  public final TextView textViewStoryLink;

  @NonNull
  public final TextView textViewStoryMention;

  /**
   * Stores each argument as given, in declaration order; no argument is checked here, so non-null
   * fields are ensured only when the instance comes from bind.
   */
  public StoryCardsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnGradient1,
      @NonNull CardView btnGradient2, @NonNull CardView btnGradient3, @NonNull CardView btnGradient4,
      @NonNull CardView btnGradient5, @NonNull CardView btnGradient6,
      @NonNull ImageView btnTakePicture, @NonNull Button buttonContinue,
      @NonNull ImageView buttonOtherOption, @NonNull CardView cardView7,
      @NonNull LinearLayout containerCardLink, @NonNull LinearLayout containerCardMention,
      @NonNull ConstraintLayout containerSticker, @NonNull LinearLayout containerTakePicture,
      @NonNull ImageView imageViewGradien2Anim1, @NonNull ImageView imageViewGradien2Anim2,
      @NonNull ImageView imageViewGradien3Anim1, @NonNull ImageView imageViewGradien3Anim2,
      @NonNull ImageView imageViewGradien4Anim1, @NonNull ImageView imageViewGradien4Anim2,
      @NonNull ImageView imageViewGradien5Anim1, @NonNull ImageView imageViewGradien5Anim2,
      @NonNull ImageView imageViewGradien6Anim1, @NonNull ImageView imageViewGradien6Anim2,
      @NonNull ImageView imageViewGradienAnim1, @NonNull ImageView imageViewGradienAnim2,
      @NonNull ImageView imageViewPictureAnim1, @NonNull ImageView imageViewPictureAnim2,
      @NonNull ImageView picture, @NonNull TextView textView107,
      @NonNull TextView textViewLinkGradient, @NonNull TextView textViewMentionGradient,
      @NonNull TextView textViewPromoCode, @NonNull TextView textViewStickerLocation,
      @NonNull TextViewOutlined textViewStickerTitle, @NonNull TextView textViewStoryLink,
      @NonNull TextView textViewStoryMention) {
    // Each assignment pairs one-to-one with the parameter of the same name; adding a field means
    // extending the constructor, these lines and the call in bind together.
    this.rootView = rootView;
    this.btnGradient1 = btnGradient1;
    this.btnGradient2 = btnGradient2;
    this.btnGradient3 = btnGradient3;
    this.btnGradient4 = btnGradient4;
    this.btnGradient5 = btnGradient5;
    this.btnGradient6 = btnGradient6;
    this.btnTakePicture = btnTakePicture;
    this.buttonContinue = buttonContinue;
    this.buttonOtherOption = buttonOtherOption;
    this.cardView7 = cardView7;
    this.containerCardLink = containerCardLink;
    this.containerCardMention = containerCardMention;
    this.containerSticker = containerSticker;
    this.containerTakePicture = containerTakePicture;
    this.imageViewGradien2Anim1 = imageViewGradien2Anim1;
    this.imageViewGradien2Anim2 = imageViewGradien2Anim2;
    this.imageViewGradien3Anim1 = imageViewGradien3Anim1;
    this.imageViewGradien3Anim2 = imageViewGradien3Anim2;
    this.imageViewGradien4Anim1 = imageViewGradien4Anim1;
    this.imageViewGradien4Anim2 = imageViewGradien4Anim2;
    this.imageViewGradien5Anim1 = imageViewGradien5Anim1;
    this.imageViewGradien5Anim2 = imageViewGradien5Anim2;
    this.imageViewGradien6Anim1 = imageViewGradien6Anim1;
    this.imageViewGradien6Anim2 = imageViewGradien6Anim2;
    this.imageViewGradienAnim1 = imageViewGradienAnim1;
    this.imageViewGradienAnim2 = imageViewGradienAnim2;
    this.imageViewPictureAnim1 = imageViewPictureAnim1;
    this.imageViewPictureAnim2 = imageViewPictureAnim2;
    this.picture = picture;
    this.textView107 = textView107;
    this.textViewLinkGradient = textViewLinkGradient;
    this.textViewMentionGradient = textViewMentionGradient;
    this.textViewPromoCode = textViewPromoCode;
    this.textViewStickerLocation = textViewStickerLocation;
    this.textViewStickerTitle = textViewStickerTitle;
    this.textViewStoryLink = textViewStoryLink;
    this.textViewStoryMention = textViewStoryMention;
  }

  /**
   * Satisfies ViewBinding; callers that need ConstraintLayout methods can use the rootView field
   * directly.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Call with the inflated root of this layout; lookups go through ViewBindings.findChildViewById,
   * which searches the children of rootView and their descendants but not rootView itself.
   */
  @NonNull
  public static StoryCardsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at any break it names the view that was not found.
    int id;
    // Leaving this block by break skips the return and falls through to the throw; the block
    // cannot complete normally because it ends in a return.
    missingId: {
      // Trace: if btnGradient1 through btnGradient5 exist but btnGradient6 does not, id equals
      // R.id.btnGradient6 at the break and the message names that resource.
      id = R.id.btnGradient1;
      CardView btnGradient1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnGradient1 == null) {
        break missingId;
      }

      id = R.id.btnGradient2;
      CardView btnGradient2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnGradient2 == null) {
        break missingId;
      }

      id = R.id.btnGradient3;
      CardView btnGradient3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnGradient3 == null) {
        break missingId;
      }

      id = R.id.btnGradient4;
      CardView btnGradient4 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnGradient4 == null) {
        break missingId;
      }

      id = R.id.btnGradient5;
      CardView btnGradient5 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnGradient5 == null) {
        break missingId;
      }

      id = R.id.btnGradient6;
      CardView btnGradient6 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnGradient6 == null) {
        break missingId;
      }

      // Each lookup both tests presence and casts; a view of an unrelated class under one of these
      // IDs fails with ClassCastException rather than the missing-view error.
      id = R.id.btnTakePicture;
      ImageView btnTakePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonOtherOption;
      ImageView buttonOtherOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonOtherOption == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.containerCardLink;
      LinearLayout containerCardLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCardLink == null) {
        break missingId;
      }

      // containerCardLocation is required but discarded after this check.
      id = R.id.containerCardLocation;
      LinearLayout containerCardLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCardLocation == null) {
        break missingId;
      }

      id = R.id.containerCardMention;
      LinearLayout containerCardMention = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCardMention == null) {
        break missingId;
      }

      // containerPicture is required but not stored.
      id = R.id.containerPicture;
      ConstraintLayout containerPicture = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPicture == null) {
        break missingId;
      }

      id = R.id.containerSticker;
      ConstraintLayout containerSticker = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSticker == null) {
        break missingId;
      }

      id = R.id.containerTakePicture;
      LinearLayout containerTakePicture = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTakePicture == null) {
        break missingId;
      }

      // Two Guideline views are verified here; neither is exposed, so code that needs their
      // positions must look them up itself.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // headerView is checked and dropped, as is the next view.
      id = R.id.headerView;
      ImageView headerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // R.id.imageView14 must name a LinearLayout; the cast enforces that despite the image-like
      // name.
      id = R.id.imageView14;
      LinearLayout imageView14 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // These six background ImageViews, from imageViewBackground4Gradient1 to
      // imageViewBackgroundGradient6, are required but none becomes a field.
      id = R.id.imageViewBackground4Gradient1;
      ImageView imageViewBackground4Gradient1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground4Gradient1 == null) {
        break missingId;
      }

      id = R.id.imageViewBackground5Gradient1;
      ImageView imageViewBackground5Gradient1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground5Gradient1 == null) {
        break missingId;
      }

      id = R.id.imageViewBackgroundGradient1;
      ImageView imageViewBackgroundGradient1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackgroundGradient1 == null) {
        break missingId;
      }

      id = R.id.imageViewBackgroundGradient2;
      ImageView imageViewBackgroundGradient2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackgroundGradient2 == null) {
        break missingId;
      }

      id = R.id.imageViewBackgroundGradient3;
      ImageView imageViewBackgroundGradient3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackgroundGradient3 == null) {
        break missingId;
      }

      id = R.id.imageViewBackgroundGradient6;
      ImageView imageViewBackgroundGradient6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackgroundGradient6 == null) {
        break missingId;
      }

      // From here to textViewStoryMention every checked view is kept, and the remaining lookup
      // order matches the constructor's parameter order.
      id = R.id.imageViewGradien2Anim1;
      ImageView imageViewGradien2Anim1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradien2Anim1 == null) {
        break missingId;
      }

      id = R.id.imageViewGradien2Anim2;
      ImageView imageViewGradien2Anim2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradien2Anim2 == null) {
        break missingId;
      }

      id = R.id.imageViewGradien3Anim1;
      ImageView imageViewGradien3Anim1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradien3Anim1 == null) {
        break missingId;
      }

      id = R.id.imageViewGradien3Anim2;
      ImageView imageViewGradien3Anim2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradien3Anim2 == null) {
        break missingId;
      }

      id = R.id.imageViewGradien4Anim1;
      ImageView imageViewGradien4Anim1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradien4Anim1 == null) {
        break missingId;
      }

      id = R.id.imageViewGradien4Anim2;
      ImageView imageViewGradien4Anim2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradien4Anim2 == null) {
        break missingId;
      }

      id = R.id.imageViewGradien5Anim1;
      ImageView imageViewGradien5Anim1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradien5Anim1 == null) {
        break missingId;
      }

      id = R.id.imageViewGradien5Anim2;
      ImageView imageViewGradien5Anim2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradien5Anim2 == null) {
        break missingId;
      }

      id = R.id.imageViewGradien6Anim1;
      ImageView imageViewGradien6Anim1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradien6Anim1 == null) {
        break missingId;
      }

      id = R.id.imageViewGradien6Anim2;
      ImageView imageViewGradien6Anim2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradien6Anim2 == null) {
        break missingId;
      }

      // The unnumbered pair is looked up after the numbered ones, so with both
      // imageViewGradien6Anim2 and imageViewGradienAnim1 absent, only the former is reported.
      id = R.id.imageViewGradienAnim1;
      ImageView imageViewGradienAnim1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradienAnim1 == null) {
        break missingId;
      }

      id = R.id.imageViewGradienAnim2;
      ImageView imageViewGradienAnim2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradienAnim2 == null) {
        break missingId;
      }

      id = R.id.imageViewPictureAnim1;
      ImageView imageViewPictureAnim1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPictureAnim1 == null) {
        break missingId;
      }

      id = R.id.imageViewPictureAnim2;
      ImageView imageViewPictureAnim2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPictureAnim2 == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textViewLinkGradient;
      TextView textViewLinkGradient = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkGradient == null) {
        break missingId;
      }

      id = R.id.textViewMentionGradient;
      TextView textViewMentionGradient = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMentionGradient == null) {
        break missingId;
      }

      id = R.id.textViewPromoCode;
      TextView textViewPromoCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoCode == null) {
        break missingId;
      }

      id = R.id.textViewStickerLocation;
      TextView textViewStickerLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStickerLocation == null) {
        break missingId;
      }

      // Cast to TextViewOutlined, the one lookup whose target class comes from the app's own
      // widget package.
      id = R.id.textViewStickerTitle;
      TextViewOutlined textViewStickerTitle = (TextViewOutlined) ViewBindings.findChildViewById(rootView, id);
      if (textViewStickerTitle == null) {
        break missingId;
      }

      id = R.id.textViewStoryLink;
      TextView textViewStoryLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStoryLink == null) {
        break missingId;
      }

      // Last of the 49 lookups; reaching the return means every required view was found and cast.
      id = R.id.textViewStoryMention;
      TextView textViewStoryMention = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStoryMention == null) {
        break missingId;
      }

      // rootView is cast only now, after all lookups, so a wrong root type surfaces only once
      // every child check has passed.
      return new StoryCardsBinding((ConstraintLayout) rootView, btnGradient1, btnGradient2,
          btnGradient3, btnGradient4, btnGradient5, btnGradient6, btnTakePicture, buttonContinue,
          buttonOtherOption, cardView7, containerCardLink, containerCardMention, containerSticker,
          containerTakePicture, imageViewGradien2Anim1, imageViewGradien2Anim2,
          imageViewGradien3Anim1, imageViewGradien3Anim2, imageViewGradien4Anim1,
          imageViewGradien4Anim2, imageViewGradien5Anim1, imageViewGradien5Anim2,
          imageViewGradien6Anim1, imageViewGradien6Anim2, imageViewGradienAnim1,
          imageViewGradienAnim2, imageViewPictureAnim1, imageViewPictureAnim2, picture,
          textView107, textViewLinkGradient, textViewMentionGradient, textViewPromoCode,
          textViewStickerLocation, textViewStickerTitle, textViewStoryLink, textViewStoryMention);
    }
    // getResourceName turns the integer ID into its package:type/entry name; if these Resources do
    // not know the ID it throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying that name, so each call reports only the first
    // absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
