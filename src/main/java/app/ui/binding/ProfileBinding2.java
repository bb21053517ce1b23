package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sytazo.app.R;
import com.sytazo.app.widget.Material2ButtonWithLoader;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the profile screen's MotionLayout and its children; a few checked children are not kept.
 */
public final class ProfileBinding2 implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView bannerContainer;

  @NonNull
  public final Material2ButtonWithLoader followButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView buttonMessage;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView imageViewInterest;

  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView textViewUserName;

  public ProfileBinding2(@NonNull MotionLayout rootView, @NonNull ImageView bannerContainer,
      @NonNull Material2ButtonWithLoader followButton, @NonNull ImageView iconImage,
      @NonNull TextView buttonMessage, @NonNull ImageView buttonMore,
      @NonNull ImageButton imageButtonBack, @NonNull ImageView imageViewInterest,
      @NonNull CircleImageView imageViewProfile,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView memberText, @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.followButton = followButton;
    this.iconImage = iconImage;
    this.buttonMessage = buttonMessage;
    this.buttonMore = buttonMore;
    this.imageButtonBack = imageButtonBack;
    this.imageViewInterest = imageViewInterest;
    this.imageViewProfile = imageViewProfile;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.memberText = memberText;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Lookups stop at the first null, and id then names that child in the exception.
    missingId: {
      id = R.id.bannerContainer;
      ImageView bannerContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.buttonFollow;
      Material2ButtonWithLoader followButton = (Material2ButtonWithLoader) ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.buttonMessage;
      TextView buttonMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageViewInterest;
      ImageView imageViewInterest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInterest == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      CircleImageView imageViewProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      // include must exist and also satisfy ShimmerUserCardBinding.bind, which can throw for its
      // own missing children.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Validates the included layout; the result is not kept.
      ShimmerUserCardBinding.bind(include);

      // Cast after the include check, so a failing include is reported before a wrong root type.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // loader must be present but is not passed to the constructor.
      id = R.id.loader;
      AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textViewMember;
      TextView memberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // viewImageBg is a required presence check only; it is not exposed.
      id = R.id.viewImageBg;
      ImageView viewImageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewImageBg == null) {
        break missingId;
      }

      return new ProfileBinding2(motionLayout, bannerContainer, followButton, iconImage, buttonMessage,
          buttonMore, imageButtonBack, imageViewInterest, imageViewProfile, recyclerView,
          shimmerLayout, memberText, textViewUserName);
    }
    // Only reached via break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates activity_profile.xml into parent (attached only when attachToParent) and binds it. */
  public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates activity_profile.xml, not attached, for an activity's content view. */
  public static ProfileBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
