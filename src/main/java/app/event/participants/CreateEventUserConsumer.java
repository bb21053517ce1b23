/*
 * An RxJava Consumer that hands a value to CreateEventViewModel by kind: 0 a loaded User, 1 a
 * loaded Event, 2 a save error, and any other kind an Event from a successful create. Each branch
 * casts before the call, so the subscription must emit the matching type.
 */
package app.event.participants;

import com.sytazo.app.models.Event;
import com.sytazo.app.models.User;
import com.sytazo.app.ui.event.CreateEventViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class CreateEventUserConsumer implements Consumer<Object> {
    public final CreateEventViewModel viewModel;
    public final int kind;

    public CreateEventUserConsumer(CreateEventViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                CreateEventViewModel.forwardUserLoaded(viewModel, (User) value);
                return;
            case 1:
                CreateEventViewModel.forwardEventLoaded(viewModel, (Event) value);
                return;
            case 2:
                CreateEventViewModel.forwardSaveError(viewModel, (Throwable) value);
                return;
            default:
                // Kind 3 and every unknown kind end up here.
                CreateEventViewModel.forwardCreateSuccess(viewModel, (Event) value);
        }
    }
}
