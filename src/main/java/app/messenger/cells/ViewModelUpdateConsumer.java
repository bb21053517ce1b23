/*
 * Rx consumer that forwards each emission to MessengerViewModel according to the kind set at
 * construction. Kinds 2 and 3 both take a List but reach different handlers, and kind 1 stores a
 * Room directly through setRoom.
 */
package app.messenger.cells;

import com.sytazo.app.models.Puno;
import com.sytazo.app.models.room.Room;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ViewModelUpdateConsumer implements Consumer {
    public final int kind;
    public final MessengerViewModel model;

    public ViewModelUpdateConsumer(MessengerViewModel messengerViewModel, int i) {
        this.kind = i;
        this.model = messengerViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        MessengerViewModel messengerViewModel = this.model;
        switch (i) {
            case 0:
                MessengerViewModel.showShimmerOnPuno(messengerViewModel, (Puno) obj);
                return;
            case 1:
                messengerViewModel.setRoom((Room) obj);
                return;
            case 2:
                MessengerViewModel.updateLastParams(messengerViewModel, (List) obj);
                return;
            case 3:
                MessengerViewModel.hideLoader(messengerViewModel, (List) obj);
                return;
            default:
                // Every kind other than 0 to 3 expects a Throwable here; an unexpected value type
                // fails with ClassCastException at the cast.
                MessengerViewModel.handleArchiveError(messengerViewModel, (Throwable) obj);
                return;
        }
    }
}
