/*
 * Holds the state of an event form as one LiveData per field and turns it into an Event that is
 * created, duplicated or updated. The constructor reads the launching intent (an event to edit, an
 * event to duplicate, a preset place, or no event, which starts from the current user). It also
 * subscribes to picker and sheet events from the store repository and restores any cached draft.
 * buildEventForUpdate copies an Event into the field LiveData, and the CreateEventFormHandler
 * callbacks write single fields; date callbacks post error codes instead of storing a bad date.
 * The expected order is isFormValidate(true) or saveCache, which run buildEventForCreate to fold
 * the fields back into the shared event, then save, which picks one of four repository calls and
 * reports progress through isLoading and finish.
 */
package com.sytazo.app.ui.event;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import autodispose2.AutoDispose;
import autodispose2.lifecycle.LifecycleScopes;

import com.sytazo.app.models.Event;
import com.sytazo.app.models.Limitations;
import com.sytazo.app.models.Location;
import com.sytazo.app.models.User;
import com.sytazo.app.models.billing.Fees;
import com.sytazo.app.models.place.Place;
import com.sytazo.app.models.unsplash.UnsplashPhoto;
import com.sytazo.app.ui.base.BaseViewModel;

import app.event.participants.CreateEventFormHandler;
import app.di.AppComponentAccessors;
import com.google.firebase.firestore.FirebaseFirestore;
import androidx.core.util.Pair;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own CreateEventFormHandler, exposed as inputs, and as the AutoDispose scope for each
 * subscription it opens. eventMutableLiveData holds the single Event that both build methods read
 * and write.
 */
public class CreateEventViewModel extends BaseViewModel implements CreateEventFormHandler {

    /**
     * buildEventForCreate, buildEventForUpdate, forwardUnsplashPhoto, clearForm and saveEvent all
     * call getValue() on this and dereference the result. It must first be filled from the intent,
     * the current user or the cached draft.
     */
    private final MutableLiveData<Event> eventMutableLiveData = new MutableLiveData<>();
    /**
     * Error codes posted instead of storing a date: 1 when a start date falls after the chosen
     * end, 2 when an end date falls before the start.
     */
    private final MutableLiveData<Integer> endDateError = new MutableLiveData<>();
    /**
     * Gets 1 when a leaving limit is in the past or after the start date.
     */
    private final MutableLiveData<Integer> dateLimitError = new MutableLiveData<>();
    /**
     * Lets callers reach the handler methods through a field typed to the interface only.
     */
    public CreateEventFormHandler inputs = this;
    private final MutableLiveData<Boolean> isUpdate = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<String> eventInterestSet = new MutableLiveData<>();
    /**
     * Stays -1 until buildEventForUpdate loads an event whose participant count is not zero.
     */
    private final MutableLiveData<Integer> eventParticipantCount = new MutableLiveData<>(-1);
    private final MutableLiveData<String> eventBannerUrl = new MutableLiveData<>();
    private final MutableLiveData<Calendar> eventDateSet = new MutableLiveData<>();
    private final MutableLiveData<Calendar> eventDateLimitSet = new MutableLiveData<>();
    private final MutableLiveData<Calendar> eventEndDateSet = new MutableLiveData<>();
    /**
     * Starts at 10, the same value clearForm restores; buildEventForCreate copies it into
     * participantMax.
     */
    private final MutableLiveData<Integer> participantCountSet = new MutableLiveData<>(10);
    private final MutableLiveData<Location> locationSet = new MutableLiveData<>();
    private final MutableLiveData<Place> placeSet = new MutableLiveData<>();
    private final MutableLiveData<List<Place>> loadedPlaces = new MutableLiveData<>();
    private final MutableLiveData<Location> meetingPointSet = new MutableLiveData<>();
    private final MutableLiveData<String> linkSet = new MutableLiveData<>();
    private final MutableLiveData<String> titleSet = new MutableLiveData<>();
    private final MutableLiveData<Boolean> onlineSet = new MutableLiveData<>();
    /**
     * Maps to the event's tip flag through setTipEnabled. It starts as false, so
     * buildEventForCreate writes a value even if the user never touches the switch.
     */
    private final MutableLiveData<Boolean> melteLinSet = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> newComerSet = new MutableLiveData<>();
    private final MutableLiveData<Boolean> participantValidationSet = new MutableLiveData<>();
    private final MutableLiveData<String> descriptionSet = new MutableLiveData<>();
    private final MutableLiveData<Boolean> validateForm = new MutableLiveData<>();
    /**
     * validateForm asks the view to check the form; this one carries the answer back out after the
     * event has been built.
     */
    private final MutableLiveData<Boolean> isFormValidate = new MutableLiveData<>();
    private final MutableLiveData<Uri> pictureToUpload = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finish = new MutableLiveData<>();
    /**
     * Defaults to public access; clearForm resets it to the same value.
     */
    private final MutableLiveData<String> accessSet = new MutableLiveData<>("public");
    private final MutableLiveData<UnsplashPhoto> unsplashPhoto = new MutableLiveData<>();
    private final MutableLiveData<Boolean> closedUnsplashBottomSheet = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, Integer>> ageLimitation = new MutableLiveData<>();
    private final MutableLiveData<Integer> price = new MutableLiveData<>();
    /**
     * Price including fees, as given by setPriceFromCreate. It reaches the event only while price
     * is above zero.
     */
    private final MutableLiveData<Integer> priceWithFeeFromCreate = new MutableLiveData<>();
    private final MutableLiveData<Fees> loadedFees = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loaderFeesError = new MutableLiveData<>();
    private final MutableLiveData<String> genderLimitation = new MutableLiveData<>();
    /**
     * Set to true by buildEventForUpdate for a paid event with more than one participant.
     */
    private final MutableLiveData<Boolean> hideEditPaidEventfield = new MutableLiveData<>();

    /**
     * Fed the Unsplash download location by forwardUnsplashPhoto. distinctUntilChanged drops only
     * repeats in a row: picking photos A, B, then A again reports A twice.
     */
    private final PublishSubject<String> trackDownload = PublishSubject.create();
    /**
     * Fed positive prices by loadFees. The 500 ms debounce sends only the last price of a burst:
     * typing 1, 15 and 150 within half a second triggers a single lookup for 150.
     */
    private final PublishSubject<Integer> loadFees = PublishSubject.create();
    /**
     * Receives each location passed to onLocationSet.
     */
    private final PublishSubject<Location> loadPlaces = PublishSubject.create();
    /**
     * Set by markDuplicate. isDuplicate is passed to the repository create calls, and duplicateId
     * becomes the new event's original activity id in saveEvent.
     */
    private boolean isDuplicate = false;
    private String duplicateId = null;


    /**
     * Wires four intent streams, five store-repository streams and the two subject pipelines, then
     * restores a cached draft.
     */
    public CreateEventViewModel(AppComponentAccessors o) {
        // In edit mode the event is stored in eventMutableLiveData before forwardEditMode and
        // forwardEventLoaded run, because buildEventForUpdate reads it from there. A duplicate
        // first passes through markDuplicate, which gives it a new id, and isUpdate stays false,
        // so saving creates a new event instead of updating. The current-user stream filters only
        // on the edit extra, so an intent that carries only the duplicate extra passes that filter
        // too.
        super(o);
        /*
         *  Load the event passed in for editing
         */
        intent()
                .filter(i -> i.hasExtra("com.sytazo.app.event"))
                .map(i -> i.getExtras().get("com.sytazo.app.event"))
                .cast(Event.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(eventMutableLiveData::setValue)
                .doOnNext(this::forwardEditMode)
                .doOnNext(this::forwardEventLoaded)
                .to(AutoDispose.autoDisposable(this))
                .subscribe();
        /*
         *  Forward the place passed in the intent
         * */
        intent()
                .filter(i -> i.hasExtra("extra.place.place"))
                .map(i -> i.getExtras().get("extra.place.place"))
                .cast(Place.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onPlaceSet)
                .to(AutoDispose.autoDisposable(this))
                .subscribe();
         /*
         *  When the event is duplicated
         * */
        intent()
                .filter(i -> i.hasExtra("com.sytazo.app.event.duplicate"))
                .map(i -> i.getExtras().get("com.sytazo.app.event.duplicate"))
                .cast(Event.class)
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::markDuplicate)
                .doOnNext(eventMutableLiveData::setValue)
                .doOnNext(this::forwardEventReloaded)
                .to(AutoDispose.autoDisposable(this))
                .subscribe();

        /*
         * Forward Loaded User when no event is passed in
         * */
        intent()
                .filter(i -> !i.hasExtra("com.sytazo.app.event"))
                .flatMap(i -> o.getDataSource().currentUserObservable().take(1))
                .to(AutoDispose.autoDisposable(this))
                .subscribe(this::forwardUserLoaded);

        /*
        * Forward the selected interest
        * */
        o.getStoreRepository()
                .sharedEvents
                .interestSelected
                .hide()
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(eventInterestSet::postValue);

        /*
        * Forward the picked unsplash photo
        * */
        o.getStoreRepository()
                .pickerEvents
                .unsplashPhotoPicked
                .hide()
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(this::forwardUnsplashPhoto);

        /*
        * Forward the closing of the unsplash bottom sheet
        * */
        o.getStoreRepository()
                .sharedEvents
                .unsplashSheetClosed
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(closedUnsplashBottomSheet::postValue);

        // A picked location goes through onLocationSet, so it updates locationSet and is also
        // emitted on loadPlaces.
        o.getStoreRepository()
                .pickerEvents
                .locationPicked
                .hide()
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(this::onLocationSet);

        // A picked place only replaces loadedPlaces; it leaves placeSet and locationSet as they
        // are.
        o.getStoreRepository()
                .pickerEvents
                .placePicked
                .hide()
                .subscribeOn(Schedulers.computation())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(this::forwardPlaceLoaded);


        // Report each unsplash download once, errors are ignored
        trackDownload.subscribeOn(Schedulers.io())
                .distinctUntilChanged()
                .flatMapCompletable(id -> o.unsplashService()
                        .markNotificationRead(id))
                .to(AutoDispose.autoDisposable(this))
                .subscribe(CreateEventViewModel::doNothing, CreateEventViewModel::ignoreError);


        // Load the fees of the entered price once typing settles
        loadFees.subscribeOn(Schedulers.io())
                .debounce(500, TimeUnit.MILLISECONDS)
                .flatMapMaybe(amount -> o.getReportRepository().loadProductsByTier(amount)
                        .doOnError(this::forwardFeesError)
                        .onErrorComplete())
                .to(AutoDispose.autoDisposable(this))
                .subscribe(loadedFees::postValue, this::showErrorToast);

        // Runs after the subscriptions are in place. A cached draft replaces the event with
        // setValue right away, and its fields are then pushed into the form.
        appendCachedEventIfAny();
    }

    /**
     * Starts a new event for the current user and preselects the user's interest. Both use
     * postValue, so they reach observers later, on the main thread.
     */
    private void forwardUserLoaded(User user) {
        eventMutableLiveData.postValue(new Event(user));
        eventInterestSet.postValue(user.getInterest());
    }

    /**
     * Switches the banner to the picked Unsplash photo. The uploaded picture and the banner URL
     * are cleared on both the form and the event, so buildEventForCreate's banner choice falls to
     * the Unsplash photo. This needs eventMutableLiveData to already hold an event.
     */
    private void forwardUnsplashPhoto(UnsplashPhoto unsplashPhoto) {
        trackDownload.onNext(unsplashPhoto.getLinks().getDownload_location());
        pictureToUpload.setValue(null);
        eventBannerUrl.setValue(null);
        eventMutableLiveData.getValue().setBannerUrl(null);
        this.unsplashPhoto.postValue(unsplashPhoto);
    }

    /**
     * Replaces the list of loaded places with a one-element list holding the picked place.
     */
    private void forwardPlaceLoaded(Place place) {
        this.loadedPlaces.postValue(List.of(place));
    }

    /**
     * Completion callback for the download-tracking pipeline; success needs no action.
     */
    private static void doNothing() {

    }

    /**
     * Error callback for the download-tracking pipeline. It swallows the error, so a failed report
     * neither ends in an error toast nor reaches the user.
     */
    private static void ignoreError(Throwable err) {
    }

    /**
     * Raises loaderFeesError and shows the error. onErrorComplete then ends that one lookup empty,
     * so the fee pipeline stays subscribed and later prices are still looked up.
     */
    private void forwardFeesError(Throwable err) {
        loaderFeesError.postValue(true);
        handleErrorToast(err);
    }

    /**
     * Marks edit mode, which sends saveEvent to the repository's update methods.
     */
    private void forwardEditMode(Event event) {
        isUpdate.setValue(true);
    }

    /**
     * Terminal error handler of the fee pipeline.
     */
    private void showErrorToast(Throwable throwable) {
        handleErrorToast(throwable);
    }

    /**
     * Pushes the fields of the event being edited into the form LiveData.
     */
    private void forwardEventLoaded(Event event) {
        buildEventForUpdate();
    }

    /**
     * Keeps the source id in duplicateId and gives the copy a new Firestore document id. The id is
     * generated locally from the activities collection without writing anything, so the create
     * call does not reuse the original's id.
     */
    private Event markDuplicate(Event event) {
        isDuplicate = true;
        duplicateId = event.getid();
        // A fresh document id for the copy
        event.setid(FirebaseFirestore.getInstance().collection("activities").document().getId());
        return event;
    }

    /**
     * Pushes the duplicated event's fields into the form, the same way edit mode does.
     */
    private void forwardEventReloaded(Event event) {
        buildEventForUpdate();
    }

    /**
     * The start callbacks (this one, forwardSaveStart, forwardCreateStart and forwardSaveStartAlt)
     * each raise isLoading when a repository call is subscribed. The Disposable argument is not
     * needed for that.
     */
    private void forwardUpdateStart(Disposable disposable) {
        isLoading.postValue(true);
    }

    /**
     * The failure callbacks (this one, forwardUpdateFailure and forwardSaveFailure) pass the error
     * to handleError and lower isLoading. They post nothing to finish, so the screen stays open.
     */
    private void forwardSaveError(Throwable err) {
        handleError(err);
        isLoading.postValue(false);
    }

    private void forwardSaveStart(Disposable disposable) {
        isLoading.postValue(true);
    }

    /**
     * The success callbacks (this one, forwardCreateSuccess and forwardUpdateSuccess) lower
     * isLoading and post finish, which signals the screen to close.
     */
    private void forwardCreateFinish(Event event) {
        isLoading.postValue(false);
        finish.postValue(true);
    }


    private void forwardUpdateFailure(Throwable err) {
        handleError(err);
        isLoading.postValue(false);
    }

    private void forwardCreateStart(Disposable disposable) {
        isLoading.postValue(true);
    }

    private void forwardCreateSuccess(Event event) {
        isLoading.postValue(false);
        finish.postValue(true);
    }

    private void forwardSaveFailure(Throwable err) {
        handleError(err);
        isLoading.postValue(false);
    }

    private void forwardUpdateSuccess(Event event) {
        isLoading.postValue(false);
        finish.postValue(true);
    }


    private void forwardSaveStartAlt(Disposable disposable) {
        isLoading.postValue(true);
    }

    /*
     * The same steps as the merged consumers of app/event/participants (CreateEvent*Consumer) and
     * MixedConsumerPredicate call them: on a view model they are handed.
     */
    public static boolean hasPlaceExtra(android.content.Intent intent) {
        // Uses the same extra key that the constructor's place stream filters on, so callers can
        // tell whether an intent will preset a place.
        return intent.hasExtra("extra.place.place");
    }

    /**
     * Each static forwarder takes the view model as its first argument and only delegates to the
     * private callback named in its body.
     */
    public static void forwardUserLoaded(CreateEventViewModel viewModel, User user) {
        viewModel.forwardUserLoaded(user);
    }

    public static void forwardUnsplashPhoto(CreateEventViewModel viewModel, UnsplashPhoto photo) {
        viewModel.forwardUnsplashPhoto(photo);
    }

    public static void forwardPlaceLoaded(CreateEventViewModel viewModel, Place place) {
        viewModel.forwardPlaceLoaded(place);
    }

    public static void forwardFeesError(CreateEventViewModel viewModel, Throwable err) {
        viewModel.forwardFeesError(err);
    }

    public static void forwardEditMode(CreateEventViewModel viewModel, Event event) {
        viewModel.forwardEditMode(event);
    }

    public static void showErrorToast(CreateEventViewModel viewModel, Throwable throwable) {
        viewModel.showErrorToast(throwable);
    }

    public static void forwardEventLoaded(CreateEventViewModel viewModel, Event event) {
        viewModel.forwardEventLoaded(event);
    }

    public static void forwardEventReloaded(CreateEventViewModel viewModel, Event event) {
        viewModel.forwardEventReloaded(event);
    }

    /** The update started (the second update path). */
    public static void forwardUpdateStartAlt(CreateEventViewModel viewModel, Disposable disposable) {
        // Shares forwardUpdateStart with the plain update path; both only raise isLoading.
        viewModel.forwardUpdateStart(disposable);
    }

    public static void forwardSaveError(CreateEventViewModel viewModel, Throwable err) {
        viewModel.forwardSaveError(err);
    }

    public static void forwardCreateFinish(CreateEventViewModel viewModel, Event event) {
        viewModel.forwardCreateFinish(event);
    }

    public static void forwardUpdateFailure(CreateEventViewModel viewModel, Throwable err) {
        viewModel.forwardUpdateFailure(err);
    }

    public static void forwardCreateStart(CreateEventViewModel viewModel, Disposable disposable) {
        viewModel.forwardCreateStart(disposable);
    }

    public static void forwardCreateSuccess(CreateEventViewModel viewModel, Event event) {
        viewModel.forwardCreateSuccess(event);
    }

    /** The event was saved: the loader goes and the screen closes. */
    public static void forwardSaveSuccess(CreateEventViewModel viewModel, Event event) {
        viewModel.forwardCreateSuccess(event);
    }

    /** The event could not be created. */
    public static void forwardCreateFailure(CreateEventViewModel viewModel, Throwable err) {
        // Goes through forwardSaveFailure: the error is handled and the loader is lowered, but
        // finish is not posted.
        viewModel.forwardSaveFailure(err);
    }

    public static void forwardUpdateSuccess(CreateEventViewModel viewModel, Event event) {
        viewModel.forwardUpdateSuccess(event);
    }

    /**
     * Restores a draft stored by saveCache. save and clearForm empty the cache, so a submitted or
     * cleared form is not restored the next time the screen opens.
     */
    private void appendCachedEventIfAny() {
        Event e = this.getEnvironment().getLocalCache().getCachedActivty();
        if (e != null) {
            eventMutableLiveData.setValue(e);
            buildEventForUpdate();
        }
    }

    /**
     * Folds the form LiveData into the current event in place, then sets it again. Most fields are
     * copied only when not null, so an untouched field keeps the event's own value. It reads with
     * getValue(), which does not yet see values still pending from postValue.
     */
    private void buildEventForCreate() {

        Event e = eventMutableLiveData.getValue();

        e.setInterest(eventInterestSet.getValue());

        if (eventDateSet.getValue() != null)
            e.setDateStart(eventDateSet.getValue().getTime());

        // Unlike the other dates, a cleared leaving limit is also removed from the event.
        if (eventDateLimitSet.getValue() != null)
            e.setDateLeavingLimit(eventDateLimitSet.getValue().getTime());
        else e.setDateLeavingLimit(null);

        if (accessSet.getValue() != null)
            e.setAccess(accessSet.getValue());

        if (eventEndDateSet.getValue() != null)
            e.setDateEnd(eventEndDateSet.getValue().getTime());

        if (participantCountSet.getValue() != null)
            e.setParticipantMax(participantCountSet.getValue());

        // The location's place id is copied too, when it has one.
        if (locationSet.getValue() != null) {
            e.setLocation(locationSet.getValue());
            if (locationSet.getValue().getPlaceId() != null)
                e.setPlaceId(locationSet.getValue().getPlaceId());
        }

        if (placeSet.getValue() != null)
            e.setPlace(placeSet.getValue());

        if (meetingPointSet.getValue() != null)
            e.setMeetingPoint(meetingPointSet.getValue());

        if (linkSet.getValue() != null)
            e.setLink(linkSet.getValue());

        // true stores the type online and false stores default; saveEvent then drops the link of a
        // default event.
        if (onlineSet.getValue() != null)
            e.setType(onlineSet.getValue() ? "online" : "default");

        if (melteLinSet.getValue() != null) {
            e.setTipEnabled(melteLinSet.getValue());
        }

        // Limitations is created on demand wherever a limit is written.
        if (newComerSet.getValue() != null) {
            if (e.getLimitations() == null) e.setLimitations(new Limitations());
            e.getLimitations().setNewcomer(newComerSet.getValue());
        }

        // true means host approval and false means auto accept; null leaves the event's approval
        // type as it is.
        if (participantValidationSet.getValue() != null)
            if (participantValidationSet.getValue()) e.setParticipantApprovalType("host-approval");
            else e.setParticipantApprovalType("auto-accept");

        if (titleSet.getValue() != null)
            e.setTitle(titleSet.getValue());

        if (descriptionSet.getValue() != null)
            e.setDescription(descriptionSet.getValue());

        // Both branches make sure Limitations exists, which saveEvent relies on when it calls
        // getLimitations() without a null check. A null age range clears the event's age limit.
        if (ageLimitation.getValue() != null) {
            if (e.getLimitations() == null) e.setLimitations(new Limitations());
            e.getLimitations().setAgePair(ageLimitation.getValue());
        } else {
            if (e.getLimitations() == null) e.setLimitations(new Limitations());
            e.getLimitations().setAge(null);
        }

        // The value default means no gender limit and becomes an empty set, which saveEvent turns
        // into null. Any other value g becomes the one-element set {g}.
        if (genderLimitation.getValue() != null) {

            if (e.getLimitations() == null) e.setLimitations(new Limitations());
            if (e.getLimitations().getGenders() == null)
                e.getLimitations().setGenders(new HashSet<>());
            if (genderLimitation.getValue().equals("default"))
                e.getLimitations().setGenders(new HashSet<>());
            else {
                HashSet<String> genders = new HashSet<>();
                genders.add(genderLimitation.getValue());
                e.getLimitations().setGenders(genders);
            }


        }

        // Banner source priority: an uploaded picture, then an Unsplash photo, then an existing
        // URL. onBannerSet clears the Unsplash photo, and forwardUnsplashPhoto clears the picture
        // and the URL.
        if (pictureToUpload.getValue() != null) {
            e.setBannerUri(pictureToUpload.getValue());
            e.setBannerProvider("self");
        } else if (unsplashPhoto.getValue() != null) {
            e.setBannerProviderData(unsplashPhoto.getValue());
            e.setBannerProvider("unsplash");
        } else if (eventBannerUrl.getValue() != null) {
            e.setBannerUrl(eventBannerUrl.getValue());
        }

        // Examples: 1500 sets only the creator price; 0 sets both the creator price and the price
        // to 0 and marks the event unpaid; null or a negative value leaves the price fields
        // untouched.
        if (price.getValue() != null && price.getValue() > 0) {
            e.setPriceCreator(price.getValue());
        } else if (price.getValue() != null && price.getValue() == 0) {
            e.setPriceCreator(0);
            e.setPrice(0);
            e.setPaid(false);
        }
        // The fee-inclusive price is stored only for a positive price.
        if (priceWithFeeFromCreate.getValue() != null && price.getValue() > 0) {
            e.setPriceFromCreate(priceWithFeeFromCreate.getValue());
        }

        // Setting the event again notifies its observers of the changes made in place.
        eventMutableLiveData.setValue(e);


    }

    /**
     * The reverse of buildEventForCreate: it copies the current event's fields into the form
     * LiveData with postValue, so observers and later getValue() calls see them only after the
     * main thread handles the posts. Null fields are skipped and keep the form's default; for
     * example, accessSet stays public.
     */
    private void buildEventForUpdate() {

        Event e = eventMutableLiveData.getValue();

        eventInterestSet.postValue(e.getInterest());

        if (e.getAccess() != null)
            accessSet.postValue(e.getAccess());

        // An empty banner URL is treated as no URL.
        if (e.getBannerUrl() != null && !e.getBannerUrl().isEmpty())
            eventBannerUrl.postValue(e.getBannerUrl());

        if (e.getBannerProvider() != null &&
                e.getBannerProvider().equals("unsplash"))
            unsplashPhoto.postValue(e.getBannerProviderData());

        // isHostValidation supplies the switch state once an approval type is present.
        if (e.getParticipantApprovalType() != null) {
            participantValidationSet.postValue(e.isHostValidation());
        }


        // Only a newcomer-only event sets the flag; otherwise newComerSet keeps its current value.
        if (e.isNewcomerOnly()) {
            newComerSet.postValue(true);
        }


        // Each stored Date is wrapped in a Calendar from Calendar.getInstance, which uses the
        // default time zone and locale.
        if (e.getDateStart() != null) {
            Calendar toSet = Calendar.getInstance();
            toSet.setTime(e.getDateStart());
            eventDateSet.postValue(toSet);
        }

        if (e.getDateLeavingLimit() != null) {
            Calendar toSet = Calendar.getInstance();
            toSet.setTime(e.getDateLeavingLimit());
            eventDateLimitSet.postValue(toSet);
        }

        if (e.getDateEnd() != null) {
            Calendar toSet = Calendar.getInstance();
            toSet.setTime(e.getDateEnd());
            eventEndDateSet.postValue(toSet);
        }

        // Posted without a null check, replacing the default of 10.
        participantCountSet.postValue(e.getParticipantMax());

        // A count of 0 leaves eventParticipantCount at -1.
        if (e.getParticipantsCount() != 0) {
            eventParticipantCount.postValue(e.getParticipantsCount());
        }

        if (e.getLocation() != null)
            locationSet.postValue(e.getLocation());

        // Posted after the event's own location. Pending posts deliver only their last value, so
        // when both exist, locationSet ends with the place's location.
        if (e.getPlace() != null) {
            placeSet.postValue(e.getPlace());
            locationSet.postValue(e.getPlace().getLocation());
        }

        if (e.getMeetingPoint() != null)
            meetingPointSet.postValue(e.getMeetingPoint());

        if (e.getLink() != null)
            linkSet.postValue(e.getLink());

        // Any type other than online is read as not online.
        if (e.getType() != null)
            onlineSet.postValue(e.getType().equals("online"));

        melteLinSet.postValue(e.getTipEnabled());

        if (e.getTitle() != null)
            titleSet.postValue(e.getTitle());

        if (e.getDescription() != null)
            descriptionSet.postValue(e.getDescription());


        if (e.getPriceCreator() != null)
            price.postValue(e.getPriceCreator());

        // The min and max entries of the age map are cast to Integer to build the pair; for
        // genders, only the first entry reaches the form.
        if (e.getLimitations() != null) {
            if (e.getLimitations().getAge() != null) {
                ageLimitation.postValue(new Pair<>((Integer) e.getLimitations().getAge().get("min")
                        , (Integer) e.getLimitations().getAge().get("max")));
            }

            if (e.getLimitations().getFirstGender() != null) {
                genderLimitation.postValue(e.getLimitations().getFirstGender());
            }
        }

        // A paid event with 2 or more participants hides the paid-event fields; with 0 or 1
        // participants they stay editable.
        if (e.isPaid() && e.getParticipantsCount() > 1) {
            hideEditPaidEventfield.postValue(true);
        }


    }

    /**
     * Normalises the built event and submits it. It needs buildEventForCreate to have run first,
     * because it dereferences the title and the limitations. isUpdate picks update or create, a
     * non-null banner URI picks the variant that also uploads the banner, and the create calls
     * receive isDuplicate.
     */
    private void saveEvent() {

        Event e = eventMutableLiveData.getValue();

        final String title = e.getTitle();

        // Capitalises only a leading ASCII lowercase letter: hike becomes Hike, while 3 km hike
        // and Hike stay as they are.
        e.setTitle(title.replaceFirst("^[a-z]", title.substring(0, 1).toUpperCase()));

        // A default event, one not marked online, keeps no link.
        if (e.getType() != null && e.getType().equals("default")) e.setLink(null);
        // An empty gender set means no restriction and is stored as null.
        if (e.getLimitations().getGenders() != null && e.getLimitations().getGenders().isEmpty())
            e.getLimitations().setGenders(null);

        // Links a duplicated event to the one it was copied from.
        if (duplicateId != null) {
            e.setOriginalActivityId(duplicateId);
        }

        if (isUpdate.getValue()) {
            if (e.getBannerUri() != null) {
                // All four paths report through the same isLoading and finish LiveData; only the
                // names of the callbacks differ.
                getEnvironment()
                        .getEventRepository()
                        .updateEventWithBanner(e)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::forwardSaveStartAlt)
                        .to(AutoDispose.autoDisposable(this))
                        .subscribe(this::forwardUpdateSuccess, this::forwardUpdateFailure);
            } else {
                getEnvironment().getEventRepository()
                        .updateEvent(e)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::forwardUpdateStart)
                        .to(AutoDispose.autoDisposable(this))
                        .subscribe(this::forwardUpdateSuccess, this::forwardUpdateFailure);


            }
        } else {
            if (e.getBannerUri() != null) {
                getEnvironment().getEventRepository()
                        .createEventWithBanner(isDuplicate, e)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::forwardCreateStart)
                        .to(AutoDispose.autoDisposable(this))
                        .subscribe(this::forwardCreateSuccess, this::forwardSaveFailure);
            } else {
                getEnvironment()
                        .getEventRepository()
                        .createEvent(isDuplicate, e)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::forwardSaveStart)
                        .to(AutoDispose.autoDisposable(this))
                        .subscribe(this::forwardCreateFinish, this::forwardSaveError);
            }
        }

    }


    @Override
    public void checkform() {
        validateForm.postValue(true);
    }

    @Override
    public void isFormValidate(Boolean validate) {

        if (validate)
            buildEventForCreate();
        isFormValidate.postValue(validate);
    }

    @Override
    public void clearForm() {

        this.getEnvironment().getLocalCache().setCachedActivity(null);

        titleSet.postValue("");
        descriptionSet.postValue("");
        accessSet.postValue("public");
        accessSet.postValue("public");
        unsplashPhoto.postValue(null);
        eventBannerUrl.postValue(null);
        // These calls use setValue and apply at once, while the postValue calls around them apply
        // later, on the main thread.
        pictureToUpload.setValue(null);
        locationSet.setValue(null);
        placeSet.setValue(null);
        eventDateLimitSet.setValue(null);
        meetingPointSet.setValue(null);
        participantCountSet.postValue(10);
        participantValidationSet.postValue(false);

        price.postValue(0);
        Event e = eventMutableLiveData.getValue();
        e.Clear();
        eventMutableLiveData.postValue(e);

        eventInterestSet.postValue(getEnvironment().getSession().getCurrentUser().getInterest());


    }

    /**
     * Clears the cached draft first, so appendCachedEventIfAny does not restore an event that has
     * already been submitted.
     */
    public void save() {
        this.getEnvironment().getLocalCache().setCachedActivity(null);
        saveEvent();
    }

    @Override
    public void saveCache() {
        buildEventForCreate();

        final Event toCache = eventMutableLiveData.getValue();
        this.getEnvironment().getLocalCache().setCachedActivity(toCache);

    }


    @Override
    public void setAccess(String access) {
        accessSet.postValue(access);
    }

    @Override
    public void onEndDateSet(Calendar calendar) {
        if (eventDateSet != null) {
            if (calendar != null && calendar.before(eventDateSet.getValue())) {
                endDateError.postValue(2);
            } else eventEndDateSet.setValue(calendar);

        } else eventEndDateSet.setValue(calendar);
    }

    @Override
    public void onDateSet(Calendar calendar) {
        if (eventEndDateSet != null && calendar.after(eventEndDateSet.getValue())) {
            endDateError.postValue(1);
        } else eventDateSet.setValue(calendar);
    }

    @Override
    public void onDateLimitSet(Calendar calendar) {
        if (calendar == null) eventDateLimitSet.postValue(null);
        else if (calendar.getTime().before(new Date()) || (eventDateSet.getValue() != null && calendar.getTime().after(eventDateSet.getValue().getTime()))) {
            dateLimitError.postValue(1);
        } else {
            eventDateLimitSet.postValue(calendar);
        }
    }

    @Override
    public void onIsOnlineEvent(Boolean aBoolean) {
        onlineSet.setValue(aBoolean);
    }

    @Override
    public void onParticipantCountSet(Integer integer) {
        participantCountSet.postValue(integer);
    }

    @Override
    public void loadFees(Integer price) {
        if (price > 0) loadFees.onNext(price);
        else loaderFeesError.postValue(true);
    }

    @Override
    public void onLocationSet(Location location) {
        locationSet.postValue(location);
        loadPlaces.onNext(location);
    }

    @Override
    public void onPlaceSet(Place place) {
        placeSet.postValue(place);
        if (place == null) locationSet.postValue(null);
        else locationSet.postValue(place.getLocation());
    }

    public void onNewComerSet(Boolean canJoin) {
        newComerSet.setValue(canJoin);
    }

    public void onParticipantValidationSet(Boolean validation) {
        participantValidationSet.setValue(validation);
    }

    @Override
    public void onTitleSet(String title) {
        titleSet.setValue(title);
    }

    public void ontipJarSet(Boolean enabled) {
        melteLinSet.setValue(enabled);
    }

    public void onAgeRangeSet(Pair<Integer, Integer> range) {
        // Takes an androidx pair as is; the Kotlin-pair override below converts to this type.
        ageLimitation.postValue(range);
    }

    /** The age range as the form gives it (a Kotlin pair of min and max; null clears it). */
    @Override
    public void onAgeRangeSet(kotlin.Pair<Integer, Integer> range) {
        // Converts to the androidx pair that ageLimitation holds. A null range then makes
        // buildEventForCreate write a null age.
        ageLimitation.postValue(range == null ? null : new Pair<>(range.getFirst(), range.getSecond()));
    }

    public void onGenderSet(String range) {
        // buildEventForCreate reads the value default as no gender limit.
        genderLimitation.postValue(range);
    }

    @Override
    public void setPriceFromCreate(Integer price) {
        priceWithFeeFromCreate.postValue(price);
    }

    @Override
    public void setPrice(Integer price) {

        this.price.postValue(price);
    }


    @Override
    public void onBannerSet(Uri uri) {
        // Set at once with setValue so buildEventForCreate sees it; a chosen picture also clears
        // any Unsplash photo.
        pictureToUpload.setValue(uri);
        unsplashPhoto.postValue(null);
    }

    @Override
    public void onDescriptionSet(String description) {
        descriptionSet.setValue(description);
    }

    @Override
    public void onMeetingPointSet(Location location) {
        meetingPointSet.postValue(location);
    }

    @Override
    public void onLinkSet(String link) {
        this.linkSet.setValue(link);
    }

    @Override
    public CompletableSource requestScope() {
        // The scope used by each AutoDispose.autoDisposable(this) call in this class, resolved
        // from this view model's lifecycle.
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    /**
     * The getters below return the MutableLiveData objects themselves, so the view observes the
     * same instances that the handler methods write.
     */
    public MutableLiveData<String> getAccessSet() {
        return accessSet;
    }

    public MutableLiveData<Pair<Integer, Integer>> getAgeLimitation() {
        return ageLimitation;
    }

    public MutableLiveData<Boolean> getClosedUnsplashBottomSheet() {
        return closedUnsplashBottomSheet;
    }

    public MutableLiveData<Integer> getDateLimitError() {
        return dateLimitError;
    }

    public MutableLiveData<String> getDescriptionSet() {
        return descriptionSet;
    }

    public MutableLiveData<Integer> getEndDateError() {
        return endDateError;
    }

    public MutableLiveData<String> getEventBannerUrl() {
        return eventBannerUrl;
    }

    public MutableLiveData<Calendar> getEventDateLimitSet() {
        return eventDateLimitSet;
    }

    public MutableLiveData<Calendar> getEventDateSet() {
        return eventDateSet;
    }

    public MutableLiveData<Calendar> getEventEndDateSet() {
        return eventEndDateSet;
    }

    public MutableLiveData<String> getEventInterestSet() {
        return eventInterestSet;
    }

    public MutableLiveData<Event> getEventMutableLiveData() {
        return eventMutableLiveData;
    }

    public MutableLiveData<Integer> getEventParticipantCount() {
        return eventParticipantCount;
    }

    public MutableLiveData<Boolean> getFinish() {
        return finish;
    }

    public MutableLiveData<String> getGenderLimitation() {
        return genderLimitation;
    }

    public MutableLiveData<Boolean> getHideEditPaidEventfield() {
        return hideEditPaidEventfield;
    }

    public MutableLiveData<Boolean> getIsFormValidate() {
        return isFormValidate;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsUpdate() {
        return isUpdate;
    }

    public MutableLiveData<String> getLinkSet() {
        return linkSet;
    }

    public MutableLiveData<Fees> getLoadedFees() {
        return loadedFees;
    }

    public MutableLiveData<List<Place>> getLoadedPlaces() {
        return loadedPlaces;
    }

    public MutableLiveData<Boolean> getLoaderFeesError() {
        return loaderFeesError;
    }

    public MutableLiveData<Location> getLocationSet() {
        return locationSet;
    }

    public MutableLiveData<Location> getMeetingPointSet() {
        return meetingPointSet;
    }

    public MutableLiveData<Boolean> getNewComerSet() {
        return newComerSet;
    }

    public MutableLiveData<Boolean> getOnlineSet() {
        return onlineSet;
    }

    public MutableLiveData<Integer> getParticipantCountSet() {
        return participantCountSet;
    }

    public MutableLiveData<Boolean> getParticipantValidationSet() {
        return participantValidationSet;
    }

    public MutableLiveData<Uri> getPictureToUpload() {
        return pictureToUpload;
    }

    public MutableLiveData<Place> getPlaceSet() {
        return placeSet;
    }

    public MutableLiveData<Integer> getPrice() {
        return price;
    }

    public MutableLiveData<Boolean> getMelteLinSet() {
        return melteLinSet;
    }

    public MutableLiveData<String> getTitleSet() {
        return titleSet;
    }

    public MutableLiveData<UnsplashPhoto> getUnsplashPhoto() {
        return unsplashPhoto;
    }

    public MutableLiveData<Boolean> getValidateForm() {
        return validateForm;
    }
}
