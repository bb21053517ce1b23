/*
 * Rx consumer for two edit-profile buttons that ignores the emitted value. Type 0 opens the
 * interest picker. Any other type opens the add-social-link sheet when the session permissions
 * include the profile social links option, and shows the premium error otherwise.
 */
package rxaction;

import android.os.Bundle;

import androidx.activity.n_2;

import com.sytazo.app.ui.profile.EditProfileActivity;

import app.account.SupportDialogs;

import io.reactivex.rxjava3.functions.Consumer;

public final class EditProfileSocialLinkConsumer implements Consumer {
  public final int type;
  public final EditProfileActivity activity;

  public EditProfileSocialLinkConsumer(EditProfileActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void accept(Object value) {
    int type = this.type;
    EditProfileActivity activity = this.activity;

    switch (type) {
      case 0:
        activity.showInterestPicker();
        break;
      default:
        // Permissions are checked for null first, so a session without permissions gets the
        // premium error.
        if (activity.viewModel.environment.getSession().getPermissions() != null
          && activity.viewModel.environment.getSession().getPermissions().getHasProfileSocialLinksOption()) {
          Bundle bundle = n_2.a("com.sytazo.app.screen.from", "edit_profile");
          BottomSheetAddSocialAppFragment bottomSheet = new BottomSheetAddSocialAppFragment();
          bottomSheet.setArguments(bundle);
          // The sheet is added to the activity's fragment manager under the tag
          // SocialLinkFragment.
          bottomSheet.show(activity.getSupportFragmentManager(), "SocialLinkFragment");
        } else {
          SupportDialogs.Companion.showPremiumError(activity, null, "profile_link");
        }
        break;
    }
  }
}
