/*
 * Drives the app's place screens end to end under Robolectric. Each test starts from the map,
 * opens the new-event form with its create button, and taps the form's place field to reach the
 * place picker. From there it either picks a place back into the form or opens that place's page.
 * The static CREATE field carries the form that openPlaceSearch opened to the checks that run
 * after the picker closes, so openPlaceSearch must run first. Backend state is set up and read
 * back through Screens.call, and closeScreens hands over to AccountJobsTest.closeOpened after
 * every test.
 */
package com.sytazo.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The jobs of places from the app's start: the map's places mode, a place's card and
 * its page with the events held there, against the places of the backend stand-in's seed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceJobsTest {

    /**
     * Id of a seeded place: the new event's placeId, so the event appears on that place's page.
     */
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
        // The picker finishes only after the select tap is handled, so the test waits for that
        // before reading the form.
        AccountJobsTest.until(search::isFinishing);
        assertTrue("the picker closes with the chosen place", search.isFinishing());
        // CREATE still holds the form that openPlaceSearch opened, so the chosen name must now
        // show in its views.
        assertNotNull("the new event is at the chosen place", AccountJobsTest.findText(CREATE.getWindow().getDecorView(), "Parc de la Butte"));
    }

    /** Signed in before, the launcher goes straight to the map; the picker still lists the places around (POST places/nearby). */
    @Test
    public void signedInBeforeThePickerListsThePlacesAroundMe() {
        // Ann chose a main interest in onboarding, as in the create form's other tests
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        // The account must be marked as signed in before the launcher is set up, or the launcher
        // would not go straight to the map.
        SignedIn.signedInBefore(SignedIn.EMAIL, SignedIn.NAME);
        org.robolectric.android.controller.ActivityController<MainActivity> launcher = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        // The launcher was built here rather than by AccountJobsTest.start(), so it is added to
        // OPENED by hand like the other screens.
        AccountJobsTest.OPENED.add(launcher);
        PlaceSearchActivity search = openPlaceSearch(launcher.get());
        View row = ParticipantJobsTest.waitForText(search.findViewById(R.id.recyclerViewPlaces), "Café du Canal");
        assertNotNull("the places around me are listed", row);
        // Proves the list came from the backend's nearby query, not from data already held by the
        // app.
        assertTrue("asked for the places around", TestCkApplication.backend.requests().contains("POST places/nearby"));
        AccountJobsTest.clickable(AccountJobsTest.findNow(AccountJobsTest.rowOf(row), R.id.buttonSelect)).performClick();
        AccountJobsTest.until(search::isFinishing);
        assertNotNull("the new event is at the chosen place", AccountJobsTest.findText(CREATE.getWindow().getDecorView(), "Café du Canal"));
    }

    @Test
    public void opensAPlaceFromTheSearchWithItsEvents() {
        MainActivity map = AccountJobsTest.start();
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        // The start is two days ahead (2 × 86,400,000 ms = 172,800,000 ms after now), so dateStart
        // is always a future time, written in UTC by iso.
        Screens.call("POST", "activities/create", bob, "{\"title\":\"Picnic in the park\",\"dateStart\":\""
                + iso(new Date(System.currentTimeMillis() + 2 * 86_400_000L)) + "\",\"placeId\":\"" + PARC + "\","
                + "\"location\":{\"latitude\":48.8809,\"longitude\":2.3828,\"locationName\":\"Café du Canal\",\"placeId\":\"" + PARC + "\"}}");
        PlaceSearchActivity search = openPlaceSearch(map);
        TextView row = AccountJobsTest.findText(search.findViewById(R.id.recyclerViewPlaces), "Parc de la Butte");
        assertNotNull("the places around me are listed", row);
        // Tapping the row itself, not its select button, opens the place's page instead of
        // returning the place to the form.
        PlaceDetailActivity place = AccountJobsTest.open(search, PlaceDetailActivity.class, () -> AccountJobsTest.rowOf(row).performClick());
        View page = place.getWindow().getDecorView();
        assertNotNull("the place's photo heads its page", AccountJobsTest.find(page, R.id.imageViewPhoto));
        assertNotNull("the event held there is listed", AccountJobsTest.findText(page, "Picnic in the park"));
    }

    /** One of the three accounts that a place's page shows its admin menu to (PlaceDetailActivity). */
    static final String ADMIN = "2PZ2nQnfD7Z8FP7ohvs8PKkKWdj1";
    static final String MUSEE = "place-musee-rive";

    @Test
    public void anAdminPromotesAndHidesAPlace() {
        SignedIn.addUser(ADMIN, "ada@example.com", "Ada Admin", "");
        // Set before start() so the app comes up signed in as ADMIN, the account that sees the
        // admin menu.
        FirebaseAuth.setSignInUidForTest(ADMIN);
        PlaceDetailActivity place = openPlace(AccountJobsTest.start(), "Musée de la Rive");
        assertTrue("the admin menu shows", AccountJobsTest.find(place.getWindow().getDecorView(), R.id.actionAdmin).isShown());

        adminAction(place, R.id.menuPlacePromote);
        // Polls the backend until the flag flips; the assert below then repeats the same read.
        AccountJobsTest.until(() -> Screens.call("GET", "places/" + MUSEE, ADMIN, null).getAsJsonObject().get("promoted").getAsBoolean());
        assertTrue(Screens.call("GET", "places/" + MUSEE, ADMIN, null).getAsJsonObject().get("promoted").getAsBoolean());
        assertEquals("Place is now Promoted", ShadowToast.getTextOfLatestToast());

        adminAction(place, R.id.menuPlaceHide);
        // nearby() is the raw JSON text, so this is a substring check for the id anywhere in the
        // answer.
        AccountJobsTest.until(() -> !nearby().contains(MUSEE));
        assertFalse("a hidden place leaves places/nearby", nearby().contains(MUSEE));
        assertEquals("Place is now hidden", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserWhoIsNotAnAdminSeesNoAdminMenu() {
        PlaceDetailActivity place = openPlace(AccountJobsTest.start(), "Musée de la Rive");
        // Checked for null first, so a missing view fails here rather than with a
        // NullPointerException on isShown.
        assertNotNull(place.findViewById(R.id.actionAdmin));
        assertFalse("no admin menu for Ann", place.findViewById(R.id.actionAdmin).isShown());
    }

    /** The page of the place of this name, from the place picker of a new event, scrolled down to it. */
    static PlaceDetailActivity openPlace(MainActivity map, String name) {
        PlaceSearchActivity search = openPlaceSearch(map);
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.recyclerViewPlaces);
        // RecyclerView binds only the rows on screen, so each position is scrolled into view and
        // searched in turn. The list stays at the matching row for the lookup below, and an empty
        // adapter just returns false on that poll.
        AccountJobsTest.until(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                if (AccountJobsTest.findTextNow(list, name) != null) return true;
            }
            return false;
        });
        TextView row = AccountJobsTest.findTextNow(list, name);
        // The message lists the texts that were shown, so a failure reveals what the picker held
        // instead.
        assertNotNull(name + " is listed: " + Screens.texts(list), row);
        return AccountJobsTest.open(search, PlaceDetailActivity.class, () -> AccountJobsTest.rowOf(row).performClick());
    }

    /** The admin menu's button (taps a second apart: it takes one a second), then the item. */
    static void adminAction(PlaceDetailActivity place, int item) {
        // 1100 ms clears the one-second gap between admin button taps with 100 ms to spare, even
        // when the previous call was also a tap.
        AccountJobsTest.idle(1100);
        place.findViewById(R.id.actionAdmin).performClick();
        AccountJobsTest.idle(300);
        Screens.tapMenuItem(item);
        AccountJobsTest.idle(300);
    }

    /** The ids of the places around the map's centre, as places/nearby answers. */
    static String nearby() {
        // Always asked as ADMIN, so the answer does not depend on who is signed in to the app.
        return Screens.call("POST", "places/nearby", ADMIN, "{\"filters\":{\"radius\":30,\"latitude\":48.8566,\"longitude\":2.3522}}").toString();
    }

    /**
     * Overwritten by every openPlaceSearch call; read only after one has run.
     */
    static CreateEventActivity CREATE;

    /** The map's create button, then the new event's place field: the place picker. */
    static PlaceSearchActivity openPlaceSearch(MainActivity map) {
        CREATE = AccountJobsTest.open(map, CreateEventActivity.class, () -> map.findViewById(R.id.fabCreate).performClick());
        View field = AccountJobsTest.find(CREATE.getWindow().getDecorView(), R.id.containerPlace);
        assertNotNull("the event form has its place field", field);
        // clickable presumably checks that the field can be tapped before the click, so a disabled
        // field fails here.
        return AccountJobsTest.open(CREATE, PlaceSearchActivity.class, () -> AccountJobsTest.clickable(field).performClick());
    }

    static String iso(Date d) {
        // The Z is a literal, so the formatter must itself be set to UTC. Locale.US keeps the
        // digits ASCII whatever the machine's locale.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }
}
