/*
 * An RxJava Consumer that hands a Throwable to one of three static error handlers on
 * EventActivityViewModel, chosen by kind: 0 goes to onLoadError, 1 to onLoadErrorStopped, and any
 * other kind to onStoryLoadError.
 */
package app.event.participants;

import com.sytazo.app.ui.event.EventActivityViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class EventErrorConsumer implements Consumer<Object> {
    public final EventActivityViewModel viewModel;
    public final int kind;

    public EventErrorConsumer(EventActivityViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                EventActivityViewModel.onLoadError(viewModel, (Throwable) value);
                return;
            case 1:
                EventActivityViewModel.onLoadErrorStopped(viewModel, (Throwable) value);
                return;
            default:
                // Every kind above 1 and any negative kind is treated as a story load error.
                EventActivityViewModel.onStoryLoadError(viewModel, (Throwable) value);
        }
    }
}
