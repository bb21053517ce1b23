/*
 * Binds a report form rooted in a NestedScrollView: leave and cancel buttons, a report text input
 * and four texts. bind checks eight child ids in order, stores seven of them, and throws a
 * NullPointerException naming the first one not found. The cancel button is found under id
 * textViewCancel, and its constructor argument sits in a different position from its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class ReportBinding implements ViewBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonLeave;

  @NonNull
  public final TextInputEditText editTextReport;

  @NonNull
  public final NestedScrollView rootView;

  /**
   * Exposed under its raw id name textView24. textView64, by contrast, is checked by bind and then
   * dropped.
   */
  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textViewReportSub;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTos;

  /**
   * Parameter order is leave, report input, textView24, cancel, then the three texts, while the
   * fields list cancel first. The body assigns by name, so callers must pass arguments in
   * parameter order, not field order.
   */
  public ReportBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonLeave,
      @NonNull TextInputEditText editTextReport, @NonNull TextView textView24,
      @NonNull Button buttonCancel, @NonNull TextView textViewReportSub,
      @NonNull TextView textViewSubTitle, @NonNull TextView textViewTos) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonLeave = buttonLeave;
    this.editTextReport = editTextReport;
    this.textView24 = textView24;
    this.textViewReportSub = textViewReportSub;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTos = textViewTos;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonLeave;
      Button buttonLeave = ViewBindings.findChildViewById(rootView, R.id.buttonLeave);
      if (buttonLeave != null) {
        id = R.id.editTextReport;
        TextInputEditText editTextReport = ViewBindings.findChildViewById(rootView, R.id.editTextReport);
        if (editTextReport != null) {
          id = R.id.textView24;
          TextView textView24 = ViewBindings.findChildViewById(rootView, R.id.textView24);
          if (textView24 != null) {
            // textView64 is required but not kept.
            id = R.id.textView64;
            TextView textView64 = ViewBindings.findChildViewById(rootView, R.id.textView64);
            if (textView64 != null) {
              id = R.id.textViewCancel;
              // The Button with id textViewCancel becomes the buttonCancel field.
              Button textViewCancel = ViewBindings.findChildViewById(rootView, R.id.textViewCancel);
              if (textViewCancel != null) {
                id = R.id.textViewReportSub;
                TextView textViewReportSub = ViewBindings.findChildViewById(rootView, R.id.textViewReportSub);
                if (textViewReportSub != null) {
                  id = R.id.textViewSubTitle;
                  TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, R.id.textViewSubTitle);
                  if (textViewSubTitle != null) {
                    id = R.id.textViewTos;
                    TextView textViewTos = ViewBindings.findChildViewById(rootView, R.id.textViewTos);
                    if (textViewTos != null) {
                      // Passes textViewCancel in the fourth slot, which the constructor stores as
                      // buttonCancel. A root that is not a NestedScrollView fails the cast with
                      // ClassCastException.
                      return new ReportBinding((NestedScrollView) rootView, buttonLeave,
                          editTextReport, textView24, textViewCancel, textViewReportSub,
                          textViewSubTitle, textViewTos);
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Any failed check lands here. For example, a layout lacking textViewTos is reported only
      // after the seven earlier ids were all found.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
