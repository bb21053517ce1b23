/*
 * Rx map function shared by two view models, with the type set at construction choosing the
 * mapping. Type 0 treats the view model as EditProfileViewModel and maps a User through mapUser.
 * Any other type treats it as RoomsViewModel and maps a Room through removeRoomFrom, so pairing a
 * type with the wrong view model fails the cast.
 */
package rxaction;

import com.sytazo.app.models.User;
import com.sytazo.app.models.room.Room;
import com.sytazo.app.ui.base.BaseViewModel;
import com.sytazo.app.ui.profile.EditProfileViewModel;
import com.sytazo.app.ui.room.RoomsViewModel;

import io.reactivex.rxjava3.functions.Function;

public final class ViewModelMapFunction implements Function {
  public final int type;
  public final BaseViewModel viewModel;

  public ViewModelMapFunction(BaseViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public final Object apply(Object value) {
    int type = this.type;
    BaseViewModel viewModel = this.viewModel;

    switch (type) {
      case 0:
         return EditProfileViewModel.mapUser((EditProfileViewModel) viewModel, (User) value);
      default:
        return RoomsViewModel.removeRoomFrom((RoomsViewModel) viewModel, (Room) value);
    }
  }
}
