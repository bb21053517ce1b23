/*
 * An RxJava Consumer that passes each value it receives to one of four static forwarders on
 * CreateEventViewModel, chosen by kind: 0 a loaded Place, 1 an Event for edit mode, 2 a saved
 * Event, and any other kind a Disposable when a create starts. The stored viewModel is passed to
 * every forwarder, so one instance serves one view model.
 */
package app.event.participants;

import com.sytazo.app.models.Event;
import com.sytazo.app.models.place.Place;
import com.sytazo.app.ui.event.CreateEventViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class CreateEventDisposableConsumer implements Consumer<Object> {
    public final CreateEventViewModel viewModel;
    public final int kind;

    public CreateEventDisposableConsumer(CreateEventViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                CreateEventViewModel.forwardPlaceLoaded(viewModel, (Place) value);
                return;
            case 1:
                CreateEventViewModel.forwardEditMode(viewModel, (Event) value);
                return;
            case 2:
                CreateEventViewModel.forwardSaveSuccess(viewModel, (Event) value);
                return;
            default:
                // Kind 3 and any unknown kind reach this branch, so the value must be a
                // Disposable.
                CreateEventViewModel.forwardCreateStart(viewModel, (Disposable) value);
        }
    }
}
