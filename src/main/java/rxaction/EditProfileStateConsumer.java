/*
 * Rx consumer that routes each value to an EditProfileViewModel static handler by the type set at
 * construction: 0 casts to Boolean for juju, 1 to StripeAccount for abomination, 2 to Boolean for
 * urn, and any other type to Throwable for picturesSubject. The value's runtime class must match
 * the cast for its type.
 */
package rxaction;

import com.sytazo.app.models.pay.StripeAccount;
import com.sytazo.app.ui.profile.EditProfileViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class EditProfileStateConsumer implements Consumer {
  public final int type;
  public final EditProfileViewModel viewModel;

  public EditProfileStateConsumer(EditProfileViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    int type = this.type;
    EditProfileViewModel viewModel = this.viewModel;

    switch (type) {
      case 0:
        EditProfileViewModel.juju(viewModel, (Boolean) value);
        break;
      case 1:
        EditProfileViewModel.abomination(viewModel, (StripeAccount) value);
        break;
      case 2:
        EditProfileViewModel.urn(viewModel, (Boolean) value);
        break;
      default:
        EditProfileViewModel.picturesSubject(viewModel, (Throwable) value);
        break;
    }
  }
}
