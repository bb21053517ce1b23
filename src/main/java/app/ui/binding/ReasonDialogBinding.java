/*
 * Keeps twelve children of a NestedScrollView-rooted form as fields: four buttons, a LinearLayout,
 * two TextInputEditText inputs, an AVLoadingIndicatorView and four text views. bind looks up
 * fourteen children in a fixed order, two of which are required but not stored. It builds the
 * binding only when every lookup succeeds. The first null lookup ends the search and is reported
 * by resource name through a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReasonDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonEdit;

  @NonNull
  public final Button buttonSytazoWallet;

  @NonNull
  public final MaterialButton buttonSwitchHost;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextInputEditText editTextComment;

  @NonNull
  public final TextInputEditText editTextReason;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final TextView textViewErrorComment;

  @NonNull
  public final TextView textViewErrorReason;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTos;

  /**
   * Takes the twelve children in the same order as the field declarations and stores them as
   * given. Nothing is checked here, so a direct caller must pass non-null views of the right kind.
   */
  public ReasonDialogBinding(@NonNull NestedScrollView root, @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonEdit, @NonNull Button buttonSytazoWallet,
      @NonNull MaterialButton buttonSwitchHost, @NonNull LinearLayout dataContainer,
      @NonNull TextInputEditText editTextComment, @NonNull TextInputEditText editTextReason,
      @NonNull AVLoadingIndicatorView loader, @NonNull TextView textViewErrorComment,
      @NonNull TextView textViewErrorReason, @NonNull TextView textViewSubTitle,
      @NonNull TextView textViewTos) {
    this.root = root;
    this.buttonCancel = buttonCancel;
    this.buttonEdit = buttonEdit;
    this.buttonSytazoWallet = buttonSytazoWallet;
    this.buttonSwitchHost = buttonSwitchHost;
    this.dataContainer = dataContainer;
    this.editTextComment = editTextComment;
    this.editTextReason = editTextReason;
    this.loader = loader;
    this.textViewErrorComment = textViewErrorComment;
    this.textViewErrorReason = textViewErrorReason;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTos = textViewTos;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ReasonDialogBinding bind(@NonNull View rootView) {
    // Because id is overwritten before each search, its value on leaving the block identifies the
    // one child that could not be found.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      MaterialButton buttonEdit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonSytazoWallet;
      // This lookup is typed as a plain Button while its neighbours are MaterialButton. A
      // MaterialButton placed under this id still passes the cast, since it extends Button.
      Button buttonSytazoWallet = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSytazoWallet == null) {
        break missingId;
      }

      id = R.id.buttonSwitchHost;
      MaterialButton buttonSwitchHost = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitchHost == null) {
        break missingId;
      }

      // Required for bind to succeed but not passed to the constructor, so a layout without this
      // container cannot be bound even though no field refers to it.
      id = R.id.containerButton;
      LinearLayout containerButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      LinearLayout dataContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.editTextComment;
      TextInputEditText editTextComment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.editTextReason;
      TextInputEditText editTextReason = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextReason == null) {
        break missingId;
      }

      id = R.id.loader;
      // The cast needs the loading-indicator library class; any other view class under this id
      // throws ClassCastException instead of the missing-view error.
      AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.textViewErrorComment;
      TextView textViewErrorComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorComment == null) {
        break missingId;
      }

      id = R.id.textViewErrorReason;
      TextView textViewErrorReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorReason == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      // Also required but not stored, like the button container checked earlier.
      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTos;
      TextView textViewTos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTos == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all fourteen lookups succeed, so a wrong root
      // type surfaces only for an otherwise complete layout.
      return new ReasonDialogBinding((NestedScrollView) rootView, buttonCancel, buttonEdit,
          buttonSytazoWallet, buttonSwitchHost, dataContainer, editTextComment, editTextReason,
          loader, textViewErrorComment, textViewErrorReason, textViewSubTitle, textViewTos);
    }
    // For example, if editTextReason is absent, the seven lookups before it succeeded, id holds
    // the editTextReason key, and loader is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
