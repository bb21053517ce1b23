/*
 * Binds a screen whose root is a MotionLayout, exposing the background image, a loader container,
 * three login cards and the terms text. bind checks the listed child ids one after another in the
 * written order. On the first absent view it leaves the labelled block and throws a
 * NullPointerException carrying that view's resource name. Guidelines, an extra image and several
 * text views must be present for bind to succeed but are not kept. Once all are found, the root is
 * cast and passed with the kept views to the constructor, and getRoot returns that root as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoginScreenBinding implements ViewBinding {
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final CardView loginBtnEmail;

  @NonNull
  public final CardView loginBtnFacebook;

  @NonNull
  public final CardView loginBtnGoogle;

  /**
   * Filled from the view with id R.id.textViewTos; bind also requires textView2, textView25,
   * textView26, textView28 and textView3 but keeps none of them.
   */
  @NonNull
  public final TextView termsText;

  /**
   * Plain assignment of each argument; no lookup or validation happens here, so building the
   * binding directly skips the presence checks that bind performs.
   */
  public LoginScreenBinding(@NonNull MotionLayout rootView, @NonNull ImageView background,
      @NonNull FrameLayout loaderContainer, @NonNull CardView loginBtnEmail,
      @NonNull CardView loginBtnFacebook, @NonNull CardView loginBtnGoogle,
      @NonNull TextView termsText) {
    this.root = rootView;
    this.background = background;
    this.loaderContainer = loaderContainer;
    this.loginBtnEmail = loginBtnEmail;
    this.loginBtnFacebook = loginBtnFacebook;
    this.loginBtnGoogle = loginBtnGoogle;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LoginScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // background is both looked up first and kept, so a layout without it fails before any
      // guideline is checked.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      // Guidelines are looked up as Guideline, so a view of another class under this id throws
      // ClassCastException at the assignment rather than the missing-view exception.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // loader_container and the login_btn ids use underscores while the fields use camel case;
      // the mapping is by position in the constructor call below.
      id = R.id.loader_container;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, R.id.loader_container);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.login_btn_email;
      CardView loginBtnEmail = ViewBindings.findChildViewById(rootView, R.id.login_btn_email);
      if (loginBtnEmail == null) {
        break missingId;
      }

      id = R.id.login_btn_facebook;
      CardView loginBtnFacebook = ViewBindings.findChildViewById(rootView, R.id.login_btn_facebook);
      if (loginBtnFacebook == null) {
        break missingId;
      }

      id = R.id.login_btn_google;
      CardView loginBtnGoogle = ViewBindings.findChildViewById(rootView, R.id.login_btn_google);
      if (loginBtnGoogle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, R.id.textView25);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, R.id.textView26);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, R.id.textView28);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, every required child is known to be non-null.
      id = R.id.textViewTos;
      TextView textViewTos = ViewBindings.findChildViewById(rootView, R.id.textViewTos);
      if (textViewTos == null) {
        break missingId;
      }

      // The cast to MotionLayout throws ClassCastException for any other root type, even after
      // every child lookup has passed.
      return new LoginScreenBinding((MotionLayout) rootView, background, loaderContainer,
          loginBtnEmail, loginBtnFacebook, loginBtnGoogle, textViewTos);
    }
    // Resolves the id captured before the failing lookup; e.g. with every view present except
    // textView26, the message ends in textView26.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
