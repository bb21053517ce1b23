package com.sytazo.app.ui.event

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.models.Event
import com.sytazo.app.models.Puno
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponentAccessors
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import livedata.applyAndRepost
import app.event.participants.NestedData
import app.event.participants.ParticipantStateSource
import app.event.participants.ParticipantsCallbacks

class ParticipantListViewModel {

    class ViewModel(
        environment: AppComponentAccessors) : BaseViewModel(environment),
        ParticipantsCallbacks,
        ParticipantStateSource {


        private val removeParticipantSubject = PublishSubject.create<kotlin.Pair<EventParticipantsDTO, String>>()
        private val setAsHostSubject = PublishSubject.create<User>()
        private val loadMoreByFacet = PublishSubject.create<String>()
        private val acceptRequestSubject = PublishSubject.create<EventParticipantsDTO>()
        private val cancelRequestSubject = PublishSubject.create<EventParticipantsDTO>()
        private val declineRequest = PublishSubject.create<EventParticipantsDTO>()

        /**
         * It starts with a non-null NestedData, so the value?. updates below have an object to
         * write into from the first emission.
         */
        @JvmField
        val mNestedData: MutableLiveData<NestedData>  = MutableLiveData(NestedData(null))


        private val mPofileToShow = MutableLiveData<User>()
        @JvmField
        val mShowSuccess = MutableLiveData<Int>()

        /**
         * Both views expose this same instance, split only by interface.
         */
        val inputs: ParticipantsCallbacks = this
        val outputs: ParticipantStateSource = this


        init {

            // First of three entry points: an intent carrying a full Event. The event is shown at
            // once, and facets are loaded by its id afterwards.
            intent()
                .observeOn(Schedulers.io())
                .filter { it.hasExtra("com.sytazo.app.event") }
                .map { it.extras!!.get("com.sytazo.app.event")!! }
                .cast(Event::class.java)
                .doOnNext{ event ->
                    mNestedData.applyAndRepost { data -> data.value?.event = event }
                }
                .flatMapMaybe {
                    // flatMapMaybe emits nothing when the Maybe is empty, so participants stay
                    // untouched in that case.
                    environment.matchRepository().loadParticipants(it.getid())
                }.doOnNext{facetsDTO ->
                    mNestedData.applyAndRepost { data -> data.value?.participants = facetsDTO }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ }, Consumer { throwable ->
                    mNestedData.applyAndRepost { data -> data.value?.loadingFacet?.clear() }
                    handleErrorToast(throwable)
                })

            // Second entry point: an intent carrying only an event id. Event and facets are
            // fetched together.
            intent()
                .observeOn(Schedulers.io())
                .filter { it.hasExtra("com.sytazo.app.event.id") }
                .map { it.extras!!.getString("com.sytazo.app.event.id")!! }
                .flatMap {
                    // zip emits only when both sources have emitted, pairing them in order. The
                    // event and its participants are always written in the same repost.
                    Observable.zip(environment.matchRepository().fetchEventById(it).toObservable(),
                        environment.matchRepository().loadParticipants(it).toObservable()
                    ) { event, facets -> Pair(event, facets) }
                }
                .doOnNext{ pair ->
                    mNestedData.applyAndRepost { data ->
                        data.value?.event = pair.first
                        data.value?.participants = pair.second
                    }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ }, Consumer { throwable ->
                    mNestedData.applyAndRepost { data -> data.value?.loadingFacet?.clear() }
                    handleErrorToast(throwable)
                })

            // Third entry point: an intent with the ".EventActivityUsers" action, whose extras are
            // read into a Puno.
            intent()
                .observeOn(Schedulers.io())
                .filter { it.action != null }
                .filter { it.action == ".EventActivityUsers" }
                .map {
                    // This map assumes an action intent always has extras. A null bundle throws
                    // into the error handler.
                    val extras = it.extras!!
                    val puno = Puno()
                    // Each extra is copied only when present, so absent keys keep the Puno's own
                    // defaults. A present value that is not a String throws here and reaches the
                    // error handler.
                    if (extras.get("type") != null) {
                        puno.type = extras.get("type") as String
                    }
                    if (extras.get("id") != null) {
                        puno.id = extras.get("id") as String
                    }
                    if (extras.get("customMessage") != null) {
                        puno.customMessage = extras.get("customMessage") as String
                    }
                    puno
                }
                .flatMap {
                    // The id extra is required on this path. Without it the !! throws, and the
                    // error handler clears the loading flags and shows a toast.
                    Observable.zip(environment.matchRepository().fetchEventById(it.id!!).toObservable(),
                        environment.matchRepository().loadParticipants(it.id!!).toObservable()
                    ) { event, facets -> Pair(event, facets) }

                }.doOnNext{ pair ->
                    mNestedData.applyAndRepost { data ->
                        data.value?.event = pair.first
                        data.value?.participants = pair.second
                    }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ }, Consumer { throwable ->
                    mNestedData.applyAndRepost { data -> data.value?.loadingFacet?.clear() }
                    handleErrorToast(throwable)
                })


            loadMoreByFacet
                .subscribeOn(Schedulers.io())
                .flatMapMaybe { facet ->
                    val eventId  = mNestedData.value?.event?.getid()
                    // the next page starts after the last loaded participant of this facet
                    val updated = mNestedData.value
                                ?.participants?.getParticipantsByFacetType(facet)
                                ?.lastOrNull()?.updated ?: Date()

                    // Paging cursor: the next page is requested from the updated time of the last
                    // loaded participant in this facet. With no participants loaded yet, the
                    // current time is used.
                    environment.matchRepository().loadParticipantsByStatus(eventId!!, facet!!, updated, false)
                        .doOnSuccess { page ->
                            // The page joins this facet's participants and only this facet's loading
                            // flag is cleared on success. On failure the error handler clears every
                            // facet's flag.
                            mNestedData.applyAndRepost { data ->
                                data.value?.participants?.addEventParticipantsDto(facet, page)
                                data.value?.loadingFacet?.put(facet, false)
                            }
                        }
                        .doOnError { throwable ->
                            mNestedData.applyAndRepost { data -> data.value?.loadingFacet?.clear() }
                            handleErrorToast(throwable)
                        }
                        .onErrorComplete()
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ }, Consumer { throwable ->
                    mNestedData.applyAndRepost { data -> data.value?.loadingFacet?.clear() }
                    handleErrorToast(throwable)
                })

            acceptRequestSubject
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { dto ->
                    val eventbId = mNestedData.value?.event
                    environment.matchRepository().acceptParticipationRequest(eventbId!!, dto!!)
                        .doOnComplete{
                            // The request row is removed only after the server confirms the
                            // accept, which the screen then confirms (code 3).
                            mNestedData.applyAndRepost { data -> data.value?.participants?.userActivities?.remove(dto) }
                            mShowSuccess.postValue(3)
                        }.doOnError { mNestedData.postValue(mNestedData.value); handleErrorToast(it) }
                        .onErrorComplete()
                }
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ }
                    , { throwable ->
                        handleErrorToast(throwable)
                    })

            declineRequest
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { dto ->
                    val eventId = mNestedData.value?.event
                    environment.matchRepository().skipParticipationRequest(dto.userId, eventId!!)
                        .doOnComplete{
                            mNestedData.applyAndRepost { data -> data.value?.participants?.userActivities?.remove(dto) }
                            mShowSuccess.postValue(4)
                        }.doOnError { mNestedData.postValue(mNestedData.value); handleErrorToast(it) }
                        .onErrorComplete()
                }
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ }
                    , { throwable ->
                        handleErrorToast(throwable)
                    })


            cancelRequestSubject
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { dto ->
                    val eventId = mNestedData.value?.event
                    // Only the event is passed here. The dto is used only to remove its row
                    // afterwards.
                    environment.matchRepository().cancelParticipationRequest(eventId!!)
                        .doOnComplete{
                            mNestedData.applyAndRepost { data -> data.value?.participants?.userActivities?.remove(dto) }
                        }.doOnError { mNestedData.postValue(mNestedData.value); handleErrorToast(it) }
                        .onErrorComplete()
                }
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ }
                ,{throwable ->
                    handleErrorToast(throwable)
                })



            removeParticipantSubject
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { pair ->
                    val event  = data().value!!.event
                    // data() returns the same LiveData as mNestedData. The pair's second value is
                    // passed through to the repository together with the participant's userId.
                    environment.matchRepository().removeParticipant(event!!.getid(), pair.first.userId, pair.second)
                             .doOnComplete {
                                 mNestedData.applyAndRepost { data -> data.value?.participants?.userActivities?.remove(pair.first) }
                                 mShowSuccess.postValue(1)
                             }
                             .doOnError { mNestedData.postValue(mNestedData.value); handleErrorToast(it) }
                             .onErrorComplete()

                }
                .to(AutoDispose.autoDisposable<Any>(this)).subscribe({ }
                ,{ throwable ->
                    handleErrorToast(throwable)
                })

            setAsHostSubject
                .subscribeOn(Schedulers.io())
                .flatMapCompletable {  user ->
                    val event  = mNestedData.value!!.event
                    environment.matchRepository().switchHost(event!!.getid(), user)
                        .doOnComplete{
                            // The value is reposted unchanged on both completion and error, so
                            // observers refresh after the host call either way; the screen confirms
                            // the new host (code 2).
                            mNestedData.postValue(mNestedData.value)
                            mShowSuccess.postValue(2)
                        }
                        .doOnError{
                            mNestedData.postValue(mNestedData.value)
                            handleErrorToast(it)
                        }
                        .onErrorComplete()
                }
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                }, { throwable -> handleErrorToast(throwable) })

        }


        override fun openProfile(): MutableLiveData<User> = mPofileToShow
        override fun data(): MutableLiveData<NestedData> = mNestedData
        override fun openMessenger(user: User) {
            // Only the user's id is passed to joinRoom.
            joinRoom(user.id)
        }



        override fun removeParticipant(pair: kotlin.Pair<EventParticipantsDTO, String>) {
            removeParticipantSubject.onNext(pair)
        }

        override fun setHastHost(user: User) {
            setAsHostSubject.onNext(user)
        }

        override fun onLoadMoreByType(type: String) {
            // The loading flag is set before the facet is emitted, so observers see the loading
            // state before any request starts.
            mNestedData.applyAndRepost { data -> data.value?.loadingFacet?.put(type, true) }
            loadMoreByFacet.onNext(type)
        }

        override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

        override fun onCancelRequest(participant: EventParticipantsDTO) {
            // The state is changed locally before the server call, and the row is matched by id
            // rather than by instance. On failure the value is only reposted, not rolled back.
            mNestedData.applyAndRepost { data ->
                val request =  data.value?.participants?.userActivities?.find { it.id == participant.id }
                request?.state = EventParticipantsDTO.RequestStatusPending.CANCEL
            }
            cancelRequestSubject.onNext(participant)
        }

        override fun onRequestClick(accepted: Boolean, participant: EventParticipantsDTO) {
            // Same local-first update as cancel. The accepted flag picks both the local state and
            // which subject receives the participant.
            mNestedData.applyAndRepost { data ->
                val request = data.value?.participants?.userActivities?.find { it.id == participant.id }
                if (accepted){
                    request?.state = EventParticipantsDTO.RequestStatusPending.ACCEPT
                } else {
                    request?.state = EventParticipantsDTO.RequestStatusPending.DECLINE
                }

            }
            if (accepted){
                acceptRequestSubject.onNext(participant)
            } else{
                declineRequest.onNext(participant)
            }
        }

        override fun onOpenProfile(user: User) {
            mPofileToShow.postValue(user)
        }

        override fun showSuccess(): MutableLiveData<Int> = mShowSuccess


        companion object {
            /** A participant was accepted (ActionRunner, kind 3). */
            fun postSuccessOne(viewModel: ViewModel) = viewModel.mShowSuccess.postValue(1)

            /** Completion of a participant request that needs no follow-up (ViewModelActionRunner, kind 5). */
            @JvmStatic
            fun onComplete() {
            }
        }
    }


}
