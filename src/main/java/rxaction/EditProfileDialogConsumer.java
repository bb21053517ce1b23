/*
 * Rx consumer that opens edit-profile dialogs, with the type set at construction choosing which
 * one; the emitted value is ignored. Type 0 shows a spinner date picker at activity.birthCalendar,
 * and BirthdayDateSetListener writes the chosen date back to the birthday field. Type 1 shows the
 * email link dialog, and any other type opens the camera sheet.
 */
package rxaction;

import android.app.DatePickerDialog;

import com.sytazo.app.R;
import com.sytazo.app.ui.profile.EditProfileActivity;

import app.account.MagicLinkDialogs;
import camera.CameraFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Calendar;

public final class EditProfileDialogConsumer implements Consumer {
  public final int type;
  public final EditProfileActivity activity;

  public EditProfileDialogConsumer(EditProfileActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void accept(Object value) {
    int type = this.type;
    EditProfileActivity activity = this.activity;

    switch (type) {
      case 0:
        // birthCalendar is read here and is filled by EditProfileUserObserver when user data
        // arrives.
        new DatePickerDialog(activity, R.style.DateDialogSpinner, new BirthdayDateSetListener(activity), activity.birthCalendar.get(Calendar.YEAR),
          activity.birthCalendar.get(Calendar.MONTH), activity.birthCalendar.get(Calendar.DAY_OF_MONTH)).show();
        break;
      case 1:
        // A missing or empty email is prefilled as "", and the address the user enters goes to the
        // view model's inputs.onLoginEmailClick.
        String email = activity.viewModel.getCurrentUser().getEmail() != null && !activity.viewModel.getCurrentUser().getEmail().isEmpty()
          ? activity.viewModel.getCurrentUser().getEmail() : "";
        ProfileInputs inputs = activity.viewModel.inputs;
        MagicLinkDialogs.Companion.showEmailLinkDialog(activity, inputs::onLoginEmailClick, email, false, false);
        break;
      default:
        new CameraFragment().show(activity.getSupportFragmentManager(), "CameraFramgent");
        break;
    }
  }
}
