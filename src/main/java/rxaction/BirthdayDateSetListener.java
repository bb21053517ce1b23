/*
 * Turns the day picked in a date dialog into the birthday text on the edit-profile screen: the
 * picked year, month and day become midnight UTC, are formatted with the shared US date format,
 * and are written into the birthday field.
 */
package rxaction;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sytazo.app.libs.utils.DateUtils2;
import com.sytazo.app.ui.profile.EditProfileActivity;

import j$.util.DesugarTimeZone;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
  public final EditProfileActivity activity;

  public BirthdayDateSetListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    Calendar calendar = Calendar.getInstance(DesugarTimeZone.getTimeZone("UTC"));
    calendar.clear(); // clear old values
    // DatePicker months are zero-based like Calendar's, so month passes straight through, and the
    // cleared time fields leave the instant at exactly midnight.
    calendar.set(year, month, dayOfMonth);

    Date date = calendar.getTime();
    DateFormat format = DateUtils2.usDateFormat;
    // The zone is set on the shared static formatter itself, so later users of
    // DateUtils2.usDateFormat also format in UTC.
    format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
    String birthday = format.format(date);
    activity.binding.toolbarInclude.editTextBirthday.setText(birthday);
  }
}
