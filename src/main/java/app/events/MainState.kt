/*
 * Holds the store's app-wide streams. PublishSubjects carry one-off signals, and BehaviorSubjects
 * carry values that a late subscriber must still receive. A few plain mutable fields sit beside
 * them. RxJava 3 subjects reject null items, so emitters must always send non-null values. Nothing
 * here synchronizes access; subjects are not serialized, so concurrent onNext calls from different
 * threads must be avoided.
 */
package app.events

import android.view.WindowInsets
import androidx.core.util.Pair
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.Location
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import com.sytazo.app.models.unsplash.UnsplashPhoto
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date

/**
 * The app-wide part of the store that ActionReducer.reduceMain updates: one subject per signal,
 * plus a few plain fields that are only read, never observed.
 */
class MainState {
    /**
     * Signals: subscribers present at the emission receive them, nothing is kept.
     */
    val accessDialog: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Boolean signals carry their meaning in the value: true and false both reach whoever is
     * subscribed at that moment, and neither is kept.
     */
    val enabled: PublishSubject<Boolean> = PublishSubject.create()
    val loading: PublishSubject<Boolean> = PublishSubject.create()
    val listRequested: PublishSubject<Boolean> = PublishSubject.create()
    val errorShown: PublishSubject<Boolean> = PublishSubject.create()
    val dialogShown: PublishSubject<Boolean> = PublishSubject.create()
    val loadStarted: PublishSubject<Boolean> = PublishSubject.create()
    val flag: PublishSubject<Boolean> = PublishSubject.create()
    val mapSettingsChanged: PublishSubject<Boolean> = PublishSubject.create()
    val hideSpinner: PublishSubject<Boolean> = PublishSubject.create()
    val showSpinner: PublishSubject<Boolean> = PublishSubject.create()
    val sections: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Uses kotlin.Pair, spelled out because the androidx.core Pair import below takes the short
     * name.
     */
    val followChanged: PublishSubject<kotlin.Pair<User, Boolean>> = PublishSubject.create()
    val followAccepted: PublishSubject<User> = PublishSubject.create()
    val analytics: PublishSubject<Boolean> = PublishSubject.create()
    val gradeRefresh: PublishSubject<Boolean> = PublishSubject.create()
    val clearLoading: PublishSubject<Boolean> = PublishSubject.create()
    val callback: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * String signals follow the same rule: an item sent while nobody is subscribed is lost.
     */
    val value: PublishSubject<String> = PublishSubject.create()
    val settingItem: PublishSubject<String> = PublishSubject.create()
    val refresh: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Values: a new subscriber gets the last one (there is none until the first emission).
     */
    val eventsUiState: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Each subject keeps only its latest item; a new emission replaces it for every later
     * subscriber.
     */
    val title: BehaviorSubject<String> = BehaviorSubject.create()
    val count: BehaviorSubject<Int> = BehaviorSubject.create()
    val photos: BehaviorSubject<List<UnsplashPhoto>> = BehaviorSubject.create()
    /**
     * This is the imported androidx.core.util.Pair, read through its first and second fields.
     */
    val text: BehaviorSubject<Pair<Float, Int>> = BehaviorSubject.create()
    val list: BehaviorSubject<WindowInsets> = BehaviorSubject.create()
    val location: BehaviorSubject<User> = BehaviorSubject.create()
    val index: BehaviorSubject<Int> = BehaviorSubject.create()
    val favourite: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val date: BehaviorSubject<Room> = BehaviorSubject.create()
    val user: BehaviorSubject<User> = BehaviorSubject.create()
    val eventItem: BehaviorSubject<String> = BehaviorSubject.create()
    val range: BehaviorSubject<Location> = BehaviorSubject.create()
    val owner: BehaviorSubject<LatLng> = BehaviorSubject.create()

    /**
     * Plain fields, not observed.
     */
    var eventId: String? = null
    /**
     * Read and written directly. An assignment notifies nobody, so readers must pull the current
     * value when they need it.
     */
    var loadStartedAt: Date? = null
    var selection: String? = null
    /**
     * Starts at 0, while the other plain fields start as null.
     */
    var userInfo: Int = 0
}
