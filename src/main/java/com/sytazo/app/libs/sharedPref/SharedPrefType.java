/*
 * Declares reads and writes of stored preferences and flags. These cover onboarding steps, tooltip
 * and offer display, the event filter, map style and settings, calendar type, the device token, an
 * idempotency key and view limits. Many setters take no argument, so the implementation chooses
 * the value it stores, and a matching getter or eligibility check reads it back. The event filter
 * and today's activity dismissal are also exposed as RxJava observables.
 */
package com.sytazo.app.libs.sharedPref;

import com.sytazo.app.models.Event;
import com.sytazo.app.models.MapSetting;
import com.sytazo.app.models.filter.FilterEvent;

import calendar.CalendarType;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;
import java.util.Set;

import app.viewtrack.ViewRecord;

/**
 * An interface for accessing and mutating shared preferences.
 */
public interface SharedPrefType {

	String getPeldeRoStep();

	void setPeldeRoStep(String step);

	boolean getInterestedShown();

	void setInterestedShown();

	void setFilterTooltipShown();

	Boolean eligibleToShowfilterToolTips();

	boolean getWalletNewShown();

	boolean doSyncContactBook();

	String getReferralId();

	void setWalletNewShown();

	void setContactBookIds(String contactIds);

	Set<String> getContactBookIdsSent();

	void setContactLastSyncDate();

	Boolean canShowInappRating();

	void setLastShowInAppRating();

	void setUImode(int i);

	int getUIMode();

	FilterEvent getEventFilter();

	void setEventFiler(FilterEvent filter);

	/**
	 * Observable companion of getEventFilter, for callers that subscribe instead of reading once.
	 */
	Observable<FilterEvent> getEventFilterAsObservable();

	Date getLastBackgroundTime();

	void setLastAppBackgroundTime();

	void setLastNewcomerOfferShown();

	Date getLastNotificationRead();

	void setLastNotificationRead();

	Boolean eligibleToShowNewcomerOffer();

	void setRatingEventIds(String eventIds);

	boolean getEventRating(String eventId);

	void setRadiusToFilter(Integer radiusToFilter);

	Boolean isEmptyBeenShown();

	void setEmptyShown();

	Boolean isTodayActivityDismissed();

	void setTodayActivityDismiss(long eventId);

	void setLastSupportUsDate(long activityId);

	/**
	 * Observable form of isTodayActivityDismissed.
	 */
	Observable<Boolean> isTodayActivityDismissedAsObservable();

	Boolean showLastSupportUs();

	void setLastShowSupportUs(long activityId);

	void setCachedActivity(Event event);

	Event getCachedActivty();

	String getMapStyle();

	void setEmailForMagicLink(String email);

	String getEmailForMagicLink();

	Boolean showInstagramToolTip();

	CalendarType getPrefAgendaType();

	void setPrefAgendaCalendarType(CalendarType calendarType);

	Boolean isTodayPremiumOfferShown();

	void setPremiumOfferShownToday(long activityId);

	void setMapStyle(String mapStyle);

	MapSetting getMapSetting();

	void setMapSetting(MapSetting mapSetting);

	/**
	 * Takes a date with the key, yet getIdemPotencyKey returns only the key, so any use of the
	 * date stays inside the implementation.
	 */
	void setIdemPotencyKey(String key, Date date);

    String getIdemPotencyKey();

    String getDeviceToken();

    /**
     * The messaging service's onNewToken calls this before queuing the token registration worker.
     */
    void setDeviceToken(String token);

    void vaccum();

    Boolean tooltipConsulted(String tooltip);

    void putTooltips(String tooltip);

    void setMainFragmentShowCount();

    void setReferral(String referralId);

    void putViewLimiter(ViewRecord record);

    Boolean showView(String key);
}
