package com.sytazo.app.ui.base;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sytazo.app.models.Message;
import com.sytazo.app.models.User;
import com.sytazo.app.models.exceptions.ApiException;
import com.sytazo.app.models.exceptions.ResponseException;
import com.sytazo.app.models.room.Room;
import com.sytazo.app.models.services.ApiError;

import app.di.AppComponentAccessors;
import app.state.reducer.ActionReducer;
import autodispose2.AutoDispose;
import autodispose2.lifecycle.CorrespondingEventsFunction;
import autodispose2.lifecycle.LifecycleEndedException;
import autodispose2.lifecycle.LifecycleScopeProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.Collections;

import logging.Logger;

/**
 * Base of the screens' view models: holds the app environment, takes the screen's intents as a
 * stream, and carries the outputs every screen shows the same way (error toast and message, the
 * error dialog with its payload, the loader, opening a room, the in-app rating). Subscriptions
 * bound with AutoDispose to a view model end when it is cleared.
 */
public abstract class BaseViewModel extends ViewModel implements LifecycleScopeProvider<BaseViewModel.ViewModelEvent> {

    /**
     * A view model is active from its creation until it is cleared. Not named Event, so that the
     * app's Event model keeps its name in the view models.
     */
    public enum ViewModelEvent {
        ACTIVE,
        CLEARED
    }

    private static final CorrespondingEventsFunction<ViewModelEvent> CORRESPONDING_EVENTS =
            BaseViewModel::correspondingEvent;

    private final AppComponentAccessors environment;

    private final BehaviorSubject<ViewModelEvent> lifecycleEvents = BehaviorSubject.createDefault(ViewModelEvent.ACTIVE);

    private final PublishSubject<Intent> intent = PublishSubject.create();

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final MutableLiveData<String> errorToast = new MutableLiveData<>();

    public final MutableLiveData<ApiError> errorWithPayloadData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showLoader = new MutableLiveData<>();

    /** A request of this screen is running (sign-in, rewards); the screen shows its loader. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<Room> moveToRoom = new MutableLiveData<>();

    public final MutableLiveData<Room> moveToRoomWithMessage = new MutableLiveData<>();

    public final MutableLiveData<Boolean> roomError = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showInAppRating = new MutableLiveData<>();

    public final MutableLiveData<Boolean> userLoggedOut = new MutableLiveData<>();

    public BaseViewModel(final AppComponentAccessors environment) {
        this.environment = environment;
    }

    public AppComponentAccessors getEnvironment() {
        return environment;
    }

    /** The app's state store, which the view models read (store.xState) and dispatch to. */
    public ActionReducer getStore() {
        return environment.store();
    }

    /**
     * The signed-in user as the environment holds it, or null before it is loaded.
     */
    @Nullable
    public User getCurrentUser() {
        return environment.getCurrentUser().getCurrentUser();
    }

    /**
     * Hands the screen's intent (on creation and on each new intent) to the view model.
     */
    public void intent(@NonNull final Intent intent) {
        this.intent.onNext(intent);
    }

    public Observable<Intent> intent() {
        return intent.hide();
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<String> getErrorToast() {
        return errorToast;
    }

    public MutableLiveData<ApiError> getErrorWithPayloadData() {
        return errorWithPayloadData;
    }

    public MutableLiveData<Boolean> getShowLoader() {
        return showLoader;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /** The signed-in user as the app keeps it, updated when it changes. */
    public MutableLiveData<User> getCurrentUserLiveData() {
        return environment.currentUser().getUserLiveData();
    }

    public MutableLiveData<Room> getMoveToRoom() {
        return moveToRoom;
    }

    public MutableLiveData<Room> getMoveToRoomWithMessage() {
        return moveToRoomWithMessage;
    }

    public MutableLiveData<Boolean> getRoomError() {
        return roomError;
    }

    public MutableLiveData<Boolean> getShowInAppRating() {
        return showInAppRating;
    }

    public MutableLiveData<Boolean> getUserLoggedOut() {
        return userLoggedOut;
    }

    public void emitErrorMessage(final String message) {
        errorMessage.postValue(message);
    }

    /**
     * An error from the API with a payload opens the error dialog; any other error is shown as a
     * message. The loader is hidden either way.
     */
    public void handleError(final Throwable throwable) {
        Logger.error(throwable);
        showLoader.postValue(false);
        if (throwable instanceof ApiException && ((ApiException) throwable).error() != null) {
            errorWithPayloadData.postValue(((ApiException) throwable).error());
        } else if (throwable != null) {
            errorMessage.postValue(throwable.getLocalizedMessage());
        }
    }

    /**
     * Shows the error as a toast: the API's own message when there is one.
     */
    public void handleErrorToast(final Throwable throwable) {
        Logger.error(throwable);
        showLoader.postValue(false);
        if (throwable instanceof ApiException && ((ApiException) throwable).error() != null) {
            errorToast.postValue(((ApiException) throwable).error().getMessage());
        } else if (throwable != null) {
            errorToast.postValue(throwable.getLocalizedMessage());
        }
    }

    /**
     * Same as handleError, for an error met while loading the item with this id.
     */
    public void handleErrorWithId(final Throwable throwable, final String id) {
        Logger.log("error on " + id);
        // A 400 for this id is told to the screens that show it (an event, a user), which show their error.
        if (id != null && throwable instanceof ResponseException && ((ResponseException) throwable).response() != null
                && ((ResponseException) throwable).response().code() == 400) {
            environment.store().events.sources.onNext(id);
            environment.store().users.error400Ids.onNext(id);
        }
        handleError(throwable);
    }

    /**
     * Opens the conversation with the user: POST rooms/join gives the room (created if needed),
     * which moveToRoom hands to the screen; a failure sets roomError.
     */
    public void joinRoom(final String userId) {
        openRoom(environment.apiMessengerServices().joinRoom(Collections.singletonList(userId)), moveToRoom);
    }

    /**
     * As joinRoom, then sends the message in the room (a question to support, for example) before
     * moveToRoomWithMessage hands the room to the screen.
     */
    public void joinRoomWihMessage(final String userId, final String message) {
        openRoom(environment.apiMessengerServices().joinRoom(Collections.singletonList(userId))
                .flatMap(room -> {
                    final Message sent = new Message();
                    sent.setBody(message);
                    sent.setRoomId(room.getId());
                    final User user = getCurrentUser();
                    sent.setSenderId(user != null ? user.getId() : null);
                    return environment.apiMessengerServices().sendMessage(sent, room).map(ignored -> room);
                }), moveToRoomWithMessage);
    }

    private void openRoom(final Single<Room> room, final MutableLiveData<Room> target) {
        showLoader.postValue(true);
        room.observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(joined -> {
                    showLoader.setValue(false);
                    target.setValue(joined);
                }, error -> {
                    showLoader.setValue(false);
                    Logger.error(error);
                    roomError.setValue(true);
                });
    }

    /**
     * Ends a loading step started by the screen.
     */
    public void onActionComplete() {
        showLoader.postValue(false);
    }

    public static void onComplete(final BaseViewModel viewModel) {
        viewModel.onActionComplete();
    }

    /**
     * Stops the realtime listeners of the signed-in user (on logout).
     */
    public void unSubscribeToRtService() {
        environment.realTimeService().unSubscribeToRealTime();
    }

    @Override
    protected void onCleared() {
        lifecycleEvents.onNext(ViewModelEvent.CLEARED);
        super.onCleared();
    }

    @Override
    public Observable<ViewModelEvent> lifecycle() {
        return lifecycleEvents.hide();
    }

    @Override
    public CorrespondingEventsFunction<ViewModelEvent> correspondingEvents() {
        return CORRESPONDING_EVENTS;
    }

    @Override
    public ViewModelEvent peekLifecycle() {
        return lifecycleEvents.getValue();
    }

    /**
     * A subscription begun while active ends when the view model is cleared; none may begin after.
     */
    public static ViewModelEvent correspondingEvent(final ViewModelEvent event) throws LifecycleEndedException {
        if (event == ViewModelEvent.ACTIVE) {
            return ViewModelEvent.CLEARED;
        }
        throw new LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.");
    }
}
