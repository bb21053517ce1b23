/*
 * Finds the three views of the thanks dialog under a given root and wraps them with that root, so
 * callers reach them as typed fields. bind looks the ids up in a fixed order and stops at the
 * first missing one, naming its resource in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

/**
 * Binds the donation thanks dialog (dialog_support_thanks): the card, the bird animation and the
 * share button.
 */
public final class DialogSupportThanksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationBird;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final CardView cardSuccess;

  public DialogSupportThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationBird, @NonNull Button buttonShare,
      @NonNull CardView cardSuccess) {
    this.rootView = rootView;
    this.animationBird = animationBird;
    this.buttonShare = buttonShare;
    this.cardSuccess = cardSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportThanksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; the
    // lookups search the views below rootView, not rootView itself.
    missingId: {
      id = R.id.animationBird;
      LottieAnimationView animationBird = ViewBindings.findChildViewById(rootView, id);
      if (animationBird == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.cardSuccess;
      CardView cardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cardSuccess == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException after all ids were found.
      return new DialogSupportThanksBinding((ConstraintLayout) rootView, animationBird, buttonShare,
          cardSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
