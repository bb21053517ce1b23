/*
 * An RxJava Function that passes the stored repository and the input to a static helper chosen by
 * kind: 0 loads an event through EventActivityViewModel, 1 gets a message store, and any other
 * kind resolves a room through MessengerViewModel.
 */
package app.event.participants;

import android.util.Pair;

import app.di.AppComponentAccessors;

import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 0 takes an android Pair, 1 a String, and any other kind a kotlin.Pair.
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
                return MessengerViewModel.resolveRoom(repository, (kotlin.Pair) input);
        }
    }
}
