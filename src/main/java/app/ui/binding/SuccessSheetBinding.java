package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The type Success sheet binding.
 */
public final class SuccessSheetBinding implements ViewBinding {

  /**
   * The Root.
   */
  public final ConstraintLayout root;

  /**
   * The Animation view success.
   */
  public final LottieAnimationView animationViewSuccess;

  /**
   * The Close.
   */
  public final Button close;

  /**
   * The Text view sub title.
   */
  public final TextView textViewSubTitle;

  /**
   * The Text view title.
   */
  public final TextView textViewTitle;

  /**
   * Instantiates a new Success sheet binding.
   *
   * @param root             the root
   * @param animationViewSuccess the animation view success
   * @param close            the close
   * @param textViewSubTitle the text view sub title
   * @param textViewTitle    the text view title
   */
  public SuccessSheetBinding(final ConstraintLayout root,
      final LottieAnimationView animationViewSuccess, final Button close,
      final TextView textViewSubTitle, final TextView textViewTitle) {
    this.root = root;
    this.animationViewSuccess = animationViewSuccess;
    this.close = close;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The layout id animation_view_success is stored in the field animationViewSuccess.
   * bottomSheetHeader is required but not kept.
   */
  public static SuccessSheetBinding bind(View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId:
    {
      id = R.id.animation_view_success;
      LottieAnimationView animationSuccess = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationSuccess == null) {
        break missingId;
      }

      // This lookup only checks presence, so removing the header from the layout breaks binding.
      id = R.id.bottomSheetHeader;
      ImageView bottomSheetHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = (Button) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all five children are found.
      return new SuccessSheetBinding((ConstraintLayout) rootView, animationSuccess, close,
          textViewSubTitle, textViewTitle);
    }
    // Reports the first missing child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
