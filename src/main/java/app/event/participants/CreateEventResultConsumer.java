/*
 * An RxJava Consumer bound to one CreateEventViewModel that forwards each value to a static method
 * chosen by kind: 0 a reloaded Event, 1 an UnsplashPhoto, 2 a Throwable, 3 an updated Event, 4 a
 * created Event, and any other kind a Disposable that marks the start of an update. Each branch
 * casts first, so a value of the wrong type throws ClassCastException.
 */
package app.event.participants;

import com.sytazo.app.models.Event;
import com.sytazo.app.models.unsplash.UnsplashPhoto;
import com.sytazo.app.ui.event.CreateEventViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class CreateEventResultConsumer implements Consumer<Object> {
    public final CreateEventViewModel viewModel;
    public final int kind;

    public CreateEventResultConsumer(CreateEventViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                CreateEventViewModel.forwardEventReloaded(viewModel, (Event) value);
                return;
            case 1:
                CreateEventViewModel.forwardUnsplashPhoto(viewModel, (UnsplashPhoto) value);
                return;
            case 2:
                // This is the only error branch in this class; it passes the Throwable to
                // showErrorToast.
                CreateEventViewModel.showErrorToast(viewModel, (Throwable) value);
                return;
            case 3:
                CreateEventViewModel.forwardUpdateSuccess(viewModel, (Event) value);
                return;
            case 4:
                CreateEventViewModel.forwardCreateFinish(viewModel, (Event) value);
                return;
            default:
                CreateEventViewModel.forwardUpdateStartAlt(viewModel, (Disposable) value);
        }
    }
}
