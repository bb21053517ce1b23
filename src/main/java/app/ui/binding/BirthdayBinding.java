/*
 * Holds typed references to the views of a birthday-entry screen, built by the static bind method
 * from a root that is already inflated. bind looks up each required child by id in a fixed order,
 * stops at the first one absent and throws a NullPointerException naming it. It constructs the
 * binding only when every lookup succeeds. The root must be a ConstraintLayout, since bind casts
 * it before passing it to the constructor, and getRoot hands that same root back to callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBinding;

public final class BirthdayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final Button buttonSetBirthday;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final TextView textViewBirthday;

  /**
   * The constructor only stores the given views; callers normally reach it through bind, which has
   * already checked that none of them is null.
   */
  public BirthdayBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue,
      @NonNull Button buttonEdit, @NonNull Button buttonSetBirthday,
      @NonNull AVLoadingIndicatorView loader, @NonNull TextView textViewBirthday) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonEdit = buttonEdit;
    this.buttonSetBirthday = buttonSetBirthday;
    this.loader = loader;
    this.textViewBirthday = textViewBirthday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in declaration order, so when several views are absent the exception names the
   * earliest one; for example, a layout missing both buttonEdit and loader reports buttonEdit.
   */
  @NonNull
  public static BirthdayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      Button buttonEdit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonSetBirthday;
      Button buttonSetBirthday = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSetBirthday == null) {
        break missingId;
      }

      id = R.id.loader;
      AVLoadingIndicatorView loader =
          (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.textViewBirthday;
      TextView textViewBirthday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthday == null) {
        break missingId;
      }

      // textViewSubTitle and textViewTitle must exist for bind to succeed, but they are not handed
      // to the constructor, so the binding has no field for either.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it does so
      // only after all child lookups have passed.
      return new BirthdayBinding((ConstraintLayout) rootView, buttonContinue, buttonEdit,
          buttonSetBirthday, loader, textViewBirthday);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields the
    // full name of that view in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
