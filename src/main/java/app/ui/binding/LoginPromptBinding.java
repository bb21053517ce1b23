/*
 * Binds a login prompt under a ConstraintLayout root: an avatar image, three login buttons, an
 * email label and a title. bind casts the root first, then looks up seven IDs in order and throws
 * naming the first one missing. Each login button is exposed under two field names that refer to
 * the same TextView, so a listener set through either name lands on one view. textViewPlease must
 * be present but has no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoginPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Found at R.id.login_btn_email; loginBtnEmail holds the same reference.
   */
  @NonNull
  public final TextView emailButton;

  /** emailButton, under the name its callers use. */
  @NonNull
  public final TextView loginBtnEmail;

  @NonNull
  public final TextView facebookButton;

  /** facebookButton, under the name its callers use. */
  @NonNull
  public final TextView loginBtnFacebook;

  @NonNull
  public final TextView googleButton;

  /** googleButton, under the name its callers use. */
  @NonNull
  public final TextView loginBtnGoogle;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes each button once and assigns its alias field from it, so a pair can
   * never refer to different views.
   */
  public LoginPromptBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView avatarImage, @NonNull final TextView emailButton,
      @NonNull final TextView facebookButton, @NonNull final TextView googleButton,
      @NonNull final TextView emailText, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.emailButton = emailButton;
    this.loginBtnEmail = this.emailButton;
    this.facebookButton = facebookButton;
    this.loginBtnFacebook = this.facebookButton;
    this.googleButton = googleButton;
    this.loginBtnGoogle = this.googleButton;
    this.emailText = emailText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPromptBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even
    // when all children are present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewAvatar;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.login_btn_email;
      TextView emailButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.login_btn_facebook;
      TextView facebookButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.login_btn_google;
      TextView googleButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // Required for bind to succeed but not passed to the constructor.
      id = R.id.textViewPlease;
      TextView textViewPlease = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPlease == null) {
        break missingId;
      }

      id = R.id.textViewtitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LoginPromptBinding(rootLayout, avatarImage, emailButton,
          facebookButton, googleButton, emailText, titleText);
    }
    // id holds whichever of the seven lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
