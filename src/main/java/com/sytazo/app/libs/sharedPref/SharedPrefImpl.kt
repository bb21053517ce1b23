/*
 * Persists user settings and app state in one private SharedPreferences file and exposes them
 * through the SharedPrefType getters and setters. Values are stored as primitives, string sets, or
 * Gson JSON strings such as Dates, filters, map settings and view records. Reads parse those
 * strings and fall back to a default or the current time when a value is empty or unreadable.
 * Several checks compare a stored timestamp with now to decide whether something may be shown
 * again. Writes go through private helpers that apply asynchronously, and a BehaviorSubject
 * re-emits the preferences on every change so the observable getters can map them into values.
 */
package com.sytazo.app.libs.sharedPref

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.format.DateUtils

import app.viewtrack.ViewRecord
import app.viewtrack.ViewRecordStore

import logging.Logger

import collection.CompactSet

import com.google.gson.Gson
import com.sytazo.app.libs.utils.FilterUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.MapSetting
import com.sytazo.app.models.filter.FilterEvent

import calendar.CalendarType

import app.di.AppComponentProvider

import holder.ComponentHolder as ViewUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.time.LocalDate
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class SharedPrefImpl(private val context: Context, private val gson: Gson ) : SharedPrefType {

    /**
     * Millisecond spans used by the timestamp checks. WEEK_IN_MS is 604,800,000, which still fits
     * in an Int. MONTH_IN_MS is built as a Long because 30 days is 2,592,000,000 ms, more than
     * Int.MAX_VALUE (2,147,483,647).
     */
    private val MIN_IN_MS = 60000
    private val HOUR_IN_MS = MIN_IN_MS *60
    private val DAY_IN_MS = HOUR_IN_MS*24
    private val WEEK_IN_MS = DAY_IN_MS * 7
    private val MONTH_IN_MS = DAY_IN_MS * 30.toLong()

    /**
     * Every key in the companion lives in this one file, and vaccum wipes all of it.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(USERS_SHARED_PREFS, Context.MODE_PRIVATE)

    /**
     * Held in a field because SharedPreferences keeps only a weak reference to registered
     * listeners, so without this field the listener could be collected and the subject would stop
     * updating.
     */
    private val prefChangeListener: SharedPreferences.OnSharedPreferenceChangeListener
    private val prefSubject: BehaviorSubject<SharedPreferences>

    /**
     * The subject must exist before the listener is registered, because the listener pushes into
     * it. The changed key is ignored, so a write to any key emits the same preferences object, and
     * BehaviorSubject hands new subscribers the current state at once.
     */
    init {
        this.prefSubject = BehaviorSubject.createDefault(this.preferences)
        this.prefChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs: SharedPreferences, _: String? -> this.prefSubject.onNext(prefs) }
        this.preferences.registerOnSharedPreferenceChangeListener(this.prefChangeListener)
    }

    /**
     * Returns an empty string, not null, when no referral was ever stored.
     */
    override fun getReferralId(): String? {
        return preferences.getString(KEY_REFERRAL_ID, "")
    }

    /**
     * The last-shown time is stored as a Gson JSON Date. Returns true when nothing is stored, or
     * when at least a week has passed: shown 8 days ago gives 691,200,000 ≥ 604,800,000, so true.
     * An unparsable value falls back to now, so diff is 0 and the result is false.
     */
    override fun canShowInappRating(): Boolean? {

        val strDate: String? = preferences.getString(KEY_LAST_SHOWN_RATING, "")

        val now = Date()
        var lastSync = now

        if (strDate.isNullOrEmpty()) return true
        lastSync = try {
            gson.fromJson(strDate, Date::class.java) as Date?
        } catch (e: Exception) {
            e.printStackTrace()
            now
        }!!

        val diff = now.time - lastSync.time
        return diff >= WEEK_IN_MS
    }

    /**
     * With no stored date, lastSync stays equal to now and the method returns true. Otherwise the
     * elapsed time is cut down to whole days by integer division: 23 hours gives 0, so false, and
     * 25 hours gives 1, so true. A parse failure also falls back to now, so it returns true.
     */
    override fun doSyncContactBook(): Boolean {

        val strDate: String? = preferences.getString(KEY_CONTACT_BOOK_SYNC, "")

        val now = Date()
        var lastSync = now

        if (!strDate.isNullOrEmpty()) {
            lastSync = try {
                gson.fromJson(strDate, Date::class.java) as Date?
            } catch (e: Exception) {
                e.printStackTrace()
                now
            }!!
        }

        val diff = now.time - lastSync.time
        if(now == lastSync) return true
        val check = (diff/1000)/60/60/24 >= 1

        return check
    }

    /**
     * Allows the offer when it was never shown, or after a two-hour window (7,200,000 ms). An
     * unreadable stored date counts as just shown, so the result is false.
     */
    override fun eligibleToShowNewcomerOffer(): Boolean? {
        val strDate: String? = preferences.getString(KEY_LAST_SHOWN_NEWCOMER, "")

        val now = Date()
        var lastShown = now

        if (strDate.isNullOrEmpty()) return true
        lastShown = try {
            gson.fromJson(strDate, Date::class.java) as Date?
        } catch (e: Exception) {
            e.printStackTrace()
            now
        }!!

        val diff = now.time - lastShown.time
        return diff >= (HOUR_IN_MS * 2)
    }

    override fun eligibleToShowfilterToolTips(): Boolean? {

        val shown: Boolean  = preferences.getBoolean(KEY_FILTER_TOOLTIPS, false)
        return !shown
     }

    /**
     * The cached event is JSON parsed with the app component's Gson. A missing or empty value
     * means nothing is cached.
     */
    override fun getCachedActivty(): Event? {
        val str = preferences.getString(KEY_CACHED_ACTIVITY, "")

        if (str == null || str.isEmpty()) {
            return null
        }

        return (ViewUtils.appContext as AppComponentProvider).appComponent().gson().fromJson(str, Event::class.java)
    }

    override fun getContactBookIdsSent() : MutableSet<String>?{
        // Falls back to an empty CompactSet when the key is absent. setContactBookIds copies this
        // set into a new one before adding, rather than changing the returned instance.
        val set = preferences.getStringSet(KEY_INVITE_SENT, CompactSet())
            return set
    }


    override fun getDeviceToken(): String {
        return preferences.getString(KEY_DEVICE_TOKEN, "")!!

    }

    override fun getEmailForMagicLink(): String {
        return "${preferences.getString(KEY_MAGIC_LINK_EMAIL, "")}"
    }

    /**
     * Returns a fresh default FilterEvent when no filter is stored.
     */
    override fun getEventFilter(): FilterEvent {
        val str = preferences.getString(KEY_FILTER_EVENT, "")

        if (str == null || str.isEmpty()) {
            return FilterEvent()
        }

        val result: FilterEvent? = (ViewUtils.appContext as AppComponentProvider).appComponent().gson().fromJson(str, FilterEvent::class.java)

        // A stored "custom" range whose end is already in the past is reset to "all"; any other
        // named range is recomputed against today so relative filters never go stale.
        val date = result?.date
        if (result != null && date != null) {
            when(date) {
                "custom" -> {
                    // A custom range with no end date yields null here, not true, so it is kept
                    // unchanged.
                    val adjusted = result.to?.before(Date())
                    if(adjusted == true){
                        result.date = "all"
                        result.from = FilterUtils.dateFromDateFilter("all")
                        result.to = FilterUtils.dateToDateFilter("all")
                    }
                }
                else -> {
                    result.from = FilterUtils.dateFromDateFilter(date)
                    result.to = FilterUtils.dateToDateFilter(date)
                }
            }
        }
        return result!!
    }

    /**
     * Emits on every preference write. The raw filter string is compared first, so writes to other
     * keys do not re-parse or re-emit. An empty string maps to a default FilterEvent, and unlike
     * getEventFilter, date ranges are not recomputed here.
     */
    override fun getEventFilterAsObservable(): Observable<FilterEvent> {
        return prefSubject.map { it: SharedPreferences ->
            it.getString(
                KEY_FILTER_EVENT,
                ""
            )!!
        }
            .distinctUntilChanged()
            .map { it: String ->
                if (it.isEmpty()) {
                    FilterEvent()

                } else (ViewUtils.appContext as AppComponentProvider).appComponent().gson().fromJson(it, FilterEvent::class.java)
            }
    }

    /**
     * True once setRatingEventIds has recorded this event id.
     */
    override fun getEventRating(eventId: String): Boolean {

        val etstEventId = preferences.getStringSet(KEY_EVENT_RATING_IDS, CompactSet<String>())

        return etstEventId!!.contains(eventId)

    }

    /**
     * "none" is the value reported before any step has been stored.
     */
    override fun getPeldeRoStep(): String {

        return preferences.getString(KEY_GUIDED_TOUR, "none")!!
    }

    /**
     * The key is reused for up to one day. With no key stored, a new UUID is saved together with
     * the stored date, or with now if there is none. When the date is more than DAY_IN_MS
     * (86,400,000) old, the key is renewed and stamped with now: 25 hours old is 90,000,000 >
     * 86,400,000, so a new UUID. A date that fails to parse reads as now, so the existing key is
     * kept. apply() updates memory at once, so the next call sees the new key.
     */
    override fun getIdemPotencyKey(): String {
        val idepotenceyValue = preferences.getString(KEY_IDEMPOTENCY_KEY, "")
        val strDate = preferences.getString(KEY_IDEMPOTENCY_DATE_KEY, "")
        val now = Date()
        val last: Date = if(strDate.isNullOrEmpty()) now else {
            try{
                (ViewUtils.appContext as AppComponentProvider).appComponent().gson().fromJson(strDate, Date::class.java)
            }catch (e:Exception){
                e.printStackTrace()
                now
            }!!
        }
        Logger.d("diff time %s", Date().time - last.time)
        if(idepotenceyValue.isNullOrEmpty()) {
            return UUID.randomUUID().toString().apply {
                setIdemPotencyKey(this, last )
            }
        }
        else if(now.time - last.time > DAY_IN_MS ) { //diff > 24hours
            return UUID.randomUUID().toString().apply {
                setIdemPotencyKey(this, now)
            }

        }else {
            return idepotenceyValue
        }
    }

    /**
     * Returns true only when the stored date is less than a week old. If nothing is stored, or
     * parsing fails, lastShown equals now, shown becomes true and the method returns false. A date
     * 8 days old also sets shown and returns false.
     */
    override fun getInterestedShown(): Boolean {
        var shown: Boolean = false
        val strDate: String? = preferences.getString(KEY_INTERESTED_SHOWN, "")

        val now = Date()
        var lastShown = now
        if (!strDate.isNullOrEmpty()) {
            lastShown = try {
                gson.fromJson(strDate, Date::class.java) as Date?
            } catch (e: Exception) {
                e.printStackTrace()
                now
            }!!
        }

        if(now == lastShown) shown =  true else {
            val diff = now.time - lastShown.time
            shown  = diff >= WEEK_IN_MS
        }
        return !shown
    }

    /**
     * Returns now when no time is stored or the stored JSON cannot be parsed.
     */
    override fun getLastBackgroundTime(): Date {

        val strDate: String? = preferences.getString(KEY_LAST_BACKGROUNDTIME, "")

        var calendar = Date()

        if (!strDate.isNullOrEmpty()) {
            calendar = try {
                gson.fromJson(strDate, Date::class.java) as Date?
            } catch (e: Exception) {
                e.printStackTrace()
                calendar
            }!!
        }

        return calendar
    }

    /**
     * Unset gives now, but a parse failure gives null, unlike the other date getters.
     */
    override fun getLastNotificationRead(): Date? {
        val strDate: String? = preferences.getString(KEY_LAST_NOTIFICATION_READ, "")

        var calendar: Date? = Date()

        if (!strDate.isNullOrEmpty()) {
            calendar = try {
                gson.fromJson(strDate, Date::class.java) as Date?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        return calendar
    }

    /**
     * Returns a default MapSetting when nothing is stored.
     */
    override fun getMapSetting(): MapSetting {
        val str = preferences.getString(KEY_MAP_SETTING, "")

        if (str == null || str.isEmpty()) {
            return MapSetting()
        }

        return (ViewUtils.appContext as AppComponentProvider).appComponent().gson().fromJson(str, MapSetting::class.java)!!
    }

    override fun getMapStyle(): String {

        return preferences.getString(KEY_MAP_STYLE, "")!!
    }

    /**
     * 0 encodes MONTH and every other value encodes WEEK. The default of 1 therefore means WEEK,
     * matching setPrefAgendaCalendarType, which writes 1 for WEEK and for null.
     */
    override fun getPrefAgendaType(): CalendarType {

       val type =  preferences.getInt(KEY_AGENDA_CALENDAR_TYPE, 1)

        return when(type) {
            0 -> CalendarType.MONTH
            else -> CalendarType.WEEK
        }

    }

    /**
     * -1 marks that no mode has been chosen yet.
     */
    override fun getUIMode(): Int {
        return preferences.getInt(KEY_UI_MODE, -1)

    }

    override fun getWalletNewShown(): Boolean {

        return preferences.getBoolean(KEY_WALLET_NEW_SHOWN, false)
    }

    override fun isEmptyBeenShown(): Boolean? {
            return preferences.getBoolean(KEY_EMPTY_SHOWN, false)

    }

    /**
     * Stored as epoch milliseconds. The default of 0 is in 1970, so isToday is false until a
     * dismissal is written, and it turns false again once the local day changes.
     */
    override fun isTodayActivityDismissed(): Boolean? {
        val time = preferences.getLong(KEY_TODAY_ACTIVITY_DISMISSED, 0)
        return DateUtils.isToday(time)
    }

    /**
     * Emits on every preference write without distinctUntilChanged, so equal values can repeat. A
     * day rollover is only noticed on the next write to any key.
     */
    override fun isTodayActivityDismissedAsObservable(): Observable<Boolean> {

        return prefSubject.map { it: SharedPreferences ->
            it.getLong(
                KEY_TODAY_ACTIVITY_DISMISSED, 0)
        }
            .map { it: Long ->
            DateUtils.isToday(it)
        }
    }

    override fun isTodayPremiumOfferShown(): Boolean? {
        val time = preferences.getLong(KEY_PREMIUM_OFFER_SHOWN, 0)

        return DateUtils.isToday(time)
    }

    /**
     * Copies into a new HashSet before adding, so the stored set is never changed in place. Adding
     * a tooltip that is already present leaves the contents unchanged. tooltipConsulted reads this
     * set.
     */
    override fun putTooltips(tooltip: String) {

        val set = preferences.getStringSet(KEY_TOOLTIP, HashSet())
        val tmp = HashSet<String>()
        if (set != null) {
            tmp.addAll(set)
        }
        tmp.add(tooltip)
        setStringSet(KEY_TOOLTIP, tmp)
    }

    /**
     * Reads, changes and rewrites the whole JSON store keyed by viewKey, and a record with the
     * same key replaces the older one. Missing or unreadable JSON starts an empty store, so old
     * records are dropped on the next write. A null record rewrites the store unchanged.
     */
    override fun putViewLimiter(viewRecord : ViewRecord?) {

        val str = preferences.getString(KEY_VIEW_LIMITER, "")

        var result: ViewRecordStore? = null
        if(!str.isNullOrEmpty()){
            try {
                result = gson.fromJson(
                    str,
                    ViewRecordStore::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if(result == null) result = ViewRecordStore(HashMap())
        if(viewRecord != null) result.records.put(viewRecord.viewKey, viewRecord)
        return setObject(KEY_VIEW_LIMITER, result)
    }

    override fun setCachedActivity(event: Event?) {
        if (event == null) setObject(KEY_CACHED_ACTIVITY, "")
        return setObject(KEY_CACHED_ACTIVITY, event)
    }

    /**
     * Same copy-then-add pattern as putTooltips, using CompactSet. Duplicate ids collapse.
     */
    override fun setContactBookIds(contactBookId: String) {

        val set = preferences.getStringSet(KEY_INVITE_SENT, CompactSet())
        val tmp = CompactSet<String>()
        if (set != null) {
            tmp.addAll(set)
        }
        tmp.add(contactBookId)
        setStringSet(KEY_INVITE_SENT, tmp)
    }

    /**
     * Stores now as a JSON Date, which doSyncContactBook compares against to allow one sync per
     * day.
     */
    override fun setContactLastSyncDate(){
        setObject(KEY_CONTACT_BOOK_SYNC, Date())
    }

    override fun setDeviceToken(token: String) {
        setString(KEY_DEVICE_TOKEN, token)

    }

    override fun setEmailForMagicLink(email: String) {
        setString(KEY_MAGIC_LINK_EMAIL, email)

    }

    override fun setEmptyShown() {
        setBoolean(KEY_EMPTY_SHOWN, true)
    }

    override fun setEventFiler(eventFiler: FilterEvent) {
        setObject(KEY_FILTER_EVENT, eventFiler)

    }

    override fun setFilterTooltipShown() {
        setBoolean(KEY_FILTER_TOOLTIPS, true)

    }

    override fun setPeldeRoStep(type: String) {
        setString(KEY_GUIDED_TOUR, type)
    }

    /**
     * The key and its date are written together, and getIdemPotencyKey uses the date to decide
     * when to renew the key.
     */
    override fun setIdemPotencyKey( key:String, date : Date) {
        setString(KEY_IDEMPOTENCY_KEY, key)
        setObject(KEY_IDEMPOTENCY_DATE_KEY, date)
    }

    override fun setInterestedShown() {
        setObject(KEY_INTERESTED_SHOWN, Date())

    }

    override fun setLastAppBackgroundTime() {

        setObject(KEY_LAST_BACKGROUNDTIME, Date())

    }

    override fun setLastNewcomerOfferShown() {

        setObject(KEY_LAST_SHOWN_NEWCOMER, Date())

    }

    override fun setLastNotificationRead() {

        setObject(KEY_LAST_NOTIFICATION_READ, Date())

     }

    override fun setLastShowInAppRating() {
        setObject(KEY_LAST_SHOWN_RATING, Date())
    }

    /**
     * Stores the current time as a JSON Date under the key that showLastSupportUs reads as the
     * last time it was shown.
     */
    override fun setLastShowSupportUs(time : Long) {
        setObject(KEY_SHOW_LAST_SUPPORT, Date())
    }

    /**
     * Stores the current time as the last support date, which showLastSupportUs treats as a 30-day
     * block.
     */
    override fun setLastSupportUsDate(time: Long) {
        setObject(KEY_LAST_SUPPORT, Date())
    }

    /**
     * Counts the times the main fragment has been shown. showInstagramToolTip reads this count.
     */
    override fun setMainFragmentShowCount() {
        val show = preferences.getInt(KEY_MAIN_FRAGMENT_SHOW_COUNT, 0)

        setInt(KEY_MAIN_FRAGMENT_SHOW_COUNT, show +1)
    }

    override fun setMapSetting(setting: MapSetting?) {
        return setObject(KEY_MAP_SETTING, setting)

    }

    override fun setMapStyle(type: String) {

        setString(KEY_MAP_STYLE, type)
    }

    override fun setPrefAgendaCalendarType(calendarType: CalendarType?) {

        val type = when(calendarType) {
            CalendarType.MONTH -> 0
            else -> 1
        }

        setInt(KEY_AGENDA_CALENDAR_TYPE, type)

    }

    override fun setPremiumOfferShownToday(time: Long ) {

        return setLong(KEY_PREMIUM_OFFER_SHOWN, time)
    }

    /**
     * Sends the radius to applyRadiusToFilter.
     */
    override fun setRadiusToFilter(radius : Int?){
        applyRadiusToFilter(radius!!)

    }

    /**
     * Goes through getEventFilter, so named date ranges are recomputed and saved along with the
     * radius. The write also reaches getEventFilterAsObservable subscribers.
     */
    private fun applyRadiusToFilter(radius : Int){
        val set = getEventFilter()
        set.radius = radius
        setEventFiler(set)
    }

    /**
     * Same copy-then-add pattern, and getEventRating reads this set.
     */
    override fun setRatingEventIds(eventId: String) {

        val set = preferences.getStringSet(KEY_EVENT_RATING_IDS, CompactSet<String>())
        val tmp = CompactSet<String>()
        if (set != null) {
            tmp.addAll(set)
        }
        tmp.add(eventId)
        setStringSet(KEY_EVENT_RATING_IDS, tmp)

    }

    override fun setReferral(referralId: String) {

        setString(KEY_REFERRAL_ID, referralId)

    }

    override fun setTodayActivityDismiss(time : Long ) {

        return setLong(KEY_TODAY_ACTIVITY_DISMISSED, time)

    }

    override fun setUImode(mode: Int) {

        return setInt(KEY_UI_MODE, mode)
    }

    override fun setWalletNewShown() {

        return setBoolean(KEY_WALLET_NEW_SHOWN, true)
    }

    /**
     * True only while the counter is exactly 2, that is after the second increment and before the
     * third.
     */
    override fun showInstagramToolTip(): Boolean? {
        return preferences.getInt(KEY_MAIN_FRAGMENT_SHOW_COUNT, 0) == 2
    }

    /**
     * With neither date stored, returns true. A support date under 30 days old blocks the prompt;
     * an unset support date leaves diffSupport at 0, so it does not block. Otherwise the prompt
     * needs the last show to be more than a week old. Example: support 40 days ago and shown 10
     * days ago gives true, but shown 3 days ago gives false. If only support is stored, diffShow
     * is 0, so the result is false.
     */
    override fun showLastSupportUs(): Boolean? {

        val strLastSupport: String? = preferences.getString(KEY_LAST_SUPPORT, "")
        val strShowLastSupport: String? = preferences.getString(KEY_SHOW_LAST_SUPPORT, "")

        val now = Date()
        var lastSupport = now
        var lastShown = now

        if (!strLastSupport.isNullOrEmpty()) {
            lastSupport = try {
                gson.fromJson(strLastSupport, Date::class.java) as Date?
            } catch (e: Exception) {
                e.printStackTrace()
                now
            }!!
        }

        if (!strShowLastSupport.isNullOrEmpty()) {
            lastShown = try {
                gson.fromJson(strShowLastSupport, Date::class.java) as Date?
            } catch (e: Exception) {
                e.printStackTrace()
                now
            }!!
        }

        if(now == lastSupport && now == lastShown) return true
        val diffSupport = now.time - lastSupport.time
        val diffShow = now.time - lastShown.time
        if(diffSupport != 0.toLong() && diffSupport < MONTH_IN_MS) return false
        if(diffShow > WEEK_IN_MS) return true else return false
    }

    /**
     * Returns true when the key has no record, including when the stored JSON is missing or
     * unreadable. With a record, it returns true only if lastSeenDate is later than today. A null
     * lastSeenDate gives false.
     */
    override fun showView(viewKey : String?): Boolean? {

        val str = preferences.getString(KEY_VIEW_LIMITER, "")
        var result: ViewRecordStore? = null

       if(!str.isNullOrEmpty()) {
           try {
               result = gson.fromJson(
                   str,
                   ViewRecordStore::class.java
               )
           } catch (e: Exception) {
               e.printStackTrace()
           }
       }
        if(result == null) result = ViewRecordStore(HashMap())
        val res =  result.records[viewKey]

        if(res != null) {
            return res.lastSeenDate?.isAfter(LocalDate.now()) == true
        } else
        return true
    }

    /**
     * A tooltip counts as consulted once putTooltips has stored it.
     */
    override fun tooltipConsulted(tooltip: String?): Boolean? {

        val c = preferences.getStringSet(KEY_TOOLTIP, HashSet())
        return (c ?: HashSet()).contains(tooltip)
    }

    /**
     * Clears every key, then on API 24+ also deletes the backing file. deleteSharedPreferences
     * does not exist below that level.
     */
    override fun vaccum() {
        preferences.edit().clear().apply()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.deleteSharedPreferences(USERS_SHARED_PREFS)
    }


    /**
     * Each setter opens its own editor and calls apply(), which updates the in-memory values at
     * once and writes to disk in the background, then notifies the change listener.
     */
    private fun setBoolean(key: String, value: Boolean) {
        val editor = this.preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    private fun setInt(key: String, value: Int) {
        val editor = this.preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    private fun setLong(key: String, value: Long) {
        val editor = this.preferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * Serializes with the app component's Gson, so Dates become JSON strings that the date getters
     * parse back. A null value is written as the text "null".
     */
    private fun <T> setObject(key: String, value: T) {
        val editor = this.preferences.edit()
        val stringit = (ViewUtils.appContext as AppComponentProvider).appComponent().gson().toJson(value)
        editor.putString(key, stringit)
        editor.apply()
    }

    private fun setString(key: String, value: String) {
        val editor = this.preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    private fun setStringSet(key: String, value: MutableSet<String>) {
        val editor = this.preferences.edit()
        editor.putStringSet(key, value)
        editor.apply()
    }


    /**
     * USERS_SHARED_PREFS names the file, and every key is prefixed with AUTHORITY. Changing any of
     * these strings leaves existing stored values unreadable under the new names.
     */
    companion object {

        private val USERS_SHARED_PREFS = "com.sytazo.shared_user_preference"
        private val AUTHORITY = "com.sytazo.shared_user_preference"


        private val KEY_AGENDA_CALENDAR_TYPE = "${AUTHORITY}.agenda.calendar.type"
        private val KEY_CACHED_ACTIVITY = "${AUTHORITY}.cached.create.activity"
        private val KEY_CONTACT_BOOK_SYNC = "${AUTHORITY}.contactbook.sync"
        private val KEY_DEVICE_TOKEN = "${AUTHORITY}.deviceToken"
        private val KEY_EMPTY_SHOWN = "${AUTHORITY}.mappopup_empty_shown"
        private val KEY_EVENT_RATING_IDS = "${AUTHORITY}.eventRatingIds"
        private val KEY_FILTER_EVENT = "${AUTHORITY}.filterEvent"
        private val KEY_FILTER_TOOLTIPS = "${AUTHORITY}.last.shown.filter_tooltips"
        private val KEY_GUIDED_TOUR = "${AUTHORITY}.peldeRo"
        private val KEY_IDEMPOTENCY_KEY = "${AUTHORITY}.idempotencey_key"
        private val KEY_IDEMPOTENCY_DATE_KEY = "${AUTHORITY}.idempotencey_date"
        private val KEY_INTERESTED_SHOWN = "${AUTHORITY}.interested.shown"
        private val KEY_INVITE_SENT = "${AUTHORITY}.invite.set"
        private val KEY_LAST_BACKGROUNDTIME = "${AUTHORITY}.last.user.connection"
        private val KEY_LAST_NOTIFICATION_READ = "${AUTHORITY}.last.user.notification.read"
        private val KEY_LAST_SHOWN_NEWCOMER = "${AUTHORITY}.last.shown.newcomer"
        private val KEY_LAST_SHOWN_RATING = "${AUTHORITY}.last.shown.rating"
        private val KEY_LAST_SUPPORT = "${AUTHORITY}.last.support.us"
        private val KEY_MAGIC_LINK_EMAIL = "${AUTHORITY}.magic.link.email"
        private val KEY_MAIN_FRAGMENT_SHOW_COUNT = "${AUTHORITY}.main.fragment.show"
        private val KEY_MAP_SETTING = "${AUTHORITY}.map.setting"
        private val KEY_MAP_STYLE = "${AUTHORITY}.mapstyle"
        private val KEY_PREMIUM_OFFER_SHOWN = "${AUTHORITY}.premium.offer.shown"
        private val KEY_REFERRAL_ID = "${AUTHORITY}.referral.id"
        private val KEY_SHOW_LAST_SUPPORT = "${AUTHORITY}.last.show.support.us"
        private val KEY_TODAY_ACTIVITY_DISMISSED = "${AUTHORITY}.today.activity.dismissed"
        private val KEY_TOOLTIP = "${AUTHORITY}.tooltip"
        private val KEY_UI_MODE = "${AUTHORITY}.main.ui.mode"
        private val KEY_VIEW_LIMITER = "${AUTHORITY}.viewlimiter"
        private val KEY_WALLET_NEW_SHOWN = "${AUTHORITY}.wallet.shown"


    }

}
