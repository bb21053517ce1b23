/*
 * An RxJava Consumer that routes a value into its CreateEventViewModel by kind: kinds 0 and 2 and
 * the default take a Throwable and go to the fees, create and update failure forwarders, while
 * kind 1 takes a Place.
 */
package app.event.participants;

import com.sytazo.app.models.place.Place;
import com.sytazo.app.ui.event.CreateEventViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class CreateEventErrorConsumer implements Consumer<Object> {
    public final CreateEventViewModel viewModel;
    public final int kind;

    public CreateEventErrorConsumer(CreateEventViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                CreateEventViewModel.forwardFeesError(viewModel, (Throwable) value);
                return;
            case 1:
                // Unlike the other branches, this calls an instance method directly rather than a
                // static forwarder that takes the view model.
                viewModel.onPlaceSet((Place) value);
                return;
            case 2:
                CreateEventViewModel.forwardCreateFailure(viewModel, (Throwable) value);
                return;
            default:
                CreateEventViewModel.forwardUpdateFailure(viewModel, (Throwable) value);
        }
    }
}
