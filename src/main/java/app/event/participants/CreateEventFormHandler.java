/*
 * Callbacks a create-event form sends to its handler as each field is filled in (banner, place,
 * text, dates, counts, age range, access, price and locations), plus form-wide actions to clear,
 * cache, validate and load fees.
 */
package app.event.participants;

import android.net.Uri;

import com.sytazo.app.models.Location;
import com.sytazo.app.models.place.Place;

import kotlin.Pair;

import java.util.Calendar;

public interface CreateEventFormHandler {

    void onBannerSet(Uri uri);

    void onPlaceSet(Place place);

    void onTitleSet(String title);

    void onDescriptionSet(String desc);

    void onLinkSet(String link);

    void onDateSet(Calendar date);

    void onEndDateSet(Calendar endDate);

    void onParticipantCountSet(Integer count);

    void onAgeRangeSet(Pair<Integer, Integer> integerPair2);

    void onDateLimitSet(Calendar dateLimit);

    void setAccess(String selectedAccess);

    void setPrice(Integer price);

    void setPriceFromCreate(Integer chosenPrice);

    void onMeetingPointSet(Location meetingPoint);

    void onLocationSet(Location location);

    void clearForm();

    void saveCache();

    /**
     * Receives the validity result as an argument rather than returning one.
     */
    void isFormValidate(Boolean isValid);

    void loadFees(Integer value);

    void checkform();

    void onIsOnlineEvent(Boolean aBoolean);

}
