/*
 * Binds the views of an event card under a ConstraintLayout root: an image, a heart icon with its
 * Lottie animation, a selected-day marker and a date label. bind looks up six children in order
 * and breaks out of the labeled block at the first one absent, so the shared tail can name the
 * missing ID. The root is cast and the binding constructed only when all six are found. The
 * constructor just stores each reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EventCardBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final LottieAnimationView heartAnimation;

  /**
   * Typed as plain View, so no cast is applied at lookup and any widget with this ID is accepted.
   */
  @NonNull
  public final View selectedDayView;

  @NonNull
  public final TextView dateText;

  public EventCardBinding4(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCardView cardContainer, @NonNull final ImageView eventImage,
      @NonNull final ImageView heartImage, @NonNull final LottieAnimationView heartAnimation,
      @NonNull final View selectedDayView, @NonNull final TextView dateText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.eventImage = eventImage;
    this.heartImage = heartImage;
    this.heartAnimation = heartAnimation;
    this.selectedDayView = selectedDayView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCardBinding4 bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardContainer;
      // Each cast assumes the layout declares that widget type under the ID; a different type
      // throws ClassCastException instead of the missing-view error.
      MaterialCardView cardContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.imageViewEvent;
      ImageView imageViewEvent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewEvent == null) {
        break missingId;
      }

      id = R.id.imageViewHeart;
      ImageView imageViewHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeart == null) {
        break missingId;
      }

      id = R.id.lottieHeart;
      LottieAnimationView lottieHeart = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieHeart == null) {
        break missingId;
      }

      id = R.id.selectedDay;
      View selectedDay = ViewBindings.findChildViewById(rootView, id);
      if (selectedDay == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type fails here
      // and not before the lookups.
      return new EventCardBinding4((ConstraintLayout) rootView, cardContainer, imageViewEvent,
          imageViewHeart, lottieHeart, selectedDay, textViewDate);
    }
    // id still holds the last ID assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
