/*
 * Binds the views of the fragment_preview_event layout, whose root must be a ConstraintLayout,
 * into typed final fields. inflate builds the view tree and hands it to bind. bind looks up each
 * required child id in a fixed order and either returns a new instance or throws, naming the first
 * id it could not find. The included sheet is bound through ParticipateSheetBinding.bind on the
 * view found under the include id. Several ids are looked up only to confirm they exist and are
 * not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class BoosterBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBarBack;

  @NonNull
  public final QuatroGradeView boosterBackground;

  @NonNull
  public final CardView containerBoosted;

  @NonNull
  public final ConstraintLayout containerBooster;

  @NonNull
  public final ConstraintLayout containerShareStory;

  @NonNull
  public final ShapeableImageView imageViewBanner;

  @NonNull
  public final ShapeableImageView imageViewBanner2;

  @NonNull
  public final ImageView imageViewBoosterAnim1;

  @NonNull
  public final ImageView imageViewBoosterAnim2;

  @NonNull
  public final ImageView imageViewRocket;

  @NonNull
  public final ImageView imageViewShareAnim1;

  @NonNull
  public final ImageView imageViewShareAnim2;

  /**
   * Built by handing the view found under the include id to ParticipateSheetBinding.bind, rather
   * than looked up child by child here.
   */
  @NonNull
  public final ParticipateSheetBinding includedLayout;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView textViewEventDeleted;

  @NonNull
  public final TextView textViewUnsplashUser;

  /**
   * Stores the given views as they are. bind is the path that checks they exist, so a direct
   * caller must supply every view itself.
   */
  public BoosterBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBarBack,
      @NonNull QuatroGradeView boosterBackground, @NonNull CardView containerBoosted,
      @NonNull ConstraintLayout containerBooster,
      @NonNull ConstraintLayout containerShareStory,
      @NonNull ShapeableImageView imageViewBanner,
      @NonNull ShapeableImageView imageViewBanner2,
      @NonNull ImageView imageViewBoosterAnim1, @NonNull ImageView imageViewBoosterAnim2,
      @NonNull ImageView imageViewRocket, @NonNull ImageView imageViewShareAnim1,
      @NonNull ImageView imageViewShareAnim2, @NonNull ParticipateSheetBinding includedLayout,
      @NonNull AVLoadingIndicatorView loader, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull TextView textViewEventDeleted, @NonNull TextView textViewUnsplashUser) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.boosterBackground = boosterBackground;
    this.containerBoosted = containerBoosted;
    this.containerBooster = containerBooster;
    this.containerShareStory = containerShareStory;
    this.imageViewBanner = imageViewBanner;
    this.imageViewBanner2 = imageViewBanner2;
    this.imageViewBoosterAnim1 = imageViewBoosterAnim1;
    this.imageViewBoosterAnim2 = imageViewBoosterAnim2;
    this.imageViewRocket = imageViewRocket;
    this.imageViewShareAnim1 = imageViewShareAnim1;
    this.imageViewShareAnim2 = imageViewShareAnim2;
    this.includedLayout = includedLayout;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.textViewEventDeleted = textViewEventDeleted;
    this.textViewUnsplashUser = textViewUnsplashUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates fragment_preview_event, adding it to parent when attachToParent is set, and binds it. */
  @NonNull
  public static BoosterBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes parent supply only layout parameters and returns
    // the layout's own root. Attaching happens separately through addView, so bind always receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_preview_event, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates fragment_preview_event without a parent. */
  @NonNull
  public static BoosterBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoosterBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. If any step breaks out of the labelled
    // block, id names exactly the missing view for the message after the block. The order of the
    // steps decides which id is reported when several are missing.
    missingId: {
      // The actionBarBack field is filled from the actionBarBackAction id.
      id = R.id.actionBarBackAction;
      ImageView actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.boosterBackground;
      QuatroGradeView boosterBackground = ViewBindings.findChildViewById(rootView, id);
      if (boosterBackground == null) {
        break missingId;
      }

      // constraintLayout7 is required but not stored, so a layout without it fails here.
      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.containerBoosted;
      CardView containerBoosted = ViewBindings.findChildViewById(rootView, id);
      if (containerBoosted == null) {
        break missingId;
      }

      id = R.id.containerBooster;
      ConstraintLayout containerBooster = ViewBindings.findChildViewById(rootView, id);
      if (containerBooster == null) {
        break missingId;
      }

      id = R.id.containerShareStory;
      ConstraintLayout containerShareStory = ViewBindings.findChildViewById(rootView, id);
      if (containerShareStory == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any later missing id could be reported.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.imageViewBanner;
      ShapeableImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageViewBanner2;
      ShapeableImageView imageViewBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner2 == null) {
        break missingId;
      }

      id = R.id.imageViewBoosterAnim1;
      ImageView imageViewBoosterAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBoosterAnim1 == null) {
        break missingId;
      }

      id = R.id.imageViewBoosterAnim2;
      ImageView imageViewBoosterAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBoosterAnim2 == null) {
        break missingId;
      }

      id = R.id.imageViewRocket;
      ImageView imageViewRocket = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRocket == null) {
        break missingId;
      }

      id = R.id.imageViewShareAnim1;
      ImageView imageViewShareAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShareAnim1 == null) {
        break missingId;
      }

      id = R.id.imageViewShareAnim2;
      ImageView imageViewShareAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShareAnim2 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown inside ParticipateSheetBinding.bind happens outside the missing-id
      // path of this block, so it does not produce the message below.
      ParticipateSheetBinding includedLayout = ParticipateSheetBinding.bind(include);

      id = R.id.loader;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // textView107 and, further down, textViewShareStory are presence checks only and are not
      // passed to the constructor.
      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textViewEventDeleted;
      TextView textViewEventDeleted = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventDeleted == null) {
        break missingId;
      }

      id = R.id.textViewShareStory;
      TextView textViewShareStory = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareStory == null) {
        break missingId;
      }

      id = R.id.textViewUnsplashUser;
      TextView textViewUnsplashUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnsplashUser == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and rootView2 is the root cast
      // earlier.
      return new BoosterBinding2(rootView2, actionBarBack, boosterBackground,
          containerBoosted, containerBooster, containerShareStory, imageViewBanner, imageViewBanner2,
          imageViewBoosterAnim1, imageViewBoosterAnim2, imageViewRocket, imageViewShareAnim1,
          imageViewShareAnim2, includedLayout, loader, recyclerView, textViewEventDeleted,
          textViewUnsplashUser);
    }
    // getResourceName gives the package:type/entry form of the id, so a failed loader lookup
    // yields a message ending in id/loader. The exception type is NullPointerException even though
    // no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
