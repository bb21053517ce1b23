/*
 * Drives the participant side of the app end to end under Robolectric. Each test seeds users and
 * events in the test backend (SignedIn.addUser, createEvent, TestCkApplication.backend, and call
 * for REST requests), starts the signed-in MainActivity, and walks the screens by clicking views
 * found in the live view tree. It then checks the backend's JSON, the toast shown or the intent
 * fired. The next screen is reached by capturing the started Intent with nextStarted and building
 * the target activity from it. The helpers below find views by text or id (scrolling RecyclerViews
 * when needed), find sheets by fragment tag, and wait by idling the app with SignedIn::idle until
 * a condition holds.
 */
package com.sytazo.app.jobs;

import static com.sytazo.app.jobs.Screens.call;
import static com.sytazo.app.jobs.Screens.findText;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The jobs of the participants part: an event's participants and requests, the agenda and
 * the event lists, rating after an event, reports, sharing and boosting, each from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantJobsTest {

    /**
     * Email of the second user most tests add; SignedIn.addUser returns that user's uid, which the
     * tests then pass to call and look up as keys in the backend's JSON.
     */
    private static final String BOB = "bob@example.com";


    @Test
    public void myAgendaListsTheEventIJoinedAndOpensItsPage() {
        MainActivity map = SignedIn.start().get();
        // The second user hosts the event and the signed-in user joins it through the participate
        // endpoint, so the agenda shows it among the events joined rather than hosted.
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        String id = createEvent(bob, "Picnic at the canal", hours(30), "");
        call("POST", "activities/" + id + "/participate", ann(), "{}");

        DialogFragment agenda = openAgenda(map);
        View row = waitForText(dialogRoot(agenda), "Picnic at the canal");
        assertNotNull("the agenda lists the joined event", row);
        // The matched view is usually a TextView without a listener, so the click goes to the
        // nearest ancestor that has one, which is the agenda row.
        clickableAncestor(row).performClick();
        Intent open = nextStarted(map);
        // Robolectric records the started intent without launching it, so the test checks the
        // intent's target class and the event id extra that EventActivity reads.
        assertEquals(EventActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("com.sytazo.app.event.id"));
    }

    @Test
    public void seeAllOfMyHostedEventsListsThemInTheEventList() {
        MainActivity map = SignedIn.start().get();
        createEvent(ann(), "Board games night", hours(26), "");
        createEvent(ann(), "Morning yoga", hours(50), "");

        DialogFragment agenda = openAgenda(map);
        // The text must match whole, count included: two hosted events give a label ending in 2,
        // and a third hosted event would change the text so the wait fails.
        View hosting = waitForText(dialogRoot(agenda), "Event segmented hosting: 2");
        // On a miss the dialog's view tree is printed to stdout before the assertion fails, so the
        // test log shows what the screen did contain.
        if (hosting == null) dump(dialogRoot(agenda), "");
        assertNotNull("the agenda counts the two hosted events", hosting);
        clickableAncestor(hosting).performClick();
        Intent list = nextStarted(map);
        assertEquals(EventListActivity.class.getName(), list.getComponent().getClassName());
        // The list screen is built from the captured intent; setup() takes it through create,
        // start and resume so its views exist before they are searched.
        FragmentActivity screen = Robolectric.buildActivity(EventListActivity.class, list).setup().get();
        View root = screen.getWindow().getDecorView();
        // Both titles must be found; waitForText scrolls the screen's RecyclerViews, so an event
        // below the fold still counts.
        boolean both = waitForText(root, "Board games night") != null && waitForText(root, "Morning yoga") != null;
        if (!both) dump(root, "");
        assertTrue("the hosting list shows both events", both);
    }

    @Test
    public void theHostAcceptsAParticipationRequestFromTheParticipantList() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Guest", "");
        // The extra fragment starts with a comma because eventJson pastes it just before the
        // closing brace; it makes the event need the host's approval, so the next POST creates a
        // request instead of a participation.
        String id = createEvent(ann(), "Climbing session", hours(28), ",\"participantApprovalType\":\"host-approval\"");
        call("POST", "activities/" + id + "/participation-request", bob, "{\"message\":\"Can I come?\"}");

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
        // visibleWithId returns the first shown match in tree order; with a single pending request
        // that is the requester's accept button.
        visibleWithId(list.getWindow().getDecorView(), R.id.buttonAccept).performClick();
        // Polls the event, read as the requester, until its participants object has the
        // requester's uid as a key.
        Screens.until(SignedIn::idle, () -> eventAs(bob, id).getAsJsonObject("participants").has(bob));

        assertTrue("Bob takes part once accepted", eventAs(bob, id).getAsJsonObject("participants").has(bob));
        // The expected toast comes from the string resource, so the check follows the app's
        // locale; String.valueOf turns a missing toast into "null", which never equals the
        // resource.
        String accepted = list.getString(R.string.event_participant_request_accepted);
        Screens.until(SignedIn::idle, () -> accepted.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("the app confirms the accept", accepted, String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHostDeclinesAParticipationRequestAndIsToldSo() {
        MainActivity map = SignedIn.start().get();
        String dana = SignedIn.addUser("dana@example.com", "Dana Asker", "");
        String id = createEvent(ann(), "Pottery class", hours(40), ",\"participantApprovalType\":\"host-approval\"");
        call("POST", "activities/" + id + "/participation-request", dana, "{\"message\":\"Room for one more?\"}");

        FragmentActivity list = openParticipantList(map, "Pottery class");
        View danaRow = waitForText(list.getWindow().getDecorView(), "Dana Asker");
        assertNotNull("the list shows Dana's request", danaRow);
        // rowOf narrows the search to the requester's row, so the decline button clicked is the
        // one on that row.
        visibleWithId(rowOf(danaRow), R.id.buttonDecline).performClick();
        String declined = list.getString(R.string.event_participant_request_declined);
        Screens.until(SignedIn::idle, () -> declined.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("the app confirms the decline", declined, String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        JsonObject event = eventAs(ann(), id);
        // A declined request leaves the uid as a key of participationRequestSkippedUserIds and
        // absent from participants.
        assertTrue("the request is declined", event.getAsJsonObject("participationRequestSkippedUserIds").has(dana));
        assertTrue("Dana doesn't take part", !event.getAsJsonObject("participants").has(dana));
    }

    @Test
    public void aParticipantRatesTheHostAfterTheEvent() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remote = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // Remote config is filled and activated before the app starts: the first key holds the
        // criteria list as JSON and the second selects a criterion id from it, so the rating
        // screen shows one criterion.
        remote.setFetchedValueForTest("rating_criterias", "{\"criterias\":[{\"id\":\"welcome\",\"title\":\"Welcome\",\"description\":\"How welcome did you feel?\"}]}");
        remote.setFetchedValueForTest("rating_criteria_selected_ids", "welcome");
        remote.activate();
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Host", "");
        // The event is added straight to the backend because it started five hours ago, with the
        // second user as host and the signed-in uid passed after the JSON; the agenda then offers
        // it for rating.
        String id = TestCkApplication.backend.addEvent(bob, eventJson("Sunday brunch", hours(-5), ""), ann());

        DialogFragment agenda = openAgenda(map);
        View row = waitForText(dialogRoot(agenda), "Sunday brunch");
        if (row == null) dump(dialogRoot(agenda), "");
        assertNotNull("the agenda lists the event to rate", row);
        clickableAncestor(row).performClick();
        // For an event that is over, the agenda row opens RatingActivity instead of the event
        // page.
        Intent toRating = nextStarted(map);
        assertEquals(RatingActivity.class.getName(), toRating.getComponent().getClassName());
        FragmentActivity rating = Robolectric.buildActivity(RatingActivity.class, toRating).setup().get();
        View stars = waitForId(rating.getWindow().getDecorView(), R.id.ratingBar);
        if (stars == null) dump(rating.getWindow().getDecorView(), "");
        assertNotNull("the host's criteria show", stars);
        // setRating is called by reflection on each view carrying the ratingBar id, so the call
        // works whatever rating-bar class the layout uses; each bar gets 4 stars.
        for (View bar : withId(rating.getWindow().getDecorView(), R.id.ratingBar, new ArrayList<>())) {
            try {
                // A missing setRating(float) method or a failed call surfaces as an AssertionError
                // that wraps the cause.
                bar.getClass().getMethod("setRating", float.class).invoke(bar, 4f);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // The submit view is taken whether shown or not, and clickIn clicks the first view inside
        // it that has a click listener, for a submit wrapped in a custom view.
        View submit = withId(rating.getWindow().getDecorView(), R.id.buttonSubmit, new ArrayList<>()).get(0);
        clickIn(submit);
        // The has check comes first because getAsJsonObject on an absent member gives null, which
        // the following has call would not survive.
        Screens.until(SignedIn::idle, () -> eventAs(ann(), id).has("userActionStatuses") && eventAs(ann(), id).getAsJsonObject("userActionStatuses").has(ann()));

        JsonObject statuses = eventAs(ann(), id).getAsJsonObject("userActionStatuses");
        // Rating the host marks the signed-in user's action on this event as "rated".
        assertEquals("rated", statuses.get(ann()).getAsString());
    }

    @Test
    public void theHostRatesTheParticipantsAndTheLeaversAfterTheEvent() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Guest", "");
        String carl = SignedIn.addUser("carl@example.com", "Carl Leaver", "");
        // Here the signed-in user hosts a past event with two participants; the third user then
        // leaves it, which makes them a leaver the host rates in a second step.
        String id = TestCkApplication.backend.addEvent(ann(), eventJson("Beach volleyball", hours(-5), ""), bob, carl);
        call("POST", "activities/" + id + "/leave", carl, "{\"reason\":\"Flat tyre\"}");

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
        // Marks the second user absent, so their present count stays 0 while their rating count
        // reaches 1.
        visibleWithId(rowOf(bobRow), R.id.chipAbsent).performClick();
        View submit = withId(root, R.id.buttonSubmit, new ArrayList<>()).get(0);
        // The first submit sends the participants' ratings; the same submit view then serves the
        // leavers' step, which the test reaches by waiting for the leaver's name.
        clickIn(submit);
        View carlRow = waitForText(root, "Carl Leaver");
        if (carlRow == null) dump(root, "");
        assertNotNull("then the leavers", carlRow);
        // The leaver is marked present, and the final check counts that as a last-minute leave.
        visibleWithId(rowOf(carlRow), R.id.chipPresent).performClick();
        clickIn(submit);
        // Each user's statistics are read as JSON text and searched for the exact count substring;
        // ":1" also matches a count of 10, so the assertions below read the numbers as ints.
        Screens.until(SignedIn::idle, () -> String.valueOf(JsonParser.parseString(TestCkApplication.backend.user(bob)).getAsJsonObject()
                .get("statistics")).contains("\"participantRatingCount\":1")
                && String.valueOf(JsonParser.parseString(TestCkApplication.backend.user(carl)).getAsJsonObject()
                .get("statistics")).contains("\"lastMinuteLeaverCount\":1"));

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
        // The signed-in user joins the second user's event, so the event page shows the
        // participant's menu with its Report entry.
        call("POST", "activities/" + id + "/participate", ann(), "{}");

        EventActivity page = openFromAgenda(map, "Night swim");
        // The settings button opens a popup menu; clickMenuItem picks its entry by exact title.
        visibleWithId(page.getWindow().getDecorView(), R.id.imageButtonSetting).performClick();
        clickMenuItem("Report");
        // findFragment searches the activity's fragments and one level of their children, so the
        // report sheet is found wherever it is attached at those two depths.
        Screens.until(SignedIn::idle, () -> findFragment(page, "ReportFragment") != null);
        Fragment sheet = findFragment(page, "ReportFragment");
        assertNotNull("the report sheet opens", sheet);
        // The sheet is cast to DialogFragment to reach its dialog window; the first editTextReport
        // view in it takes the reason.
        android.widget.EditText reason = (android.widget.EditText) withId(dialogRoot((DialogFragment) sheet), R.id.editTextReport, new ArrayList<>()).get(0);
        reason.setText("Looks like a scam");
        visibleWithId(dialogRoot((DialogFragment) sheet), R.id.buttonSubmit).performClick();
        // backend.reports() is one string, so both the wait and the final check use substring
        // matches for the event id, the reason and the reporter's uid.
        Screens.until(SignedIn::idle, () -> TestCkApplication.backend.reports().contains("Looks like a scam"));

        String reports = TestCkApplication.backend.reports();
        assertTrue(reports, reports.contains(id) && reports.contains("Looks like a scam") && reports.contains(ann()));
    }

    @Test
    public void theHostSharesTheEventWithAFriend() {
        // shareWithBob returns the second user's rooms as text, and the check looks in it for the
        // event id kept in lastSharedId.
        String rooms = shareWithBob("Pottery workshop", true);
        assertTrue(rooms, rooms.contains(lastSharedId));
    }

    /** The host picks a friend by tapping the friend's row in the share sheet, and the friend receives the event. */
    @Test
    public void theHostSharesTheEventWithAFriendPickedByTheirRow() {
        // Same flow as the checkbox case, but the friend is picked through their row's click
        // listener.
        String rooms = shareWithBob("Ceramics evening", false);
        assertTrue("Bob receives the event: " + rooms, rooms.contains(lastSharedId));
    }

    /**
     * Event id from the last shareWithBob call, kept so the calling test can look for it in the
     * returned rooms.
     */
    private String lastSharedId;

    /**
     * Ann hosts [title] and shares it from its page with her friend Bob, picked by his checkbox or by
     * his row; returns Bob's rooms once they hold the event.
     */
    private String shareWithBob(String title, boolean byCheckBox) {
        // Both users are added before the follow call, which is made as the second user on the
        // signed-in user's path, so the signed-in user has a friend for the picker to list.
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "");
        String bob = SignedIn.addUser(BOB, "Bob Friend", "");
        call("POST", "users/" + ann() + "/follow", bob, "{}");
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), title, hours(40), "");
        // The id is stored before the screens are walked, so it is set even if the flow below
        // fails part way.
        lastSharedId = id;

        EventActivity page = openFromAgenda(map, title);
        visibleWithId(page.getWindow().getDecorView(), R.id.buttonShareSelf).performClick();
        Screens.until(SignedIn::idle, () -> findFragment(page, "ShareEventFragment") != null);
        DialogFragment invite = (DialogFragment) findFragment(page, "ShareEventFragment");
        assertNotNull("the invite sheet opens", invite);
        visibleWithId(dialogRoot(invite), R.id.linearLayoutContact).performClick();
        // The friends picker is a child of the invite sheet, so it is looked up in the invite
        // sheet's child fragment manager.
        Screens.until(SignedIn::idle, () -> invite.getChildFragmentManager().findFragmentByTag("AddFriendsFragment") != null);
        DialogFragment share = (DialogFragment) invite.getChildFragmentManager().findFragmentByTag("AddFriendsFragment");
        assertNotNull("the friends picker opens", share);
        // Advances the main looper's clock by one second, so tasks posted with delays up to that
        // run before the rows are searched.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View bobRow = waitForText(dialogRoot(share), "Bob Friend");
        if (bobRow == null) dump(dialogRoot(share), "");
        assertNotNull("the share sheet lists Ann's friend", bobRow);
        // Two ways to pick the friend: the CheckBox inside the row, or the row's clickable
        // ancestor.
        if (byCheckBox) {
            Screens.findType(clickableAncestor(bobRow), android.widget.CheckBox.class).performClick();
        } else {
            clickableAncestor(bobRow).performClick();
        }
        SignedIn.idle(300);
        visibleWithId(dialogRoot(share), R.id.buttonContinue).performClick();
        // The rooms are fetched as the second user and turned into text; the wait ends once the
        // event id appears in them.
        Screens.until(SignedIn::idle, () -> String.valueOf(call("GET", "rooms?order=desc", bob, null)).contains(id));
        return String.valueOf(call("GET", "rooms?order=desc", bob, null));
    }

    @Test
    public void theHostSharesTheEventLinkToAnotherApp() {
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), "Salsa class", hours(40), "");

        EventActivity page = openFromAgenda(map, "Salsa class");
        visibleWithId(page.getWindow().getDecorView(), R.id.buttonShareSelf).performClick();
        Screens.until(SignedIn::idle, () -> findFragment(page, "ShareEventFragment") != null);
        DialogFragment invite = (DialogFragment) findFragment(page, "ShareEventFragment");
        assertNotNull("the invite sheet opens", invite);
        visibleWithId(dialogRoot(invite), R.id.linearLayoutContact).performClick();
        Screens.until(SignedIn::idle, () -> invite.getChildFragmentManager().findFragmentByTag("AddFriendsFragment") != null);
        DialogFragment share = (DialogFragment) invite.getChildFragmentManager().findFragmentByTag("AddFriendsFragment");
        assertNotNull("the share sheet opens", share);
        // The other-apps entry is found by its resource text and clicked through its list row,
        // since the text view may not take clicks itself.
        View otherApps = waitForText(dialogRoot(share), page.getString(R.string.friends_social_add_friends_cta_default));
        if (otherApps == null) dump(dialogRoot(share), "");
        assertNotNull("the sheet offers the other apps", otherApps);
        rowOf(otherApps).performClick();

        // The page fires a chooser; its EXTRA_INTENT is the ACTION_SEND whose text must carry the
        // event's link built from the host and the id.
        Intent chooser = Screens.nextIntent(page, SignedIn::idle);
        assertNotNull("the system's share sheet opens", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://app.example/activities/" + id));
    }

    @Test
    public void theHostSharesTheEventAsAnInstagramStory() {
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), "Rooftop yoga", hours(30), "");
        // Instagram is installed
        android.content.ComponentName instagram = new android.content.ComponentName("com.instagram.android", "com.instagram.android.AddToStory");
        // An activity and an intent filter for the story action with the default category are
        // registered in the package manager, so a lookup for that action finds a receiver.
        org.robolectric.shadows.ShadowPackageManager apps = org.robolectric.Shadows.shadowOf(map.getPackageManager());
        apps.addActivityIfNotPresent(instagram);
        android.content.IntentFilter toStory = new android.content.IntentFilter("com.instagram.share.ADD_TO_STORY");
        toStory.addCategory(Intent.CATEGORY_DEFAULT);
        apps.addIntentFilterForActivity(instagram, toStory);

        EventActivity page = openFromAgenda(map, "Rooftop yoga");
        visibleWithId(page.getWindow().getDecorView(), R.id.buttonShareSelf).performClick();
        Screens.until(SignedIn::idle, () -> findFragment(page, "ShareEventFragment") != null);
        DialogFragment invite = (DialogFragment) findFragment(page, "ShareEventFragment");
        visibleWithId(dialogRoot(invite), R.id.linearLayoutShareStory).performClick();
        // The story sheet sits in the invite sheet's child manager under the same
        // ShareEventFragment tag, so the wait checks the child's type rather than its presence.
        Screens.until(SignedIn::idle, () -> invite.getChildFragmentManager().findFragmentByTag("ShareEventFragment") instanceof go.BottomSheetInstagram);
        DialogFragment story = (DialogFragment) invite.getChildFragmentManager().findFragmentByTag("ShareEventFragment");
        assertTrue("the story sheet opens: " + story, story instanceof go.BottomSheetInstagram);
        assertNotNull("the sticker shows the event", waitForText(dialogRoot(story), "Rooftop yoga"));
        visibleWithId(dialogRoot(story), R.id.buttonContinue).performClick();

        Intent shared = Screens.nextIntent(page, SignedIn::idle);
        assertEquals("com.instagram.share.ADD_TO_STORY", shared.getAction());
        // The story intent must carry the sticker image as a Parcelable URI extra.
        assertNotNull("the sticker's image", shared.getParcelableExtra("interactive_asset_uri"));
        String link = shared.getStringExtra("content_url");
        // The short content_url is resolved through FirebaseDynamicLinks; getResult reads the task
        // at once, so the task has to be complete here or the call throws.
        String deepLink = String.valueOf(com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance()
                .getDynamicLink(android.net.Uri.parse(link)).getResult().getLink());
        // The resolved link must be the event's URL with the sharer's uid as the ref parameter.
        assertEquals(link + " opens " + deepLink, "https://app.example/activities/" + id + "?ref=" + ann(), deepLink);
    }

    @Test
    public void theHostCopiesTheEventsShortLink() {
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), "Jazz evening", hours(40), "");

        // copyEventLink returns the clipboard's text after the invite sheet's copy row is tapped.
        String link = copyEventLink(openFromAgenda(map, "Jazz evening"));
        // the short link opens the event, with Ann as the one who shared it
        com.google.android.gms.tasks.Task<com.google.firebase.dynamiclinks.PendingDynamicLinkData> opened =
                com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(android.net.Uri.parse(link));
        // String.valueOf keeps a null link printable in the failure message rather than throwing.
        String deepLink = String.valueOf(opened.getResult().getLink());
        assertEquals(link + " opens " + deepLink, "https://app.example/activities/" + id + "?ref=" + ann(), deepLink);
    }

    @Test
    public void theCopiedEventLinkOpensThatEventThroughTheDeepLinkScreen() {
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), "Pottery workshop", hours(52), "");
        String link = copyEventLink(openFromAgenda(map, "Pottery workshop"));

        // the link is opened on a phone with the app: the system hands it to the deep-link screen
        Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link));
        // The intent is addressed to DeepLinkActivity explicitly, and the activity is built from
        // it directly in place of the system's routing.
        open.setClassName(map, com.sytazo.app.ui.deeplink.DeepLinkActivity.class.getName());
        android.app.Activity deepLink = Robolectric.buildActivity(com.sytazo.app.ui.deeplink.DeepLinkActivity.class, open).setup().get();
        // The deep-link screen must start EventActivity with the same id extra the agenda uses.
        Intent next = nextStarted(deepLink);
        assertEquals(EventActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("com.sytazo.app.event.id"));
        EventActivity page = Robolectric.buildActivity(EventActivity.class, next).setup().get();
        assertNotNull("the event page shows the shared event", waitForText(page.getWindow().getDecorView(), "Pottery workshop"));
    }

    @Test
    public void boostingMyEventStopsAtThePaywall() {
        // The flag is set and activated before the app starts, and the test then expects a Booster
        // item in the event's menu.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setFetchedValueForTest("booster_enable", "true");
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().activate();
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), "Sunset run", hours(20), "");

        EventActivity page = openFromAgenda(map, "Sunset run");
        visibleWithId(page.getWindow().getDecorView(), R.id.imageButtonSetting).performClick();
        clickMenuItem("Booster");
        Screens.until(SignedIn::idle, () -> findFragment(page, "Booster") != null);
        // Five seconds of main-looper time let the sheet's delayed work run before the pay button
        // is looked for.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // The fragment is looked up again on each check, and the wait ends once its pay button is
        // shown.
        Screens.until(SignedIn::idle, () -> visibleWithId(dialogRoot((DialogFragment) findFragment(page, "Booster")), R.id.buttonPay) != null);
        DialogFragment booster = (DialogFragment) findFragment(page, "Booster");
        assertNotNull("the booster sheet opens", booster);
        View pay = visibleWithId(dialogRoot(booster), R.id.buttonPay);
        if (pay == null) dump(dialogRoot(booster), "");
        assertNotNull("the booster sheet offers the boosts to buy", pay);
        // No credit was granted here, so paying goes through the store; after 1.5 s of idling the
        // offer must still show.
        pay.performClick();
        SignedIn.idle(1500);

        assertNotNull("unpaid, the sheet still shows its offer (no boosting animation)", visibleWithId(dialogRoot(booster), R.id.buttonPay));
        JsonObject event = eventAs(ann(), id);
        // The event counts as not boosted when the boosted member is absent or JSON null.
        assertTrue("the stand-in store answers unpaid: the event is not boosted", !event.has("boosted") || event.get("boosted").isJsonNull());
    }

    @Test
    public void boostingMyEventSpendsABoosterCredit() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setFetchedValueForTest("booster_enable", "true");
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().activate();
        MainActivity map = SignedIn.start().get();
        // One one-hour booster credit is granted under the same product id the credits endpoint is
        // checked for below.
        TestCkApplication.backend.addCredits(ann(), "app.sytazo.product.booster.1hour", 1);
        String id = createEvent(ann(), "Sunrise swim", hours(5), "");

        EventActivity page = openFromAgenda(map, "Sunrise swim");
        visibleWithId(page.getWindow().getDecorView(), R.id.imageButtonSetting).performClick();
        clickMenuItem("Booster");
        Screens.until(SignedIn::idle, () -> findFragment(page, "Booster") != null);
        DialogFragment booster = (DialogFragment) findFragment(page, "Booster");
        assertNotNull("the booster sheet opens", booster);
        // the sheet's gradients loop without end: from here frames run only as the clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // windowVisible marks the sheet's window visible to the user, so its animations run
        // instead of staying paused.
        windowVisible(dialogRoot(booster));
        // once the intro rocket has flown (its frames come as the screen's clock goes on), the sheet offers the credit
        View credit = waitForTextAsTimeGoes(dialogRoot(booster), page.getString(R.string.booster_quantity, "1"));
        if (credit == null) dump(dialogRoot(booster), "");
        assertNotNull("the sheet offers Ann's one-hour credit", credit);
        visibleWithId(dialogRoot(booster), R.id.containerBooster1HourPremium).performClick();
        EventJobsTest.userPause();
        // The time is taken just before paying, so the boost's end can be compared with one hour
        // from that moment.
        long before = System.currentTimeMillis();
        visibleWithId(dialogRoot(booster), R.id.buttonPayPremium).performClick();

        // with the choreographer paused, a frame due holds the main queue until the clock moves
        Screens.until(NotificationJobsTest::idleAsTimeGoes, () -> eventAs(ann(), id).has("boosted") && !eventAs(ann(), id).get("boosted").isJsonNull());
        assertTrue("boosted", eventAs(ann(), id).has("boosted") && !eventAs(ann(), id).get("boosted").isJsonNull());
        // boosted is an ISO date-time with offset; OffsetDateTime parses it to an instant compared
        // in epoch millis.
        long boosted = java.time.OffsetDateTime.parse(eventAs(ann(), id).get("boosted").getAsString()).toInstant().toEpochMilli();
        // The boost must end within 2 minutes of one hour after paying: paying at t passes for
        // boosted from t + 3,480,001 to t + 3,719,999 ms.
        assertTrue("boosted for an hour", Math.abs(boosted - before - 3600_000L) < 120_000L);
        JsonObject credits = call("GET", "me/credits", ann(), null).getAsJsonObject();
        assertEquals("the credit is spent", 0, credits.get("app.sytazo.product.booster.1hour").getAsInt());
    }

    @Test
    public void anEventStartingSoonIsOfferedALastMinuteBoostThatSpendsACredit() {
        // The signed-in user is added again with an interest member in their record before the app
        // starts.
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        MainActivity map = SignedIn.start().get();
        TestCkApplication.backend.addCredits(ann(), "app.sytazo.product.booster.30mins", 1);
        // The create screen is reached from the map's button and built from the captured intent,
        // like every other screen here.
        map.findViewById(R.id.fabCreate).performClick();
        Intent toCreate = nextStarted(map);
        com.sytazo.app.ui.event.CreateEventActivity create =
                Robolectric.buildActivity(com.sytazo.app.ui.event.CreateEventActivity.class, toCreate).setup().get();
        SignedIn.idle(200);
        ((android.widget.EditText) create.findViewById(R.id.editTextTitle)).setText("Last minute rooftop drinks");
        ((android.widget.EditText) create.findViewById(R.id.editTextDescription)).setText("Drinks on the rooftop tonight, come along and meet new people");
        EventJobsTest.pickAddress(create, "local-place-02");
        java.util.Calendar inThreeHours = java.util.Calendar.getInstance();
        // The event starts three hours from now, and the test expects the last-minute boost sheet
        // once it is published.
        inThreeHours.add(java.util.Calendar.HOUR_OF_DAY, 3);
        EventJobsTest.pickDateTime(create, R.id.containerTime, inThreeHours);
        EventJobsTest.publish(create);

        Screens.until(SignedIn::idle, () -> map.getSupportFragmentManager().findFragmentByTag("BottomSheetLastMinute") != null);
        DialogFragment sheet = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("BottomSheetLastMinute");
        assertNotNull("the last-minute boost sheet opens after the event is created", sheet);
        // The sheet's free-pay label is expected because the user holds a 30-minute credit.
        View free = waitForText(dialogRoot(sheet), map.getString(R.string.event_last_minute_boost_pay_free));
        if (free == null) dump(dialogRoot(sheet), "");
        assertNotNull("the sheet offers Ann's 30-minute credit", free);
        EventJobsTest.userPause();
        visibleWithId(dialogRoot(sheet), R.id.buttonPay).performClick();

        // The create flow gives the test no id, so it is read from the first activity in the
        // user's planning, the only event this test creates.
        JsonObject planning = call("POST", "me/planning", ann(), "{}").getAsJsonObject();
        String id = planning.getAsJsonArray("activities").get(0).getAsJsonObject().get("id").getAsString();
        // waitUntil fails the test if the wait ends with the event still unboosted.
        waitUntil(() -> eventAs(ann(), id).has("boosted") && !eventAs(ann(), id).get("boosted").isJsonNull());
        JsonObject credits = call("GET", "me/credits", ann(), null).getAsJsonObject();
        assertEquals("the credit is spent", 0, credits.get("app.sytazo.product.booster.30mins").getAsInt());
    }

    @Test
    public void theHostRemovesAParticipantWithAReason() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Guest", "");
        String id = createEvent(ann(), "Tennis doubles", hours(30), "");
        call("POST", "activities/" + id + "/participate", bob, "{}");

        FragmentActivity list = openParticipantList(map, "Tennis doubles");
        // participantMenu opens the row's menu and picks the item by title; the confirmation is
        // the latest dialog Robolectric saw.
        participantMenu(list, "Bob Guest", "Remove participant");
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the app asks to confirm the removal", confirm);
        // The first EditText in the dialog takes the removal reason before the positive button
        // confirms.
        Screens.findType(confirm.getWindow().getDecorView(), android.widget.EditText.class).setText("Never showed up");
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both effects: the uid is gone from participants and the removed user's
        // notifications mention the reason.
        Screens.until(SignedIn::idle, () -> !eventAs(ann(), id).getAsJsonObject("participants").has(bob)
                && TestCkApplication.backend.notifications(bob).contains("Never showed up"));

        assertTrue("Bob no longer takes part", !eventAs(ann(), id).getAsJsonObject("participants").has(bob));
        String notes = TestCkApplication.backend.notifications(bob);
        // Notifications are one string; the check needs both the removal type and the reason text.
        assertTrue(notes, notes.contains("activity_participant_removed") && notes.contains("Never showed up"));
        String told = list.getString(R.string.event_participant_remove_succes);
        Screens.until(SignedIn::idle, () -> told.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("the app confirms the removal", told, String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHostMakesAParticipantTheHost() {
        MainActivity map = SignedIn.start().get();
        String bob = SignedIn.addUser(BOB, "Bob Guest", "");
        String id = createEvent(ann(), "Chess in the park", hours(30), "");
        call("POST", "activities/" + id + "/participate", bob, "{}");

        FragmentActivity list = openParticipantList(map, "Chess in the park");
        participantMenu(list, "Bob Guest", "Make host");
        // Making a participant host moves creatorId to their uid; the event is read as the new
        // host.
        Screens.until(SignedIn::idle, () -> bob.equals(eventAs(bob, id).get("creatorId").getAsString()));

        assertEquals(bob, eventAs(bob, id).get("creatorId").getAsString());
        String told = list.getString(R.string.event_participant_set_has_host);
        Screens.until(SignedIn::idle, () -> told.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("the app confirms the new host", told, String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHostMessagesAParticipant() {
        MainActivity map = SignedIn.start().get();
        // The contactableBy setting lets anyone contact the second user, so the host's Send
        // message item can open a chat.
        String bob = SignedIn.addUser(BOB, "Bob Guest", "\"settings\":{\"contactableBy\":\"everyone\"}");
        String id = createEvent(ann(), "Kayak trip", hours(30), "");
        call("POST", "activities/" + id + "/participate", bob, "{}");

        FragmentActivity list = openParticipantList(map, "Kayak trip");
        participantMenu(list, "Bob Guest", "Send message");
        // The menu runs on the list screen, so the started intent is read from that activity.
        Intent toChat = nextStarted(list);
        assertNotNull("the conversation opens", toChat);
        assertEquals(com.sytazo.app.ui.messenger.MessengerActivity.class.getName(), toChat.getComponent().getClassName());
        String rooms = String.valueOf(call("GET", "rooms?order=desc", ann(), null));
        // The host's rooms must include one with the second user's uid.
        assertTrue(rooms, rooms.contains(bob));
    }

    @Test
    public void theHostSeesMoreOfALongParticipantList() throws InterruptedException {
        MainActivity map = SignedIn.start().get();
        String id = createEvent(ann(), "Street football", hours(30), "");
        String[] guests = {"One", "Two", "Three", "Four", "Five", "Six", "Seven"};
        // Each guest gets a distinct email, guest0 to guest6, and joins as themselves, giving the
        // event seven participants besides the host.
        for (int i = 0; i < guests.length; i++) {
            if (i == 5) Thread.sleep(1100); // the last two join later, after the list's first page
            String uid = SignedIn.addUser("guest" + i + "@example.com", "Guest " + guests[i], "");
            call("POST", "activities/" + id + "/participate", uid, "{}");
        }

        FragmentActivity list = openParticipantList(map, "Street football");
        // The see-more label comes from the string resource and must be on screen before the
        // second page can be asked for.
        View more = waitForText(list.getWindow().getDecorView(), list.getString(R.string.see_more));
        if (more == null) dump(list.getWindow().getDecorView(), "");
        assertNotNull("the list offers more participants", more);
        clickableAncestor(more).performClick();
        // The last guest shows only after the next page loads, so finding them proves the click
        // fetched more.
        assertNotNull("the next page shows", waitForText(list.getWindow().getDecorView(), "Guest Seven"));
    }

    // ------------------------------------------------------------------------------------ helpers

    /**
     * The window manager tells the window it is on screen, as on a device: under Robolectric the app's windows
     * stay "not visible to the user" (ViewRootImpl's app visibility false), which pauses their Lottie animations.
     */
    static void windowVisible(View root) {
        try {
            // ViewRootImpl is hidden API, so dispatchAppVisibility is looked up and called by
            // reflection.
            Object viewRoot = root.getViewRootImpl();
            viewRoot.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(viewRoot, true);
        } catch (ReflectiveOperationException e) {
            // A missing method or a failed call fails the test as an AssertionError that wraps the
            // cause.
            throw new AssertionError(e);
        }
        // A short idle lets the visibility change reach the views before the caller looks at them.
        SignedIn.idle(50);
    }

    /**
     * As waitForText, moving the screen's clock on as it waits: Robolectric's paused looper only runs the
     * animation frames (Choreographer callbacks) that fall due as its clock moves.
     */
    static View waitForTextAsTimeGoes(View root, String text) {
        // The step moves the paused main looper's clock by the ms value Screens.until passes, then
        // idles 20 ms, so each pass runs the frames that fell due.
        Screens.until(ms -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
            SignedIn.idle(20);
        }, () -> findText(root, text) != null);
        // The text is searched once more after the wait, so null is returned when it never
        // appeared.
        return findText(root, text);
    }

    /** Runs the app while the backend answers, until done (up to 10 s). */
    static void waitUntil(java.util.function.BooleanSupplier done) {
        // The assertion afterwards turns a wait that ended with the condition still false into a
        // failure.
        Screens.until(SignedIn::idle, done);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The host's event page (from the agenda), then its participant list. */
    static FragmentActivity openParticipantList(MainActivity map, String title) {
        EventActivity page = openFromAgenda(map, title);
        // The participants container must be shown; its click starts ParticipantListActivity,
        // which is built from the captured intent.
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
        // The view must sit inside a RecyclerView row; the loop climbs parents until the parent is
        // the RecyclerView and returns that child.
        View at = v;
        while (!(at.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) at = (View) at.getParent();
        return at;
    }

    /** Opens the more menu of the participant's row and picks the item. */
    static void participantMenu(FragmentActivity list, String name, String item) {
        // The row is found by the participant's name, scrolling the list if needed.
        View row = waitForText(list.getWindow().getDecorView(), name);
        if (row == null) dump(list.getWindow().getDecorView(), "");
        assertNotNull("the list shows " + name, row);
        View at = rowOf(row);
        // The more button is looked for only inside that row, so another participant's menu is
        // never opened.
        View more = visibleWithId(at, R.id.imageViewMore);
        if (more == null) dump(at, "");
        assertNotNull("the host has a menu on " + name + "'s row", more);
        more.performClick();
        clickMenuItem(item);
        // 300 ms of idling let the chosen item's work begin before the caller checks its effects.
        SignedIn.idle(300);
    }


    /** The next of the app's screens the activity starts, waiting while the backend answers. */
    static Intent nextStarted(android.app.Activity activity) {
        // Uses SignedIn::idle as the wait step, so the backend's answers are handled while the
        // next start is awaited.
        return Screens.nextStarted(activity, SignedIn::idle);
    }

    private static long hours(int h) {
        // Epoch millis h hours from now; a negative h gives a past time, such as hours(-5) for an
        // event already over, and the long constant keeps the product from overflowing int.
        return System.currentTimeMillis() + h * 3600_000L;
    }

    private static String date(long millis) {
        // Formats in the JVM's default time zone with a numeric offset such as +0100, so the
        // instant is exact; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(millis));
    }

    private static String ann() {
        // The signed-in user's uid, derived from SignedIn.EMAIL.
        return SignedIn.uid(SignedIn.EMAIL);
    }

    /** The host creates an event through the backend, as the app's create screen would; returns its id. */
    static String createEvent(String hostUid, String title, long start, String more) {
        // Posts eventJson as the host and returns the id from the response, so tests skip the
        // create screen.
        return call("POST", "activities/create", hostUid, eventJson(title, start, more))
                .getAsJsonObject().get("id").getAsString();
    }

    static String eventJson(String title, long start, String more) {
        // The end is two hours after the start; title is inserted without escaping, so it must
        // hold no quote or backslash, and more must be empty or begin with a comma.
        return "{\"title\":\"" + title + "\",\"description\":\"Come along\",\"interest\":\"sport\","
                + "\"dateStart\":\"" + date(start) + "\",\"dateEnd\":\"" + date(start + 2 * 3600_000L) + "\","
                + "\"participantMax\":8,\"access\":\"public\",\"type\":\"activity\","
                + "\"location\":{\"latitude\":48.8760,\"longitude\":2.3750,\"locality\":\"Paris\",\"country\":\"France\","
                + "\"countryCode\":\"FR\",\"locationName\":\"Canal Saint-Martin\"}" + more + "}";
    }

    /** Opens the agenda from the map's drawer. */
    static DialogFragment openAgenda(MainActivity map) {
        // The drawer's event entry opens the agenda sheet, which is found by its AgendaFragment
        // tag.
        map.findViewById(R.id.container_drawer_event).performClick();
        Screens.until(SignedIn::idle, () -> map.getSupportFragmentManager().findFragmentByTag("AgendaFragment") != null);
        DialogFragment agenda = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("AgendaFragment");
        assertNotNull("the agenda opens", agenda);
        return agenda;
    }

    /** Opens the agenda, then the page of the event with this title, and returns the page. */
    static EventActivity openFromAgenda(MainActivity map, String title) {
        DialogFragment agenda = openAgenda(map);
        // The row is found by title, scrolling if needed, and its clickable ancestor opens the
        // event page.
        View row = waitForText(dialogRoot(agenda), title);
        if (row == null) dump(dialogRoot(agenda), "");
        assertNotNull("the agenda lists " + title, row);
        clickableAncestor(row).performClick();
        Intent open = nextStarted(map);
        EventActivity page = Robolectric.buildActivity(EventActivity.class, open).setup().get();
        // The title on the page shows that the event loaded before the caller uses the page.
        assertNotNull("the event page shows its title", waitForText(page.getWindow().getDecorView(), title));
        return page;
    }

    /** The event page's share button, then the invite sheet's copy-link row; the link copied. */
    static String copyEventLink(EventActivity page) {
        visibleWithId(page.getWindow().getDecorView(), R.id.buttonShareSelf).performClick();
        Screens.until(SignedIn::idle, () -> findFragment(page, "ShareEventFragment") != null);
        DialogFragment invite = (DialogFragment) findFragment(page, "ShareEventFragment");
        assertNotNull("the invite sheet opens", invite);
        // The invite sheet's copy row writes the link to the clipboard.
        visibleWithId(dialogRoot(invite), R.id.linearLayoutCopy).performClick();

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Waits until the clipboard holds a primary clip, then returns the first item's text.
        Screens.until(SignedIn::idle, clipboard::hasPrimaryClip);
        assertTrue("the link is copied", clipboard.hasPrimaryClip());
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    static View dialogRoot(DialogFragment f) {
        // The dialog must already exist; getDialog gives null before the fragment creates it.
        return f.getDialog().getWindow().getDecorView();
    }

    static Fragment findFragment(FragmentActivity a, String tag) {
        // The activity's manager is searched first, then one level down in each fragment's child
        // manager; deeper nesting is not searched.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        if (f != null) return f;
        for (Fragment child : a.getSupportFragmentManager().getFragments()) {
            Fragment inner = child.getChildFragmentManager().findFragmentByTag(tag);
            if (inner != null) return inner;
        }
        return null;
    }

    static View waitForId(View root, int id) {
        // A first idle, then each check lays root out with Screens.layout, so the visibility check
        // sees the current layout.
        SignedIn.idle(100);
        Screens.until(SignedIn::idle, () -> visibleWithId(Screens.layout(root, 1920), id) != null);
        return visibleWithId(root, id);
    }

    /** Clicks the view, or the first of its children that takes clicks (a button inside a custom view). */
    static void clickIn(View v) {
        List<View> all = new ArrayList<>();
        // collect lists the view and all its descendants depth first, so the outer view wins when
        // it has a listener itself.
        collect(v, View.class, all);
        for (View x : all) {
            if (x.hasOnClickListeners()) {
                x.performClick();
                return;
            }
        }
        // A view with no listener anywhere inside fails the test with the view named.
        throw new AssertionError("nothing to click in " + v);
    }

    static View visibleWithId(View root, int id) {
        // isShown needs the view and all its ancestors visible and attached to a window; the first
        // match in tree order is returned, or null.
        for (View v : withId(root, id, new ArrayList<>())) if (v.isShown()) return v;
        return null;
    }

    /** Clicks the item with this title in the popup menu on screen. */
    static void clickMenuItem(String title) {
        // Waits for Robolectric's latest popup window; a popup left over from an earlier menu
        // would also end the wait.
        Screens.until(SignedIn::idle, () -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a menu pops up", popup);
        android.widget.ListView list = Screens.findType(popup.getContentView(), android.widget.ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Each adapter item is a MenuItem whose title must equal the given text exactly.
            if (String.valueOf(((android.view.MenuItem) item).getTitle()).equals(title)) {
                // performItemClick gets a freshly made row view for the position, as the menu's
                // click handling needs a view argument.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    static void collect(View v, Class<?> type, List<View> out) {
        // Pre-order walk: the view itself is added before its children, so results follow tree
        // order.
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    static JsonObject eventAs(String uid, String id) {
        // The event JSON is read with a POST to activities/<id> as the given user and an empty
        // body, so per-user fields come as that user sees them.
        return call("POST", "activities/" + id, uid, "{}").getAsJsonObject();
    }

    static View waitForText(View root, String text) {
        // The one-element array lets the lambda hand its result out of the wait.
        View[] found = {null};
        SignedIn.idle(100);
        Screens.until(SignedIn::idle, () -> {
            Screens.layout(root, 1920);
            found[0] = findText(root, text);
            // When the text isn't laid out yet, the lists are scrolled through before the next
            // check.
            if (found[0] == null) found[0] = scrollToText(root, text);
            return found[0] != null;
        });
        return found[0];
    }

    /** Scrolls each list on screen through its rows, as a user looking for the text would. */
    static View scrollToText(View root, String text) {
        List<View> lists = new ArrayList<>();
        collect(root, androidx.recyclerview.widget.RecyclerView.class, lists);
        for (View l : lists) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) l;
            // Lists without an adapter or not shown are skipped.
            if (rv.getAdapter() == null || !rv.isShown()) continue;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                // Scrolling to row i and laying out again binds that row, so its text can be
                // found; the first match is returned.
                rv.scrollToPosition(i);
                Screens.layout(root, 1920);
                View v = findText(rv, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static List<View> withId(View v, int id, List<View> out) {
        // Pre-order walk like collect, so callers taking get(0) get the outermost, first match.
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
            // Views without an id print "-"; an id with no resource entry prints as "#" and the
            // number.
            if (v.getId() > 0) name = v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            name = "#" + v.getId();
        }
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + name + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                + (v.hasOnClickListeners() ? " [click]" : "") + text);
        // A RecyclerView also prints its adapter's row count and height, since off-screen rows are
        // not in the tree.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) {
            System.out.println(indent + "  (rows: " + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() + ", height " + v.getHeight() + ")");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children print two spaces deeper, so the output shows the tree's nesting.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
