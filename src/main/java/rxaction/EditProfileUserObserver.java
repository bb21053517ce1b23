/*
 * LiveData observer for the edit-profile screen: type 0 fills the form from an emitted User, and
 * any other type closes the activity. Filling first sets activity.birthCalendar, the date the
 * birthday picker opens on, from the stored birthday or from a default 16 years back. It then
 * loads the photo, the text fields, the email status, the gender controls, the interest images,
 * the map style and the delete button label. The birthday field is locked once a birthday exists,
 * and the gender options get click listeners only while no gender is set.
 */
package rxaction;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.sytazo.app.R;
import com.sytazo.app.libs.utils.DateUtils2;
import com.sytazo.app.models.User;
import com.sytazo.app.ui.profile.EditProfileActivity;

import app.util.ViewUtils;
import app.di.AppComponent;
import images.RequestOptionsFactory;
import interests.InterestResources;
import app.listener.ActionClickListener;
import listener.ActivityClickListener;
import listener.ContextClickListener;

import j$.util.DesugarTimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

public final class EditProfileUserObserver implements Observer {
  public final int type;
  public final EditProfileActivity activity;

  public EditProfileUserObserver(EditProfileActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    int type = this.type;
    EditProfileActivity activity = this.activity;

    switch (type) {
      case 0:
        User user = (User) value;
        // lastUpdate holds today's midnight in UTC milliseconds and is the base for the default
        // birthday below.
        activity.lastUpdate = MaterialDatePicker.todayInUtcMilliseconds();

        Calendar calendar = Calendar.getInstance(DesugarTimeZone.getTimeZone("UTC"));
        calendar.clear(); // clear old values

        // A stored birthday is parsed with the shared US format. A parse failure falls back to the
        // same 16-years-back default as a missing birthday, so birthCalendar is set on every path.
        if (user.getBirthday() != null && !user.getBirthday().isEmpty()) {
          DateFormat usDateFormat = DateUtils2.usDateFormat;
          try {
            calendar.setTime(usDateFormat.parse(user.getBirthday()));
            activity.birthCalendar = calendar;
          } catch (ParseException e) {
            e.printStackTrace();
            calendar.setTimeInMillis(activity.lastUpdate);
            // roll shifts only the year field by -16 and keeps the month and day of the base date.
            calendar.roll(Calendar.YEAR, -16);
            activity.birthCalendar = calendar;
          }
        } else {
          // default to 16 years before today
          calendar.setTimeInMillis(activity.lastUpdate);
          calendar.roll(Calendar.YEAR, -16);
          activity.birthCalendar = calendar;
        }

        // A null photo URL leaves the image view as it was.
        if (user.getPhotoUrl() != null) {
          Glide.with(activity).load(user.getPhotoUrl()).apply(RequestOptionsFactory.create()).into(activity.binding.imageViewProfile);
        }
        if (user.getName() != null) {
          activity.binding.textViewUsername.setText(user.getName());
          activity.binding.toolbarInclude.editTextName.setText(user.getName());
        }
        if (user.getAbout() != null && !user.getAbout().isEmpty()) {
          activity.binding.toolbarInclude.editTextAbout.setText(user.getAbout());
        }
        // Once a birthday is stored, the field is disabled and dimmed to 0.7 alpha, so it can't be
        // edited here.
        if (user.getBirthday() != null && !user.getBirthday().isEmpty()) {
          activity.binding.toolbarInclude.editTextBirthday.setText(user.getBirthday());
          activity.binding.toolbarInclude.editTextBirthday.setEnabled(false);
          activity.binding.toolbarInclude.editTextBirthday.setAlpha(.7f);
        }
        if (user.getEmail() != null && !user.getEmail().isEmpty()) {
          activity.binding.toolbarInclude.editTextEmail.setText(user.getEmail());
          // The verified labels are set only when emailVerified is true; null or false leave the
          // views' current labels.
          if (user.getEmailVerified() != null && user.getEmailVerified()) {
            activity.binding.toolbarInclude.textViewEmailUpdate.setText(R.string.login_sub_info_email_validated_update);
            activity.binding.toolbarInclude.textViewEmailStatus.setText(activity.getString(R.string.login_sub_info_email_validated_));
          }
        }

        // updateGenderSelection runs for every user, including one with a null gender, and runs
        // again below when a gender is set.
        activity.updateGenderSelection(user.getGender());

        // A set gender dims the gender layout to 0.5 alpha and hides the hint without attaching
        // listeners, while a missing gender wires all three options.
        if (user.getGender() != null) {
          activity.updateGenderSelection(user.getGender());
          activity.binding.toolbarInclude.layoutGender.setAlpha(.5f);
          activity.binding.toolbarInclude.textViewGenderHint.setVisibility(View.GONE);
        } else {
          activity.binding.toolbarInclude.secondGenderOption.setOnClickListener(new ActivityClickListener(activity, 6));
          activity.binding.toolbarInclude.firstGenderOption.setOnClickListener(new ContextClickListener(activity, 14));
          activity.binding.toolbarInclude.thirdGenderOption.setOnClickListener(new ActionClickListener(activity, 10));
        }
        activity.binding.toolbarInclude.switchHideBirthday.setChecked(user.getSettings().getHideBirthday());
        String interest = user.getInterest();
        // The main interest button shows the icon that InterestResources maps for
        // user.getInterest().
        activity.binding.imageButtonInterest.setImageDrawable(ViewUtils.getDrawable(activity.getApplicationContext(), InterestResources.getIconRes(interest)));

        List<String> interests = user.getInterests();
        // The loop acts only on indices 1 to 3 and fills the three extra slots from
        // interests.get(1..3); e.g. with two interests, slot 1 loads interests.get(1) and slots 2
        // and 3 get the add-photo placeholder, and interests must be non-null.
        for (int i1 = 0; i1 < 4; i1++) {
          if (i1 == 1) {
            if (interests.size() >= 2) {
              String interest1 = interests.get(1);
              activity.loadProfileImage(activity.binding.imageViewInterestMulti1, interest1);
            } else {
              activity.showAddPhotoPlaceholder(activity.binding.imageViewInterestMulti1);
            }
          }
          if (i1 == 2) {
            if (interests.size() >= 3) {
              String interest2 = interests.get(2);
              activity.loadProfileImage(activity.binding.imageViewInterestMulti2, interest2);
            } else {
              activity.showAddPhotoPlaceholder(activity.binding.imageViewInterestMulti2);
            }
          }
          if (i1 == 3) {
            if (interests.size() >= 4) {
              String interest3 = interests.get(3);
              activity.loadProfileImage(activity.binding.imageViewInterestMulti3, interest3);
            } else {
              activity.showAddPhotoPlaceholder(activity.binding.imageViewInterestMulti3);
            }
          }
        }

        AutoCompleteTextView mapStyleView = activity.binding.toolbarInclude.dropdownMapStyle;
        // An empty stored style shows the standard label. Otherwise the known keys map to their
        // labels, and any other key, such as "map_standard", keeps the standard default.
        boolean empty = ((AppComponent) ViewUtils.getAppComponent()).getComponentGraph().getPreferences().getMapStyle().isEmpty();
        int theme = R.string.map_style_standard;
        String styleName;
        if (empty) {
          styleName = activity.getString(R.string.map_style_standard);
        } else {
          String mapStyle = ((AppComponent) ViewUtils.getAppComponent()).getComponentGraph().getPreferences().getMapStyle();
          if (mapStyle != null) {
            switch (mapStyle) {
              case "map_aubergine":
                theme = R.string.map_style_aubergine;
                break;
              case "map_dark":
                theme = R.string.map_style_dark;
                break;
              case "map_silver":
                theme = R.string.map_style_silver;
                break;
              case "map_night":
                theme = R.string.map_style_night;
                break;
              case "map_retro":
                theme = R.string.map_style_retro;
                break;
              default:
                break;
            }
          }
          styleName = activity.getString(theme);
        }
        // Passing false sets the text without running the dropdown's filter.
        mapStyleView.setText(styleName, false);

        activity.binding.toolbarInclude.dropdownMapStyle.setSelection(0);

        // A deletionPending key with any value switches the button to the cancel-deletion label;
        // getFlags() must be non-null.
        if (user.getFlags().containsKey("deletionPending")) {
          activity.binding.toolbarInclude.buttonDeleteProfile.setText(activity.getString(R.string.profile_delete_cancel));
        } else {
          activity.binding.toolbarInclude.buttonDeleteProfile.setText(activity.getString(R.string.profile_delete));
        }
        break;
      default:
        // Any other type ignores the value and closes the screen.
        activity.finish();
        break;
    }
  }
}
