/*
 * An RxJava Consumer that passes values to EventActivityViewModel by kind: 0 an Event handled
 * without notifying, 1 a String for the 400 error path, and any other kind a Throwable reported
 * with notification.
 */
package app.event.participants;

import com.sytazo.app.models.Event;
import com.sytazo.app.ui.event.EventActivityViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class EventResultConsumer implements Consumer<Object> {
    public final EventActivityViewModel viewModel;
    public final int kind;

    public EventResultConsumer(EventActivityViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                EventActivityViewModel.onEventLoadedNoNotify(viewModel, (Event) value);
                return;
            case 1:
                // In this branch the value is a String, not a Throwable, so the stream feeding
                // kind 1 must emit Strings.
                EventActivityViewModel.onError400(viewModel, (String) value);
                return;
            default:
                EventActivityViewModel.onLoadErrorNotify(viewModel, (Throwable) value);
        }
    }
}
