/*
 * Gives the profile-editing screen typed, final references to the views inside a NestedScrollView
 * root. bind walks a fixed sequence of resource IDs beneath the root and stops at the first one
 * that is absent, throwing with its resource name. Otherwise it passes the found views to the
 * constructor. The constructor stores most views twice, once under the layout name and once under
 * an alias, so code written against either set of names reaches the same objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView autocompleteMapStyle;

  @NonNull
  public final LinearLayout buttonAddSocialLink;

  @NonNull
  public final Button buttonDeleteAccount;

  @NonNull
  public final TextView buttonFemale;

  @NonNull
  public final TextView buttonMale;

  @NonNull
  public final TextView buttonOther;

  @NonNull
  public final TextView buttonValidateEmail;

  @NonNull
  public final FlexboxLayout containerGender;

  @NonNull
  public final EditText editTextAbout;

  @NonNull
  public final EditText editTextBirthday;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final SwitchMaterial switchHideAge;

  @NonNull
  public final TextView textViewEmailInfo;

  @NonNull
  public final TextView textViewGenderNote;

  // The same views under the names the edit-profile screen's Java observers use (rxaction).
  public final Button buttonDeleteProfile;
  /**
   * Each alias is given the very object of its counterpart in the constructor, so a listener or
   * text set through one name is seen through the other.
   */
  public final AutoCompleteTextView dropdownMapStyle;
  public final TextView firstGenderOption;
  public final TextView secondGenderOption;
  public final TextView thirdGenderOption;
  public final FlexboxLayout layoutGender;
  public final SwitchMaterial switchHideBirthday;
  public final TextView textViewEmailStatus;
  /**
   * This alias holds buttonValidateEmail, not textViewEmailInfo; the info text is reached through
   * textViewEmailStatus instead.
   */
  public final TextView textViewEmailUpdate;
  public final TextView textViewGenderHint;

  public EditProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView autocompleteMapStyle, @NonNull LinearLayout buttonAddSocialLink,
      @NonNull Button buttonDeleteAccount, @NonNull TextView buttonFemale,
      @NonNull TextView buttonMale, @NonNull TextView buttonOther,
      @NonNull TextView buttonValidateEmail, @NonNull FlexboxLayout containerGender,
      @NonNull EditText editTextAbout, @NonNull EditText editTextBirthday,
      @NonNull EditText editTextEmail, @NonNull EditText editTextName,
      @NonNull SwitchMaterial switchHideAge, @NonNull TextView textViewEmailInfo,
      @NonNull TextView textViewGenderNote) {
    this.rootView = rootView;
    this.autocompleteMapStyle = autocompleteMapStyle;
    this.buttonAddSocialLink = buttonAddSocialLink;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.buttonOther = buttonOther;
    this.buttonValidateEmail = buttonValidateEmail;
    this.containerGender = containerGender;
    this.editTextAbout = editTextAbout;
    this.editTextBirthday = editTextBirthday;
    this.editTextEmail = editTextEmail;
    this.editTextName = editTextName;
    this.switchHideAge = switchHideAge;
    this.textViewEmailInfo = textViewEmailInfo;
    this.textViewGenderNote = textViewGenderNote;
    // The alias assignments read only constructor parameters, so their order among themselves has
    // no effect on the result.
    this.buttonDeleteProfile = buttonDeleteAccount;
    this.dropdownMapStyle = autocompleteMapStyle;
    this.firstGenderOption = buttonFemale;
    this.secondGenderOption = buttonMale;
    this.thirdGenderOption = buttonOther;
    this.layoutGender = containerGender;
    // switchHideBirthday and switchHideAge are one SwitchMaterial, so toggling through either name
    // changes the same control.
    this.switchHideBirthday = switchHideAge;
    this.textViewEmailStatus = textViewEmailInfo;
    this.textViewEmailUpdate = buttonValidateEmail;
    this.textViewGenderHint = textViewGenderNote;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required ID under rootView in the order written, and constructs the binding only
   * when every lookup succeeds. The cast to NestedScrollView happens only after all lookups. With
   * a wrong root type but every child present, the call therefore fails with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up. After a break it identifies the first view that was
    // not found, and the error message reports that view.
    int id;
    missingId: {
      // autoInput must exist for bind to succeed, but it is not passed to the constructor, so the
      // binding keeps no reference to it.
      id = R.id.autoInput;
      TextInputLayout autoInput = ViewBindings.findChildViewById(rootView, id);
      if (autoInput == null) {
        break missingId;
      }

      id = R.id.autocompleteMapStyle;
      AutoCompleteTextView autocompleteMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteMapStyle == null) {
        break missingId;
      }

      id = R.id.buttonAddSocialLink;
      LinearLayout buttonAddSocialLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSocialLink == null) {
        break missingId;
      }

      id = R.id.buttonDeleteAccount;
      Button buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.buttonFemale;
      TextView buttonFemale = ViewBindings.findChildViewById(rootView, id);
      if (buttonFemale == null) {
        break missingId;
      }

      id = R.id.buttonMale;
      TextView buttonMale = ViewBindings.findChildViewById(rootView, id);
      if (buttonMale == null) {
        break missingId;
      }

      id = R.id.buttonOther;
      TextView buttonOther = ViewBindings.findChildViewById(rootView, id);
      if (buttonOther == null) {
        break missingId;
      }

      id = R.id.buttonValidateEmail;
      TextView buttonValidateEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidateEmail == null) {
        break missingId;
      }

      id = R.id.containerGender;
      FlexboxLayout containerGender = ViewBindings.findChildViewById(rootView, id);
      if (containerGender == null) {
        break missingId;
      }

      // The resource IDs for the four EditTexts use underscores, such as editText_about, while the
      // fields use camel case. A layout rename means changing these R.id references, not the field
      // names.
      id = R.id.editText_about;
      EditText editTextAbout = ViewBindings.findChildViewById(rootView, id);
      if (editTextAbout == null) {
        break missingId;
      }

      id = R.id.editText_birthday;
      EditText editTextBirthday = ViewBindings.findChildViewById(rootView, id);
      if (editTextBirthday == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_name;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      // imageView13, textView39, textView394 and textView8 are likewise required here yet not
      // stored. Removing any of them from the layout makes bind throw, even though no field
      // depends on it.
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.switchHideAge;
      SwitchMaterial switchHideAge = ViewBindings.findChildViewById(rootView, id);
      if (switchHideAge == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView394;
      TextView textView394 = ViewBindings.findChildViewById(rootView, id);
      if (textView394 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewEmailInfo;
      TextView textViewEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailInfo == null) {
        break missingId;
      }

      id = R.id.textViewGenderNote;
      TextView textViewGenderNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenderNote == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the four TextViews after buttonDeleteAccount and the four EditTexts, so a
      // swap would still compile and silently bind the wrong view.
      return new EditProfileBinding((NestedScrollView) rootView, autocompleteMapStyle,
          buttonAddSocialLink, buttonDeleteAccount, buttonFemale, buttonMale, buttonOther,
          buttonValidateEmail, containerGender, editTextAbout, editTextBirthday, editTextEmail,
          editTextName, switchHideAge, textViewEmailInfo, textViewGenderNote);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name. For example, a missing buttonMale gives a message ending in
    // id/buttonMale, and the IDs after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
