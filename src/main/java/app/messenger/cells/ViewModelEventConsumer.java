/*
 * Rx consumer that routes each emission to one of five static MessengerViewModel handlers, picked
 * by the kind given at construction. The payload is a List, a HashMap, or a Throwable for one of
 * three error handlers.
 */
package app.messenger.cells;

import com.sytazo.app.ui.messenger.MessengerViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public final class ViewModelEventConsumer implements Consumer {
    public final int kind;
    public final MessengerViewModel model;

    public ViewModelEventConsumer(MessengerViewModel messengerViewModel, int i) {
        this.kind = i;
        this.model = messengerViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        MessengerViewModel messengerViewModel = this.model;
        switch (i) {
            case 0:
                MessengerViewModel.updateCanLoadNextPage(messengerViewModel, (List) obj);
                return;
            case 1:
                MessengerViewModel.handleScreenError(messengerViewModel, (Throwable) obj);
                return;
            case 2:
                MessengerViewModel.handleMessagesError(messengerViewModel, (Throwable) obj);
                return;
            case 3:
                MessengerViewModel.reemitLoadedMessages(messengerViewModel, (HashMap) obj);
                return;
            default:
                // Every kind outside 0 to 3, negative ones included, ends here and expects a
                // Throwable.
                MessengerViewModel.handleBlockStatusError(messengerViewModel, (Throwable) obj);
                return;
        }
    }
}
