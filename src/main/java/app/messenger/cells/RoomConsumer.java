/*
 * Rx consumer that forwards each emission to MessengerViewModel, with the kind chosen at
 * construction selecting the handler.
 */
package app.messenger.cells;

import com.sytazo.app.models.room.Room;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class RoomConsumer implements Consumer {
    public final int kind;
    public final MessengerViewModel model;

    public RoomConsumer(MessengerViewModel messengerViewModel, int i) {
        this.kind = i;
        this.model = messengerViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        MessengerViewModel messengerViewModel = this.model;
        switch (i) {
            case 0:
                MessengerViewModel.handleBlockError(messengerViewModel, (Throwable) obj);
                return;
            // Kinds 1 and 2 do the same thing, storing the emitted Room on the view model. Kind 0
            // and any other kind take a Throwable for the block and delete error handlers.
            case 1:
                messengerViewModel.setRoom((Room) obj);
                return;
            case 2:
                messengerViewModel.setRoom((Room) obj);
                return;
            default:
                MessengerViewModel.handleDeleteError(messengerViewModel, (Throwable) obj);
                return;
        }
    }
}
