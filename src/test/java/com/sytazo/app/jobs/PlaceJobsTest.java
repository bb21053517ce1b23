package com.sytazo.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.ui.event.CreateEventActivity;
import com.sytazo.app.ui.place.detail.PlaceDetailActivity;
import com.sytazo.app.ui.place.search.PlaceSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The jobs of places (issue 15) from the app's start: the map's places mode, a place's card and
 * its page with the events held there, against the places of the backend stand-in's seed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceJobsTest {

    static final String PARC = "place-parc-butte";

    @org.junit.After
    public void closeScreens() {
        AccountJobsTest.closeOpened();
    }

    @Test
    public void searchesPlacesAroundMeAndPicksOneForAnEvent() {
        MainActivity map = AccountJobsTest.start();
        PlaceSearchActivity search = openPlaceSearch(map);
        TextView row = AccountJobsTest.findText(search.findViewById(R.id.recyclerViewPlaces), "Parc de la Butte");
        assertNotNull("the places around me are listed", row);
        View select = AccountJobsTest.findNow(AccountJobsTest.rowOf(row), R.id.buttonSelect);
        AccountJobsTest.clickable(select).performClick();
        AccountJobsTest.until(search::isFinishing);
        assertTrue("the picker closes with the chosen place", search.isFinishing());
        assertNotNull("the new event is at the chosen place", AccountJobsTest.findText(CREATE.getWindow().getDecorView(), "Parc de la Butte"));
    }

    /** Signed in before, the launcher goes straight to the map; the picker still lists the places around (POST places/nearby). */
    @Test
    public void signedInBeforeThePickerListsThePlacesAroundMe() {
        // Ann chose a main interest in onboarding, as in the create form's other tests
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        SignedIn.signedInBefore(SignedIn.EMAIL, SignedIn.NAME);
        org.robolectric.android.controller.ActivityController<MainActivity> launcher = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        AccountJobsTest.OPENED.add(launcher);
        PlaceSearchActivity search = openPlaceSearch(launcher.get());
        View row = ParticipantJobsTest.waitForText(search.findViewById(R.id.recyclerViewPlaces), "Café du Canal");
        assertNotNull("the places around me are listed", row);
        assertTrue("asked for the places around", TestCkApplication.backend.requests().contains("POST places/nearby"));
        AccountJobsTest.clickable(AccountJobsTest.findNow(AccountJobsTest.rowOf(row), R.id.buttonSelect)).performClick();
        AccountJobsTest.until(search::isFinishing);
        assertNotNull("the new event is at the chosen place", AccountJobsTest.findText(CREATE.getWindow().getDecorView(), "Café du Canal"));
    }

    @Test
    public void opensAPlaceFromTheSearchWithItsEvents() {
        MainActivity map = AccountJobsTest.start();
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        Screens.call("POST", "activities/create", bob, "{\"title\":\"Picnic in the park\",\"dateStart\":\""
                + iso(new Date(System.currentTimeMillis() + 2 * 86_400_000L)) + "\",\"placeId\":\"" + PARC + "\","
                + "\"location\":{\"latitude\":48.8809,\"longitude\":2.3828,\"locationName\":\"Café du Canal\",\"placeId\":\"" + PARC + "\"}}");
        PlaceSearchActivity search = openPlaceSearch(map);
        TextView row = AccountJobsTest.findText(search.findViewById(R.id.recyclerViewPlaces), "Parc de la Butte");
        assertNotNull("the places around me are listed", row);
        PlaceDetailActivity place = AccountJobsTest.open(search, PlaceDetailActivity.class, () -> AccountJobsTest.rowOf(row).performClick());
        View page = place.getWindow().getDecorView();
        assertNotNull("the place's photo heads its page", AccountJobsTest.find(page, R.id.imageViewPhoto));
        assertNotNull("the event held there is listed", AccountJobsTest.findText(page, "Picnic in the park"));
    }

    static CreateEventActivity CREATE;

    /** The map's create button, then the new event's place field: the place picker. */
    static PlaceSearchActivity openPlaceSearch(MainActivity map) {
        CREATE = AccountJobsTest.open(map, CreateEventActivity.class, () -> map.findViewById(R.id.fabCreate).performClick());
        View field = AccountJobsTest.find(CREATE.getWindow().getDecorView(), R.id.containerPlace);
        assertNotNull("the event form has its place field", field);
        return AccountJobsTest.open(CREATE, PlaceSearchActivity.class, () -> AccountJobsTest.clickable(field).performClick());
    }

    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }
}
