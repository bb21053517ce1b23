/*
 * Binds the profile screen under a MotionLayout root: banner and icon images, follow, message,
 * more and back controls, the avatar, a list, a shimmer placeholder and name texts. bind checks
 * each required child in a fixed order, runs ShimmerUserCardBinding.bind on the included layout,
 * and throws a NullPointerException naming the first missing id. The inflate overloads inflate
 * activity_profile, optionally attach it to a parent, and then call bind, so the same checks apply
 * to freshly inflated views.
 */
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

public final class ProfileBinding2 implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final Material2ButtonWithLoader followButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView interestImage;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView userNameText;

  public ProfileBinding2(@NonNull MotionLayout rootView, @NonNull ImageView bannerImage,
      @NonNull Material2ButtonWithLoader followButton, @NonNull ImageView iconImage,
      @NonNull TextView messageButton, @NonNull ImageView moreButton,
      @NonNull ImageButton backButton, @NonNull ImageView interestImage,
      @NonNull CircleImageView profileImage,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView memberText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.followButton = followButton;
    this.iconImage = iconImage;
    this.messageButton = messageButton;
    this.moreButton = moreButton;
    this.backButton = backButton;
    this.interestImage = interestImage;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.memberText = memberText;
    this.userNameText = userNameText;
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
    missingId: {
      id = R.id.bannerContainer;
      // The view with id bannerContainer is cast to ImageView, so in the layout it must be an
      // ImageView despite its container-like id.
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.buttonFollow;
      // followButton uses the app's own button-with-loader widget; a different view type under
      // buttonFollow would fail this cast with ClassCastException rather than the missing-view
      // error.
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
      TextView messageButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView moreButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageViewInterest;
      ImageView interestImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (interestImage == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is fetched as a plain View so that its own binding can check it; if that
      // nested bind throws, the exception leaves this bind unchanged.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Validates the included layout; the result is not kept.
      ShimmerUserCardBinding.bind(include);

      // The root is cast to MotionLayout here, after the include check and before the loader
      // lookup, so this order decides which error a broken layout reports.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.loader;
      // The loader, like viewImageBg further down, is required but not stored in a field; only its
      // presence is checked.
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
      TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.viewImageBg;
      ImageView viewImageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewImageBg == null) {
        break missingId;
      }

      // The thirteen constructor arguments map one-to-one onto the final fields, with the cast
      // MotionLayout as the root that getRoot() returns.
      return new ProfileBinding2(motionLayout, bannerImage, followButton, iconImage, messageButton,
          moreButton, backButton, interestImage, profileImage, recyclerView,
          shimmerLayout, memberText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates activity_profile.xml into parent (attached only when attachToParent) and binds it. */
  public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the inflater build layout params from
    // the parent, and addView then attaches the view explicitly.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a child is already attached to the parent
    // when the NullPointerException is thrown.
    return bind(root);
  }

  /** Inflates activity_profile.xml, not attached, for an activity's content view. */
  public static ProfileBinding2 inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and because
    // attachToParent is false no addView call is made.
    return inflate(inflater, null, false);
  }
}
