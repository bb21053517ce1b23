/*
 * Routes an RxJava Consumer value to OnboardingViewModel by kind. Kind 0 casts it to Throwable for
 * onSaveFromPrivacyBottomSheetError, and any other kind passes it uncast to
 * onPictureUploadSuccess.
 */
package app.onboarding;

import com.sytazo.app.ui.onboarding.OnboardingViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class OnboardingErrorHandler implements Consumer {
  public final int kind;
  public final OnboardingViewModel model;

  public OnboardingErrorHandler(OnboardingViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public final void accept(Object o) {
    switch (kind) {
      case 0: {
        OnboardingViewModel.onSaveFromPrivacyBottomSheetError(model, (Throwable) o);
        break;
      }
      default: {
        OnboardingViewModel.onPictureUploadSuccess(model, o);
        break;
      }
    }
  }
}
