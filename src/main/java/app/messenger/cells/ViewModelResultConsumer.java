/*
 * Rx consumer that hands each emission to a static MessengerViewModel handler chosen by the
 * constructor's kind. Kinds 1 and 2 both take a Puno but call different handlers.
 */
package app.messenger.cells;

import com.sytazo.app.models.Puno;
import com.sytazo.app.models.room.Room;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ViewModelResultConsumer implements Consumer {
    public final int kind;
    public final MessengerViewModel model;

    public ViewModelResultConsumer(MessengerViewModel messengerViewModel, int i) {
        this.kind = i;
        this.model = messengerViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        MessengerViewModel messengerViewModel = this.model;
        switch (i) {
            case 0:
                // Kind 0 takes a Throwable, 3 a List, and every other kind a Room that is passed
                // to assignRoom. The cast happens before the call, so a wrong payload type throws
                // ClassCastException.
                MessengerViewModel.handleRoomUpdateError(messengerViewModel, (Throwable) obj);
                return;
            case 1:
                MessengerViewModel.appendCustomMessage(messengerViewModel, (Puno) obj);
                return;
            case 2:
                MessengerViewModel.showShimmerOnStart(messengerViewModel, (Puno) obj);
                return;
            case 3:
                MessengerViewModel.hideShimmer(messengerViewModel, (List) obj);
                return;
            default:
                MessengerViewModel.assignRoom(messengerViewModel, (Room) obj);
                return;
        }
    }
}
