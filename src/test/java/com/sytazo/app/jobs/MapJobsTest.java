package com.sytazo.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.application.CkApplication;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.ui.search.SearchViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The map screen's jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    static final String BOB = "bob@example.com";

    /** the map screen of the running test */
    static MainActivity SHOWN;

    /** its controller */
    static org.robolectric.android.controller.ActivityController<MainActivity> CONTROLLER;

    @Rule
    public TestWatcher watcher = watcher();

    /** §2.1: an event hosted nearby shows as a marker and a card (POST me/feed); its card opens the event. */
    @Test
    public void eventsAroundShowOnTheMapAndOneOpens() {
        String host = SignedIn.addUser(BOB, "Bob Host", "");
        String id = hostEvent(host, "Picnic at the canal", "sport", 48.8722, 2.3655);
        MainActivity map = start();
        View card = waitForText(map, map.findViewById(R.id.recyclerViewEventMap), "Picnic at the canal");
        assertFalse("a marker for the event", map.getGoogleMap().getMarkers().isEmpty());
        clickable(card).performClick();
        Intent open = nextStarted(map);
        assertTrue(open.getComponent().getClassName(), open.getComponent().getClassName().endsWith("EventActivity"));
        assertTrue(String.valueOf(open.getExtras()), String.valueOf(open.getExtras()).contains(id));
    }

    /** §2.1: a friend hosts an event: the map's list shows the friends' section, whose "see all" lists the event. */
    @Test
    public void aFriendsEventBringsTheFriendsSectionWhoseSeeAllListsIt() {
        String bob = SignedIn.addUser(BOB, "Bob Friend", "");
        hostEvent(bob, "Rooftop sunset drinks", "music", 48.8702, 2.3601);
        call("POST", "users/" + SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "") + "/follow", bob, "{}");
        MainActivity map = start();
        // the friends' section comes in at the top of the list once loaded, above the rows shown
        // then: the user scrolls the list back up to it
        RecyclerView list = map.findViewById(R.id.recyclerView);
        String friends = map.getString(R.string.event_list_friends_title);
        Screens.until(MapJobsTest::idle, () -> {
            layout(list.getRootView());
            if (findText(list, friends) != null) return true;
            list.scrollToPosition(0);
            return false;
        });
        View title = waitForText(map, list, friends);
        ((View) title.getParent()).findViewById(R.id.buttonSeeAll).performClick();
        Intent all = nextStarted(map);
        assertEquals("friends", all.getStringExtra("com.sytazo.app.event.list.type"));
        Activity screen = org.robolectric.Robolectric.buildActivity(com.sytazo.app.ui.event.EventListActivity.class, all).setup().get();
        waitForText(screen, screen.getWindow().getDecorView(), "Rooftop sunset drinks");
    }

    /** The map's start asks for the signed-in user only once there is one: no GET users/ with an empty id (405). */
    @Test
    public void theStartAsksForNoUserWithoutAnId() {
        start();
        List<String> asked = TestCkApplication.backend.requests();
        assertFalse(String.valueOf(asked), asked.contains("GET users"));
    }

    /** §2.5 / §8.3: search here without teleport access opens the teleport upsell, which leads to Premium. */
    @Test
    public void searchHereWithoutTeleportAccessOffersTheUpsell() {
        MainActivity map = start();
        map.findViewById(R.id.buttonSearch).performClick();
        idle(1000);
        View sheet = sheet(map.getSupportFragmentManager(), "AddFriendsFragment");
        assertTrue(((TextView) sheet.findViewById(R.id.textViewFriendsCount)).getText().toString().contains("3"));
        sheet.findViewById(R.id.buttonGoPremium).performClick();
        Intent premium = nextStarted(map);
        assertTrue(premium.getComponent().getClassName().endsWith("PremiumActivity"));
    }

    /** §2.4: the main menu reaches the profile and the friends screens. */
    @Test
    public void mainMenuReachesProfileAndFriends() {
        MainActivity map = start();
        View menu = openMenu(map);
        menu.findViewById(R.id.buttonProfile).performClick();
        Intent profile = nextStarted(map);
        assertTrue(profile.getComponent().getClassName().endsWith("ProfileActivity"));
        menu.findViewById(R.id.buttonFriends).performClick();
        Intent friends = nextStarted(map);
        assertTrue(friends.getComponent().getClassName().endsWith("FriendsActivity"));
        assertEquals("accepted", friends.getStringExtra("com.sytazo.app.friend.user.type"));
    }

    /** §2.7: the map style chosen in the menu's map settings is applied to the map. */
    @Test
    public void mapStyleFromTheMenuIsApplied() {
        MainActivity map = start();
        View menu = openMenu(map);
        menu.findViewById(R.id.btnMap).performClick();
        idle(800);
        Fragment main = map.getSupportFragmentManager().findFragmentByTag("MainFragment");
        View settings = sheet(main.getChildFragmentManager(), "BottomSheetMyMap");
        settings.findViewById(R.id.checkboxRetro).performClick();
        settings.findViewById(R.id.buttonSubmit).performClick();
        idle(1500);
        assertEquals("map_retro", TestCkApplication.class.cast(map.getApplication()).component().sharedPref().getMapSetting().getMapStyle());
        assertNotNull(map.getGoogleMap().getMapStyle());
    }

    /** §2.7: the dark-mode switch of the menu turns night mode on. */
    @Test
    public void darkModeSwitchTurnsNightModeOn() {
        MainActivity map = start();
        View menu = openMenu(map);
        menu.findViewById(R.id.btnUIModeSwitch).performClick();
        idle(800);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** §2.7: the launcher icon needs the app-icon perk; without it the referral sheet opens. */
    @Test
    public void launcherIconWithoutThePerkOpensReferral() {
        MainActivity map = start();
        View menu = openMenu(map);
        menu.findViewById(R.id.btnAppIcon).performClick();
        idle(1500);
        Fragment main = map.getSupportFragmentManager().findFragmentByTag("MainFragment");
        View referral = sheet(main.getChildFragmentManager(), "BottomSheetReferral");
        assertNotNull(referral);
    }

    /** The Premium page's app icon opens the icon sheet for a user without the perk too, with no button to apply an icon. */
    @Test
    public void appIconSheetFromPremiumCannotApplyWithoutThePerk() {
        MainActivity map = start();
        map.findViewById(R.id.buttonSearch).performClick();
        idle(1000);
        sheet(map.getSupportFragmentManager(), "AddFriendsFragment").findViewById(R.id.buttonGoPremium).performClick();
        com.sytazo.app.ui.premium.PremiumActivity premium = org.robolectric.Robolectric
                .buildActivity(com.sytazo.app.ui.premium.PremiumActivity.class, nextStarted(map)).setup().get();
        idle(500);
        premium.findViewById(R.id.btnPremiumIcon).performClick();
        idle(500);
        View icons = sheet(premium.getSupportFragmentManager(), "LauncherIconFragment");
        assertTrue("the icons show", icons.findViewById(R.id.cardDefaultPremium1).isShown());
        assertFalse("no apply button without the perk", icons.findViewById(R.id.buttonTip).isShown());
    }

    /**
     * With the teleport perk (granted by the test's own call), the filter screen's city
     * search takes another city (the Places stand-in's Versailles); the map then shows the events
     * there and not those around Paris.
     */
    @Test
    public void teleportFromTheFilterScreenShowsTheCitysEvents() {
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        // the map's feed takes 30 km around its search point: one event east of Paris, one beyond Versailles
        String paris = hostEvent(bob, "Boules by the Marne", "sport", 48.86, 2.60);
        String versailles = hostEvent(bob, "Forest walk past Versailles", "sport", 48.75, 1.93);
        TestCkApplication.backend.grantPermissionsForTest(SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, ""), "hasTeleportAccess");
        MainActivity map = start();
        waitForText(map, map.findViewById(R.id.recyclerViewEventMap), "Boules by the Marne");
        assertEquals(java.util.Set.of(paris), eventMarkers(map));
        com.sytazo.app.ui.filter.FilterEventActivity filter = openFilter(map);
        assertFalse("no lock", filter.findViewById(R.id.imageViewLock).isShown());
        filter.findViewById(R.id.buttonSearchCity).performClick();
        idle(300);
        Intent search = shadowOf(filter).getNextStartedActivityForResult().intent;
        double[] bias = search.getDoubleArrayExtra("places/bias");
        assertTrue("the city search leans on some 100 km around me", bias[2] - bias[0] > 1.5);
        shadowOf(filter).receiveResult(search, Activity.RESULT_OK, com.google.android.libraries.places.widget.Autocomplete.resultFor("local-city-versailles"));
        idle(300);
        assertEquals("Versailles", ((TextView) filter.findViewById(R.id.buttonSearchCity)).getText().toString());
        filter.findViewById(R.id.floatingActionButton).performClick();
        idle(500);
        assertTrue("the filter screen closes", filter.isFinishing());
        assertEquals("the events around Versailles only", java.util.Set.of(versailles), markersOnceThese(map, java.util.Set.of(versailles)));
    }

    /**
     * With the app-icon perk (granted by the test's own call), the menu's app icon opens the
     * icon sheet with its apply button; the icon picked and applied is the launcher's only alias.
     */
    @Test
    public void appIconPickedWithThePerkBecomesTheLauncherIcon() {
        TestCkApplication.backend.grantPermissionsForTest(SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, ""), "hasAppIconAccess");
        MainActivity map = start();
        View menu = openMenu(map);
        menu.findViewById(R.id.btnAppIcon).performClick();
        idle(1500);
        Fragment main = map.getSupportFragmentManager().findFragmentByTag("MainFragment");
        View icons = sheet(main.getChildFragmentManager(), "LauncherIconFragment");
        assertTrue("the apply button", icons.findViewById(R.id.buttonTip).isShown());
        icons.findViewById(R.id.cardDefaultPremium2).performClick();
        icons.findViewById(R.id.buttonTip).performClick();
        // the sheet's removal waits behind the paused Choreographer's traversal barriers
        for (long end = System.nanoTime() + 10_000_000_000L; main.getChildFragmentManager().findFragmentByTag("LauncherIconFragment") != null
                && System.nanoTime() < end; idle(100)) traversals();
        assertTrue("the sheet is closed", main.getChildFragmentManager().findFragmentByTag("LauncherIconFragment") == null);
        android.content.pm.PackageManager pm = map.getPackageManager();
        for (String alias : new String[] {"DefaultIcon", "Premium1", "Premium2"}) {
            assertEquals(alias, alias.equals("Premium2") ? android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    pm.getComponentEnabledSetting(new android.content.ComponentName(map, "com.sytazo.app." + alias)));
        }
    }

    /** §2.2 / §6.1: the mode label switches to places; the places around are listed and one opens its page. */
    @Test
    public void placesModeListsThePlacesAroundAndOneOpens() {
        MainActivity map = start();
        map.findViewById(R.id.textViewSegmented).performClick();
        idle(500);
        View row = waitForText(map, map.findViewById(R.id.recyclerViewPlaces), "Parc de la Butte");
        assertEquals(map.getString(R.string.place), ((TextView) map.findViewById(R.id.textViewSegmented)).getText().toString());
        clickable(row).performClick();
        Intent open = nextStarted(map);
        assertTrue(open.getComponent().getClassName(), open.getComponent().getClassName().endsWith("PlaceDetailActivity"));
        assertTrue(String.valueOf(open.getExtras()), String.valueOf(open.getExtras()).contains("place-parc-butte"));
    }

    /** §2.3: the mode label switches on to people (POST users); a person's marker opens their profile. */
    @Test
    public void peopleModeShowsThePeopleAroundAndOneOpens() {
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        hostEvent(bob, "Picnic at the canal", "sport", 48.8722, 2.3655);
        MainActivity map = start();
        waitForText(map, map.findViewById(R.id.recyclerViewEventMap), "Picnic at the canal");
        map.findViewById(R.id.textViewSegmented).performClick();
        idle(500);
        map.findViewById(R.id.textViewSegmented).performClick();
        com.google.android.gms.maps.model.Marker marker = null;
        for (long end = System.nanoTime() + 30_000_000_000L; marker == null && System.nanoTime() < end; idle(100)) {
            for (com.google.android.gms.maps.model.Marker m : map.getGoogleMap().getMarkers()) {
                if (m.getTag() instanceof app.map.user.UserMarkerTag && ((app.map.user.UserMarkerTag) m.getTag()).getUser() != null
                        && bob.equals(((app.map.user.UserMarkerTag) m.getTag()).getUser().getId())) marker = m;
            }
        }
        assertNotNull("Bob's marker on the map; markers " + map.getGoogleMap().getMarkers().size() + ", users "
                + size(map.getMapViewModel().getLoadedUser().getValue()), marker);
        assertEquals(map.getString(R.string.people), ((TextView) map.findViewById(R.id.textViewSegmented)).getText().toString());
        assertEquals("my own position stays where it is", 48.8766, map.getMapViewModel().getCurrentUser().getLocation().getLatitude(), 0);
        map.getGoogleMap().clickMarker(marker);
        Intent open = nextStarted(map);
        assertTrue(open.getComponent().getClassName(), open.getComponent().getClassName().endsWith("ProfileActivity"));
        assertTrue(String.valueOf(open.getExtras()), String.valueOf(open.getExtras()).contains("Bob Host") || String.valueOf(open.getExtras()).contains(bob));
    }

    /** §2.5: filtering the events by an interest in the filter screen narrows the events the map shows. */
    @Test
    public void filterByInterestNarrowsTheEventsShown() {
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        String picnic = hostEvent(bob, "Picnic at the canal", "sport", 48.8722, 2.3655);
        String jazz = hostEvent(bob, "Jazz by the water", "music", 48.8730, 2.3660);
        MainActivity map = start();
        waitForText(map, map.findViewById(R.id.recyclerViewEventMap), "Picnic at the canal");
        assertEquals(java.util.Set.of(picnic, jazz), eventMarkers(map));
        com.sytazo.app.ui.filter.FilterEventActivity filter = openFilter(map);
        ViewGroup interests = filter.findViewById(R.id.chipGroupInterest);
        for (int i = 0; i < interests.getChildCount(); i++) {
            com.google.android.material.chip.Chip chip = (com.google.android.material.chip.Chip) interests.getChildAt(i);
            if (chip.isChecked() != "music".equals(chip.getTag())) chip.performClick();
        }
        filter.findViewById(R.id.floatingActionButton).performClick();
        idle(500);
        assertTrue("the filter screen closes", filter.isFinishing());
        for (long end = System.nanoTime() + 20_000_000_000L; eventMarkers(map).contains(picnic) && System.nanoTime() < end; ) idle(100);
        assertEquals("only the music event is on the map", java.util.Set.of(jazz), eventMarkers(map));
        RecyclerView cards = map.findViewById(R.id.recyclerViewEventMap);
        waitForText(map, cards, "Jazz by the water");
        for (long end = System.nanoTime() + 10_000_000_000L; findText(cards, "Picnic at the canal") != null && System.nanoTime() < end; idle(100)) {
            traversals();
            layout(cards.getRootView());
            // a removed card stays a child until its fade-out, which the paused Choreographer never runs
            if (cards.getItemAnimator() != null) cards.getItemAnimator().endAnimations();
        }
        assertEquals("only the music event's card: " + texts(cards), null, findText(cards, "Picnic at the canal"));
    }

    /** The filter's date "tomorrow" narrows the map to tomorrow's events; Reset brings back the later one. */
    @Test
    public void filterByDateNarrowsTheEventsShownAndResetBringsThemBack() {
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        java.time.LocalDate today = java.time.LocalDate.now();
        String tomorrow = hostEvent(bob, "Bike repair workshop", "sport", 48.8722, 2.3655, Date.from(today.plusDays(1).atTime(12, 0).toInstant(java.time.ZoneOffset.UTC)));
        String later = hostEvent(bob, "Choir rehearsal", "music", 48.8730, 2.3660, Date.from(today.plusDays(4).atTime(12, 0).toInstant(java.time.ZoneOffset.UTC)));
        MainActivity map = start();
        waitForText(map, map.findViewById(R.id.recyclerViewEventMap), "Bike repair workshop");
        assertEquals(java.util.Set.of(tomorrow, later), eventMarkers(map));
        com.sytazo.app.ui.filter.FilterEventActivity filter = openFilter(map);
        filter.findViewById(R.id.chipGroupDate).findViewWithTag("tomorrow").performClick();
        filter.findViewById(R.id.floatingActionButton).performClick();
        assertEquals("only tomorrow's event is on the map", java.util.Set.of(tomorrow), markersOnceThese(map, java.util.Set.of(tomorrow)));
        idle(1000); // the filter button drops a second tap within a second (of the wall clock)
        openFilter(map).findViewById(R.id.buttonReset).performClick();
        assertEquals("both events after Reset", java.util.Set.of(tomorrow, later), markersOnceThese(map, java.util.Set.of(tomorrow, later)));
    }

    /** The filter's custom dates (tomorrow to tomorrow, picked in its calendar) narrow the map to tomorrow's event and stay chosen when the screen opens again. */
    @Test
    public void customDateRangeNarrowsTheEventsShownAndStaysChosen() {
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1);
        String tomorrow = hostEvent(bob, "Bike repair workshop", "sport", 48.8722, 2.3655, Date.from(day.atTime(12, 0).toInstant(java.time.ZoneOffset.UTC)));
        String later = hostEvent(bob, "Choir rehearsal", "music", 48.8730, 2.3660, Date.from(day.plusDays(3).atTime(12, 0).toInstant(java.time.ZoneOffset.UTC)));
        MainActivity map = start();
        waitForText(map, map.findViewById(R.id.recyclerViewEventMap), "Bike repair workshop");
        assertEquals(java.util.Set.of(tomorrow, later), eventMarkers(map));
        com.sytazo.app.ui.filter.FilterEventActivity filter = openFilter(map);
        filter.findViewById(R.id.chipGroupDate).findViewWithTag("custom").performClick();
        idle(300);
        View picker = sheet(filter.getSupportFragmentManager(), "date_range_picker");
        long tomorrowUtc = day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        tapDay(picker, tomorrowUtc); // the range's start
        tapDay(picker, tomorrowUtc); // and its end
        picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle(300);
        filter.findViewById(R.id.floatingActionButton).performClick();
        assertEquals("only tomorrow's event is on the map", java.util.Set.of(tomorrow), markersOnceThese(map, java.util.Set.of(tomorrow)));
        idle(1000); // the filter button drops a second tap within a second (of the wall clock)
        View custom = openFilter(map).findViewById(R.id.chipGroupDate).findViewWithTag("custom");
        assertTrue("the filter screen opened again keeps the custom dates", ((com.google.android.material.chip.Chip) custom).isChecked());
    }

    /** A tap on the day (UTC midnight) in the date picker's calendar. */
    static void tapDay(View picker, long dayUtc) {
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; idle(100)) {
            layout(picker.getRootView());
            for (View v : gridViews(picker, new ArrayList<>())) {
                android.widget.GridView grid = (android.widget.GridView) v;
                for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                    if (Long.valueOf(dayUtc).equals(grid.getAdapter().getItem(i))) {
                        grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, grid.getAdapter().getItemId(i));
                        idle(100);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no day " + new Date(dayUtc) + " in the calendar: " + texts(picker));
    }

    /** The grid views under v. */
    static List<View> gridViews(View v, List<View> out) {
        if (v instanceof android.widget.GridView) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) gridViews(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** An event's marker tapped on the map stays enlarged on top of the others (z-index 5) after back zooms the map out a level. */
    @Test
    public void tappedMarkerStaysOnTopAfterAZoom() {
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        String id = hostEvent(bob, "Picnic at the canal", "sport", 48.8722, 2.3655);
        MainActivity map = start();
        waitForText(map, map.findViewById(R.id.recyclerViewEventMap), "Picnic at the canal");
        com.google.android.gms.maps.model.Marker marker = null;
        for (com.google.android.gms.maps.model.Marker m : map.getGoogleMap().getMarkers()) {
            if (m.getTag() instanceof app.map.marker.EventMarkerTag && id.equals(((app.map.marker.EventMarkerTag) m.getTag()).getId())) marker = m;
        }
        assertNotNull("the event's marker", marker);
        map.getGoogleMap().clickMarker(marker);
        idle(500);
        assertEquals("the tapped marker on top", 5f, marker.getZIndex(), 0f);
        float zoom = map.getGoogleMap().getCameraPosition().zoom;
        map.onBackPressed();
        assertEquals("back zooms out a level", zoom - 1, map.getGoogleMap().getCameraPosition().zoom, 0.01f);
        // the camera's idle renders the markers again for the new zoom (within a few frames)
        for (long end = System.nanoTime() + 5_000_000_000L; marker.getZIndex() == 5f && System.nanoTime() < end; ) settle(100);
        assertEquals("the tapped marker still on top", 5f, marker.getZIndex(), 0f);
    }

    /** The filter screen opened from the map's filter button. */
    static com.sytazo.app.ui.filter.FilterEventActivity openFilter(MainActivity map) {
        map.findViewById(R.id.buttonFilter).performClick();
        com.sytazo.app.ui.filter.FilterEventActivity filter = org.robolectric.Robolectric
                .buildActivity(com.sytazo.app.ui.filter.FilterEventActivity.class, nextStarted(map)).setup().get();
        idle(300);
        return filter;
    }

    /** The events the map shows a marker for, once they are these (or after 20 s). */
    static java.util.Set<String> markersOnceThese(MainActivity map, java.util.Set<String> expected) {
        for (long end = System.nanoTime() + 20_000_000_000L; !eventMarkers(map).equals(expected) && System.nanoTime() < end; ) idle(100);
        return eventMarkers(map);
    }

    /** §2.5: the global search's people tab finds a user by name (POST users/s); the result opens their profile. */
    @Test
    public void globalSearchFindsAPersonAndOpensTheProfile() {
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        MainActivity map = start();
        map.findViewById(R.id.buttonSearchLarge).performClick();
        idle(500);
        View sheet = sheet(map.getSupportFragmentManager(), "BottomSheetSearch");
        ((TextView) sheet.findViewById(R.id.editTextSearch)).setText("Bob");
        idle(400);
        sheet.findViewById(R.id.tabPerson).performClick();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        View row = null;
        for (long end = System.nanoTime() + 20_000_000_000L; row == null && System.nanoTime() < end; idle(100)) {
            traversals();
            layout(sheet.getRootView());
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
            row = findText(list, "Bob Host");
        }
        Fragment search = map.getSupportFragmentManager().findFragmentByTag("BottomSheetSearch");
        assertNotNull("Bob in the people results: " + texts(list) + " " + list.getAdapter().getItemCount() + " items, " + list.getHeight()
                + "; sheet " + (search == null ? "gone" : search.getLifecycle().getCurrentState() + (search.getView() == sheet ? "" : ", another view")
                + ", " + new ViewModelProvider(search, ((CkApplication) map.getApplication()).viewModelFactory())
                        .get(SearchViewModel.ViewModel.class).viewState().getValue()), row);
        clickable(row).performClick();
        Intent open = nextStarted(map);
        assertTrue(open.getComponent().getClassName(), open.getComponent().getClassName().endsWith("ProfileActivity"));
        assertTrue(String.valueOf(open.getExtras()), String.valueOf(open.getExtras()).contains(bob) || String.valueOf(open.getExtras()).contains("Bob Host"));
    }

    /** §2.5: the radius sheet's slider set to 5 km and applied narrows the events the map shows to those within 5 km. */
    @Test
    public void radiusSheetNarrowsTheEventsShown() {
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        String near = hostEvent(bob, "Picnic at the canal", "sport", 48.8722, 2.3655);
        String far = hostEvent(bob, "Jazz up north", "music", 48.9486, 2.3744);
        MainActivity map = start();
        waitForText(map, map.findViewById(R.id.recyclerViewEventMap), "Picnic at the canal");
        assertEquals(java.util.Set.of(near, far), eventMarkers(map));
        map.findViewById(R.id.buttonRadius).performClick();
        idle(500);
        View sheet = sheet(map.getSupportFragmentManager(), "RadiusTag");
        ((com.google.android.material.slider.Slider) sheet.findViewById(R.id.slider_1)).setValue(5f);
        sheet.findViewById(R.id.buttonApply).performClick();
        for (long end = System.nanoTime() + 20_000_000_000L; eventMarkers(map).contains(far) && System.nanoTime() < end; ) {
            traversals();
            idle(100);
        }
        assertEquals("only the event within 5 km is on the map", java.util.Set.of(near), eventMarkers(map));
    }

    /** §2.1: a user without a birthday gets the forced birthday dialog on the map; the picked date is saved (POST users/{id}). */
    @Test
    public void userWithoutBirthdayMustSetItAndItIsSaved() {
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        hostEvent(bob, "Picnic at the canal", "sport", 48.8722, 2.3655);
        MainActivity map = start("\"birthday\":null");
        waitForText(map, map.findViewById(R.id.recyclerViewEventMap), "Picnic at the canal");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the birthday dialog", dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonSetBirthday).performClick();
        idle(500);
        View picker = sheet(map.getSupportFragmentManager(), "ForceBirthdayPicker");
        picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle(300);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.buttonContinue).getVisibility());
        dialog.findViewById(R.id.buttonContinue).performClick();
        for (long end = System.nanoTime() + 10_000_000_000L; dialog.isShowing() && System.nanoTime() < end; ) idle(100);
        assertFalse("the dialog closes once saved", dialog.isShowing());
        JsonObject ann = call("GET", "users/" + SignedIn.uid(SignedIn.EMAIL), SignedIn.uid(SignedIn.EMAIL), null);
        String saved = ann.has("birthday") && !ann.get("birthday").isJsonNull() ? ann.get("birthday").getAsString() : "";
        assertFalse("a birthday at the backend: " + ann, saved.isEmpty());
    }

    /** §2.8: the network lost shows the connectivity dialog on the map; the network back closes it. */
    @Test
    public void lostNetworkShowsTheConnectivityDialogUntilItIsBack() {
        MainActivity map = start();
        android.net.ConnectivityManager cm = map.getSystemService(android.net.ConnectivityManager.class);
        android.net.Network network = cm.getActiveNetwork();
        assertFalse("the map listens to the network", shadowOf(cm).getNetworkCallbacks().isEmpty());
        for (android.net.ConnectivityManager.NetworkCallback cb : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) cb.onLost(network);
        FragmentManager fm = map.getSupportFragmentManager();
        for (long end = System.nanoTime() + 10_000_000_000L; fm.findFragmentByTag("ConnectivityDialog") == null && System.nanoTime() < end; ) idle(100);
        traversals(); // the dialog's window attaches its views at its first traversal
        View dialog = sheet(fm, "ConnectivityDialog");
        assertEquals(map.getString(R.string.connectivity_lost), ((TextView) dialog.findViewById(R.id.textView_connectivity)).getText().toString());
        for (android.net.ConnectivityManager.NetworkCallback cb : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) cb.onAvailable(network);
        for (long end = System.nanoTime() + 10_000_000_000L; fm.findFragmentByTag("ConnectivityDialog") != null && System.nanoTime() < end; ) idle(100);
        assertEquals("the dialog closes with the network back", null, fm.findFragmentByTag("ConnectivityDialog"));
    }

    /** §2.8: the newcomer pack's push (action .OffersNewcomer) opens the newcomer offer on the map with Ann's code; its perks lead to Premium. */
    @Test
    public void newcomerPushOpensTheNewcomerOffer() {
        MainActivity map = start("\"flags\":{\"newcomer_offer_code\":\"WELCOME-ANN\"}");
        CONTROLLER.newIntent(new Intent(".OffersNewcomer"));
        FragmentManager fm = map.getSupportFragmentManager();
        for (long end = System.nanoTime() + 10_000_000_000L; fm.findFragmentByTag("NewcomerFragment") == null && System.nanoTime() < end; ) idle(100);
        View offer = sheet(fm, "NewcomerFragment");
        waitForText(map, offer, "WELCOME-ANN");
        offer.findViewById(R.id.imageViewSeePerk).performClick();
        Intent premium = nextStarted(map);
        assertTrue(premium.getComponent().getClassName(), premium.getComponent().getClassName().endsWith("PremiumActivity"));
    }

    /** §2.8 / §3.1: an event created from the map's create button brings the map the share sheet of that event. */
    @Test
    public void createdEventBringsTheShareSheet() {
        MainActivity map = start("\"interest\":\"music\"");
        map.findViewById(R.id.fabCreate).performClick();
        com.sytazo.app.ui.event.CreateEventActivity create = org.robolectric.Robolectric
                .buildActivity(com.sytazo.app.ui.event.CreateEventActivity.class, nextStarted(map)).setup().get();
        settle(200);
        ((TextView) create.findViewById(R.id.editTextTitle)).setText("Canal walk and coffee");
        ((TextView) create.findViewById(R.id.editTextDescription)).setText("A long walk along the canal with a stop for coffee, open to everyone who likes walking.");
        create.findViewById(R.id.containerWhere).performClick();
        settle(100);
        Intent search = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(search, Activity.RESULT_OK, com.google.android.libraries.places.widget.Autocomplete.resultFor("local-place-02"));
        pickStart(create, 3);
        userPause();
        create.findViewById(R.id.buttonPreview).performClick();
        settle(300);
        if (!create.isPreviewVisible()) {
            android.app.Dialog interests = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            RecyclerView list = interests.findViewById(R.id.recyclerView);
            assertNotNull("the interest picker: " + interests + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + fragments(create.getSupportFragmentManager()), list);
            layout(list);
            userPause();
            list.getChildAt(0).performClick();
            settle(200);
            userPause();
            create.findViewById(R.id.buttonPreview).performClick();
            settle(300);
        }
        assertTrue("the form is valid", create.isPreviewVisible());
        userPause();
        create.findViewById(R.id.buttonPreview).performClick();
        FragmentManager fm = map.getSupportFragmentManager();
        for (long end = System.nanoTime() + 10_000_000_000L; fm.findFragmentByTag("ShareEventFragment") == null && System.nanoTime() < end; ) settle(100);
        assertTrue("the form closes", create.isFinishing());
        Fragment share = fm.findFragmentByTag("ShareEventFragment");
        assertNotNull("the share sheet on the map: " + fragments(fm), share);
        JsonObject planning = call("POST", "me/planning", SignedIn.uid(SignedIn.EMAIL), "{}");
        String id = planning.getAsJsonArray("activities").get(0).getAsJsonObject().get("id").getAsString();
        com.sytazo.app.models.Event shared = (com.sytazo.app.models.Event) share.getArguments().getSerializable("com.sytazo.app.event");
        assertEquals("the sheet shares the event just created", id, shared.getid());
        assertEquals("Canal walk and coffee", shared.getTitle());
    }

    /** Runs the main looper for a while as frames would, each turn running the windows' pending traversals. */
    static void settle(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        do {
            traversals();
            idle(20);
        } while (System.nanoTime() < end);
    }

    /** The user takes a moment: some buttons drop a second tap within a second of the screen's clock, which stands still while the Choreographer is paused. */
    static void userPause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** The time row's date then time pickers: days from now, at 18:30. */
    static void pickStart(Activity activity, int days) {
        userPause();
        activity.findViewById(R.id.containerTime).performClick();
        traversals();
        idle(100);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_YEAR, days);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        traversals();
        idle(100);
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(18, 30);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** §2.8: a newer version in the store starts the immediate update flow as the app opens on the map; leaving that flow offers it again. */
    @Test
    public void offeredUpdateStartsTheImmediateUpdateFlow() {
        start();
        com.google.android.play.core.appupdate.AppUpdateManagerFactory.offeredVersionCode = Integer.MAX_VALUE;
        try {
            // Ann, signed in, opens the app again from the launcher
            MainActivity map = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
            org.robolectric.shadows.ShadowActivity.IntentForResult flow = updateFlow(map);
            assertEquals("an immediate update", 1, flow.intent.getIntExtra("updateType", 0));
            assertEquals(Integer.MAX_VALUE, flow.intent.getIntExtra("versionCode", 0));
            shadowOf(map).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
            assertEquals("offered again after the user left it", flow.requestCode, updateFlow(map).requestCode);
        } finally {
            com.google.android.play.core.appupdate.AppUpdateManagerFactory.offeredVersionCode = 0;
        }
    }

    /** The next update flow the activity starts (within 10 s). */
    static org.robolectric.shadows.ShadowActivity.IntentForResult updateFlow(Activity activity) {
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; settle(50)) {
            org.robolectric.shadows.ShadowActivity.IntentForResult next;
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (com.google.android.play.core.appupdate.AppUpdateManagerFactory.UPDATE_FLOW.equals(next.intent.getAction())) return next;
            }
        }
        throw new AssertionError("no update flow started");
    }

    /** §2.8: after Ann rates a past event's host, the map asks her to rate the app; "rate" opens the store listing and is saved (app_reviewed). */
    @Test
    public void afterRatingAnEventTheMapAsksToRateTheApp() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remote = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        remote.setFetchedValueForTest("rating_criterias", "{\"criterias\":[{\"id\":\"welcome\",\"title\":\"Welcome\",\"description\":\"How welcome did you feel?\"}]}");
        remote.setFetchedValueForTest("rating_criteria_selected_ids", "welcome");
        remote.activate();
        MainActivity map = startAlone("");
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        TestCkApplication.backend.addEvent(bob, ParticipantJobsTest.eventJson("Sunday brunch", System.currentTimeMillis() - 5 * 3600_000L, ""), ann);
        map.findViewById(R.id.container_drawer_event).performClick();
        settle(1000);
        androidx.fragment.app.DialogFragment agenda = (androidx.fragment.app.DialogFragment) map.getSupportFragmentManager().findFragmentByTag("AgendaFragment");
        assertNotNull("the agenda opens: " + fragments(map.getSupportFragmentManager()), agenda);
        View row = null;
        for (long end = System.nanoTime() + 10_000_000_000L; row == null && System.nanoTime() < end; settle(100)) {
            layout(ParticipantJobsTest.dialogRoot(agenda));
            row = ParticipantJobsTest.scrollToText(ParticipantJobsTest.dialogRoot(agenda), "Sunday brunch");
        }
        assertNotNull("the agenda lists the event to rate: " + texts(ParticipantJobsTest.dialogRoot(agenda)), row);
        ParticipantJobsTest.clickableAncestor(row).performClick();
        rateTheHost(nextStarted(map));
        android.app.Dialog ask = null;
        for (long end = System.nanoTime() + 10_000_000_000L; ask == null && System.nanoTime() < end; settle(100)) {
            // the support-us prompt may show after it (both come 2 s after the rating)
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.buttonRate) != null) ask = d;
            }
        }
        assertNotNull("the map asks to rate the app", ask);
        ask.findViewById(R.id.buttonRate).performClick();
        Intent store = nextStartedAny(map);
        assertTrue(String.valueOf(store.getData()), String.valueOf(store.getData()).contains("details?id=com.sytazo.app"));
        for (long end = System.nanoTime() + 10_000_000_000L; !call("GET", "users/" + ann, ann, null).toString().contains("app_reviewed") && System.nanoTime() < end; ) settle(100);
        assertTrue("saved at the backend", call("GET", "users/" + ann, ann, null).toString().contains("app_reviewed"));
    }

    /** The rating screen the intent opens: once the host's criteria show, each gets four stars, and the rating is sent. */
    static void rateTheHost(Intent open) {
        androidx.fragment.app.FragmentActivity rating = org.robolectric.Robolectric
                .buildActivity(com.sytazo.app.ui.rating.RatingActivity.class, open).setup().get();
        View bar0 = null;
        for (long end = System.nanoTime() + 10_000_000_000L; bar0 == null && System.nanoTime() < end; settle(100)) {
            layout(rating.getWindow().getDecorView());
            bar0 = ParticipantJobsTest.visibleWithId(rating.getWindow().getDecorView(), R.id.ratingBar);
        }
        assertNotNull("the host's criteria show: " + texts(rating.getWindow().getDecorView()), bar0);
        for (View bar : ParticipantJobsTest.withId(rating.getWindow().getDecorView(), R.id.ratingBar, new ArrayList<>())) {
            try {
                bar.getClass().getMethod("setRating", float.class).invoke(bar, 4f);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        ParticipantJobsTest.clickIn(ParticipantJobsTest.withId(rating.getWindow().getDecorView(), R.id.buttonSubmit, new ArrayList<>()).get(0));
    }

    /** A past event waiting for Ann's review brings, at the map's start, the request to rate its host; the rating reaches the backend. */
    @Test
    public void pastEventWaitingForReviewBringsTheRequestToRateItsHost() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remote = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        remote.setFetchedValueForTest("rating_criterias", "{\"criterias\":[{\"id\":\"fun\",\"title\":\"Fun\",\"description\":\"How much fun was it?\"}]}");
        remote.setFetchedValueForTest("rating_criteria_selected_ids", "fun");
        remote.activate();
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "");
        String carl = SignedIn.addUser("carl@example.com", "Carl Host", "");
        String id = TestCkApplication.backend.addEvent(carl, ParticipantJobsTest.eventJson("Pottery class", System.currentTimeMillis() - 3 * 3600_000L, ""), ann);
        MainActivity map = startAlone("");
        Intent open = nextStarted(map);
        assertTrue(open.getComponent().getClassName(), open.getComponent().getClassName().endsWith("RatingActivity"));
        assertEquals(id, open.getStringExtra("com.sytazo.app.event.id"));
        rateTheHost(open);
        for (long end = System.nanoTime() + 10_000_000_000L; !call("POST", "activities/" + id, ann, "{}").toString().contains("\"rated\"") && System.nanoTime() < end; ) settle(100);
        assertEquals("rated", call("POST", "activities/" + id, ann, "{}").getAsJsonObject("userActionStatuses").get(ann).getAsString());
    }

    /** §2.8: at the map's start, a user the backend marks eligible (flag guided_tour) gets the newcomer offer ten seconds later. */
    @Test
    public void eligibleNewcomerGetsTheOfferAtStart() {
        hostEvent(SignedIn.addUser(BOB, "Bob Host", ""), "Picnic at the canal", "sport", 48.8722, 2.3655); // the check runs once the map has events
        MainActivity map = startAlone("\"flags\":{\"guided_tour\":true}");
        FragmentManager fm = map.getSupportFragmentManager();
        // the map waits 10 s on Rx's computation clock; a test clock there would also hold back the subscription that hears the start's check
        for (long end = System.nanoTime() + 20_000_000_000L; fm.findFragmentByTag("NewcomerFragment") == null && System.nanoTime() < end; ) idle(100);
        View offer = sheet(fm, "NewcomerFragment");
        assertNotNull("the newcomer offer: " + fragments(fm), offer.findViewById(R.id.imageViewSeePerk));
    }

    /** The next screen the activity starts, the app's own or another app's (within 10 s). */
    static Intent nextStartedAny(Activity activity) {
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; settle(50)) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getData() != null) return next;
        }
        throw new AssertionError("no screen started by " + activity);
    }

    /**
     * Runs the windows' pending traversals, as the paused Choreographer's next frame would: each
     * leaves a sync barrier in the main queue that holds back the plain (non-async) messages, such
     * as the Epoxy lists' model builds.
     */
    static void traversals() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field roots = global.getClass().getDeclaredField("mRoots");
            roots.setAccessible(true);
            for (Object root : new ArrayList<>((List<?>) roots.get(global))) {
                java.lang.reflect.Field scheduled = root.getClass().getDeclaredField("mTraversalScheduled");
                scheduled.setAccessible(true);
                if (!scheduled.getBoolean(root)) continue;
                java.lang.reflect.Method traverse = root.getClass().getDeclaredMethod("doTraversal");
                traverse.setAccessible(true);
                traverse.invoke(root);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The ids of the events the map shows a marker for. */
    static java.util.Set<String> eventMarkers(MainActivity map) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (com.google.android.gms.maps.model.Marker m : map.getGoogleMap().getMarkers()) {
            if (m.getTag() instanceof app.map.marker.EventMarkerTag) ids.add(((app.map.marker.EventMarkerTag) m.getTag()).getId());
        }
        return ids;
    }

    // ------------------------------------------------------------------ helpers

    static View openMenu(MainActivity map) {
        map.findViewById(R.id.button_Drawer_Profile).performClick();
        idle(800);
        return sheet(map.getSupportFragmentManager(), "MainFragment");
    }

    /** The view of the fragment shown under the tag, laid out. */
    static View sheet(FragmentManager fm, String tag) {
        fm.executePendingTransactions();
        Fragment f = fm.findFragmentByTag(tag);
        assertNotNull("no fragment " + tag + " in " + fragments(fm) + "; all: " + fragments(SHOWN.getSupportFragmentManager()), f);
        assertNotNull(tag + " has no view", f.getView());
        layout(f.getView().getRootView());
        return f.getView();
    }

    /** Runs the main looper (and its clock) for a while, so that the backend's answers arrive. */
    static void idle(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.nanoTime() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs Ann in from the app's start (SignedIn) and returns the map screen; from then on the
     * screens draw only when a test lays them out: the endless animations of the sheets (gradient
     * loops restarted at each end) would otherwise keep the main looper busy for ever.
     */
    static MainActivity start() {
        return start("");
    }

    static MainActivity start(String annFields) {
        CONTROLLER = SignedIn.start(annFields);
        MainActivity map = CONTROLLER.get();
        SHOWN = map;
        insets(map);
        ShadowChoreographer.setPaused(true);
        return map;
    }

    /**
     * start(), with the launcher MainActivity gone as on a device: it finished when it opened sign-in, but
     * Robolectric leaves it resumed, so its own map model answers the start's timed checks first.
     */
    static MainActivity startAlone(String annFields) {
        List<Activity> created = new ArrayList<>();
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, android.os.Bundle b) { created.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        MainActivity map = start(annFields);
        for (Activity a : created) if (a instanceof MainActivity && a != map && a.isFinishing()) ((androidx.lifecycle.LifecycleRegistry) ((MainActivity) a).getLifecycle()).setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
        return map;
    }

    /**
     * The window insets a device gives the map screen's content, which lies under the system bars
     * (its insets listener pads the lists and sheets by them and then starts the map's modes);
     * Robolectric dispatches none.
     */
    static void insets(MainActivity map) {
        android.view.WindowInsets bars = new android.view.WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(0, 63, 0, 48)).build();
        ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0).dispatchApplyWindowInsets(bars);
        idle(300);
    }

    /** Prints each test's outcome as it ends (the reports come only at the end of the class). */
    static TestWatcher watcher() {
        return new TestWatcher() {
            @Override
            protected void succeeded(Description d) {
                System.err.println("JOBRESULT PASS " + d.getMethodName());
            }

            @Override
            protected void failed(Throwable e, Description d) {
                System.err.println("JOBRESULT FAIL " + d.getMethodName() + ": " + e);
            }
        };
    }

    static void layout(View root) {
        int w = root.getResources().getDisplayMetrics().widthPixels;
        // below the status bar, as the windows of the sheets are on a device
        int bar = root.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int h = root.getResources().getDisplayMetrics().heightPixels - (bar > 0 ? root.getResources().getDimensionPixelSize(bar) : 0);
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    /** The fragments shown, with their child fragments, for a failure message. */
    static String fragments(FragmentManager fm) {
        StringBuilder b = new StringBuilder("[");
        for (Fragment f : fm.getFragments()) {
            b.append(f.getClass().getSimpleName()).append(':').append(f.getTag());
            if (f.isAdded()) b.append(fragments(f.getChildFragmentManager()));
            b.append(' ');
        }
        return b.append(']').toString();
    }

    /** Waits (up to 30 s) until a text view under root shows the text, and returns it. */
    static View waitForText(Activity activity, View root, String text) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (System.nanoTime() < end) {
            layout(root.getRootView());
            if (root instanceof RecyclerView && root.getHeight() == 0) {
                // a list in a sheet that wraps its content: laid out on the screen's height
                root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
                root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getTop() + root.getMeasuredHeight());
            }
            View found = findText(root, text);
            if (found != null) return found;
            idle(100);
        }
        String count = root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                ? " (" + ((RecyclerView) root).getAdapter().getItemCount() + " items, " + root.getWidth() + "x" + root.getHeight()
                + ", " + ((RecyclerView) root).getChildCount() + " children, shown " + root.isShown() + ")" : "";
        String state = activity instanceof MainActivity ? " markers " + ((MainActivity) activity).getGoogleMap().getMarkers().size()
                + ", events " + size(((MainActivity) activity).getMapViewModel().getLoadedEvent().getValue())
                + ", places " + size(((MainActivity) activity).getMapViewModel().getLoadedPlaces().getValue())
                + ", users " + size(((MainActivity) activity).getMapViewModel().getLoadedUser().getValue()) : "";
        throw new AssertionError("\"" + text + "\" not shown" + count + state + "; shown: " + texts(root));
    }

    static String size(List<?> list) {
        return list == null ? "none" : String.valueOf(list.size());
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    /** The view itself or its nearest ancestor that has a click listener. */
    static View clickable(View v) {
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x.hasOnClickListeners()) return x;
        }
        throw new AssertionError("nothing clickable around " + v);
    }

    /** The next app screen the activity starts (within 30 s); system screens are passed over. */
    static Intent nextStarted(Activity activity) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (System.nanoTime() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            idle(50);
        }
        throw new AssertionError("no screen started by " + activity);
    }

    /** Another user creates an event at the backend, as their app would (POST activities/create). */
    static String hostEvent(String hostUid, String title, String interest, double lat, double lng) {
        return hostEvent(hostUid, title, interest, lat, lng, new Date(System.currentTimeMillis() + 24 * 3600_000L));
    }

    /** As hostEvent, starting at this time. */
    static String hostEvent(String hostUid, String title, String interest, double lat, double lng, Date at) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String start = iso.format(at);
        JsonObject e = call("POST", "activities/create", hostUid, "{\"title\":\"" + title + "\",\"dateStart\":\"" + start
                + "\",\"interest\":\"" + interest + "\",\"access\":\"public\",\"location\":{\"latitude\":" + lat + ",\"longitude\":" + lng
                + ",\"locality\":\"Paris\",\"locationName\":\"Canal\"}}");
        return e.get("id").getAsString();
    }

    /** A call to the backend as the given user, the way another user's app makes it. */
    static JsonObject call(String method, String path, String uid, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestCkApplication.backend.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer uid:" + uid);
            c.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            assertTrue(path + " answered " + status, status / 100 == 2);
            if (status == 204) return new JsonObject();
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
