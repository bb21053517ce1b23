/*
 * Rx error consumer that passes a Throwable to an EditProfileViewModel static handler chosen once
 * at construction: handleLoadError for type 0 and barbeDor for any other type. A value that isn't
 * a Throwable fails the cast.
 */
package rxaction;

import com.sytazo.app.ui.profile.EditProfileViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class EditProfileThrowableConsumer implements Consumer {
  public final int type;
  public final EditProfileViewModel viewModel;

  public EditProfileThrowableConsumer(EditProfileViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    int type = this.type;
    EditProfileViewModel viewModel = this.viewModel;

    switch (type) {
      case 0:
        EditProfileViewModel.handleLoadError(viewModel, (Throwable) value);
        break;
      default:
        EditProfileViewModel.barbeDor(viewModel, (Throwable) value);
        break;
    }
  }
}
