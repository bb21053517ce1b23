/*
 * Rx consumer that forwards the value to an EditProfileViewModel static handler chosen by the type
 * set at construction. Type 0 casts it to Throwable for mithras, and any other type casts it to
 * Disposable for goldenStorm.
 */
package rxaction;

import com.sytazo.app.ui.profile.EditProfileViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class EditProfileDisposableConsumer implements Consumer {
  public final int type;
  public final EditProfileViewModel viewModel;

  public EditProfileDisposableConsumer(EditProfileViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    int type = this.type;
    EditProfileViewModel viewModel = this.viewModel;

    switch (type) {
      case 0:
        EditProfileViewModel.mithras(viewModel, (Throwable) value);
        break;
      default:
        EditProfileViewModel.goldenStorm(viewModel, (Disposable) value);
        break;
    }
  }
}
