/*
 * Gives typed access to the views of an event card whose root is a CardView. bind runs seventeen
 * child-ID lookups in a fixed order and stops at the first one that yields null, reporting that ID
 * in a NullPointerException. When all succeed, it passes fifteen of the found views, plus the root
 * cast to CardView, to the constructor. The instance only holds these references; filling in text
 * and images, driving the like animation and reading the checkbox state are left to whoever holds
 * the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class EventCardBinding2 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LottieAnimationView animationViewLike;

  /**
   * Named as a button but typed as an ImageView, so clicks must be wired through
   * setOnClickListener; no button-specific API is available.
   */
  @NonNull
  public final ImageView buttonBooster;

  /**
   * A CheckBox, so it keeps a checked state of its own that callers read or set through isChecked
   * and setChecked.
   */
  @NonNull
  public final CheckBox buttonInterested;

  @NonNull
  public final ImageButton buttonShare;

  /**
   * An inner ConstraintLayout found by the container ID, distinct from rootView, which is the
   * CardView itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewFee;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewPromoted;

  @NonNull
  public final TextView textViewCertified;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewNewcomer;

  @NonNull
  public final TextView textViewParticipantCount;

  /**
   * Runs of adjacent parameters share a type (four ImageViews, then seven TextViews), so swapping
   * two arguments compiles cleanly but wires views to the wrong fields; keep the call in bind in
   * step with this order.
   */
  public EventCardBinding2(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationViewLike, @NonNull ImageView buttonBooster,
      @NonNull CheckBox buttonInterested, @NonNull ImageButton buttonShare,
      @NonNull ConstraintLayout container, @NonNull ImageView imageViewBanner,
      @NonNull ImageView imageViewFee, @NonNull ImageView imageViewIcon,
      @NonNull ImageView imageViewPromoted, @NonNull TextView textViewCertified,
      @NonNull TextView textViewDate, @NonNull TextView textViewDescription,
      @NonNull TextView textViewLocation, @NonNull TextView textViewMonth,
      @NonNull TextView textViewNewcomer, @NonNull TextView textViewParticipantCount) {
    this.rootView = rootView;
    this.animationViewLike = animationViewLike;
    this.buttonBooster = buttonBooster;
    this.buttonInterested = buttonInterested;
    this.buttonShare = buttonShare;
    this.container = container;
    this.imageViewBanner = imageViewBanner;
    this.imageViewFee = imageViewFee;
    this.imageViewIcon = imageViewIcon;
    this.imageViewPromoted = imageViewPromoted;
    this.textViewCertified = textViewCertified;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewLocation = textViewLocation;
    this.textViewMonth = textViewMonth;
    this.textViewNewcomer = textViewNewcomer;
    this.textViewParticipantCount = textViewParticipantCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCardBinding2 bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks here with id holding that lookup's resource ID,
    // skipping the return and falling through to the throw below.
    missingId: {
      id = R.id.animationViewLike;
      LottieAnimationView animationViewLike = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLike == null) {
        break missingId;
      }

      id = R.id.buttonBooster;
      ImageView buttonBooster = ViewBindings.findChildViewById(rootView, id);
      if (buttonBooster == null) {
        break missingId;
      }

      id = R.id.buttonInterested;
      CheckBox buttonInterested = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterested == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // containerParticipants is looked up only to confirm it exists; the reference is discarded
      // after the null check.
      id = R.id.containerParticipants;
      LinearLayout containerParticipants = ViewBindings.findChildViewById(rootView, id);
      if (containerParticipants == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageViewFee;
      ImageView imageViewFee = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFee == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewPromoted;
      ImageView imageViewPromoted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromoted == null) {
        break missingId;
      }

      // linearLayout9 likewise serves only as a presence check and is not passed on.
      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.textViewCertified;
      TextView textViewCertified = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertified == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.textViewNewcomer;
      TextView textViewNewcomer = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewcomer == null) {
        break missingId;
      }

      id = R.id.textViewParticipantCount;
      TextView textViewParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipantCount == null) {
        break missingId;
      }

      // The CardView cast happens last, so a root of another type passes every lookup and then
      // fails with ClassCastException rather than the missing-view exception.
      return new EventCardBinding2((CardView) rootView, animationViewLike, buttonBooster,
          buttonInterested, buttonShare, container, imageViewBanner, imageViewFee, imageViewIcon,
          imageViewPromoted, textViewCertified, textViewDate, textViewDescription, textViewLocation,
          textViewMonth, textViewNewcomer, textViewParticipantCount);
    }
    // getResourceName turns the numeric ID into its package-qualified name; for example, a missing
    // textViewMonth yields a message ending in id/textViewMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
