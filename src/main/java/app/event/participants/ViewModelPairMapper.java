package app.event.participants;

import android.util.Pair;

import app.di.AppComponentAccessors;

import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import util.Pair2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 0 takes an android Pair, 1 a String, and any other kind a Pair2.
 */
public final class ViewModelPairMapper implements Function<Object, Object> {
    public final AppComponentAccessors repository;
    public final int kind;

    public ViewModelPairMapper(AppComponentAccessors repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                return EventActivityViewModel.loadEventFromPair(repository, (Pair) input);
            case 1:
                return MessengerViewModel.getMessageStore(repository, (String) input);
            default:
                return MessengerViewModel.resolveRoom(repository, (Pair2) input);
        }
    }
}
