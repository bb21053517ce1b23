/*
 * Rx consumer for edit-profile actions, where the type set at construction picks the action and
 * the emitted value is ignored. Type 0 opens the camera sheet, type 1 opens the interest picker,
 * and any other type validates and saves the form. Saving reads the form fields and the view
 * model's current user and checks the name length and minimum age. It then either writes the
 * changed values onto the current user and asks the view model to save, or closes the screen when
 * nothing changed.
 */
package rxaction;

import com.sytazo.app.R;
import com.sytazo.app.libs.utils.DateUtils2;
import com.sytazo.app.models.User;
import com.sytazo.app.ui.profile.EditProfileActivity;

import camera.CameraFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Calendar;

public final class EditProfileActionConsumer implements Consumer {
  public final int type;
  public final EditProfileActivity activity;

  public EditProfileActionConsumer(EditProfileActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void accept(Object value) {
    int type = this.type;
    EditProfileActivity activity = this.activity;

    switch (type) {
      case 0:
        new CameraFragment().show(activity.getSupportFragmentManager(), "CameraFramgent");
        break;
      case 1:
        activity.showInterestPicker();
        break;
      default:
        // birthdayChanged compares the raw field text with the stored birthday, a missing stored
        // birthday counting as empty, so a first birthday entered here counts as a change.
        Boolean birthdayChanged = Boolean.FALSE;
        String about = activity.binding.toolbarInclude.editTextAbout.getText().toString().trim();
        String currentAbout = activity.viewModel.getCurrentUser().getAbout() != null ? activity.viewModel.getCurrentUser().getAbout().trim() : "";
        String name = activity.binding.toolbarInclude.editTextName.getText().toString().trim();
        String currentName = activity.viewModel.getCurrentUser().getName() != null ? activity.viewModel.getCurrentUser().getName().trim() : "";
        String birthday = activity.binding.toolbarInclude.editTextBirthday.getText().toString();
        String currentBirthday = activity.viewModel.getCurrentUser().getBirthday() != null ? activity.viewModel.getCurrentUser().getBirthday() : "";
        if (!birthday.equals(currentBirthday)){
          birthdayChanged = Boolean.TRUE;
        }
        Boolean hideBirthday = activity.viewModel.getCurrentUser().getSettings().getHideBirthday();
        Boolean hideBirthdayChecked = activity.binding.toolbarInclude.switchHideBirthday.isChecked();
        // Names of 0 to 2 trimmed characters are rejected, and so are names over 35; e.g. "Al"
        // fails and "Ali" passes.
        if (name.trim().length() <= 2) {
          activity.viewModel.getErrorMessage().postValue(activity.getString(R.string.error_name));
        } else if (name.trim().length() > 35) {
          activity.viewModel.getErrorMessage().postValue(activity.getString(R.string.error_name_long));
        } else {
          // roll moves only the year back by 16, giving today's date 16 years ago as the age
          // limit; this check runs only once the name has passed.
          Calendar minMaxCalendar = Calendar.getInstance();
          minMaxCalendar.roll(Calendar.YEAR, -16);
          // When isBirthdayAtLeast returns true for the entered birthday against that limit, the
          // birthday error is posted and nothing is saved.
          if (DateUtils2.isBirthdayAtLeast(birthday, minMaxCalendar.getTimeInMillis())) {
            activity.viewModel.getErrorMessage().postValue(activity.getString(R.string.error_birthday));
          } else {
            // A pending gender choice in genderValue counts as a change even when every field
            // matches the stored user.
            if (!about.equals(currentAbout) || !name.equals(currentName) || !birthday.equals(currentBirthday) || hideBirthdayChecked != hideBirthday || activity.genderValue != null) {

              // The edits go onto the view model's own current user object, so it already holds
              // the new values when saveUser runs.
              User currentUser = activity.viewModel.getCurrentUser();

              currentUser.setAbout(about);
              currentUser.setName(name);
              currentUser.setBirthday(birthday);
              currentUser.getSettings().setHideBirthday(hideBirthdayChecked);

              if (activity.genderValue != null) {
                currentUser.setGender(activity.genderValue);
              }
              activity.viewModel.saveUser(currentUser, birthdayChanged);
            } else {
              // Nothing differs from the stored user, so the screen closes without a save call.
              activity.finish();
            }
          }
        }
        break;
    }
  }
}
