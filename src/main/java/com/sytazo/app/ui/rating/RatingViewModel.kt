/*
 * Drives the rating screen for one event. Two intent streams resolve an event id, fetch the event
 * and pair it with the rating criterias. For the user's own event they then load the participant
 * and leaver lists; for any other event they seed a host rating form from the criterias. The view
 * edits form state through the delegate callbacks, which change the values held in mNestedData,
 * mHostRating and mParticipantLeaver in place. onSave pushes the collected params into save
 * subjects, whose subscriptions send them to the match repository and set the loader,
 * button-loader and thanks-dialog live data. Saves read the event id back from mNestedData, so the
 * event must have loaded before onSave runs.
 */
package com.sytazo.app.ui.rating

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.libs.transformers.Transformers
import com.sytazo.app.models.Event
import com.sytazo.app.models.Puno
import com.sytazo.app.models.User
import com.sytazo.app.models.rating.CriteriaScore
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.LeaverRating
import com.sytazo.app.models.rating.LeaversRatingParam
import com.sytazo.app.models.rating.ParticipantLeaver
import com.sytazo.app.models.rating.ParticipantRating
import com.sytazo.app.models.rating.ParticipantRatingParam
import com.sytazo.app.models.rating.ParticipantStatus
import com.sytazo.app.models.rating.RemoteCriterias
import com.sytazo.app.models.rating.listFromRemote
import com.sytazo.app.models.rating.setParticipantStatus
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import livedata.applyAndRepost

/**
 * Serves as both rating delegates at once, so controllers given inputs or inputsLeaver call
 * straight into this instance.
 */
class RatingViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), RatingController.RatingDelegate, RatingLeaverController.LeaverDelegate {
    val inputs: RatingController.RatingDelegate = this
    val inputsLeaver: RatingLeaverController.LeaverDelegate = this

    /**
     * Starts with an empty NestedData, so callbacks and onSave can read value without a null check
     * on the holder; its fields stay null until the streams fill them.
     */
    private val mNestedData: MutableLiveData<NestedData> =
        MutableLiveData<NestedData>(NestedData())

    private val mLoader: MutableLiveData<Boolean> = MutableLiveData()
    private val mShowThanksDialog: MutableLiveData<Boolean> = MutableLiveData()
    private val mButtonLoader: MutableLiveData<Boolean> = MutableLiveData()

    private val mHostRating: MutableLiveData<HostRatingParam> =
        MutableLiveData<HostRatingParam>(HostRatingParam())

    /**
     * Keyed by leaver id; each pair keeps the loaded leaver beside the rating the user edits for
     * it. Stays null until loadLeavers succeeds.
     */
    private val mParticipantLeaver: MutableLiveData<HashMap<String, Pair<ParticipantLeaver, LeaverRating>>> =
        MutableLiveData()

    private val participantParamSaveSubject: PublishSubject<ParticipantRatingParam> =
        PublishSubject.create()

    private val participantLeaversParamSaveSubject: PublishSubject<LeaversRatingParam> =
        PublishSubject.create()

    private val hostParamSaveSubject: PublishSubject<HostRatingParam> =
        PublishSubject.create()

    /**
     * Follow-up triggers for an own event: the intent subscribers emit the event id and the event
     * here, which starts the leaver and participant loads.
     */
    private val loadParticipantLeaver: PublishSubject<String> = PublishSubject.create()
    private val loadParticipant: PublishSubject<Event> = PublishSubject.create()

    /**
     * A mutable holder filled in steps: eventWithCriteria after the event fetch and participants
     * after the participant load; participantRatings is read by the switch callback and by onSave.
     */
    class NestedData() {
        var eventWithCriteria: Pair<Event, RemoteCriterias>? = null
        var participants: List<User>? = null
        var participantRatings: Map<String, ParticipantRating>? = null
    }

    val nestedData: LiveData<NestedData>
        get() = mNestedData

    val loaderLiveData: LiveData<Boolean>
        get() = mLoader

    val showThanksLiveData: LiveData<Boolean>
        get() = mShowThanksDialog

    val buttonLoaderLiveData: LiveData<Boolean>
        get() = mButtonLoader

    val hostRatingParam: LiveData<HostRatingParam>
        get() = mHostRating


    val participantLeaver: LiveData<HashMap<String, Pair<ParticipantLeaver, LeaverRating>>>
        get() = mParticipantLeaver

    init {
        // Screen opened from a notification: the event id comes in the extras
        intent()
            .compose<Intent>(Transformers.observeForUI())
            .filter { intent: Intent -> intent.action == ".RatingActivity" }
            .map(Function<Intent, Puno> { intent: Intent ->
                val puno =
                    Puno()
                val extras = intent.extras
                // An intent with this action but no extras throws here, which ends this stream in
                // the error handler below.
                if (extras!!["type"] != null) puno.type = extras["type"] as String?
                if (extras["id"] != null) puno.id = extras["id"] as String?
                if (extras["customMessage"] != null) puno.customMessage = extras["customMessage"] as String?
                puno
            })
            .map { puno: Puno -> puno.id!! }
            .doOnSubscribe { mLoader.postValue(true) }
            .flatMapSingle { s: String? ->
                environment.getMatchRepository().fetchEventById(
                    s!!
                )
            }
            .map { event: Event ->
                Pair(
                    event,
                    environment.getCriteriaRepository().getRatingCriterias()
                )
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                // Stores the event id in shared preferences and logs the screen as shown with the
                // source "notification"; the other intent stream logs null as its source.
                environment.getSharedPreferences().setRatingEventIds(it.first.getid())
                environment.getSettingsRepository().trackEventRatingShown("notification", it.first.getid())
                mNestedData.applyAndRepost(EventCriteriaSetter(it))

                // For an own event the host rates participants and leavers, so the loader stays on
                // until the two loads below finish. Otherwise the host form is built from the
                // criterias and the loader ends here.
                if (it.first.isOwnEvent()) {
                    loadParticipantLeaver.onNext(it.first.getid())
                    loadParticipant.onNext(it.first)
                } else {
                    mHostRating.postValue(listFromRemote(it.second))
                    mLoader.postValue(false)
                }

            }) {
                mLoader.postValue(false)
                handleError(it)
            }

        // Screen opened with an explicit event id extra
        intent()
            .observeOn(Schedulers.io())
            .filter { intent -> intent.hasExtra("com.sytazo.app.event.id") }
            .map { intent: Intent ->
                intent.extras!!.getString(
                    "com.sytazo.app.event.id"
                )
            }
            .doOnSubscribe { mLoader.postValue(true) }
            .flatMapSingle { s: String? ->
                environment.getMatchRepository().fetchEventById(
                    s!!
                )
            }
            .map { event: Event ->
                Pair(
                    event,
                    environment.getCriteriaRepository().getRatingCriterias()
                )
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                environment.getSharedPreferences().setRatingEventIds(it.first.getid())
                environment.getSettingsRepository().trackEventRatingShown(null, it.first.getid())
                mNestedData.applyAndRepost(EventCriteriaAssigner(it))

                if (it.first.isOwnEvent()) {
                    loadParticipantLeaver.onNext(it.first.getid())
                    loadParticipant.onNext(it.first)
                } else {
                    mHostRating.postValue(listFromRemote(it.second))
                    mLoader.postValue(false)
                }

            }) {
                mLoader.postValue(false)
                handleError(it)
            }

        // Loads only users with the status "participating" and maps each result to its user before
        // updating the nested data. On failure the loader is cleared and no error is shown.
        loadParticipant
            .subscribeOn(Schedulers.io())
            .doOnNext { mLoader.postValue(true) }
            .flatMapMaybe { event: Event ->
                environment.getMatchRepository()
                    .loadParticipantsByStatus(
                        event.getid(), "participating", event.created!!, true
                    )
            }
            .map { list -> list.map { it.user } }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                mLoader.postValue(false)
                mNestedData.applyAndRepost(ParticipantsUpdater(it))
            }) {
                mLoader.postValue(false)
            }

        // Replaces the whole leaver map with fresh entries, each holding an empty LeaverRating, so
        // edits made before a reload are lost.
        loadParticipantLeaver
            .subscribeOn(Schedulers.io())
            .doOnNext { mLoader.postValue(true) }
            .flatMapMaybe { eventId -> environment.getMatchRepository().loadLeavers(eventId!!) }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                mLoader.postValue(false)
                mParticipantLeaver.postValue(
                    mapLeaverToLeaverRating(
                        it
                    )
                )
            }) {
                mLoader.postValue(false)
            }

        // flatMap lets several saves run at once. Each waits for rateParticipant to complete and
        // then emits Unit, so the success branch can record completion and show the thanks dialog.
        participantParamSaveSubject
            .subscribeOn(Schedulers.io())
            .doOnNext { mButtonLoader.postValue(true) }
            .flatMap { param ->
                val eventId = mNestedData.value?.eventWithCriteria?.first?.getid()!!

                environment.getMatchRepository()
                    .rateParticipant(eventId, param!!)
                    .andThen(Observable.just(Unit))
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                environment.getSettingsRepository()
                    .trackEventRatingCompleted(mNestedData.value?.eventWithCriteria?.first?.getid()!!)
                mShowThanksDialog.postValue(true)
            }) {
                mButtonLoader.postValue(false)
                handleError(it)
            }

        // Leaver ratings go out on a separate request. Its success has no effect on the UI, so the
        // thanks dialog for an own event comes from the participant save.
        participantLeaversParamSaveSubject
            .subscribeOn(Schedulers.io())
            .doOnNext { mButtonLoader.postValue(true) }
            .flatMap { param ->
                environment.getMatchRepository()
                    .rateLeavers(mNestedData.value?.eventWithCriteria?.first?.getid()!!, param!!)
                    .andThen(Observable.just(Unit))
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
            }) {
                mButtonLoader.postValue(false)
                handleError(it)
            }

        // hide() keeps downstream from seeing the subject itself. Apart from that, this chain
        // works like the participant save, but calls rateHost.
        hostParamSaveSubject
            .hide()
            .subscribeOn(Schedulers.io())
            .doOnNext { mButtonLoader.postValue(true) }
            .flatMap { param ->
                environment.getMatchRepository()
                    .rateHost(
                        mNestedData.value?.eventWithCriteria?.first?.getid()!!,
                        param!!
                    ).andThen(Observable.just(Unit))
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                environment.getSettingsRepository()
                    .trackEventRatingCompleted(mNestedData.value?.eventWithCriteria?.first?.getid()!!)
                mShowThanksDialog.postValue(true)
            }) {
                mButtonLoader.postValue(false)
                handleError(it)
            }
    }

    /**
     * Finds the first criteria score with this id and sets its score in place. An unknown id
     * changes nothing, but the value still goes through applyAndRepost.
     */
    override fun onHostRating(criteriaId: String, rating: Int) {
        mHostRating.applyAndRepost {
            val criteriaParam = it.value?.criteriaScores?.firstOrNull { criteria: CriteriaScore -> criteria.criteriaId == criteriaId
            }

            criteriaParam?.score = rating
        }
    }

    /**
     * Changes the status of that user's rating inside the current participantRatings; a user who
     * is not in the map is ignored.
     */
    override fun onSwitchParticipate(userId: String, status: ParticipantStatus) {
        mNestedData.applyAndRepost { data ->
            data.value?.participantRatings?.get(userId)?.setParticipantStatus(
                status
            )
        }
    }

    override fun onSwitchExcused(id: String, pair: Pair<ParticipantLeaver, LeaverRating>) {
        // Adds the entry for id or replaces it; if the leaver map has not loaded yet, the put does
        // nothing.
        mParticipantLeaver.applyAndRepost { it.value?.put(id, pair) }
    }


    /**
     * The submit button's send: the ratings of the loaded event (its participants and leavers for
     * the host, the host otherwise); the event is the one onSave reads back from nestedData.
     */
    fun submitRatings(event: Event) {
        onSave()
    }

    /**
     * Picks the target by ownership. An own event sends participant ratings and, when present,
     * leaver ratings as two separate requests. Any other event, including one that has not loaded
     * yet, sends the host param.
     */
    fun onSave() {
        val predicateNotNullOwnEvent: (Pair<Event, RemoteCriterias>?) -> Boolean =
            { it?.first?.isOwnEvent() ?: false }

        if (predicateNotNullOwnEvent.invoke(mNestedData.value?.eventWithCriteria)) {
            mNestedData.value?.participantRatings?.let {
                // When participantRatings is still null, nothing is pushed into the subject and
                // no participant save request is made.
                participantParamSaveSubject.onNext(ParticipantRatingParam(
                    it.values
                ))
            }

            // An empty map sends nothing, so no leaver request is made when nobody left.
            if (!mParticipantLeaver.value.isNullOrEmpty()) {
                mParticipantLeaver.value?.let {
                    participantLeaversParamSaveSubject.onNext(getParticipantLeaverParam(it))
                }
            }

        } else {
            hostRatingParam.value?.let { hostParamSaveSubject.onNext(it) }
        }
    }


    override fun onComplimentSelected(compliments: List<String>) {
        mHostRating.applyAndRepost { it.value?.compliments = compliments }
    }

    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    /**
     * Logs the dismissal only when an event has loaded.
     */
    fun viewDismiss() {
        mNestedData.value?.eventWithCriteria?.let {
            environment.getSettingsRepository().trackEventRatingDismissed(it.first.getid())
        }
    }

    /**
     * Example: leavers a and b give {a: (a, LeaverRating(id=a)), b: (b, LeaverRating(id=b))}. If
     * an id appears twice, the last leaver with that id wins.
     */
    private fun mapLeaverToLeaverRating(list: List<ParticipantLeaver>): HashMap<String, Pair<ParticipantLeaver, LeaverRating>> {
        val result: HashMap<String, Pair<ParticipantLeaver, LeaverRating>> = HashMap()
        list.forEach { participantLeaver ->
            result.put(
                participantLeaver.id,
                Pair<ParticipantLeaver, LeaverRating>(
                    participantLeaver,
                    LeaverRating(
                        id = participantLeaver.id
                    )
                )
            )
        }
        return result
    }

    /**
     * Collects only the LeaverRating half of each pair. The order follows HashMap iteration, not
     * the loaded list.
     */
    private fun getParticipantLeaverParam(map: HashMap<String, Pair<ParticipantLeaver, LeaverRating>>): LeaversRatingParam {
        val list: ArrayList<LeaverRating> =
            kotlin.collections.ArrayList<LeaverRating>()

        val result: LeaversRatingParam = LeaversRatingParam()

        for (mutableEntry in map) {
            list.add(mutableEntry.value.second)
        }

        result.ratings = list
        return result
    }

}
