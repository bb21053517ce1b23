/*
 * Binds an inflated email verification screen. bind resolves ten child views by id in a fixed
 * order and wraps them, with the root, in final fields. The animation view must be present but is
 * not kept, and contentContainer is the root itself rather than a separate child. At the first id
 * not found, binding stops and throws an exception naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EmailVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonChangeEmail;

  @NonNull
  public final TextView buttonResend;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final EditText editTextEmailAddress;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final AVLoadingIndicatorView loaderResend;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textViewError;

  /**
   * Takes the views as given, without any lookup or check; bind is the path that validates them
   * against a real view tree.
   */
  public EmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonChangeEmail, @NonNull TextView buttonResend,
      @NonNull Button buttonSend, @NonNull ConstraintLayout contentContainer,
      @NonNull EditText editTextEmailAddress, @NonNull AVLoadingIndicatorView loader,
      @NonNull AVLoadingIndicatorView loaderResend, @NonNull TextView textView45,
      @NonNull TextView textView46, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.buttonChangeEmail = buttonChangeEmail;
    this.buttonResend = buttonResend;
    this.buttonSend = buttonSend;
    this.contentContainer = contentContainer;
    this.editTextEmailAddress = editTextEmailAddress;
    this.loader = loader;
    this.loaderResend = loaderResend;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerificationBinding bind(@NonNull View rootView) {
    // Last id tried; the error path reads it to report which view was absent.
    int id;
    missingId: {
      id = R.id.animation_view;
      // Only its presence is checked: a layout without animation_view fails to bind, although no
      // field exposes this view.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.buttonChangeEmail;
      Button buttonChangeEmail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeEmail == null) {
        break missingId;
      }

      id = R.id.buttonResend;
      TextView buttonResend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so contentContainer and rootView end up as
      // the same object. A root that is not a ConstraintLayout throws ClassCastException at this
      // step.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // The view id is editTextTextEmailAddress2 while the field is editTextEmailAddress, so a
      // missing-view message names the id, not the field.
      id = R.id.editTextTextEmailAddress2;
      EditText editTextEmailAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailAddress == null) {
        break missingId;
      }

      id = R.id.loader;
      AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderResend;
      AVLoadingIndicatorView loaderResend = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loaderResend == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameter list, because several parameters share a type and a swap would
      // still compile.
      return new EmailVerificationBinding((ConstraintLayout) rootView, buttonChangeEmail,
          buttonResend, buttonSend, contentContainer, editTextEmailAddress, loader, loaderResend,
          textView45, textView46, textViewError);
    }
    // Example: if only loaderResend is missing, id holds R.id.loaderResend and the exception
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
