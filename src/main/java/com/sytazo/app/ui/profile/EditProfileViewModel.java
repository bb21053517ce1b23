/*
 * Backs the profile-editing screen by exposing LiveData outputs that the view observes and input
 * methods that the view calls. A picture change goes through three steps: the image is uploaded,
 * the returned URL is written onto the current user, and that user is saved through the location
 * repository, with uploadStarted toggled along the way. Stripe pro-link and price-table requests
 * are pushed into two PublishSubjects, which the constructor wires to repository fetches before
 * any request can arrive. Each subscription is bound with AutoDispose to the scope from
 * requestScope. The email sign-in path stores the address in preferences, then sends a link
 * through SessionManager.
 */
package com.sytazo.app.ui.profile;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import autodispose2.AutoDispose;
import autodispose2.lifecycle.LifecycleScopes;

import com.google.android.gms.tasks.Task;
import com.sytazo.app.models.User;
import com.sytazo.app.models.pay.StripeAccount;
import com.sytazo.app.ui.base.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import app.di.AppComponentAccessors;

import events.RefreshRadiusEvent;

import rxaction.ProfileInputs;
import rxaction.ProfileOutputs;

import logging.Logger;

import session.SessionManager;

import com.google.firebase.auth.ActionCodeSettings;

import util.ListUtils;

public class EditProfileViewModel extends BaseViewModel implements ProfileInputs, ProfileOutputs {
    /**
     * The same accessor object handed to the base class; repositories, session and preferences are
     * all reached through it.
     */
    public AppComponentAccessors environment;
    /**
     * Both inputs and outputs point at this instance, so callers can split their calls by
     * interface while sharing one state.
     */
    public ProfileInputs inputs = this;
    public ProfileOutputs outputs = this;

    /**
     * Values here are set with postValue, so they can be updated from background schedulers, and
     * the view reads them through the getters below.
     */
    private MutableLiveData<Boolean> userSaved = new MutableLiveData<>();
    private MutableLiveData<Boolean> uploadStarted = new MutableLiveData<>();
    private MutableLiveData<Boolean> showDeleteDialog = new MutableLiveData<>();

    public MutableLiveData<Boolean> showSupportUs = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateLoginWithEmailPopUpState = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateLoginWithEmailPopUpStateError = new MutableLiveData<>();
    public MutableLiveData<List<com.android.billingclient.api.ProductDetails>> supportUsProducts = new MutableLiveData<>();
    /**
     * Posted true after either Stripe fetch succeeds or fails, so the view can stop its spinner
     * whichever way the request ends.
     */
    public MutableLiveData<Boolean> hideLoader = new MutableLiveData<>();
    public MutableLiveData<String> stripeProLink = new MutableLiveData<>();
    /**
     * Each onNext(true) triggers one fetch, and the Boolean itself is ignored by the mapped
     * source. PublishSubject does not replay, so a request emitted before a subscriber exists
     * would be dropped.
     */
    private PublishSubject<Boolean> getStripeProLink = PublishSubject.create();
    private PublishSubject<Boolean> getStripePriceTable = PublishSubject.create();

    public EditProfileViewModel(AppComponentAccessors appComponentAccessors) {
        super(appComponentAccessors);
        this.environment = appComponentAccessors;

        // hide() keeps the repository's subject from being cast back and fed from here. The flag
        // is relayed with postValue because it arrives off the main thread.
        this.environment.getStoreRepository().events.showDeleteDialog.hide()
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(this::onShowDeleteDialog);

        // flatMapMaybe lets overlapping requests run concurrently. A Maybe that completes empty
        // reaches neither callback, so hideLoader is not posted in that case.
        getStripeProLink.observeOn(Schedulers.io())
                .flatMapMaybe(aBoolean -> proLinkSource(this.environment, aBoolean))
                .to(AutoDispose.autoDisposable(this))
                .subscribe(this::onProLinkLoaded, this::onProLinkError);

        getStripePriceTable.observeOn(Schedulers.io())
                .flatMapMaybe(aBoolean -> priceTableSource(this.environment, aBoolean))
                .to(AutoDispose.autoDisposable(this))
                .subscribe(this::onPriceTableLoaded, this::onPriceTableError);
        // The support-us products the store offers, for the side menu's support sheet.
        this.environment.getStoreRepository().billingState.products
                .to(AutoDispose.autoDisposable(this))
                .subscribe(supportUsProducts::postValue);
    }

    /**
     * Success callback for cancelDeletion, whose completion needs no UI change.
     */
    private static void doNothing() {

    }

    private void onShowDeleteDialog(Boolean show) {
        showDeleteDialog.postValue(show);
    }

    /**
     * The Boolean trigger is unused, so every trigger maps to a fresh fetch of the pro link.
     */
    private static MaybeSource<StripeAccount> proLinkSource(AppComponentAccessors appComponentAccessors, Boolean aBoolean) {
        return appComponentAccessors.getReportRepository().fetchProStripeLink();
    }

    private void onProLinkLoaded(StripeAccount response) {
        hideLoader.postValue(true);
        // Only the URL of the returned account is forwarded to the view.
        stripeProLink.postValue(response.getUrl());
    }

    private void onProLinkError(Throwable throwable) {
        hideLoader.postValue(true);
        handleError(throwable);
    }

    private static MaybeSource<StripeAccount> priceTableSource(AppComponentAccessors appComponentAccessors, Boolean aBoolean) {
        return appComponentAccessors.getReportRepository().fetchStripePriceTable();
    }

    // The price table link is published through the same stripeProLink output.
    private void onPriceTableLoaded(StripeAccount response) {
        hideLoader.postValue(true);
        stripeProLink.postValue(response.getUrl());
    }

    private void onPriceTableError(Throwable throwable) {
        hideLoader.postValue(true);
        handleError(throwable);
    }

    /**
     * A successful task sets the confirmation popup state. Any failure posts the error flag and
     * shows a generic toast, because the task's own exception is never read.
     */
    private void onLoginEmailSent(Task<Void> task) {
        if (task.isSuccessful()) {
            Logger.log("email sent");
            updateLoginWithEmailPopUpState.postValue(true);
        } else {
            updateLoginWithEmailPopUpStateError.postValue(true);
            handleErrorToast(new Throwable("An error occurred"));
        }
    }

    /** The sign-in link's completion, in the static form ProfileTaskHandler (its last kind) calls. */
    @SuppressWarnings("unchecked")
    public static void onProfileUpdated(EditProfileViewModel viewModel, Task<?> task) {
        // The cast is unchecked, but onLoginEmailSent only calls isSuccessful(), which does not
        // depend on the result type.
        viewModel.onLoginEmailSent((Task<Void>) task);
    }

    @Override
    public CompletableSource requestScope() {
        // AutoDispose resolves the scope from this view model's lifecycle, so every
        // autoDisposable(this) subscription is disposed when that lifecycle ends.
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    public MutableLiveData<Boolean> getUserSaved() {
        return userSaved;
    }

    private ObservableSource<Object> updateCurrentUserObservable(User user) {
        // toObservable lets the Completable save be chained with flatMap after the mapping step in
        // pictureToUpload.
        return updateCurrentUser(user).toObservable();
    }

    private void onPictureUploadComplete(Object response) {
        uploadStarted.postValue(false);
    }

    private static void ignoreResult(Object object) {

    }

    /** The static form of ignoreResult that ViewModelErrorConsumer (its last kind) calls. */
    public static void handleResult(Object object) {
        ignoreResult(object);
    }

    /** The static form of setPictureToUser that ResultMapper (its last kind) calls. */
    public static User processInput(EditProfileViewModel viewModel, String url) {
        return viewModel.setPictureToUser(url);
    }

    /** The pro link's source, in the static form ViewModelMapper (its last kind) calls. */
    public static MaybeSource<StripeAccount> updateFlag(AppComponentAccessors appComponentAccessors, Boolean aBoolean) {
        return proLinkSource(appComponentAccessors, aBoolean);
    }

    private void onPictureUploadError(Throwable throwable) {
        uploadStarted.postValue(false);
        emitErrorMessage(ListUtils.messageOf(throwable));
    }

    private void onReloadEvent(Boolean aBoolean) {
        // Reached only through reloadEvent, after a save that asked for a reload.
        environment.getUserSession().reload();
    }

    private void onSaveUserError(Throwable throwable) {
        emitErrorMessage(ListUtils.messageOf(throwable));
    }

    /**
     * Runs on subscription, before any upload work, so the view shows progress from the start.
     */
    private void onUploadStarted(Disposable disposable) {
        uploadStarted.postValue(true);
    }

    private void onUploadSuccess(String uri) {
        uploadStarted.postValue(false);
    }

    private void onUploadError(Throwable e) {
        uploadStarted.postValue(false);
        emitErrorMessage(ListUtils.messageOf(e));
    }

    /**
     * A single true value is emitted on the main thread, which makes the session reload run there.
     */
    private void reloadEvent() {
        Observable.just(true)
                .subscribeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(this::onReloadEvent);
    }

    /**
     * Changes the user from getCurrentUser and returns it for the save step. Example: url "a.jpg"
     * gives that user photoUrl "a.jpg" and thumbnailUrl null, while the environment's current user
     * gets "a.jpg" as its thumbnail.
     */
    private User setPictureToUser(String url) {
        User user = getCurrentUser();
        user.setPhotoUrl(url);
        user.setThumbnailUrl(null);
        environment.getCurrentUser().getUser().setThumbnailUrl(url);
        return user;
    }

    private Completable updateCurrentUser(User user) {
        // subscribeOn(io) makes the repository work start off the caller's thread.
        return environment.getLocationRepository().updateUser(user)
                .subscribeOn(Schedulers.io());
    }

    private Observable<String> uploadPicture(Uri data) {
        // On subscribe, uploadStarted is set true; each emitted URL or an error sets it false, and
        // errors also emit a message before passing downstream.
        return environment
                .getMediaRepository()
                .uploadImage(data)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onUploadStarted)
                .doOnNext(this::onUploadSuccess)
                .doOnError(this::onUploadError);
    }

    @Override
    public void logout() {
        LogoutRunner.logout(this);
    }

    @Override
    public void cancelDeletion() {
        // Failures are shown as a message; success needs no UI update.
        environment.getLocationRepository().cancelDeletion()
                .to(AutoDispose.autoDisposable(this))
                .subscribe(EditProfileViewModel::doNothing,
                        throwable -> emitErrorMessage(ListUtils.messageOf(throwable)));
    }

    public void dispatchRefreshRadius() {
        // Sends a RefreshRadiusEvent through the store repository's dispatcher.
        environment.getStoreRepository().dispatch(new RefreshRadiusEvent());
    }

    @Override
    public void getProStripeLink() {
        // Feeds the subject wired in the constructor; the result arrives in stripeProLink, or as a
        // failure through handleError.
        getStripeProLink.onNext(true);
    }

    public MutableLiveData<Boolean> getShowDeleteDialog() {
        return showDeleteDialog;
    }

    @Override
    public void getStripePriceTable() {
        getStripePriceTable.onNext(true);
    }

    public MutableLiveData<Boolean> getUploadStarted() {
        return uploadStarted;
    }

    @Override
    public void onLoginEmailClick(String email) {
        // setHandleCodeInApp(true) is required for Firebase email-link sign-in; the package
        // arguments ask for the app to be installed if missing, with no minimum version.
        ActionCodeSettings actionCodeSettings = ActionCodeSettings.newBuilder()
                .setUrl("https://links.example/?from=emailLink")
                .setHandleCodeInApp(true)
                .setAndroidPackageName("com.sytazo.app", true, null)
                .build();

        // The address is stored before the link is sent, so it is available when the sign-in link
        // is completed.
        getEnvironment().getPreferences().setEmailForMagicLink(email);
        SessionManager.getInstance()
                .sendSignInLink(email, actionCodeSettings)
                .addOnCompleteListener(this::onLoginEmailSent);
    }

    @Override
    public void pictureToUpload(Uri data) {
        // Upload the image, store its URL on the current user, then save the user.
        uploadPicture(data)
                .subscribeOn(Schedulers.io())
                .map(this::setPictureToUser)
                .flatMap(this::updateCurrentUserObservable)
                .doOnNext(this::onPictureUploadComplete)
                .to(AutoDispose.autoDisposable(this))
                .subscribe(EditProfileViewModel::ignoreResult, this::onPictureUploadError);
    }

    /**
     * On each successful save, userSaved is posted true, and a session reload is added only when
     * causeReload is set. A failure goes to onSaveUserError and leaves userSaved unchanged.
     */
    public void saveUser(User user, boolean causeReload) {
        updateCurrentUser(user)
                .to(AutoDispose.autoDisposable(this))
                .subscribe(() -> {
                    if (causeReload) reloadEvent();
                    userSaved.postValue(true);
                }, this::onSaveUserError);
    }
}
