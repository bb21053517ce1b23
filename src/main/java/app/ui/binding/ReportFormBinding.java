/*
 * Binds a report form under a LinearLayout root: a text field, two radio buttons, submit and
 * cancel buttons, a loading indicator, and error and subtitle texts. bind resolves ten child ids
 * in a fixed order and throws a NullPointerException naming the first one absent; otherwise it
 * passes eight of those children and the root to the constructor. The constructor also fills four
 * alias fields, rootLayout, reportEditText, individualRadio and proRadio, and each one points at
 * the same object as its counterpart, so callers may use either name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBinding;

public final class ReportFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** rootView, under the name its callers use. */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final TextInputEditText editTextReport;

  /** editTextReport, under the name its callers use. */
  @NonNull
  public final TextInputEditText reportEditText;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final RadioButton radioButtonParticulier;

  /** radioButtonParticulier, under the name its callers use. */
  @NonNull
  public final RadioButton individualRadio;

  @NonNull
  public final RadioButton radioButtonPro;

  /** radioButtonPro, under the name its callers use. */
  @NonNull
  public final RadioButton proRadio;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewReportSub;

  public ReportFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonSubmit, @NonNull TextInputEditText editTextReport,
      @NonNull AVLoadingIndicatorView loader, @NonNull RadioButton radioButtonParticulier,
      @NonNull RadioButton radioButtonPro, @NonNull TextView textViewError,
      @NonNull TextView textViewReportSub) {
    this.rootView = rootView;
    // Reading this.rootView is legal here only because rootView was assigned on the line above;
    // Java rejects reading a blank final field before it is assigned. The same holds for each
    // alias below, and because the aliases are final they can never diverge from their sources.
    this.rootLayout = this.rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSubmit = buttonSubmit;
    this.editTextReport = editTextReport;
    this.reportEditText = this.editTextReport;
    this.loader = loader;
    this.radioButtonParticulier = radioButtonParticulier;
    this.individualRadio = this.radioButtonParticulier;
    this.radioButtonPro = radioButtonPro;
    this.proRadio = this.radioButtonPro;
    this.textViewError = textViewError;
    this.textViewReportSub = textViewReportSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups stop at the first failure, so a layout missing both loader and textViewError reports
   * loader, the earlier of the two in this sequence.
   */
  @NonNull
  public static ReportFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editTextReport;
      TextInputEditText editTextReport =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextReport == null) {
        break missingId;
      }

      id = R.id.loader;
      AVLoadingIndicatorView loader =
          (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.radioButtonParticulier;
      RadioButton radioButtonParticulier =
          (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonParticulier == null) {
        break missingId;
      }

      id = R.id.radioButtonPro;
      RadioButton radioButtonPro = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPro == null) {
        break missingId;
      }

      // textView24 and textView67 must exist for bind to succeed, but neither reference reaches
      // the constructor, so the binding has no field for them.
      id = R.id.textView24;
      TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewReportSub;
      TextView textViewReportSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReportSub == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of the wrong type throws ClassCastException
      // only after all ten children were found.
      return new ReportFormBinding((LinearLayout) rootView, buttonCancel, buttonSubmit,
          editTextReport, loader, radioButtonParticulier, radioButtonPro, textViewError,
          textViewReportSub);
    }
    // The name comes from the root's Resources and has the form package:id/entry; for example, it
    // ends in id/buttonSubmit when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
