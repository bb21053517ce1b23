/*
 * Routes an RxJava Consumer value to OnboardingViewModel by kind. Kind 0 casts it to User for
 * onPictureToUploadUser, and any other kind casts it to Throwable for onSaveUpdatedUserError. Both
 * calls pass the stored model first.
 */
package app.onboarding;

import com.sytazo.app.models.User;
import com.sytazo.app.ui.onboarding.OnboardingViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class OnboardingUserHandler implements Consumer {
  public final int kind;
  public final OnboardingViewModel model;

  public OnboardingUserHandler(OnboardingViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public final void accept(Object o) {
    switch (kind) {
      case 0: {
        OnboardingViewModel.onPictureToUploadUser(model, (User) o);
        break;
      }
      default: {
        OnboardingViewModel.onSaveUpdatedUserError(model, (Throwable) o);
        break;
      }
    }
  }
}
