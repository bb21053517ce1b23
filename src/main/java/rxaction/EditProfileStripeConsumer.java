/*
 * Rx consumer that routes values to EditProfileViewModel Stripe handlers by the type set at
 * construction. Type 0 passes the value uncast to handleResult, type 1 casts it to StripeAccount
 * for handleStripeAccount, and any other type casts it to String for handleStripeLink.
 */
package rxaction;

import com.sytazo.app.models.pay.StripeAccount;
import com.sytazo.app.ui.profile.EditProfileViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class EditProfileStripeConsumer implements Consumer {
  public final int type;
  public final EditProfileViewModel viewModel;

  public EditProfileStripeConsumer(EditProfileViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    int type = this.type;
    EditProfileViewModel viewModel = this.viewModel;

    switch (type) {
      case 0:
        EditProfileViewModel.handleResult(viewModel, value);
        break;
      case 1:
        EditProfileViewModel.handleStripeAccount(viewModel, (StripeAccount) value);
        break;
      default:
        EditProfileViewModel.handleStripeLink(viewModel, (String) value);
        break;
    }
  }
}
