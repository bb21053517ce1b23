package com.sytazo.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.ui.event.EventActivity;
import com.sytazo.app.ui.event.EventListActivity;
import com.sytazo.app.ui.event.ParticipantListActivity;
import com.sytazo.app.ui.rating.RatingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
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

/**
 * The jobs of the participants part (issue 12): an event's participants and requests, the agenda and
 * the event lists, rating after an event, reports, sharing and boosting, each from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantJobsTest {

    private static final String BOB = "bob@example.com";


    @Test
    public void myAgendaListsTheEventIJoinedAndOpensItsPage() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        String id = createEvent(bob, "Picnic at the canal", hours(30), "");
        call(ann(), "POST", "activities/" + id + "/participate", "{}");

        DialogFragment agenda = openAgenda(map);
        View row = waitForText(dialogRoot(agenda), "Picnic at the canal");
        assertNotNull("the agenda lists the joined event", row);
        clickableAncestor(row).performClick();
        Intent open = nextStarted(map);
        assertEquals(EventActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("com.sytazo.app.event.id"));
    }

    @Test
    public void seeAllOfMyHostedEventsListsThemInTheEventList() {
        MainActivity map = SignedIn.start().get();
        createEvent(ann(), "Board games night", hours(26), "");
        createEvent(ann(), "Morning yoga", hours(50), "");

        DialogFragment agenda = openAgenda(map);
        View hosting = waitForText(dialogRoot(agenda), "Event segmented hosting: 2");
        if (hosting == null) dump(dialogRoot(agenda), "");
        assertNotNull("the agenda counts the two hosted events", hosting);
        clickableAncestor(hosting).performClick();
        Intent list = nextStarted(map);
        assertEquals(EventListActivity.class.getName(), list.getComponent().getClassName());
        FragmentActivity screen = Robolectric.buildActivity(EventListActivity.class, list).setup().get();
        View root = screen.getWindow().getDecorView();
        boolean both = waitForText(root, "Board games night") != null && waitForText(root, "Morning yoga") != null;
        if (!both) dump(root, "");
        assertTrue("the hosting list shows both events", both);
    }

    @Test
    public void theHostAcceptsAParticipationRequestFromTheParticipantList() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Guest", "");
        String id = createEvent(ann(), "Climbing session", hours(28), ",\"participantApprovalType\":\"host-approval\"");
        call(bob, "POST", "activities/" + id + "/participation-request", "{\"message\":\"Can I come?\"}");

        EventActivity page = openFromAgenda(map, "Climbing session");
        View more = visibleWithId(page.getWindow().getDecorView(), R.id.containerParticipant);
        if (more == null) dump(page.getWindow().getDecorView(), "");
        assertNotNull("the event page shows its participants", more);
        more.performClick();
        Intent toList = nextStarted(page);
        assertEquals(ParticipantListActivity.class.getName(), toList.getComponent().getClassName());
        FragmentActivity list = Robolectric.buildActivity(ParticipantListActivity.class, toList).setup().get();
        View bobRow = waitForText(list.getWindow().getDecorView(), "Bob Guest");
        if (bobRow == null) dump(list.getWindow().getDecorView(), "");
        assertNotNull("the list shows Bob's request", bobRow);
        visibleWithId(list.getWindow().getDecorView(), R.id.buttonAccept).performClick();
        SignedIn.idle(1500);

        assertTrue("Bob takes part once accepted", eventAs(bob, id).getAsJsonObject("participants").has(bob));
    }

    @Test
    public void aParticipantRatesTheHostAfterTheEvent() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remote = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        remote.setFetchedValueForTest("rating_criterias", "{\"criterias\":[{\"id\":\"welcome\",\"title\":\"Welcome\",\"description\":\"How welcome did you feel?\"}]}");
        remote.setFetchedValueForTest("rating_criteria_selected_ids", "welcome");
        remote.activate();
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        String id = TestCkApplication.backend.addEvent(bob, eventJson("Sunday brunch", hours(-5), ""), ann());

        DialogFragment agenda = openAgenda(map);
        View row = waitForText(dialogRoot(agenda), "Sunday brunch");
        if (row == null) dump(dialogRoot(agenda), "");
        assertNotNull("the agenda lists the event to rate", row);
        clickableAncestor(row).performClick();
        Intent toRating = nextStarted(map);
        assertEquals(RatingActivity.class.getName(), toRating.getComponent().getClassName());
        FragmentActivity rating = Robolectric.buildActivity(RatingActivity.class, toRating).setup().get();
        SignedIn.idle(1500);
        View stars = waitForId(rating.getWindow().getDecorView(), R.id.ratingBar);
        if (stars == null) dump(rating.getWindow().getDecorView(), "");
        assertNotNull("the host's criteria show", stars);
        for (View bar : withId(rating.getWindow().getDecorView(), R.id.ratingBar, new ArrayList<>())) {
            try {
                bar.getClass().getMethod("setRating", float.class).invoke(bar, 4f);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        View submit = withId(rating.getWindow().getDecorView(), R.id.buttonSubmit, new ArrayList<>()).get(0);
        clickIn(submit);
        SignedIn.idle(1500);

        JsonObject statuses = eventAs(ann(), id).getAsJsonObject("userActionStatuses");
        assertEquals("rated", statuses.get(ann()).getAsString());
    }

    @Test
    public void theHostRatesTheParticipantsAndTheLeaversAfterTheEvent() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Guest", "");
        String carl = SignedIn.addUser("carl@example.com", "Carl Leaver", "");
        String id = TestCkApplication.backend.addEvent(ann(), eventJson("Beach volleyball", hours(-5), ""), bob, carl);
        call(carl, "POST", "activities/" + id + "/leave", "{\"reason\":\"Flat tyre\"}");

        DialogFragment agenda = openAgenda(map);
        View row = waitForText(dialogRoot(agenda), "Beach volleyball");
        if (row == null) dump(dialogRoot(agenda), "");
        assertNotNull("the agenda lists the event to rate", row);
        clickableAncestor(row).performClick();
        Intent toRating = nextStarted(map);
        assertEquals(RatingActivity.class.getName(), toRating.getComponent().getClassName());
        FragmentActivity rating = Robolectric.buildActivity(RatingActivity.class, toRating).setup().get();
        View root = rating.getWindow().getDecorView();
        View bobRow = waitForText(root, "Bob Guest");
        if (bobRow == null) dump(root, "");
        assertNotNull("the host rates Bob's attendance", bobRow);
        SignedIn.idle(500);
        visibleWithId(rowOf(bobRow), R.id.chipAbsent).performClick();
        View submit = withId(root, R.id.buttonSubmit, new ArrayList<>()).get(0);
        clickIn(submit);
        View carlRow = waitForText(root, "Carl Leaver");
        if (carlRow == null) dump(root, "");
        assertNotNull("then the leavers", carlRow);
        visibleWithId(rowOf(carlRow), R.id.chipPresent).performClick();
        clickIn(submit);
        SignedIn.idle(1500);

        JsonObject bobStats = JsonParser.parseString(TestCkApplication.backend.user(bob)).getAsJsonObject().getAsJsonObject("statistics");
        assertEquals("Bob was rated once", 1, bobStats.get("participantRatingCount").getAsInt());
        assertEquals("Bob was absent", 0, bobStats.get("participantPresentCount").getAsInt());
        JsonObject carlStats = JsonParser.parseString(TestCkApplication.backend.user(carl)).getAsJsonObject().getAsJsonObject("statistics");
        assertEquals("Carl's late leave is not excused", 1, carlStats.get("lastMinuteLeaverCount").getAsInt());
    }

    @Test
    public void aParticipantReportsTheEvent() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        String id = createEvent(bob, "Night swim", hours(30), "");
        call(ann(), "POST", "activities/" + id + "/participate", "{}");

        EventActivity page = openFromAgenda(map, "Night swim");
        visibleWithId(page.getWindow().getDecorView(), R.id.imageButtonSetting).performClick();
        SignedIn.idle(300);
        clickMenuItem("Report");
        SignedIn.idle(500);
        Fragment sheet = findFragment(page, "ReportFragment");
        assertNotNull("the report sheet opens", sheet);
        android.widget.EditText reason = (android.widget.EditText) withId(dialogRoot((DialogFragment) sheet), R.id.editTextReport, new ArrayList<>()).get(0);
        reason.setText("Looks like a scam");
        visibleWithId(dialogRoot((DialogFragment) sheet), R.id.buttonSubmit).performClick();
        SignedIn.idle(1500);

        String reports = TestCkApplication.backend.reports();
        assertTrue(reports, reports.contains(id) && reports.contains("Looks like a scam") && reports.contains(ann()));
    }

    @Test
    public void theHostSharesTheEventWithAFriend() {
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "");
        String bob = SignedIn.addUser(BOB, "Bob Friend", "");
        call(bob, "POST", "users/" + ann() + "/follow", "{}");
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), "Pottery workshop", hours(40), "");

        EventActivity page = openFromAgenda(map, "Pottery workshop");
        visibleWithId(page.getWindow().getDecorView(), R.id.buttonShareSelf).performClick();
        SignedIn.idle(800);
        DialogFragment invite = (DialogFragment) findFragment(page, "ShareEventFragment");
        assertNotNull("the invite sheet opens", invite);
        visibleWithId(dialogRoot(invite), R.id.linearLayoutContact).performClick();
        SignedIn.idle(800);
        DialogFragment share = (DialogFragment) invite.getChildFragmentManager().findFragmentByTag("AddFriendsFragment");
        assertNotNull("the friends picker opens", share);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View bobRow = waitForText(dialogRoot(share), "Bob Friend");
        if (bobRow == null) dump(dialogRoot(share), "");
        assertNotNull("the share sheet lists Ann's friend", bobRow);
        List<View> boxes = new ArrayList<>();
        collect((View) clickableAncestor(bobRow), android.widget.CheckBox.class, boxes);
        boxes.get(0).performClick();
        SignedIn.idle(300);
        visibleWithId(dialogRoot(share), R.id.buttonContinue).performClick();
        SignedIn.idle(1500);

        String rooms = call(bob, "GET", "rooms?order=desc", null);
        assertTrue(rooms, rooms.contains(id));
    }

    @Test
    public void theHostSharesTheEventLinkToAnotherApp() {
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), "Salsa class", hours(40), "");

        EventActivity page = openFromAgenda(map, "Salsa class");
        visibleWithId(page.getWindow().getDecorView(), R.id.buttonShareSelf).performClick();
        SignedIn.idle(800);
        DialogFragment invite = (DialogFragment) findFragment(page, "ShareEventFragment");
        assertNotNull("the invite sheet opens", invite);
        visibleWithId(dialogRoot(invite), R.id.linearLayoutShareStory).performClick();
        SignedIn.idle(1000);
        DialogFragment share = (DialogFragment) invite.getChildFragmentManager().findFragmentByTag("ShareEventFragment");
        assertNotNull("the share sheet opens", share);
        View otherApps = waitForText(dialogRoot(share), page.getString(R.string.friends_social_add_friends_cta_default));
        if (otherApps == null) dump(dialogRoot(share), "");
        assertNotNull("the sheet offers the other apps", otherApps);
        rowOf(otherApps).performClick();
        SignedIn.idle(300);

        Intent chooser = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("the system's share sheet opens", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://app.example/event/" + id));
    }

    @Test
    public void theHostCopiesTheEventsShortLink() {
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), "Jazz evening", hours(40), "");

        EventActivity page = openFromAgenda(map, "Jazz evening");
        visibleWithId(page.getWindow().getDecorView(), R.id.buttonShareSelf).performClick();
        SignedIn.idle(800);
        DialogFragment invite = (DialogFragment) findFragment(page, "ShareEventFragment");
        assertNotNull("the invite sheet opens", invite);
        visibleWithId(dialogRoot(invite), R.id.linearLayoutCopy).performClick();
        SignedIn.idle(300);

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue("the link is copied", clipboard.hasPrimaryClip());
        String link = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
        // the short link opens the event, with Ann as the one who shared it
        com.google.android.gms.tasks.Task<com.google.firebase.dynamiclinks.PendingDynamicLinkData> opened =
                com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(android.net.Uri.parse(link));
        String deepLink = String.valueOf(opened.getResult().getLink());
        assertEquals(link + " opens " + deepLink, "https://app.example/event/" + id + "?ref=" + ann(), deepLink);
    }

    @Test
    public void boostingMyEventStopsAtThePaywall() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setFetchedValueForTest("booster_enable", "true");
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().activate();
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), "Sunset run", hours(20), "");

        EventActivity page = openFromAgenda(map, "Sunset run");
        visibleWithId(page.getWindow().getDecorView(), R.id.imageButtonSetting).performClick();
        SignedIn.idle(300);
        clickMenuItem("Booster");
        SignedIn.idle(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        SignedIn.idle(1000);
        DialogFragment booster = (DialogFragment) findFragment(page, "Booster");
        assertNotNull("the booster sheet opens", booster);
        View pay = visibleWithId(dialogRoot(booster), R.id.buttonPay);
        if (pay == null) dump(dialogRoot(booster), "");
        assertNotNull("the booster sheet offers the boosts to buy", pay);
        pay.performClick();
        SignedIn.idle(1500);

        assertNotNull("unpaid, the sheet still shows its offer (no boosting animation)", visibleWithId(dialogRoot(booster), R.id.buttonPay));
        JsonObject event = eventAs(ann(), id);
        assertTrue("the stand-in store answers unpaid: the event is not boosted", !event.has("boosted") || event.get("boosted").isJsonNull());
    }

    @Test
    public void boostingMyEventSpendsABoosterCredit() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setFetchedValueForTest("booster_enable", "true");
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().activate();
        MainActivity map = SignedIn.start().get();
        TestCkApplication.backend.addCredits(ann(), "app.sytazo.product.booster.1hour", 1);
        String id = createEvent(ann(), "Sunrise swim", hours(5), "");

        EventActivity page = openFromAgenda(map, "Sunrise swim");
        visibleWithId(page.getWindow().getDecorView(), R.id.imageButtonSetting).performClick();
        SignedIn.idle(300);
        clickMenuItem("Booster");
        SignedIn.idle(500);
        DialogFragment booster = (DialogFragment) findFragment(page, "Booster");
        assertNotNull("the booster sheet opens", booster);
        // the sheet's gradients loop without end: from here frames run only as the clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        windowVisible(dialogRoot(booster));
        // once the intro rocket has flown (its frames come as the screen's clock goes on), the sheet offers the credit
        View credit = waitForTextAsTimeGoes(dialogRoot(booster), page.getString(R.string.booster_quantity, "1"));
        if (credit == null) dump(dialogRoot(booster), "");
        assertNotNull("the sheet offers Ann's one-hour credit", credit);
        visibleWithId(dialogRoot(booster), R.id.containerBooster1HourPremium).performClick();
        userPause();
        long before = System.currentTimeMillis();
        visibleWithId(dialogRoot(booster), R.id.buttonPayPremium).performClick();

        waitUntil(() -> eventAs(ann(), id).has("boosted") && !eventAs(ann(), id).get("boosted").isJsonNull());
        long boosted = java.time.OffsetDateTime.parse(eventAs(ann(), id).get("boosted").getAsString()).toInstant().toEpochMilli();
        assertTrue("boosted for an hour", Math.abs(boosted - before - 3600_000L) < 120_000L);
        JsonObject credits = JsonParser.parseString(call(ann(), "GET", "me/credits", null)).getAsJsonObject();
        assertEquals("the credit is spent", 0, credits.get("app.sytazo.product.booster.1hour").getAsInt());
    }

    @Test
    public void anEventStartingSoonIsOfferedALastMinuteBoostThatSpendsACredit() {
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        MainActivity map = SignedIn.start().get();
        TestCkApplication.backend.addCredits(ann(), "app.sytazo.product.booster.30mins", 1);
        map.findViewById(R.id.fabCreate).performClick();
        Intent toCreate = nextStarted(map);
        com.sytazo.app.ui.event.CreateEventActivity create =
                Robolectric.buildActivity(com.sytazo.app.ui.event.CreateEventActivity.class, toCreate).setup().get();
        SignedIn.idle(200);
        ((android.widget.EditText) create.findViewById(R.id.editTextTitle)).setText("Last minute rooftop drinks");
        ((android.widget.EditText) create.findViewById(R.id.editTextDescription)).setText("Drinks on the rooftop tonight, come along and meet new people");
        pickAddress(create, "local-place-02");
        pickStartInHours(create, 3);
        publish(create);

        DialogFragment sheet = null;
        long end = System.nanoTime() + 10_000_000_000L;
        while (sheet == null && System.nanoTime() < end) {
            SignedIn.idle(50);
            sheet = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("BottomSheetLastMinute");
        }
        assertNotNull("the last-minute boost sheet opens after the event is created", sheet);
        View free = waitForText(dialogRoot(sheet), map.getString(R.string.event_last_minute_boost_pay_free));
        if (free == null) dump(dialogRoot(sheet), "");
        assertNotNull("the sheet offers Ann's 30-minute credit", free);
        userPause();
        visibleWithId(dialogRoot(sheet), R.id.buttonPay).performClick();

        JsonObject planning = JsonParser.parseString(call(ann(), "POST", "me/planning", "{}")).getAsJsonObject();
        String id = planning.getAsJsonArray("activities").get(0).getAsJsonObject().get("id").getAsString();
        waitUntil(() -> eventAs(ann(), id).has("boosted") && !eventAs(ann(), id).get("boosted").isJsonNull());
        JsonObject credits = JsonParser.parseString(call(ann(), "GET", "me/credits", null)).getAsJsonObject();
        assertEquals("the credit is spent", 0, credits.get("app.sytazo.product.booster.30mins").getAsInt());
    }

    @Test
    public void theHostRemovesAParticipantWithAReason() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Guest", "");
        String id = createEvent(ann(), "Tennis doubles", hours(30), "");
        call(bob, "POST", "activities/" + id + "/participate", "{}");

        FragmentActivity list = openParticipantList(map, "Tennis doubles");
        participantMenu(list, "Bob Guest", "Remove participant");
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the app asks to confirm the removal", confirm);
        List<View> fields = new ArrayList<>();
        collect(confirm.getWindow().getDecorView(), android.widget.EditText.class, fields);
        ((android.widget.EditText) fields.get(0)).setText("Never showed up");
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.idle(1500);

        assertTrue("Bob no longer takes part", !eventAs(ann(), id).getAsJsonObject("participants").has(bob));
        String notes = TestCkApplication.backend.notifications(bob);
        assertTrue(notes, notes.contains("activity_participant_removed") && notes.contains("Never showed up"));
    }

    @Test
    public void theHostMakesAParticipantTheHost() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Guest", "");
        String id = createEvent(ann(), "Chess in the park", hours(30), "");
        call(bob, "POST", "activities/" + id + "/participate", "{}");

        FragmentActivity list = openParticipantList(map, "Chess in the park");
        participantMenu(list, "Bob Guest", "Make host");
        SignedIn.idle(1500);

        assertEquals(bob, eventAs(bob, id).get("creatorId").getAsString());
    }

    @Test
    public void theHostMessagesAParticipant() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Guest", "\"settings\":{\"contactableBy\":\"everyone\"}");
        String id = createEvent(ann(), "Kayak trip", hours(30), "");
        call(bob, "POST", "activities/" + id + "/participate", "{}");

        FragmentActivity list = openParticipantList(map, "Kayak trip");
        participantMenu(list, "Bob Guest", "Send message");
        Intent toChat = nextStarted(list);
        assertNotNull("the conversation opens", toChat);
        assertEquals(com.sytazo.app.ui.messenger.MessengerActivity.class.getName(), toChat.getComponent().getClassName());
        String rooms = call(ann(), "GET", "rooms?order=desc", null);
        assertTrue(rooms, rooms.contains(bob));
    }

    // ------------------------------------------------------------------------------------ helpers

    /** The "where" row opens the Places search; the user picks the place with this id (as EventJobsTest). */
    static void pickAddress(FragmentActivity activity, String placeId) {
        activity.findViewById(R.id.containerWhere).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent search = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(activity).receiveResult(search, android.app.Activity.RESULT_OK,
                com.google.android.libraries.places.widget.Autocomplete.resultFor(placeId));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The time row opens the date picker then the time picker: the user picks the hour that comes in this many hours. */
    static void pickStartInHours(FragmentActivity activity, int hours) {
        userPause();
        activity.findViewById(R.id.containerTime).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.add(java.util.Calendar.HOUR_OF_DAY, hours);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(at.get(java.util.Calendar.YEAR), at.get(java.util.Calendar.MONTH), at.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(at.get(java.util.Calendar.HOUR_OF_DAY), at.get(java.util.Calendar.MINUTE));
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Checks the form (picking the first interest if the form asks for one), then publishes it (as EventJobsTest). */
    static void publish(com.sytazo.app.ui.event.CreateEventActivity create) {
        create.findViewById(R.id.buttonPreview).performClick();
        SignedIn.idle(300);
        if (!create.isPreviewVisible()) {
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(R.id.recyclerView);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).performClick();
            SignedIn.idle(200);
            create.findViewById(R.id.buttonPreview).performClick();
            SignedIn.idle(300);
        }
        assertTrue("the form is valid", create.isPreviewVisible());
        create.findViewById(R.id.buttonPreview).performClick();
        waitUntil(create::isFinishing);
    }

    /** The user takes a moment (some buttons drop a second tap within a second of the screen's clock). */
    static void userPause() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /**
     * The window manager tells the window it is on screen, as on a device: under Robolectric the app's windows
     * stay "not visible to the user" (ViewRootImpl's app visibility false), which pauses their Lottie animations.
     */
    static void windowVisible(View root) {
        try {
            Object viewRoot = root.getViewRootImpl();
            viewRoot.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(viewRoot, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SignedIn.idle(50);
    }

    /**
     * As waitForText, moving the screen's clock on as it waits: Robolectric's paused looper only runs the
     * animation frames (Choreographer callbacks) that fall due as its clock moves.
     */
    static View waitForTextAsTimeGoes(View root, String text) {
        long end = System.nanoTime() + 10_000_000_000L;
        View v = null;
        while (v == null && System.nanoTime() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            SignedIn.idle(20);
            v = findText(root, text);
        }
        return v;
    }

    /** Runs the app while the backend answers, until done (up to 10 s). */
    static void waitUntil(java.util.function.BooleanSupplier done) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) SignedIn.idle(50);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The host's event page (from the agenda), then its participant list. */
    static FragmentActivity openParticipantList(MainActivity map, String title) {
        EventActivity page = openFromAgenda(map, title);
        View more = visibleWithId(page.getWindow().getDecorView(), R.id.containerParticipant);
        if (more == null) dump(page.getWindow().getDecorView(), "");
        assertNotNull("the event page shows its participants", more);
        more.performClick();
        Intent toList = nextStarted(page);
        assertEquals(ParticipantListActivity.class.getName(), toList.getComponent().getClassName());
        return Robolectric.buildActivity(ParticipantListActivity.class, toList).setup().get();
    }

    /** The list row (the RecyclerView's child) holding the view. */
    static View rowOf(View v) {
        View at = v;
        while (!(at.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) at = (View) at.getParent();
        return at;
    }

    /** Opens the more menu of the participant's row and picks the item. */
    static void participantMenu(FragmentActivity list, String name, String item) {
        View row = waitForText(list.getWindow().getDecorView(), name);
        if (row == null) dump(list.getWindow().getDecorView(), "");
        assertNotNull("the list shows " + name, row);
        View at = rowOf(row);
        View more = visibleWithId(at, R.id.imageViewMore);
        if (more == null) dump(at, "");
        assertNotNull("the host has a menu on " + name + "'s row", more);
        more.performClick();
        SignedIn.idle(300);
        clickMenuItem(item);
        SignedIn.idle(300);
    }


    /** The next of the app's screens the activity starts, waiting while the backend answers (as StartTest). */
    static Intent nextStarted(android.app.Activity activity) {
        long end = System.nanoTime() + 30_000_000_000L;
        Intent next = null;
        while (next == null && System.nanoTime() < end) {
            SignedIn.idle(20);
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }
        return next;
    }

    private static long hours(int h) {
        return System.currentTimeMillis() + h * 3600_000L;
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(millis));
    }

    private static String ann() {
        return SignedIn.uid(SignedIn.EMAIL);
    }

    /** The host creates an event through the backend, as the app's create screen would; returns its id. */
    static String createEvent(String hostUid, String title, long start, String more) {
        return JsonParser.parseString(call(hostUid, "POST", "activities/create", eventJson(title, start, more)))
                .getAsJsonObject().get("id").getAsString();
    }

    static String eventJson(String title, long start, String more) {
        return "{\"title\":\"" + title + "\",\"description\":\"Come along\",\"interest\":\"sport\","
                + "\"dateStart\":\"" + date(start) + "\",\"dateEnd\":\"" + date(start + 2 * 3600_000L) + "\","
                + "\"participantMax\":8,\"access\":\"public\",\"type\":\"activity\","
                + "\"location\":{\"latitude\":48.8760,\"longitude\":2.3750,\"locality\":\"Paris\",\"country\":\"France\","
                + "\"countryCode\":\"FR\",\"locationName\":\"Canal Saint-Martin\"}" + more + "}";
    }

    /** Opens the agenda from the map's drawer. */
    static DialogFragment openAgenda(MainActivity map) {
        map.findViewById(R.id.container_drawer_event).performClick();
        SignedIn.idle(1000);
        DialogFragment agenda = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("AgendaFragment");
        assertNotNull("the agenda opens", agenda);
        return agenda;
    }

    /** Opens the agenda, then the page of the event with this title, and returns the page. */
    static EventActivity openFromAgenda(MainActivity map, String title) {
        DialogFragment agenda = openAgenda(map);
        View row = waitForText(dialogRoot(agenda), title);
        if (row == null) dump(dialogRoot(agenda), "");
        assertNotNull("the agenda lists " + title, row);
        clickableAncestor(row).performClick();
        Intent open = nextStarted(map);
        EventActivity page = Robolectric.buildActivity(EventActivity.class, open).setup().get();
        assertNotNull("the event page shows its title", waitForText(page.getWindow().getDecorView(), title));
        return page;
    }

    static View dialogRoot(DialogFragment f) {
        return f.getDialog().getWindow().getDecorView();
    }

    static Fragment findFragment(FragmentActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        if (f != null) return f;
        for (Fragment child : a.getSupportFragmentManager().getFragments()) {
            Fragment inner = child.getChildFragmentManager().findFragmentByTag(tag);
            if (inner != null) return inner;
        }
        return null;
    }

    static View waitForId(View root, int id) {
        long end = System.nanoTime() + 5_000_000_000L;
        View v = null;
        while (v == null && System.nanoTime() < end) {
            SignedIn.idle(100);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            v = visibleWithId(root, id);
        }
        return v;
    }

    /** Clicks the view, or the first of its children that takes clicks (a button inside a custom view). */
    static void clickIn(View v) {
        List<View> all = new ArrayList<>();
        collect(v, View.class, all);
        for (View x : all) {
            if (x.hasOnClickListeners()) {
                x.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to click in " + v);
    }

    static View visibleWithId(View root, int id) {
        for (View v : withId(root, id, new ArrayList<>())) if (v.isShown()) return v;
        return null;
    }

    /** Clicks the item with this title in the popup menu on screen. */
    static void clickMenuItem(String title) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a menu pops up", popup);
        List<View> lists = new ArrayList<>();
        collect(popup.getContentView(), android.widget.ListView.class, lists);
        android.widget.ListView list = (android.widget.ListView) lists.get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (String.valueOf(((android.view.MenuItem) item).getTitle()).equals(title)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    /** A request to the backend stand-in as the given user (the sign-in stand-in's bearer token). */
    static String call(String uid, String method, String path, String body) {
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
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) in.transferTo(out);
            String text = out.toString(StandardCharsets.UTF_8);
            assertTrue(method + " " + path + ": " + status + " " + text, status < 400);
            return text;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject eventAs(String uid, String id) {
        return JsonParser.parseString(call(uid, "POST", "activities/" + id, "{}")).getAsJsonObject();
    }

    static View waitForText(View root, String text) {
        long end = System.nanoTime() + 5_000_000_000L;
        View v = null;
        while (v == null && System.nanoTime() < end) {
            SignedIn.idle(100);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            v = findText(root, text);
            if (v == null) v = scrollToText(root, text);
        }
        return v;
    }

    /** Scrolls each list on screen through its rows, as a user looking for the text would. */
    static View scrollToText(View root, String text) {
        List<View> lists = new ArrayList<>();
        collect(root, androidx.recyclerview.widget.RecyclerView.class, lists);
        for (View l : lists) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) l;
            if (rv.getAdapter() == null || !rv.isShown()) continue;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                View v = findText(rv, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<View> withId(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) withId(g.getChildAt(i), id, out);
        }
        return out;
    }

    static View clickableAncestor(View v) {
        View at = v;
        while (at != null && !at.hasOnClickListeners()) at = at.getParent() instanceof View ? (View) at.getParent() : null;
        return at == null ? v : at;
    }

    static void dump(View v, String indent) {
        String name = "-";
        try {
            if (v.getId() > 0) name = v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            name = "#" + v.getId();
        }
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + name + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                + (v.hasOnClickListeners() ? " [click]" : "") + text);
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) {
            System.out.println(indent + "  (rows: " + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() + ", height " + v.getHeight() + ")");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
