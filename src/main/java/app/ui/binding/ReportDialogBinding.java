/*
 * Binds a dialog under a NestedScrollView root that has leave and cancel buttons, a report input
 * field and several explanatory text lines. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first absent id. It keeps every child except textView24 and
 * textViewWarning, which only have to exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class ReportDialogBinding implements ViewBinding {
  /**
   * The root is held as rootScrollView rather than rootView, and getRoot returns this field, while
   * the bind parameter keeps the name rootView.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final Button leaveButton;

  @NonNull
  public final TextInputEditText reportEditText;

  /**
   * cancelButton is a Button although its layout id is textViewCancel; bind casts to Button, so
   * the layout element must be a Button or a subclass of it.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView reportSubtitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView paidActivitySubtitle;

  @NonNull
  public final TextView superParticipantText;

  @NonNull
  public final TextView tosText;

  public ReportDialogBinding(@NonNull NestedScrollView rootScrollView, @NonNull Button leaveButton,
      @NonNull TextInputEditText reportEditText, @NonNull Button cancelButton,
      @NonNull TextView reportSubtitle, @NonNull TextView subtitle,
      @NonNull TextView paidActivitySubtitle, @NonNull TextView superParticipantText,
      @NonNull TextView tosText) {
    this.rootScrollView = rootScrollView;
    this.leaveButton = leaveButton;
    this.reportEditText = reportEditText;
    this.cancelButton = cancelButton;
    this.reportSubtitle = reportSubtitle;
    this.subtitle = subtitle;
    this.paidActivitySubtitle = paidActivitySubtitle;
    this.superParticipantText = superParticipantText;
    this.tosText = tosText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.buttonLeave;
      Button leaveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.editTextReport;
      // The cast needs a TextInputEditText specifically; a different view type with this id passes
      // the null check but then fails the cast.
      TextInputEditText reportEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (reportEditText == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.textViewReportSub;
      TextView reportSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The id is spelled textViewSubTitlePaidActivit and must match the layout exactly; the field
      // name paidActivitySubtitle differs from it.
      id = R.id.textViewSubTitlePaidActivit;
      TextView paidActivitySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paidActivitySubtitle == null) {
        break missingId;
      }

      id = R.id.textViewSuperParticipant;
      TextView superParticipantText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (superParticipantText == null) {
        break missingId;
      }

      id = R.id.textViewTos;
      TextView tosText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tosText == null) {
        break missingId;
      }

      id = R.id.textViewWarning;
      // The warning text is required but kept in no field, so code that changes it must look it up
      // from getRoot().
      TextView textViewWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWarning == null) {
        break missingId;
      }

      // The NestedScrollView cast comes after all ten lookups, so a root of another type is
      // detected only once every child is present.
      return new ReportDialogBinding((NestedScrollView) rootView, leaveButton, reportEditText,
          cancelButton, reportSubtitle, subtitle, paidActivitySubtitle, superParticipantText,
          tosText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
