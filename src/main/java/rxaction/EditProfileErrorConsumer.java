/*
 * Rx error consumer that passes a Throwable to an EditProfileViewModel static handler: lambdLambda
 * for type 0 and cest for any other type. The type is fixed at construction, so each instance
 * always uses the same handler.
 */
package rxaction;

import com.sytazo.app.ui.profile.EditProfileViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class EditProfileErrorConsumer implements Consumer {
  public final int type;
  public final EditProfileViewModel viewModel;

  public EditProfileErrorConsumer(EditProfileViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    int type = this.type;
    EditProfileViewModel viewModel = this.viewModel;

    switch (type) {
      case 0:
        EditProfileViewModel.lambdLambda(viewModel, (Throwable) value);
        break;
      default:
        EditProfileViewModel.cest(viewModel, (Throwable) value);
        break;
    }
  }
}
