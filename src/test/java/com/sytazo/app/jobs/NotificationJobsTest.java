/*
 * Drives the app's notification flows end to end under Robolectric. A signed-in user starts the
 * main screen, the test seeds the backend through `call`, and then it clicks through to the
 * notification centre, the settings sheet, the messenger or posted system notifications, checking
 * both what the screens show and what the backend stored. Waits go through Screens.until, which
 * repeats an idle step until a condition holds; idleAsTimeGoes also moves the main looper's clock
 * so animation frames and main-thread callbacks run. At class setup, Rx's periodic io scheduling
 * is routed to ioClock, so the realtime poll fires only when a test advances it. The RecyclerView
 * helpers bind rows straight through the adapter, so rows that are not laid out can be searched
 * too.
 */
package com.sytazo.app.jobs;

import static com.sytazo.app.jobs.Screens.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.firebase.messaging.PunoService;
import com.sytazo.app.ui.event.EventActivity;
import com.sytazo.app.ui.event.ParticipantListActivity;
import com.sytazo.app.ui.friends.FriendsActivity;
import com.sytazo.app.ui.messenger.MessengerActivity;
import com.sytazo.app.ui.notificationcenter.NotificationCenterActivity;
import com.sytazo.app.ui.notificationcenter.NotificationSettingActivity;
import com.sytazo.app.ui.profile.ProfileActivity;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.TimeUnit;

/**
 * The notification centre, the notification settings and push registration, each from the
 * app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    @Test
    public void theNotificationCentreListsMarksReadAndOpensAFollowRequest() {
        // The follower is added before the app starts, and its follow is issued as that user, so
        // the signed-in user's notification list gets a follow request.
        String bob = SignedIn.addUser("bob@example.com", "Bob Follower", "");
        MainActivity map = SignedIn.start().get();
        call("POST", "users/" + SignedIn.uid(SignedIn.EMAIL) + "/follow", bob, "{}");

        // The click only records an intent. nextScreen reads it and the centre is built from that
        // intent by hand, because Robolectric records started activities rather than launching
        // them.
        map.findViewById(R.id.container_drawer_notification).performClick();
        Intent toCentre = AuthJobsTest.nextScreen(map);
        assertEquals(NotificationCenterActivity.class.getName(), toCentre.getComponent().getClassName());
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class, toCentre).setup().get();
        // Waits for a listed card and for the backend's first notification to be flagged read. The
        // flag is compared as text, so a missing field gives "null" and the loop keeps polling
        // instead of throwing.
        Screens.until(SignedIn::idle, () -> item(centre.findViewById(R.id.recyclerView), R.id.cardView) != null
                && String.valueOf(JsonParser.parseString(TestCkApplication.backend.notifications(SignedIn.uid(SignedIn.EMAIL))).getAsJsonArray()
                .get(0).getAsJsonObject().get("read")).equals("true"));

        // item picks the first row holding a card, rowOf descends to that card, and clickable
        // climbs to the view that carries the listener; a null at any step leaves row null for the
        // assert.
        View row = clickable(rowOf(item(centre.findViewById(R.id.recyclerView), R.id.cardView), R.id.cardView));
        assertNotNull("the follow request is listed: " + texts(centre.getWindow().getDecorView()) + " backend: "
                + TestCkApplication.backend.notifications(SignedIn.uid(SignedIn.EMAIL)), row);
        // Re-read after the wait so the type and read flag are checked on the state the screen
        // produced.
        JsonArray notes = JsonParser.parseString(TestCkApplication.backend.notifications(SignedIn.uid(SignedIn.EMAIL))).getAsJsonArray();
        assertEquals("follow_request_new", notes.get(0).getAsJsonObject().get("type").getAsString());
        assertTrue("POST me/notifications/read", notes.get(0).getAsJsonObject().get("read").getAsBoolean());

        // The follow-request row is expected to open the friends screen with its user-type extra
        // set to pending.
        row.performClick();
        Intent opened = AuthJobsTest.nextScreen(centre);
        assertEquals(FriendsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("pending", opened.getStringExtra("com.sytazo.app.friend.user.type"));
    }

    @Test
    public void theNotificationSettingsAreReadAndSaved() {
        MainActivity map = SignedIn.start().get();
        map.findViewById(R.id.container_drawer_notification).performClick();
        Intent toCentre = AuthJobsTest.nextScreen(map);
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class, toCentre).setup().get();
        // Lets the centre's first load finish before the settings icon is clicked.
        SignedIn.idle(300);
        centre.findViewById(R.id.imageViewSetting).performClick();
        Intent toSettings = AuthJobsTest.nextScreen(centre);
        assertEquals(NotificationSettingActivity.class.getName(), toSettings.getComponent().getClassName());
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class, toSettings).setup().get();
        // The group title comes from resources, so the lookup follows whatever text the app shows
        // for the follow-requests group.
        String groupName = settings.getString(R.string.nc_group_follow_requests);
        // itemShowing matches a bracketed whole text, so the title must be the complete text of
        // one TextView in the row.
        Screens.until(SignedIn::idle, () -> itemShowing(settings.findViewById(R.id.recyclerView), groupName) != null);

        // rowWithText wants an exact text match and returns the nearest clickable ancestor, which
        // is the view whose click opens the sheet.
        View group = rowWithText(itemShowing(settings.findViewById(R.id.recyclerView), groupName), groupName);
        assertNotNull("the follow-requests group is listed: " + texts(settings.getWindow().getDecorView()), group);
        group.performClick();
        // The sheet is shown through the fragment manager after the click, so it is found by tag
        // only once the looper has run.
        Screens.until(SignedIn::idle, () -> settings.getSupportFragmentManager().findFragmentByTag("BottomSheetNotificationSettingOptions") != null);
        DialogFragment sheet = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("BottomSheetNotificationSettingOptions");
        assertNotNull("the group's sheet opens", sheet);
        CompoundButton push = sheet.requireView().findViewById(R.id.switchPush);
        // Flipping the loaded state works whether the group's push setting starts on or off;
        // wanted holds the value the backend must end up with.
        push.setChecked(!push.isChecked());
        boolean wanted = push.isChecked();
        // the user closes the sheet (taps outside it)
        sheet.getDialog().dismiss();
        // A missing follow_requests key counts as false. So when wanted is false the wait also
        // ends once a push object exists without that key, and the assertion below reads the key
        // the same way.
        Screens.until(SignedIn::idle, () -> {
            JsonObject saving = AuthJobsTest.backendUser(SignedIn.uid(SignedIn.EMAIL)).getAsJsonObject("notificationSettings");
            JsonObject pushSaved = saving == null ? null : saving.getAsJsonObject("push");
            return pushSaved != null && wanted == (pushSaved.has("follow_requests") && pushSaved.get("follow_requests").getAsBoolean());
        });

        // The failure message adds the request log, the last toast, the view model's held setting
        // and whether the sheet is still added, so a failed save shows where the value stopped.
        JsonObject saved = AuthJobsTest.backendUser(SignedIn.uid(SignedIn.EMAIL)).getAsJsonObject("notificationSettings");
        assertEquals("PUT me/settings/notifications: " + saved + " " + TestCkApplication.backend.requests()
                + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " held: "
                + new androidx.lifecycle.ViewModelProvider(settings, ((com.sytazo.app.application.CkApplication) settings.getApplication()).viewModelFactory())
                .get(com.sytazo.app.ui.notificationcenter.NotificationSettingViewModel.ViewModel.class).notificationSetting().getValue()
                + " sheet added: " + sheet.isAdded(), wanted,
                saved.getAsJsonObject("push").has("follow_requests") && saved.getAsJsonObject("push").get("follow_requests").getAsBoolean());
    }

    @Test
    public void aNewPushTokenIsRegisteredWithTheBackend() {
        MainActivity map = SignedIn.start().get();
        // The current token gets a prefix, so the assertion can tell the renewed value from any
        // token registered at start.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The messaging service is created and handed the new token directly, as the push library
        // would on a token refresh.
        Robolectric.buildService(PunoService.class).create().get().onNewToken("renewed-" + token);
        SignedIn.idle(300);
        // After an idle, a validated connection is reported to every registered network callback,
        // and then the loop waits for the backend's deviceToken to hold the renewed value.
        online(map);
        // deviceToken is turned into text, so a missing field reads as "null" and the wait goes
        // on; the assertion below reads the field as an array.
        Screens.until(SignedIn::idle, () -> String.valueOf(AuthJobsTest.backendUser(SignedIn.uid(SignedIn.EMAIL)).get("deviceToken")).contains("renewed-" + token));

        JsonObject ann = AuthJobsTest.backendUser(SignedIn.uid(SignedIn.EMAIL));
        // work lists the token-registration jobs under their worker tag, so a failure shows
        // whether the job was queued, blocked or done.
        assertTrue(ann.toString() + " work: " + work(map), ann.getAsJsonArray("deviceToken").toString().contains("renewed-" + token));
    }

    @Test
    public void aRiseOfTheUnreadCountIsNotifiedAndOpensTheNotificationCentre() {
        String bob = SignedIn.addUser("bob@example.com", "Bob Follower", "");
        MainActivity map = SignedIn.start().get();
        // the map's gradients animate without end: frames are drawn only when asked for
        ShadowChoreographer.setPaused(true);
        // Ann looked at her notifications before: what came until she left the centre counts as read
        map.findViewById(R.id.container_drawer_notification).performClick();
        // The centre is set up, then paused and stopped, so the app sees it opened and left before
        // any new notification arrives.
        Robolectric.buildActivity(NotificationCenterActivity.class, AuthJobsTest.nextScreen(map)).setup().pause().stop();
        // the realtime service's poll (every minute while the app is in the foreground) reads the count
        ioClock.triggerActions();
        // Gives that first count request time to come back, so the baseline is set before the
        // follow raises the count.
        SignedIn.idle(1200);
        call("POST", "users/" + SignedIn.uid(SignedIn.EMAIL) + "/follow", bob, "{}");
        // One minute on the test clock makes exactly one more periodic poll due, and that poll
        // sees the follow as a rise in the unread count.
        ioClock.advanceTimeBy(1, TimeUnit.MINUTES);
        // The main looper's clock must move as well, because the paused choreographer draws frames
        // only when asked and posting may wait behind them.
        Screens.until(NotificationJobsTest::idleAsTimeGoes, () -> shadowOf(map.getSystemService(NotificationManager.class)).getNotification(1515) != null);

        Notification posted = shadowOf(map.getSystemService(NotificationManager.class)).getNotification(1515);
        // The failure message shows every posted notification, the realtime service's held unread
        // count and the backend request log.
        assertNotNull("notification 1515 posted: " + shadowOf(map.getSystemService(NotificationManager.class)).getAllNotifications()
                + " unread: " + ((com.sytazo.app.application.CkApplication) map.getApplication()).getAppComponent().componentGraph().realTimeService().getUnreadCount().getValue()
                + " requests: " + TestCkApplication.backend.requests(), posted);
        // A single new notification is expected to use the singular title string.
        assertEquals(map.getString(R.string.nc_new_notification_single), shadowOf(posted).getContentTitle().toString());
        // The shadow of the content PendingIntent gives back the intent it wraps, so the tap is
        // simulated by building that activity.
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationCenterActivity.class.getName(), opened.getComponent().getClassName());
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class, opened).setup().get();
        Screens.until(NotificationJobsTest::idleAsTimeGoes, () -> item(centre.findViewById(R.id.recyclerView), R.id.cardView) != null);
        View listed = item(centre.findViewById(R.id.recyclerView), R.id.cardView);
        assertNotNull("the follow request is listed: " + texts(centre.getWindow().getDecorView()), listed);
    }

    @Test
    public void eachNotificationOpensTheScreenItsTypeNames() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser("bob@example.com", "Bob Joiner", "");
        String carl = SignedIn.addUser("carl@example.com", "Carl Commenter", "");
        String dora = SignedIn.addUser("dora@example.com", "Dora Curious", "");
        MainActivity map = SignedIn.start().get();
        // Locale.US keeps the digits and layout fixed whatever the default locale is; Z writes a
        // numeric zone offset such as +0000.
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US);
        // The event starts two days ahead: 2 * 24 * 3600_000L = 172,800,000 ms. The L literal
        // keeps the product in long arithmetic.
        String event = call("POST", "activities/create", ann, "{\"title\":\"Jazz night\","
                + "\"description\":\"Live jazz by the canal, bring friends\",\"interest\":\"music\",\"type\":\"default\","
                + "\"dateStart\":\"" + iso.format(new java.util.Date(System.currentTimeMillis() + 2 * 24 * 3600_000L)) + "\","
                + "\"location\":{\"latitude\":48.8722,\"longitude\":2.364,\"address\":\"48 Quai de Valmy\",\"locality\":\"Paris\","
                + "\"country\":\"France\",\"countryCode\":\"FR\"}}").getAsJsonObject().get("id").getAsString();
        // Joining and then leaving, a comment, and an interest each make the event's host, the
        // signed-in user, receive notifications.
        call("POST", "activities/" + event + "/participate", bob, "{}");
        call("POST", "activities/" + event + "/leave", bob, "{}");
        call("POST", "activities/" + event + "/comments", carl, "{\"body\":\"Can I bring my sax?\"}");
        call("POST", "activities/" + event + "/interested", dora, "{}");

        map.findViewById(R.id.container_drawer_notification).performClick();
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class, AuthJobsTest.nextScreen(map)).setup().get();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // At least four rows are awaited before any lookup, because rowMentioning fails at once
        // instead of waiting.
        Screens.until(SignedIn::idle, () -> list.getAdapter().getItemCount() >= 4);

        // The row is found by the app's own formatted text for a participant who left; its tap is
        // expected to open that participant's profile.
        clickable(rowOf(rowMentioning(list, centre.getString(R.string.nc_activity_participant_left_single, "Bob Joiner", "Jazz night")), R.id.cardView)).performClick();
        Intent profile = AuthJobsTest.nextScreen(centre);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bob, profile.getStringExtra("com.sytazo.app.userId"));

        // A comment row is expected to open the event page, keyed by the event id.
        clickable(rowOf(rowMentioning(list, centre.getString(R.string.nc_comments_new, "Carl Commenter", "Jazz night", "Can I bring my sax?")), R.id.cardView)).performClick();
        Intent eventPage = AuthJobsTest.nextScreen(centre);
        assertEquals(EventActivity.class.getName(), eventPage.getComponent().getClassName());
        assertEquals(event, eventPage.getStringExtra("com.sytazo.app.event.id"));

        // An interest row is expected to open the event's participant list rather than the
        // interested user's profile.
        clickable(rowOf(rowMentioning(list, centre.getString(R.string.nc_activity_interested_new_single, "Dora Curious", "Jazz night")), R.id.cardView)).performClick();
        Intent participants = AuthJobsTest.nextScreen(centre);
        assertEquals(ParticipantListActivity.class.getName(), participants.getComponent().getClassName());
        assertEquals(event, participants.getStringExtra("com.sytazo.app.event.id"));
    }

    @Test
    public void oneParticipantJoiningIsNotifiedAsOneAndOpensTheirProfile() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String erin = SignedIn.addUser("erin@example.com", "Erin Walker", "");
        MainActivity map = SignedIn.start().get();
        // Three days ahead: 3 * 24 * 3600_000L = 259,200,000 ms; the empty last argument adds no
        // extra event fields.
        String event = ParticipantJobsTest.createEvent(ann, "Board games afternoon", System.currentTimeMillis() + 3 * 24 * 3600_000L, "");
        call("POST", "activities/" + event + "/participate", erin, "{}");

        map.findViewById(R.id.container_drawer_notification).performClick();
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class, AuthJobsTest.nextScreen(map)).setup().get();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // The singular joined string must be the full text of a TextView, so a grouped or plural
        // rendering would not match.
        String single = centre.getString(R.string.nc_activity_participant_joined, "Erin Walker", "Board games afternoon");
        Screens.until(SignedIn::idle, () -> itemShowing(list, single) != null);
        View row = itemShowing(list, single);
        assertNotNull("Erin's join shows as one: " + TestCkApplication.backend.notifications(ann), row);
        clickable(rowOf(row, R.id.cardView)).performClick();
        Intent profile = AuthJobsTest.nextScreen(centre);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(erin, profile.getStringExtra("com.sytazo.app.userId"));
        JsonObject note = JsonParser.parseString(TestCkApplication.backend.notifications(ann)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("activity_participant_joined", note.get("type").getAsString());
        // The backend's payload count of 1 is what the singular text is expected to reflect.
        assertEquals(1, note.getAsJsonObject("payload").get("count").getAsInt());
    }

    @Test
    public void theCentresRowsNameTheUserAndTheEvent() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String lena = SignedIn.addUser("lena@example.com", "Lena Fischer", "");
        String marc = SignedIn.addUser("marc@example.com", "Marc Petit", "");
        String nora = SignedIn.addUser("nora@example.com", "Nora Blanc", "");
        MainActivity map = SignedIn.start().get();
        // Sets the signed-in user's contactableBy to all before another user opens a room with
        // them.
        call("POST", "users/" + ann, ann, "{\"settings\":{\"contactableBy\":\"all\"}}");
        long start = System.currentTimeMillis() + 3 * 24 * 3600_000L;
        call("POST", "activities/" + ParticipantJobsTest.createEvent(ann, "Pottery evening", start, "") + "/participate", lena, "{}");
        // The trailing fragment starts with a comma because it is spliced into the event JSON.
        // Host approval makes the second user's request a participation request instead of a join.
        String dinner = ParticipantJobsTest.createEvent(ann, "Rooftop dinner", start, ",\"participantApprovalType\":\"host-approval\"");
        call("POST", "activities/" + dinner + "/participation-request", marc, "{\"message\":\"Can I come?\"}");
        call("POST", "rooms/join", nora, "{\"userIds\":[\"" + ann + "\"]}");

        map.findViewById(R.id.container_drawer_notification).performClick();
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class, AuthJobsTest.nextScreen(map)).setup().get();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // Three rows are awaited: one for the join, one for the request and one for the room.
        Screens.until(SignedIn::idle, () -> list.getAdapter().getItemCount() >= 3);
        // Each row must name both the acting user and the event title, not only one of them.
        assertTrue(texts(rowMentioning(list, "Lena Fischer")).contains("Pottery evening"));
        assertTrue(texts(rowMentioning(list, "Marc Petit")).contains("Rooftop dinner"));
        assertNotNull(rowMentioning(list, "Nora Blanc"));
    }

    @Test
    public void aMessageFromAnotherUserIsNotifiedAndOpensItsConversation() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        // The last argument is a JSON fragment without braces that is merged into the added user's
        // record.
        String bob = SignedIn.addUser("bob@example.com", "Bob Martin", "\"settings\":{\"contactableBy\":\"all\"}");
        MainActivity map = SignedIn.start().get();
        // the inbox drawer's gradient animates without end: frames are drawn only when asked for
        ShadowChoreographer.setPaused(true);
        String roomId = call("POST", "rooms/join", ann, "{\"userIds\":[\"" + bob + "\"]}")
                .getAsJsonObject().get("id").getAsString();
        // The signed-in user writes first and the looper idles 1.5 s, so the room exists and is
        // loaded before the reply arrives.
        call("POST", "rooms/" + roomId + "/messages", ann, "{\"message\":{\"body\":\"Hello Bob\"}}");
        SignedIn.idle(1500);
        call("POST", "rooms/" + roomId + "/messages", bob, "{\"message\":{\"body\":\"Hi Ann, are you coming?\"}}");
        // notified scans every posted notification's extras for the text, so no notification id
        // has to be known.
        Screens.until(NotificationJobsTest::idleAsTimeGoes, () -> notified(map, "Hi Ann, are you coming?") != null);
        Notification posted = notified(map, "Hi Ann, are you coming?");
        assertNotNull("the message is notified: " + shadowOf(map.getSystemService(NotificationManager.class)).getAllNotifications(), posted);
        // A message notification is expected to carry the sender's display name as its title.
        assertEquals("Bob Martin", shadowOf(posted).getContentTitle().toString());
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MessengerActivity.class.getName(), opened.getComponent().getClassName());
        MessengerActivity chat = Robolectric.buildActivity(MessengerActivity.class, opened).setup().get();
        // texts brackets each TextView, so the bracketed body matches only a view whose whole text
        // is the message.
        Screens.until(NotificationJobsTest::idleAsTimeGoes, () -> texts(chat.getWindow().getDecorView()).contains("[Hi Ann, are you coming?]"));
        String shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[Hi Ann, are you coming?]"));
    }

    /** A message from a user whose thumbnail cannot be loaded is still notified, under the sender's name. */
    @Test
    public void aMessageFromAUserWhoseThumbnailFailsToLoadIsStillNotified() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        // the backend serves no such picture: its answer is a prompt refusal
        String dan = SignedIn.addUser("dan@example.com", "Dan Moreau", "\"thumbnailUrl\":\""
                + TestCkApplication.backend.baseUrl() + "none.png\",\"settings\":{\"contactableBy\":\"all\"}");
        MainActivity map = SignedIn.start().get();
        ShadowChoreographer.setPaused(true);
        String roomId = call("POST", "rooms/join", ann, "{\"userIds\":[\"" + dan + "\"]}")
                .getAsJsonObject().get("id").getAsString();
        call("POST", "rooms/" + roomId + "/messages", ann, "{\"message\":{\"body\":\"Lunch tomorrow?\"}}");
        SignedIn.idle(1500);
        call("POST", "rooms/" + roomId + "/messages", dan, "{\"message\":{\"body\":\"Sure, at noon\"}}");
        // the failed load is answered on the main thread, behind the screen's next frame
        Screens.until(NotificationJobsTest::idleAsTimeGoes, () -> notified(map, "Sure, at noon") != null);
        Notification posted = notified(map, "Sure, at noon");
        assertNotNull("the message is notified: " + shadowOf(map.getSystemService(NotificationManager.class)).getAllNotifications(), posted);
        // The title still carries the sender's name after the failed image load.
        assertEquals("Dan Moreau", shadowOf(posted).getContentTitle().toString());
    }

    @Test
    public void aTappedMessagePushOpensItsChatWithItsMessages() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String carl = SignedIn.addUser("carl@example.com", "Carl Durand", "\"settings\":{\"contactableBy\":\"all\"}");
        MainActivity map = SignedIn.start().get();
        ShadowChoreographer.setPaused(true);
        String roomId = call("POST", "rooms/join", ann, "{\"userIds\":[\"" + carl + "\"]}")
                .getAsJsonObject().get("id").getAsString();
        call("POST", "rooms/" + roomId + "/messages", ann, "{\"message\":{\"body\":\"Still on for the market?\"}}");
        call("POST", "rooms/" + roomId + "/messages", carl, "{\"message\":{\"body\":\"Yes, by the flower stall\"}}");

        // the push of Carl's message is shown by FCM; its tap starts the click action, in the app's
        // package, with the push's data as extras
        Intent tap = new Intent(".RoomActivity").setPackage(map.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("type", "message").putExtra("id", roomId)
                .putExtra("from", "402117839281").putExtra("google.message_id", "0:1718000000000000%chat");
        // With MATCH_DEFAULT_ONLY, the action resolves only if the manifest declares it together
        // with the default category.
        android.content.pm.ResolveInfo target = map.getPackageManager().resolveActivity(tap, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("a screen of the app takes the tap", target);
        assertEquals(MessengerActivity.class.getName(), target.activityInfo.name);
        // The chat is built from the tap intent itself, so the room id comes from the id extra.
        MessengerActivity chat = Robolectric.buildActivity(MessengerActivity.class, tap).setup().get();
        // Also waits for the backend's unread count to reach 0, because opening the chat is
        // expected to mark it read.
        Screens.until(NotificationJobsTest::idleAsTimeGoes, () -> texts(chat.getWindow().getDecorView()).contains("[Yes, by the flower stall]")
                && call("GET", "rooms/" + roomId, ann, null).getAsJsonObject().get("unreadCount").getAsInt() == 0);
        String shown = texts(chat.getWindow().getDecorView());
        // Both the earlier outgoing message and the reply must be shown.
        assertTrue(shown, shown.contains("[Yes, by the flower stall]") && shown.contains("[Still on for the market?]"));
        assertEquals("the chat is read", 0, call("GET", "rooms/" + roomId, ann, null).getAsJsonObject().get("unreadCount").getAsInt());
    }

    // ------------------------------------------------------------------------------------ helpers

    /**
     * Rx's io scheduler, whose periodic tasks (Observable.interval, the realtime service's poll) run
     * on a clock the test moves; the rest of its work runs as usual. Set before the app starts.
     */
    static final TestScheduler ioClock = new TestScheduler();

    /**
     * Runs once before any test starts the app, so the app's io scheduler is the wrapper below.
     * createWorker hands ordinary io work to the real scheduler; only direct periodic scheduling,
     * which Observable.interval uses, goes to ioClock.
     */
    @BeforeClass
    public static void periodicIoWorkOnTheTestClock() {
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return io.createWorker();
            }

            @Override
            public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
                return ioClock.schedulePeriodicallyDirect(run, initialDelay, period, unit);
            }
        });
    }

    @AfterClass
    public static void realIoScheduler() {
        // reset clears every Rx plugin handler, not only the io one, and restores default
        // behaviour for later test classes.
        RxJavaPlugins.reset();
    }

    /** Runs the main looper while the backend answers, moving the screen's clock on as much (animation frames fall due). */
    static void idleAsTimeGoes(long millis) {
        // The backend gets the time first, then the main looper runs for the same span; with the
        // choreographer paused, only this clock advance makes frames due.
        SignedIn.idle(millis);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The last notification on the device whose extras hold the text, or null. */
    static Notification notified(Activity activity, String text) {
        // The loop runs to the end, so the last matching notification wins, for example the newest
        // of two that hold the same text.
        Notification posted = null;
        for (Notification n : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (String.valueOf(n.extras).contains(text)) {
                posted = n;
            }
        }
        return posted;
    }

    /** The list's first row (bound by the list's own adapter) showing one of the texts. */
    static View rowMentioning(RecyclerView list, String... words) {
        // The first pass returns the first row that shows any of the words. The second pass only
        // builds the failure text, for example "0[..] 1[..] " for two rows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            for (String w : words) {
                if (texts(row).contains(w)) {
                    return row;
                }
            }
        }
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.append(i).append(texts(row(list, i))).append(' ');
        }
        throw new AssertionError("no row shows " + java.util.Arrays.toString(words) + ": " + rows + " backend: "
                + TestCkApplication.backend.notifications(SignedIn.uid(SignedIn.EMAIL)));
    }

    /**
     * The blocking get waits on the work query; any exception is returned as text, so a diagnostic
     * never replaces the real assertion.
     */
    static String work(Activity activity) {
        try {
            return String.valueOf(androidx.work.WorkManager.getInstance(activity)
                    .getWorkInfosByTag(com.sytazo.app.workers.RegisterTokenWorker.class.getName()).get());
        } catch (Exception e) {
            return e.toString();
        }
    }

    /** The device gets its network: the connectivity callbacks hear of a validated internet connection. */
    static void online(Activity activity) {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Uses the active network if there is one; otherwise a shadow network with id 1 is
        // created.
        Network network = cm.getActiveNetwork() != null ? cm.getActiveNetwork() : ShadowNetwork.newInstance(1);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // The capability set describes an ordinary validated, unmetered Wi-Fi connection, so
        // checks on any of these flags pass.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        // Each registered callback hears onAvailable and then onCapabilitiesChanged, the order in
        // which a real connection is announced.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, caps);
        }
    }

    /** The first view with that id under the view. */
    static View rowOf(View view, int id) {
        // Null input gives null, so chained lookups can pass on a missed row without checking.
        if (view == null) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        // Depth-first, parent before children, so the first match in layout order is returned.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowOf(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The list's first row (bound by the list's own adapter, as the list shows it when scrolled to)
     * holding a view with the id, or null.
     */
    static View item(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Every adapter position is bound in turn, so rows outside the visible area are found too.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = row(list, i);
            if (rowOf(row, id) != null) {
                return row;
            }
        }
        return null;
    }

    /** The list's first row showing the text, or null. */
    static View itemShowing(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = row(list, i);
            // The brackets come from texts and make this a whole-text match: "Bob" does not match
            // a view showing "Bob Martin".
            if (texts(row).contains("[" + text + "]")) {
                return row;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Each call makes and binds a fresh holder that is not attached to the list, so two calls
        // for one position return different views. Clicks still work because binding sets the
        // listeners.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Every TextView's text under the view, for failure messages. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            // Each TextView's text is wrapped in brackets, parent before children, so callers can
            // match whole texts.
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The view or its nearest ancestor that takes clicks. */
    static View clickable(View v) {
        // The climb stops with null at the first parent that is not a View, which is the window's
        // root.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The clickable ancestor of the first TextView showing the text. */
    static View rowWithText(View view, String text) {
        // Unlike itemShowing, this compares a single TextView's text for exact equality.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return clickable(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
