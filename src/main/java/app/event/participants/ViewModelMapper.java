/*
 * An RxJava Function that turns an input into a result by calling a static helper and passing the
 * stored repository along. Kinds 0 and 1 load an event through EventActivityViewModel, kind 2
 * updates through MessengerViewModel, and the rest go to EditProfileViewModel.updateFlag. The
 * repository is fixed at construction and reused for each call.
 */
package app.event.participants;

import app.di.AppComponentAccessors;

import com.sytazo.app.models.Puno;
import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;
import com.sytazo.app.ui.profile.EditProfileViewModel;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps by kind: 0 takes a String id, 1 a Puno, 2 a Pair, and any other kind a Boolean.
 */
public final class ViewModelMapper implements Function<Object, Object> {
    /**
     * Passed as the first argument to every helper.
     */
    public final AppComponentAccessors repository;
    public final int kind;

    public ViewModelMapper(AppComponentAccessors repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                return EventActivityViewModel.loadEventById(repository, (String) input);
            case 1:
                return EventActivityViewModel.loadEventForPuno(repository, (Puno) input);
            case 2:
                return MessengerViewModel.updateMessagePair(repository, (Pair) input);
            default:
                // Kind 3 and any unknown kind reach this branch, so the input must be a Boolean.
                return EditProfileViewModel.updateFlag(repository, (Boolean) input);
        }
    }
}
