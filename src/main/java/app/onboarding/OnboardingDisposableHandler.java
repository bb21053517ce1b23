/*
 * Adapts one RxJava Consumer class to two OnboardingViewModel callbacks chosen by kind. Kind 0
 * treats the value as the Disposable passed at subscription start, and any other kind treats it as
 * a Throwable. A value of the wrong type throws ClassCastException.
 */
package app.onboarding;

import com.sytazo.app.ui.onboarding.OnboardingViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class OnboardingDisposableHandler implements Consumer {
  public final int kind;
  public final OnboardingViewModel model;

  public OnboardingDisposableHandler(OnboardingViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public final void accept(Object o) {
    switch (kind) {
      case 0: {
        OnboardingViewModel.onPictureToUploadStart(model, (Disposable) o);
        break;
      }
      default: {
        OnboardingViewModel.onPictureToUploadError(model, (Throwable) o);
        break;
      }
    }
  }
}
