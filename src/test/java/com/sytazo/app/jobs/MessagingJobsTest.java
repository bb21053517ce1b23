/*
 * Drives the messaging screens end to end under Robolectric. Each test seeds users, rooms and
 * messages by sending JSON requests to the backend. It then signs Ann in on the map and clicks
 * through the inbox sheet, chat, request list and archived list, checking both what the views show
 * and what the backend returns afterwards. Time moves only through show, which first lets the
 * backend answer and then runs the main looper. Most waits go through showUntil, so asynchronous
 * list loads can settle before each assertion. signIn pauses the Choreographer, and windowsClosed
 * removes every remaining window after each test.
 */
package com.sytazo.app.jobs;

import static com.sytazo.app.jobs.Screens.tapMenuItem;
import static com.sytazo.app.jobs.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.ui.messenger.MessengerActivity;
import com.sytazo.app.ui.room.RoomTypedListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Messaging: the inbox and its search, requests and archives, chatting. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {

    private static final String BOB = "bob@example.com";
    private static final String CARL = "carl@example.com";
    /** Anyone may write to the user. */
    private static final String OPEN = "\"settings\":{\"contactableBy\":\"all\"}";

    /**
     * The test's windows close as the process would end: the chat's blinking cursor (or the map's badge
     * pulse) in a window left open kept drawing frames while the next test set up its launcher, which
     * then never settled.
     */
    @org.junit.After
    public void windowsClosed() {
        // WindowManagerGlobal is the process-wide registry of attached window views, so it also
        // sees the inbox dialog and popup menus that no activity here is destroyed to close.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        // the last opened first: closing a window also closes the popups it holds
        for (List<View> open = windows.getWindowViews(); !open.isEmpty(); open = windows.getWindowViews()) {
            // Passing true removes the view at once instead of posting the removal to the main
            // looper. The next getWindowViews call therefore sees a shorter list, and the loop
            // ends.
            windows.removeView(open.get(open.size() - 1), true);
        }
    }

    /**
     * Ann's own message to Carl is not unread for her, so Bob's message, sent after sign-in,
     * should bring the map's badge to exactly 1. The search text "carl" must then narrow the inbox
     * to Carl's row.
     */
    @Test
    public void theInboxListsMyConversationsAndItsSearchFindsOne() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        String carl = SignedIn.addUser(CARL, "Carl Dupont", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String withBob = room(ann, bob);
        send(ann, room(ann, carl), "See you at the bar");
        // Bob's message is sent after the map is up, so it reaches the running map as a live
        // change rather than in the first load.
        MainActivity map = signIn();
        send(bob, withBob, "Hi Ann, are you coming?");
        TextView badge = map.findViewById(R.id.textView_UnreadCount);
        // After each wait, an assertion checks the same state again, so a timed-out wait is
        // reported with what was actually shown.
        showUntil(() -> "1".equals(badge.getText().toString()));
        assertEquals("1", badge.getText().toString());

        View sheet = openInbox(map);
        showUntil(() -> texts(sheet).containsAll(List.of("Bob Martin", "Carl Dupont", "Hi Ann, are you coming?")));
        List<String> shown = texts(sheet);
        assertTrue(shown.toString(), shown.contains("Bob Martin") && shown.contains("Carl Dupont"));
        assertTrue(shown.toString(), shown.contains("Hi Ann, are you coming?"));

        ((EditText) sheet.findViewById(R.id.editTextSearch)).setText("carl");
        // Both conditions are needed: Carl's row already shows before the filter applies, so
        // waiting for it alone would pass at once.
        showUntil(() -> texts(sheet).contains("Carl Dupont") && !texts(sheet).contains("Bob Martin"));
        shown = texts(sheet);
        assertTrue(shown.toString(), shown.contains("Carl Dupont"));
        assertFalse(shown.toString(), shown.contains("Bob Martin"));
    }

    /**
     * Covers opening a chat from the inbox, the read mark on opening, sending, several incoming
     * messages at once, and the inbox preview following a server-side edit of the last message.
     */
    @Test
    public void chatOpenedFromTheInboxSendsMineAndShowsTheirsLive() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String roomId = room(ann, bob);
        send(ann, roomId, "Hello Bob");
        MainActivity map = signIn();
        send(bob, roomId, "Hi Ann, are you coming?");
        // Gives the map time to receive Bob's live message before the inbox is opened.
        show(1500);

        View inbox = openInbox(map);
        rowOf(inbox, "Bob Martin").performClick();
        // Robolectric records the intent the map started but does not launch it, so the chat
        // activity is built from that intent here.
        Intent toChat = nextStarted(map);
        assertEquals(MessengerActivity.class.getName(), toChat.getComponent().getClassName());
        ActivityController<MessengerActivity> chatScreen = Robolectric.buildActivity(MessengerActivity.class, toChat).setup();
        MessengerActivity chat = chatScreen.get();
        // Waits for Ann's older message; Bob's newer one is checked in the assertion that follows.
        List<String> shown = showUntil(chat, "Hello Bob");
        assertTrue(shown.toString(), shown.contains("Hi Ann, are you coming?") && shown.contains("Hello Bob"));
        // unreadCount is read as Ann, so it reaches 0 only once opening the chat has marked the
        // room read for her.
        showUntil(() -> call(ann, "GET", "rooms/" + roomId, null).getAsJsonObject().get("unreadCount").getAsInt() == 0);
        assertEquals("read on opening", 0, call(ann, "GET", "rooms/" + roomId, null).getAsJsonObject().get("unreadCount").getAsInt());

        ((EditText) chat.findViewById(R.id.et_cmai_message_field)).setText("Yes, at eight");
        chat.findViewById(R.id.iv_btn_send).performClick();
        // Checked through Bob's view of the room, so the message must have gone through the
        // backend, not just into Ann's list.
        showUntil(() -> call(bob, "GET", "rooms/" + roomId, null).toString().contains("Yes, at eight"));
        JsonObject atBob = call(bob, "GET", "rooms/" + roomId, null).getAsJsonObject();
        assertEquals("Yes, at eight", atBob.getAsJsonObject("lastMessage").get("body").getAsString());
        // senderId must equal Ann's uid, showing the message was sent as the signed-in user.
        assertEquals(ann, atBob.getAsJsonObject("lastMessage").get("senderId").getAsString());

        // Ann's copy sent from her other device and Bob's two answers reach the chat in one batch
        send(ann, roomId, "Sent from my tablet");
        send(bob, roomId, "Great");
        // The returned message, with its id, is kept so it can be edited and written back below.
        JsonObject seeYou = send(bob, roomId, "See you");
        // Only Bob's two messages are awaited; the tablet copy is never asserted.
        showUntil(() -> texts(chat.getWindow().getDecorView()).containsAll(List.of("Great", "See you")));
        shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Yes, at eight") && shown.contains("Great") && shown.contains("See you"));

        // Bob's last message, edited on the server once Ann has left the chat, is the inbox's preview of the conversation
        // leaving marks the room read; the server's room that answers it (with the message as it was) gets in before
        // the edit: the screen's clock moves on often, so that no frame due holds it back on the main thread
        chatScreen.pause().stop().destroy();
        // Each show(100) advances the backend by 100 ms and the main looper by 200 ms. Fifteen of
        // them give 1.5 s of backend time and 3 s of main-looper time, in small steps.
        for (int i = 0; i < 15; i++) show(100);
        seeYou.addProperty("body", "See you at the station");
        // The edited JSON is written straight into the Firestore document
        // rooms/{roomId}/messages/{id} rather than through call. The inbox preview can therefore
        // change only through the app's own updates.
        FirebaseFirestore.getInstance().setDocumentFromJson("rooms/" + roomId + "/messages/" + seeYou.get("id").getAsString(), seeYou.toString());
        showUntil(() -> texts(inbox).contains("See you at the station"));
        assertTrue(texts(inbox).toString(), texts(inbox).contains("See you at the station"));
    }

    /**
     * Bob creates the room after Ann is signed in, so it reaches her as a request whose status
     * stays "pending" until she accepts it in the chat.
     */
    @Test
    public void aMessageRequestIsAcceptedFromTheRequestList() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        MainActivity map = signIn();
        String roomId = room(bob, ann);
        send(bob, roomId, "Hi, I saw your event");
        show(1500);

        View sheet = openInbox(map);
        sheet.findViewById(R.id.buttonRequest).performClick();
        Intent toRequests = nextStarted(map);
        assertEquals(RoomTypedListActivity.class.getName(), toRequests.getComponent().getClassName());
        RoomTypedListActivity requests = Robolectric.buildActivity(RoomTypedListActivity.class, toRequests).setup().get();
        // Unlike openRequests, this path also asserts which activity class the inbox's request
        // button started.
        showUntil(requests, "Bob Martin");
        MessengerActivity chat = openRequestChat(requests);
        assertEquals("pending", call(ann, "GET", "rooms/" + roomId, null).getAsJsonObject().get("status").getAsString());

        chat.findViewById(R.id.buttonAccept).performClick();
        // Waits for any change away from pending, so a wrong new status fails on the assert with
        // its value instead of only timing out.
        showUntil(() -> !"pending".equals(status(ann, roomId)));
        assertEquals("accepted", call(ann, "GET", "rooms/" + roomId, null).getAsJsonObject().get("status").getAsString());
    }

    /**
     * The input holds only spaces. After the click and 1.5 s of backend time, Bob's lastMessage
     * must still be the earlier "Hello Bob".
     */
    @Test
    public void anEmptyMessageIsNotSent() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String roomId = room(ann, bob);
        send(ann, roomId, "Hello Bob");
        MainActivity map = signIn();

        MessengerActivity chat = openChat(map, "Bob Martin", "Hello Bob");
        ((EditText) chat.findViewById(R.id.et_cmai_message_field)).setText("   ");
        chat.findViewById(R.id.iv_btn_send).performClick();
        // A fixed wait, since no change is expected. A message sent by mistake is caught only if
        // it lands within this time.
        show(1500);
        JsonObject atBob = call(bob, "GET", "rooms/" + roomId, null).getAsJsonObject();
        assertEquals("Hello Bob", atBob.getAsJsonObject("lastMessage").get("body").getAsString());
    }

    @Test
    public void aMessageRequestIsDeclinedFromTheRequestList() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        MainActivity map = signIn();
        String roomId = room(bob, ann);
        send(bob, roomId, "Hi, I saw your event");
        show(1500);

        RoomTypedListActivity requests = openRequests(map);
        MessengerActivity chat = openRequestChat(requests);

        chat.findViewById(R.id.buttonDecline).performClick();
        showUntil(() -> !"pending".equals(status(ann, roomId)));
        assertEquals("rejected", status(ann, roomId));
        // The chat closing is read from isFinishing, since the test never drives its lifecycle
        // further.
        assertTrue("the declined chat closes", chat.isFinishing());
        // The request list drops the row asynchronously after the status changes, so it is waited
        // for separately.
        List<String> shown = showUntilGone(requests, "Bob Martin");
        assertFalse(shown.toString(), shown.contains("Bob Martin"));
    }

    /** A message request archived from its chat's menu trades the request's hint for the message input. */
    @Test
    public void aMessageRequestArchivedFromTheChatShowsTheMessageInput() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        MainActivity map = signIn();
        String roomId = room(bob, ann);
        send(bob, roomId, "Hi, I saw your event");
        show(1500);

        MessengerActivity chat = openRequestChat(openRequests(map));
        View hint = chat.findViewById(R.id.containerRequest);
        View input = chat.findViewById(R.id.et_cmai_message_field);
        // isShown is true only when the view and every ancestor are visible and attached, so it
        // matches what the user sees.
        assertTrue("the request's hint shows", hint.isShown() && !input.isShown());

        // The settings button opens the chat's menu; the 300 ms lets it appear before tapMenuItem
        // is given the item's id.
        chat.findViewById(R.id.btn_setting).performClick();
        show(300);
        tapMenuItem(R.id.menuArchive);
        // Waits for the backend and the screen together, since the status may land before the
        // views swap.
        showUntil(() -> "archived".equals(status(ann, roomId)) && !hint.isShown() && input.isShown());
        assertEquals("archived", status(ann, roomId));
        assertFalse("the request's hint is gone", hint.isShown());
        assertTrue("the chat takes messages", input.isShown());
    }

    /**
     * A long click on the inbox row opens the row's menu. Archiving must move the room from
     * accepted to archived, take its row out of the inbox and reveal the archived list's button.
     */
    @Test
    public void aConversationArchivedFromTheInboxShowsInTheArchivedList() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String roomId = room(ann, bob);
        send(ann, roomId, "Hello Bob");
        MainActivity map = signIn();

        View sheet = openInbox(map);
        rowOf(sheet, "Bob Martin").performLongClick();
        tapMenuItem(R.id.menuArchive);
        // Rooms Ann creates read as "accepted", so leaving that state marks the archive taking
        // effect.
        showUntil(() -> !"accepted".equals(status(ann, roomId)));
        assertEquals("archived", status(ann, roomId));
        List<String> inbox = showUntilGone(sheet, "Bob Martin");
        assertFalse(inbox.toString(), inbox.contains("Bob Martin"));

        View archived = sheet.findViewById(R.id.imageViewArchived);
        // The button may appear only after the sheet refreshes, so it is waited for before being
        // clicked.
        showUntil(archived::isShown);
        assertTrue("the archived conversations' button shows", archived.isShown());
        archived.performClick();
        Intent toArchived = nextStarted(map);
        assertEquals(RoomTypedListActivity.class.getName(), toArchived.getComponent().getClassName());
        RoomTypedListActivity list = Robolectric.buildActivity(RoomTypedListActivity.class, toArchived).setup().get();
        List<String> shown = showUntil(list, "Bob Martin");
        assertTrue(shown.toString(), shown.contains("Bob Martin"));
    }

    /**
     * The room is archived through the backend before sign-in. In the archived list, the same
     * menuArchive item then brings the room back to "accepted".
     */
    @Test
    public void anArchivedConversationIsUnarchivedFromTheArchivedList() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String roomId = room(ann, bob);
        send(ann, roomId, "Hello Bob");
        call(ann, "POST", "rooms/" + roomId + "/archive", null);
        MainActivity map = signIn();

        View sheet = openInbox(map);
        sheet.findViewById(R.id.imageViewArchived).performClick();
        RoomTypedListActivity list = Robolectric.buildActivity(RoomTypedListActivity.class,
                nextStarted(map)).setup().get();
        showUntil(list, "Bob Martin");
        rowOf(list.getWindow().getDecorView(), "Bob Martin").performLongClick();
        tapMenuItem(R.id.menuArchive);
        showUntil(() -> !"archived".equals(status(ann, roomId)));
        assertEquals("accepted", status(ann, roomId));
        List<String> shown = showUntilGone(list, "Bob Martin");
        assertFalse(shown.toString(), shown.contains("Bob Martin"));
        // The inbox sheet is still attached under the archived list, so its row returning shows
        // the unarchive reached the inbox too.
        showUntil(() -> texts(sheet).contains("Bob Martin"));
        assertTrue(texts(sheet).toString(), texts(sheet).contains("Bob Martin"));
    }

    @Test
    public void aConversationIsDeletedFromTheInbox() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String roomId = room(ann, bob);
        send(ann, roomId, "Hello Bob");
        MainActivity map = signIn();

        View sheet = openInbox(map);
        rowOf(sheet, "Bob Martin").performLongClick();
        tapMenuItem(R.id.menuDelete);
        // The delete item asks for confirmation, and the dialog appears after the menu tap, so the
        // latest shown dialog is waited for.
        showUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Here the negative button is the one that goes on with the deletion, as the room leaving
        // the backend afterwards shows.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // GET rooms returns all of Ann's rooms; the check is a plain search of its JSON text for
        // the room id.
        showUntil(() -> !call(ann, "GET", "rooms", null).toString().contains(roomId));
        assertFalse("the room is gone from my rooms", call(ann, "GET", "rooms", null).toString().contains(roomId));
        List<String> shown = showUntilGone(sheet, "Bob Martin");
        assertFalse(shown.toString(), shown.contains("Bob Martin"));
    }

    /**
     * The same menuBlock item is tapped twice. First it adds Bob to Ann's blocked users and hides
     * the send button; then it removes him and the button returns.
     */
    @Test
    public void theOtherUserIsBlockedAndUnblockedFromTheChatMenu() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String roomId = room(ann, bob);
        send(ann, roomId, "Hello Bob");
        MainActivity map = signIn();
        MessengerActivity chat = openChat(map, "Bob Martin", "Hello Bob");

        chat.findViewById(R.id.btn_setting).performClick();
        show(300);
        tapMenuItem(R.id.menuBlock);
        // contains(bob) searches the whole JSON text of the blocked list for Bob's uid.
        showUntil(() -> call(ann, "GET", "me/blocked-users", null).toString().contains(bob)
                && !chat.findViewById(R.id.iv_btn_send).isShown());
        assertTrue(call(ann, "GET", "me/blocked-users", null).toString().contains(bob));
        assertFalse("a blocked user's chat takes no message", chat.findViewById(R.id.iv_btn_send).isShown());

        chat.findViewById(R.id.btn_setting).performClick();
        show(300);
        tapMenuItem(R.id.menuBlock);
        // An empty list means unblocked here only because Bob is the one user this test blocks.
        showUntil(() -> call(ann, "GET", "me/blocked-users", null).getAsJsonArray().size() == 0
                && chat.findViewById(R.id.iv_btn_send).isShown());
        assertEquals(0, call(ann, "GET", "me/blocked-users", null).getAsJsonArray().size());
        assertTrue("the chat takes messages again", chat.findViewById(R.id.iv_btn_send).isShown());
    }

    @Test
    public void messagesTypedWhileTheFirstIsBeingSentAllShowAndAreSent() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String carl = SignedIn.addUser(CARL, "Carl Dupont", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String roomId = room(ann, carl);
        send(ann, roomId, "Free tonight?");
        MainActivity map = signIn();
        MessengerActivity chat = openChat(map, "Carl Dupont", "Free tonight?");
        // Carl's unread count before the burst is recorded, so the check below counts only the
        // three new messages.
        int unread = call(carl, "GET", "rooms/" + roomId, null).getAsJsonObject().get("unreadCount").getAsInt();

        // a slow network: the first message is still on its way while the next ones are typed
        TestCkApplication.backend.holdMessagesForTest(true);
        // Each message is typed and sent 600 ms apart while the backend holds messages, so the
        // second and third are sent before the first has been answered.
        List<String> typed = List.of("Yes", "There is a concert", "at nine");
        for (String text : typed) {
            ((EditText) chat.findViewById(R.id.et_cmai_message_field)).setText(text);
            chat.findViewById(R.id.iv_btn_send).performClick();
            show(600);
        }
        // All three must show in Ann's chat while still held, so the chat lists messages before
        // the backend accepts them.
        showUntil(() -> texts(chat.getWindow().getDecorView()).containsAll(typed));
        assertTrue(texts(chat.getWindow().getDecorView()).toString(), texts(chat.getWindow().getDecorView()).containsAll(typed));

        // Releasing lets the held messages through. If Carl had 1 unread before, he must reach
        // exactly 4, and lastMessage must be the last one typed, showing the order was kept.
        TestCkApplication.backend.holdMessagesForTest(false);
        showUntil(() -> call(carl, "GET", "rooms/" + roomId, null).getAsJsonObject().get("unreadCount").getAsInt() == unread + 3);
        JsonObject atCarl = call(carl, "GET", "rooms/" + roomId, null).getAsJsonObject();
        assertEquals("the three reach Carl", unread + 3, atCarl.get("unreadCount").getAsInt());
        assertEquals("at nine", atCarl.getAsJsonObject("lastMessage").get("body").getAsString());
        List<String> shown = showUntil(chat, "at nine");
        assertTrue(shown.toString(), shown.containsAll(typed));
    }

    // ------------------------------------------------------------------------ helpers

    /** The room's status for the user, at the backend. */
    private static String status(String uid, String roomId) {
        // If the answer has no status field, Gson's get returns null and getAsString throws a
        // NullPointerException.
        return call(uid, "GET", "rooms/" + roomId, null).getAsJsonObject().get("status").getAsString();
    }

    /** Shows the screens until the backend holds the change, at most 10 s. */
    private static void showUntil(BooleanSupplier done) {
        // Screens.until is handed show as the way to move time forward between checks of done.
        Screens.until(MessagingJobsTest::show, done);
    }

    /** Shows the screen until it holds the text (the app's lists load on background threads), at most 10 s. */
    private static List<String> showUntil(Activity screen, String text) {
        // A fresh texts list is returned after the wait, so the caller's assertion message shows
        // the final screen.
        showUntil(() -> texts(screen.getWindow().getDecorView()).contains(text));
        return texts(screen.getWindow().getDecorView());
    }

    /** Shows the screen until the text is gone from it, at most 10 s. */
    private static List<String> showUntilGone(Activity screen, String text) {
        return showUntilGone(screen.getWindow().getDecorView(), text);
    }

    /** Shows the view until the text is gone from it (the rooms' state arrives through the realtime stand-in), at most 10 s. */
    private static List<String> showUntilGone(View root, String text) {
        showUntil(() -> !texts(root).contains(text));
        return texts(root);
    }

    /** The next screen the activity starts. */
    private static Intent nextStarted(Activity activity) {
        // Screens.nextStarted is given show so it can keep time moving until the activity has
        // started something.
        return Screens.nextStarted(activity, MessagingJobsTest::show);
    }

    /** The room of the two users, made by the first through the backend (as their app would). */
    private static String room(String creator, String other) {
        JsonObject body = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(other);
        body.add("userIds", ids);
        // Posts {"userIds":[other]} to rooms/join as the creator and returns the id of the room in
        // the answer; the creator itself is not listed, since it is the caller.
        return call(creator, "POST", "rooms/join", body).getAsJsonObject().get("id").getAsString();
    }

    /** A message the user sends from their own app; the message as the backend holds it. */
    private static JsonObject send(String sender, String roomId, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("body", text);
        JsonObject body = new JsonObject();
        body.add("message", message);
        // Posts {"message":{"body":text}} as the sender and returns the whole answer object, whose
        // id the chat test uses to write an edit back.
        return call(sender, "POST", "rooms/" + roomId + "/messages", body).getAsJsonObject();
    }

    /** A request to the backend stand-in as the given user; its answer. */
    static JsonElement call(String uid, String method, String path, JsonElement body) {
        // A null body stays null rather than becoming the string "null", so GET requests go out
        // with no body.
        return Screens.call(method, path, uid, body == null ? null : body.toString());
    }

    /**
     * Ann signed in on the map. From then on frames are drawn only as the clock moves ({@link #show}):
     * the map's unread badges pulse without end, and running the main looper would not end.
     */
    private static MainActivity signIn() {
        MainActivity map = SignedIn.start().get();
        // With ShadowChoreographer paused, frame callbacks no longer fire on their own; from here
        // on only the idleFor in show runs them.
        ShadowChoreographer.setPaused(true);
        return map;
    }

    /** The map's message drawer: the inbox sheet. */
    /** Opens the conversation with the user named from the inbox, once it shows the text. */
    private static MessengerActivity openChat(MainActivity map, String name, String text) {
        // Clicks the named row, builds the chat from the started intent, and waits for the given
        // text so callers get a chat whose messages have loaded.
        rowOf(openInbox(map), name).performClick();
        MessengerActivity chat = Robolectric.buildActivity(MessengerActivity.class, nextStarted(map)).setup().get();
        showUntil(chat, text);
        return chat;
    }

    /** The inbox's request list, once it shows Bob's request. */
    private static RoomTypedListActivity openRequests(MainActivity map) {
        // Always waits for "Bob Martin", whatever map is passed, so it fits only tests where Bob
        // has sent Ann a request.
        openInbox(map).findViewById(R.id.buttonRequest).performClick();
        RoomTypedListActivity requests = Robolectric.buildActivity(RoomTypedListActivity.class,
                nextStarted(map)).setup().get();
        showUntil(requests, "Bob Martin");
        return requests;
    }

    /** Bob's request opened from the request list, once its message shows. */
    private static MessengerActivity openRequestChat(RoomTypedListActivity requests) {
        rowOf(requests.getWindow().getDecorView(), "Bob Martin").performClick();
        MessengerActivity chat = Robolectric.buildActivity(MessengerActivity.class,
                nextStarted(requests)).setup().get();
        showUntil(chat, "Hi, I saw your event");
        return chat;
    }

    private static View openInbox(MainActivity map) {
        // The drawer click shows the inbox as a DialogFragment tagged "RoomFragment", found by
        // that tag below.
        map.findViewById(R.id.container_drawer_message).performClick();
        show(1500);
        FragmentManager fm = map.getSupportFragmentManager();
        // Both the fragment and its dialog are awaited, because the fragment can be found by its
        // tag before its dialog has been created.
        showUntil(() -> fm.findFragmentByTag("RoomFragment") != null
                && ((DialogFragment) fm.findFragmentByTag("RoomFragment")).getDialog() != null);
        DialogFragment inbox = (DialogFragment) fm.findFragmentByTag("RoomFragment");
        assertNotNull(inbox);
        // The dialog's own decor view is returned, because the sheet lives in a separate window
        // from the map's.
        return inbox.getDialog().getWindow().getDecorView();
    }

    /** Lets the backend answer, then draws a few frames (layouts, lists). */
    private static void show(long millis) {
        // Backend time comes first so its answers are ready; the 200 ms of main-looper time then
        // runs their callbacks and, with the Choreographer paused, the frames they post.
        SignedIn.idle(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The list row (a direct child of its list) that shows the text, once shown (at most 10 s). */
    private static View rowOf(View root, String text) {
        // Waits on find rather than texts, so only a shown view whose text equals the given one
        // counts.
        showUntil(() -> find(root, text) != null);
        View v = find(root, text);
        assertNotNull(text + " in " + texts(root), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        // Depth-first search, children in order, returning the first shown TextView whose text
        // equals the given one exactly; "Bob" would not match "Bob Martin".
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
