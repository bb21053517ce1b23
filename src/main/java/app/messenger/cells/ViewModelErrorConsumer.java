/*
 * Rx consumer bound to one MessengerViewModel. Its kind is fixed when the instance is built, so
 * one instance always routes to the same static handler.
 */
package app.messenger.cells;

import com.sytazo.app.ui.messenger.MessengerViewModel;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 0 expects a Throwable. Every other kind expects a Pair, which is passed to showLoader.
 */
public final class ViewModelErrorConsumer implements Consumer {
    public final int kind;
    public final MessengerViewModel model;

    public ViewModelErrorConsumer(MessengerViewModel messengerViewModel, int i) {
        this.kind = i;
        this.model = messengerViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        MessengerViewModel messengerViewModel = this.model;
        switch (i) {
            case 0:
                // The value is cast before the call, so a payload of the wrong type throws
                // ClassCastException instead of reaching the handler.
                MessengerViewModel.handleUpdateRoomError(messengerViewModel, (Throwable) obj);
                return;
            default:
                MessengerViewModel.showLoader(messengerViewModel, (Pair) obj);
                return;
        }
    }
}
