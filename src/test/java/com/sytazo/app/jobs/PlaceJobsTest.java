package com.sytazo.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.ui.place.detail.PlaceDetailActivity;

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

    static final String CAFE = "place-cafe-canal";

    @org.junit.After
    public void closeScreens() {
        AccountJobsTest.closeOpened();
    }

    @Test
    public void opensAPlaceFromTheMapWithItsEvents() {
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        AccountJobsTest.api("POST", bob, "activities/create", "{\"title\":\"Coffee at the canal\",\"dateStart\":\""
                + iso(new Date(System.currentTimeMillis() + 2 * 86_400_000L)) + "\",\"placeId\":\"" + CAFE + "\","
                + "\"location\":{\"latitude\":48.8718,\"longitude\":2.3653,\"locationName\":\"Café du Canal\",\"placeId\":\"" + CAFE + "\"}}");
        MainActivity map = AccountJobsTest.start();

        PlaceDetailActivity place = openPlace(map, "Café du Canal");
        View list = place.findViewById(R.id.recyclerView);
        assertTrue("the place's name is shown", AccountJobsTest.findText(list, "Café du Canal") != null
                || AccountJobsTest.findText(place.getWindow().getDecorView(), "Café du Canal") != null);
        assertNotNull("the event held there is listed", AccountJobsTest.findText(list, "Coffee at the canal"));
    }

    /** Places mode on the map, then the place in the list of places around. */
    static PlaceDetailActivity openPlace(MainActivity map, String name) {
        map.findViewById(R.id.textViewSegmented).performClick();
        AccountJobsTest.idle(1000);
        TextView row = AccountJobsTest.findText(map.findViewById(R.id.recyclerViewPlaces), name);
        assertNotNull("the place is listed around me", row);
        return AccountJobsTest.open(map, PlaceDetailActivity.class, () -> AccountJobsTest.rowOf(row).performClick());
    }

    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }
}
