/*
 * Keeps a working copy of the signed-in user's profile while onboarding fills it in, then saves it
 * locally and remotely. Setters ending in FromOnboarding, and most plain setters, change only the
 * `user` field. Those changes reach storage when saveUpdatedUser runs. The setAccess,
 * setAroundPrecision and setContactType setters instead change getCurrentUser() and persist it at
 * once through userDataSource(). Background saves and the picture upload report back through the
 * LiveData fields and savedUserSubject, and are tied to this object's lifecycle through
 * AutoDispose.
 */
package com.sytazo.app.ui.onboarding;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.viewstate.SetEnabled;
import app.viewstate.SetTitle;

import autodispose2.AutoDispose;
import autodispose2.CompletableSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.lifecycle.LifecycleScopes;

import com.sytazo.app.models.Location;
import com.sytazo.app.models.Referral;
import com.sytazo.app.models.User;
import com.sytazo.app.ui.base.BaseViewModel;

import app.di.AppComponent;
import app.di.AppComponentAccessors;

import interests.InterestResources;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import logging.Logger;

import rxaction.ProfileInputs;

import app.share.ContactsState;

import holder.ComponentHolder;

public class OnboardingViewModel extends BaseViewModel implements ProfileInputs {
    /**
     * Gives callers the ProfileInputs view of this object; it is the same instance.
     */
    public ProfileInputs inputs = this;

    /**
     * Set to true by moveToNextPage; readers get it through getNextPage.
     */
    private MutableLiveData<Boolean> nextPage = new MutableLiveData<>();
    public MutableLiveData<Boolean> savedUser = new MutableLiveData<>();
    public MutableLiveData<Boolean> showLoaderFragment = new MutableLiveData<>();

    /**
     * Starts with an empty ContactsState, so observers never see a null initial value.
     */
    public MutableLiveData<ContactsState> nestedContact = new MutableLiveData<>(new ContactsState());
    /**
     * Emits true whenever a user save finishes, whether it succeeded or failed; savedUser carries
     * the outcome.
     */
    public PublishSubject<Boolean> savedUserSubject = PublishSubject.create();

    /**
     * Working copy loaded once in the constructor; the FromOnboarding setters and saveUpdatedUser
     * act on this object rather than on getCurrentUser().
     */
    public User user;

    public OnboardingViewModel(AppComponentAccessors environment) {
        super(environment);
        this.user = getEnvironment().getCurrentUser().loadCurrentUser();
        Logger.log("userSet");
    }

    /**
     * Clears the loader when the upload pipeline delivers an item; errors go to
     * onPictureToUploadError instead.
     */
    private void onPictureUploadSuccess(Object o) {
        showLoaderFragment.postValue(false);
    }

    private void onPictureToUploadError(Throwable th) {
        showLoaderFragment.postValue(false);
        emitErrorMessage(th.getMessage());
    }

    private void onPictureToUploadStart(Disposable disposable) {
        showLoaderFragment.postValue(true);
    }

    /** The static form of onPictureToUploadStart that OnboardingDisposableHandler (kind 0) calls. */
    public static void onPictureToUploadStart(OnboardingViewModel viewModel, Disposable disposable) {
        viewModel.onPictureToUploadStart(disposable);
    }

    /** The static form of onPictureToUploadError that OnboardingDisposableHandler (other kinds) calls. */
    public static void onPictureToUploadError(OnboardingViewModel viewModel, Throwable th) {
        viewModel.onPictureToUploadError(th);
    }

    private void onPictureToUploadUser(User user) {
        showLoaderFragment.postValue(false);
    }

    /** The static form of onPictureToUploadUser that OnboardingUserHandler (kind 0) calls. */
    public static void onPictureToUploadUser(OnboardingViewModel viewModel, User user) {
        viewModel.onPictureToUploadUser(user);
    }

    /** The static form of onSaveUpdatedUserError that OnboardingUserHandler (other kinds) calls. */
    public static void onSaveUpdatedUserError(OnboardingViewModel viewModel, Throwable th) {
        viewModel.onSaveUpdatedUserError(th);
    }

    /** The static form of onSaveFromPrivacyBottomSheetError that OnboardingErrorHandler (kind 0) calls. */
    public static void onSaveFromPrivacyBottomSheetError(OnboardingViewModel viewModel, Throwable th) {
        viewModel.onSaveFromPrivacyBottomSheetError(th);
    }

    /** The static form of onPictureUploadSuccess that OnboardingErrorHandler (other kinds) calls. */
    public static void onPictureUploadSuccess(OnboardingViewModel viewModel, Object o) {
        viewModel.onPictureUploadSuccess(o);
    }

    /**
     * Adapts the Completable save into an ObservableSource so pictureToUpload can flatMap the
     * uploaded user into the save step.
     */
    private ObservableSource updateCurrentUserAsObservable(User user) {
        Completable completable = updateCurrentUser(user);
        return completable.toObservable();
    }

    /**
     * Runs after the remote save from the privacy sheet: requests a device refresh, resets the
     * stored referral to an empty string, then signals success on both outputs.
     */
    private void onSaveFromPrivacyBottomSheetComplete() {
        getEnvironment().getDeviceRepository().requestRefresh();
        getEnvironment().getSharedPreferences().setReferral("");
        savedUser.postValue(true);
        savedUserSubject.onNext(true);
    }

    /** The same, in the static form ActionRunner (kind 6) calls. */
    public static void onSaveFromPrivacyBottomSheetComplete(OnboardingViewModel viewModel) {
        viewModel.onSaveFromPrivacyBottomSheetComplete();
    }

    /**
     * Also resets the stored referral, so a failed save does not leave it behind; savedUser gets
     * false while the subject still emits.
     */
    private void onSaveFromPrivacyBottomSheetError(Throwable th) {
        getEnvironment().getSharedPreferences().setReferral("");
        savedUser.postValue(false);
        savedUserSubject.onNext(true);
    }

    private static void ignoreSaveReferralComplete() {
    }

    public static void ignoreSaveReferralError(Throwable th) {
    }

    /** The static form of onSaveUpdatedUserComplete that RefreshAction (kind 7) calls when a step's save completes. */
    public static void onStepCompleted(OnboardingViewModel viewModel) {
        viewModel.onSaveUpdatedUserComplete();
    }

    /**
     * Publishes the saved working copy to the shared user LiveData before the refresh and success
     * signals, so observers see the onboarded profile.
     */
    private void onSaveUpdatedUserComplete() {
        getEnvironment().getCurrentUser().getUserLiveData().postValue(this.user);
        getEnvironment().getDeviceRepository().requestRefresh();
        getEnvironment().getSharedPreferences().setReferral("");
        savedUser.postValue(true);
        savedUserSubject.onNext(true);
    }

    private void onSaveUpdatedUserError(Throwable th) {
        getEnvironment().getSharedPreferences().setReferral("");
        savedUser.postValue(false);
        savedUserSubject.onNext(true);
    }

    private void onUploadPictureError(Throwable th) {
        emitErrorMessage(th.getMessage());
    }

    /** The static form of onUploadPictureError that AuthConsumer (kind 2) calls. */
    public static void onUploadPictureError(OnboardingViewModel viewModel, Throwable th) {
        viewModel.onUploadPictureError(th);
    }

    /**
     * Writes the uploaded picture's URL into the working copy and passes the same object on to the
     * save step.
     */
    private User setPictureToUser(String str) {
        this.user.setPhotoUrl(str);
        return this.user;
    }

    /**
     * The remote update runs on the io scheduler; nothing happens until the Completable is
     * subscribed.
     */
    private Completable updateCurrentUser(User user) {
        return getEnvironment().getLocationRepository().updateUser(user).subscribeOn(Schedulers.io());
    }

    /**
     * Upload results are delivered on io, and any upload failure is also reported through
     * emitErrorMessage as it passes.
     */
    private Observable<String> uploadPicture(Uri uri) {
        Observable<String> captureEvent = getEnvironment().getPreferenceStorage().uploadImage(uri).observeOn(Schedulers.io());
        Consumer<Throwable> uploadPictureError = this::onUploadPictureError;
        return captureEvent.doOnError(uploadPictureError);
    }

    @Override
    public void cancelDeletion() {
    }

    public void dispatchRefreshRadius() {
    }

    /**
     * Reads from getCurrentUser() and falls back to an empty string when there is none;
     * getAccessfromOnboarding does the same for the working copy.
     */
    public String getAccess() {
        User user = getCurrentUser();
        if(user != null) {
            return user.getAccess();
        }
        return "";
    }

    public String getAccessfromOnboarding() {
        if(this.user != null) {
            String access = this.user.getAccess();
            return access;
        }
        return "";
    }

    /**
     * Returns 0 when there is no current user; otherwise returns the stored precision as an int.
     */
    public int getArroundPrecision() {
        User user = getCurrentUser();
        if(user != null) {
            return user.getAroundPrecision().intValue();
        }
        return 0;
    }

    public int getArroundPrecisionFromOnboarding() {
        if(this.user != null) {
            int access = this.user.getAroundPrecision().intValue();
            return access;
        }
        return 0;
    }

    /** The Kotlin callers read and write these as properties; the getters pair with the setters below. */
    public String getAccessFromOnboarding() {
        return getAccessfromOnboarding();
    }

    public Integer getAroundPrecision() {
        return getArroundPrecision();
    }

    public Integer getAroundPrecisionFromOnboarding() {
        return getArroundPrecisionFromOnboarding();
    }

    public String getContactType() {
        User currentUser = getCurrentUser();
        return currentUser == null ? "" : currentUser.getSettings().getContactableBy();
    }

    public String getContactTypeFromOnboarding() {
        return this.user == null ? "" : this.user.getSettings().getContactableBy();
    }

    public Integer getRadius() {
        return this.user == null ? null : this.user.getRadius();
    }

    /**
     * Returns a new HashSet, so changes made by the caller do not alter the user's interests; with
     * no user it returns an empty set.
     */
    public Set<String> getInterests() {
        return this.user == null ? new java.util.HashSet<>() : new java.util.HashSet<>(this.user.getInterests());
    }

    /**
     * False when there is no working copy.
     */
    public Boolean getPro() {
        return this.user != null && this.user.isPro();
    }

    public MutableLiveData<Boolean> getNextPage() {
        return this.nextPage;
    }

    @Override
    public void getProStripeLink() {
    }

    public MutableLiveData<Boolean> getSavedUser() {
        return this.savedUser;
    }

    @Override
    public void getStripePriceTable() {
    }

    /**
     * Uses postValue, so this may be called from any thread and observers get the value on the
     * main thread.
     */
    public void moveToNextPage() {
        this.nextPage.postValue(true);
    }

    @Override
    public void onLoginEmailClick(String str) {
    }

    @Override
    public void pictureToUpload(Uri uri) {
        // Order: show the loader on subscribe, upload, store the URL in `user`, hide the loader,
        // then save the user remotely. A failure at any step hides the loader and emits its
        // message.
        Observable observable = uploadPicture(uri).doOnSubscribe(this::onPictureToUploadStart).observeOn(Schedulers.io()).map(this::setPictureToUser)
                .doOnNext(this::onPictureToUploadUser).flatMap(this::updateCurrentUserAsObservable);
        ((ObservableSubscribeProxy<Object>) observable.to(AutoDispose.autoDisposable(this))).subscribe(this::onPictureUploadSuccess, this::onPictureToUploadError);
    }

    @Override
    public CompletableSource requestScope() {
        // Lets the autoDisposable(this) calls end their subscriptions when this object's lifecycle
        // scope ends.
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    /**
     * Marks the current user as onboarded and stores it locally before the remote update, so local
     * state is already changed if the network call fails.
     */
    public void saveFromPrivacyBottomSheet() {
        User user = getCurrentUser();
        user.setOnboarded(true);
        getEnvironment().userDataSource().setUser(user);
        Completable onboardUserToOnline = updateCurrentUser(user);
        ((CompletableSubscribeProxy) onboardUserToOnline.to(AutoDispose.autoDisposable(this))).subscribe(this::onSaveFromPrivacyBottomSheetComplete, this::onSaveFromPrivacyBottomSheetError);
    }

    /**
     * Applies the referral on io; both callbacks do nothing, so the result is not used.
     */
    public void saveReferral(Referral referral) {
        ((CompletableSubscribeProxy) getEnvironment().getLocationRepository().applyReferral(referral).subscribeOn(Schedulers.io()).to(AutoDispose.autoDisposable(this))).subscribe(OnboardingViewModel::ignoreSaveReferralComplete, OnboardingViewModel::ignoreSaveReferralError);
    }

    /**
     * Marks the working copy as onboarded before anything else, so both the local store and the
     * remote update carry the flag.
     */
    public void saveUpdatedUser() {
        this.user.setOnboarded(true);
        // For pro users a session clear is started on io with no callbacks; it runs alongside the
        // save below and is not waited for.
        if (this.user.isPro()) {
            Completable onboardUserToOnline = getEnvironment().getLocationRepository().clearSession().subscribeOn(Schedulers.io());
            ((CompletableSubscribeProxy) onboardUserToOnline.to(AutoDispose.autoDisposable(this))).subscribe();
        }
        // Local store first, then the remote update; completion and failure each clear the
        // referral and emit on savedUserSubject.
        getEnvironment().userDataSource().setUser(this.user);
        Completable onboardUserToOnline2 = updateCurrentUser(this.user);
        ((CompletableSubscribeProxy) onboardUserToOnline2.to(AutoDispose.autoDisposable(this))).subscribe(this::onSaveUpdatedUserComplete, this::onSaveUpdatedUserError);
    }

    public void setAccess(String s) {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return;
        }
        currentUser.setAccess(s);
        getEnvironment().userDataSource().setUser(currentUser);
    }

    /**
     * Changes only the working copy; nothing is stored until saveUpdatedUser.
     */
    public void setAccessFromOnboarding(String access) {
        this.user.setAccess(access);
    }

    /**
     * Does nothing when there is no current user; otherwise updates it and stores it straight
     * away.
     */
    public void setAroundPrecision(Integer num) {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return;
        }
        currentUser.setAroundPrecision(num);
        getEnvironment().userDataSource().setUser(currentUser);
    }

    public void setAroundPrecisionFromOnboarding(Integer arroundPrecision) {
        this.user.setAroundPrecision(arroundPrecision);
    }

    public void setBirthday(String birthday) {
        this.user.setBirthday(birthday);
    }

    public void setContactType(String s) {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return;
        }
        currentUser.getSettings().setContactableBy(s);
        getEnvironment().userDataSource().setUser(currentUser);
    }

    public void setContactTypeFromOnboarding(String contactableBy) {
        this.user.getSettings().setContactableBy(contactableBy);
    }

    /**
     * Unlike most working-copy setters, this posts the user to the shared LiveData at once so
     * observers see the new gender.
     */
    public void setGender(String gender) {
        this.user.setGender(gender);
        getEnvironment().getCurrentUser().getUserLiveData().postValue(this.user);
    }

    /**
     * `random` must be a valid index into InterestResources.getInterests(), or List.get throws;
     * the chosen entry is cast to String and dispatched as a SetTitle.
     */
    public void setInitialRandomInterest(int random) {
        List<?> interestsList = InterestResources.getInterests();
        getEnvironment().getStoreRepository().dispatch(new SetTitle((String) interestsList.get(random)));
    }

    public void setInterest(String interests) {
        this.user.setInterestForceClear(interests);
    }

    /**
     * Always clears the existing interests first, so the result holds only the given set; for
     * example {"music", "sport"} leaves exactly those two.
     */
    public void setInterests(Set<String> interests) {
        this.user.setInterests(new ArrayList<>());
        // A null set leaves the single default interest "chatting".
        if (interests == null) {
            this.user.setInterest("chatting");
            return;
        }
        for (String interest : interests) {
            this.user.setInterest(interest);
        }
    }

    public void setLocationToUser(Location location) {
        this.user.setLocation(location);
    }

    public void setName(String name) {
        this.user.setName(name);
    }

    /**
     * Pro status is kept as a "pro" key in the roles map: true puts it with the current Date,
     * false removes it. Either way the user is posted to the shared LiveData.
     */
    public void setPro(Boolean pro) {
        if (pro.booleanValue()) {
            this.user.getRoles().put("pro", new Date());
        } else {
            this.user.getRoles().remove("pro");
        }
        getEnvironment().getCurrentUser().getUserLiveData().postValue(this.user);
    }

    public void setRadius(Integer radius) {
        this.user.setRadius(radius);
    }

    /**
     * Stored in shared preferences; every save callback above resets it to an empty string.
     */
    public void setReferral(String referral) {
        getEnvironment().getSharedPreferences().setReferral(referral);
    }

    /**
     * Dispatches a SetEnabled action to the store; this method keeps no state of its own.
     */
    public void triggerLocation() {
        getEnvironment().getStoreRepository().dispatch(new SetEnabled());
    }
}
