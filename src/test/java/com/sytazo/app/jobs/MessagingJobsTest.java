package com.sytazo.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Messaging (issue 13, jobs.md §4): the inbox and its search, requests and archives, chatting. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {

    private static final String BOB = "bob@example.com";
    private static final String CARL = "carl@example.com";
    /** Anyone may write to the user. */
    private static final String OPEN = "\"settings\":{\"contactableBy\":\"all\"}";

    @Test
    public void theInboxListsMyConversationsAndItsSearchFindsOne() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        String carl = SignedIn.addUser(CARL, "Carl Dupont", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String withBob = room(ann, bob);
        send(ann, room(ann, carl), "See you at the bar");
        MainActivity map = signIn();
        send(bob, withBob, "Hi Ann, are you coming?");
        show(1500);
        TextView badge = map.findViewById(R.id.textView_UnreadCount);
        assertEquals("1", badge.getText().toString());

        View sheet = openInbox(map);
        List<String> shown = texts(sheet);
        assertTrue(shown.toString(), shown.contains("Bob Martin") && shown.contains("Carl Dupont"));
        assertTrue(shown.toString(), shown.contains("Hi Ann, are you coming?"));

        ((EditText) sheet.findViewById(R.id.editTextSearch)).setText("carl");
        show(1000);
        shown = texts(sheet);
        assertTrue(shown.toString(), shown.contains("Carl Dupont"));
        assertFalse(shown.toString(), shown.contains("Bob Martin"));
    }

    @Test
    public void chatOpenedFromTheInboxSendsMineAndShowsTheirsLive() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String roomId = room(ann, bob);
        send(ann, roomId, "Hello Bob");
        MainActivity map = signIn();
        send(bob, roomId, "Hi Ann, are you coming?");
        show(1500);

        rowOf(openInbox(map), "Bob Martin").performClick();
        show(300);
        Intent toChat = shadowOf(map).getNextStartedActivity();
        assertEquals(MessengerActivity.class.getName(), toChat.getComponent().getClassName());
        MessengerActivity chat = Robolectric.buildActivity(MessengerActivity.class, toChat).setup().get();
        List<String> shown = showUntil(chat, "Hello Bob");
        assertTrue(shown.toString(), shown.contains("Hi Ann, are you coming?") && shown.contains("Hello Bob"));
        assertEquals("read on opening", 0, call(ann, "GET", "rooms/" + roomId, null).getAsJsonObject().get("unreadCount").getAsInt());

        ((EditText) chat.findViewById(R.id.et_cmai_message_field)).setText("Yes, at eight");
        chat.findViewById(R.id.iv_btn_send).performClick();
        showUntil(() -> call(bob, "GET", "rooms/" + roomId, null).toString().contains("Yes, at eight"));
        JsonObject atBob = call(bob, "GET", "rooms/" + roomId, null).getAsJsonObject();
        assertEquals("Yes, at eight", atBob.getAsJsonObject("lastMessage").get("body").getAsString());
        assertEquals(ann, atBob.getAsJsonObject("lastMessage").get("senderId").getAsString());

        send(bob, roomId, "Great, see you");
        shown = showUntil(chat, "Great, see you");
        assertTrue(shown.toString(), shown.contains("Yes, at eight") && shown.contains("Great, see you"));
    }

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
        show(300);
        Intent toRequests = shadowOf(map).getNextStartedActivity();
        assertEquals(RoomTypedListActivity.class.getName(), toRequests.getComponent().getClassName());
        RoomTypedListActivity requests = Robolectric.buildActivity(RoomTypedListActivity.class, toRequests).setup().get();
        showUntil(requests, "Bob Martin");
        rowOf(requests.getWindow().getDecorView(), "Bob Martin").performClick();
        show(300);
        MessengerActivity chat = Robolectric.buildActivity(MessengerActivity.class,
                shadowOf(requests).getNextStartedActivity()).setup().get();
        showUntil(chat, "Hi, I saw your event");
        assertEquals("pending", call(ann, "GET", "rooms/" + roomId, null).getAsJsonObject().get("status").getAsString());

        chat.findViewById(R.id.buttonAccept).performClick();
        showUntil(() -> !"pending".equals(status(ann, roomId)));
        assertEquals("accepted", call(ann, "GET", "rooms/" + roomId, null).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String roomId = room(ann, bob);
        send(ann, roomId, "Hello Bob");
        MainActivity map = signIn();

        rowOf(openInbox(map), "Bob Martin").performClick();
        show(300);
        MessengerActivity chat = Robolectric.buildActivity(MessengerActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        showUntil(chat, "Hello Bob");
        ((EditText) chat.findViewById(R.id.et_cmai_message_field)).setText("   ");
        chat.findViewById(R.id.iv_btn_send).performClick();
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

        openInbox(map).findViewById(R.id.buttonRequest).performClick();
        show(300);
        RoomTypedListActivity requests = Robolectric.buildActivity(RoomTypedListActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        showUntil(requests, "Bob Martin");
        rowOf(requests.getWindow().getDecorView(), "Bob Martin").performClick();
        show(300);
        MessengerActivity chat = Robolectric.buildActivity(MessengerActivity.class,
                shadowOf(requests).getNextStartedActivity()).setup().get();
        showUntil(chat, "Hi, I saw your event");

        chat.findViewById(R.id.buttonDecline).performClick();
        showUntil(() -> !"pending".equals(status(ann, roomId)));
        assertEquals("rejected", status(ann, roomId));
        assertTrue("the declined chat closes", chat.isFinishing());
        List<String> shown = showUntilGone(requests, "Bob Martin");
        assertFalse(shown.toString(), shown.contains("Bob Martin"));
    }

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
        showUntil(() -> !"accepted".equals(status(ann, roomId)));
        assertEquals("archived", status(ann, roomId));
        List<String> inbox = showUntilGone(sheet, "Bob Martin");
        assertFalse(inbox.toString(), inbox.contains("Bob Martin"));

        View archived = sheet.findViewById(R.id.imageViewArchived);
        assertTrue("the archived conversations' button shows", archived.isShown());
        archived.performClick();
        show(300);
        Intent toArchived = shadowOf(map).getNextStartedActivity();
        assertEquals(RoomTypedListActivity.class.getName(), toArchived.getComponent().getClassName());
        RoomTypedListActivity list = Robolectric.buildActivity(RoomTypedListActivity.class, toArchived).setup().get();
        List<String> shown = showUntil(list, "Bob Martin");
        assertTrue(shown.toString(), shown.contains("Bob Martin"));
    }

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
        show(300);
        RoomTypedListActivity list = Robolectric.buildActivity(RoomTypedListActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        showUntil(list, "Bob Martin");
        rowOf(list.getWindow().getDecorView(), "Bob Martin").performLongClick();
        tapMenuItem(R.id.menuArchive);
        showUntil(() -> !"archived".equals(status(ann, roomId)));
        assertEquals("accepted", status(ann, roomId));
        List<String> shown = showUntilGone(list, "Bob Martin");
        assertFalse(shown.toString(), shown.contains("Bob Martin"));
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
        show(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        showUntil(() -> !call(ann, "GET", "rooms", null).toString().contains(roomId));
        assertFalse("the room is gone from my rooms", call(ann, "GET", "rooms", null).toString().contains(roomId));
        List<String> shown = showUntilGone(sheet, "Bob Martin");
        assertFalse(shown.toString(), shown.contains("Bob Martin"));
    }

    @Test
    public void theOtherUserIsBlockedAndUnblockedFromTheChatMenu() {
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser(BOB, "Bob Martin", OPEN);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, OPEN);
        String roomId = room(ann, bob);
        send(ann, roomId, "Hello Bob");
        MainActivity map = signIn();
        rowOf(openInbox(map), "Bob Martin").performClick();
        show(300);
        MessengerActivity chat = Robolectric.buildActivity(MessengerActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        showUntil(chat, "Hello Bob");

        chat.findViewById(R.id.btn_setting).performClick();
        show(300);
        tapMenuItem(R.id.menuBlock);
        showUntil(() -> call(ann, "GET", "me/blocked-users", null).toString().contains(bob)
                && !chat.findViewById(R.id.iv_btn_send).isShown());
        assertTrue(call(ann, "GET", "me/blocked-users", null).toString().contains(bob));
        assertFalse("a blocked user's chat takes no message", chat.findViewById(R.id.iv_btn_send).isShown());

        chat.findViewById(R.id.btn_setting).performClick();
        show(300);
        tapMenuItem(R.id.menuBlock);
        showUntil(() -> call(ann, "GET", "me/blocked-users", null).getAsJsonArray().size() == 0
                && chat.findViewById(R.id.iv_btn_send).isShown());
        assertEquals(0, call(ann, "GET", "me/blocked-users", null).getAsJsonArray().size());
        assertTrue("the chat takes messages again", chat.findViewById(R.id.iv_btn_send).isShown());
    }

    // ------------------------------------------------------------------------ helpers

    /** The room's status for the user, at the backend. */
    private static String status(String uid, String roomId) {
        return call(uid, "GET", "rooms/" + roomId, null).getAsJsonObject().get("status").getAsString();
    }

    /**
     * Taps an item of the popup menu on screen: an appcompat PopupMenu, whose items are the rows of
     * the list in its popup window.
     */
    private static void tapMenuItem(int itemId) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup menu shows", popup);
        ListView items = (ListView) popup.getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + itemId + " in the popup menu");
    }

    /** Shows the screens until the backend holds the change, at most 10 s. */
    private static void showUntil(java.util.function.BooleanSupplier done) {
        long end = System.nanoTime() + 10_000_000_000L;
        do {
            show(200);
        } while (!done.getAsBoolean() && System.nanoTime() < end);
    }

    /** Shows the screen until the text is gone from it, at most 10 s. */
    private static List<String> showUntilGone(android.app.Activity screen, String text) {
        return showUntilGone(screen.getWindow().getDecorView(), text);
    }

    /** Shows the view until the text is gone from it (the rooms' state arrives through the realtime stand-in), at most 10 s. */
    private static List<String> showUntilGone(View root, String text) {
        long end = System.nanoTime() + 10_000_000_000L;
        List<String> shown;
        do {
            show(200);
            shown = texts(root);
        } while (shown.contains(text) && System.nanoTime() < end);
        return shown;
    }


    /** The room of the two users, made by the first through the backend (as their app would). */
    private static String room(String creator, String other) {
        JsonObject body = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(other);
        body.add("userIds", ids);
        return call(creator, "POST", "rooms/join", body).getAsJsonObject().get("id").getAsString();
    }

    /** A message the user sends from their own app. */
    private static void send(String sender, String roomId, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("body", text);
        JsonObject body = new JsonObject();
        body.add("message", message);
        call(sender, "POST", "rooms/" + roomId + "/messages", body);
    }

    /** A request to the backend stand-in as the given user; its answer. */
    static JsonElement call(String uid, String method, String path, JsonElement body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestCkApplication.backend.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer uid:" + uid);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) in.transferTo(bytes);
            String text = bytes.toString(StandardCharsets.UTF_8);
            if (code >= 400) throw new AssertionError(method + " " + path + ": " + code + " " + text);
            return text.isEmpty() ? null : JsonParser.parseString(text);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ann signed in on the map. From then on frames are drawn only as the clock moves ({@link #show}):
     * the map's unread badges pulse without end, and running the main looper would not end.
     */
    private static MainActivity signIn() {
        MainActivity map = SignedIn.start().get();
        ShadowChoreographer.setPaused(true);
        return map;
    }

    /** The map's message drawer: the inbox sheet. */
    private static View openInbox(MainActivity map) {
        map.findViewById(R.id.container_drawer_message).performClick();
        show(1500);
        DialogFragment inbox = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("RoomFragment");
        assertNotNull(inbox);
        return inbox.getDialog().getWindow().getDecorView();
    }

    /** Lets the backend answer, then draws a few frames (layouts, lists). */
    private static void show(long millis) {
        SignedIn.idle(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Shows the screen until it holds the text (the app's lists load on background threads), at most 10 s. */
    private static List<String> showUntil(android.app.Activity screen, String text) {
        long end = System.nanoTime() + 10_000_000_000L;
        List<String> shown;
        do {
            show(200);
            shown = texts(screen.getWindow().getDecorView());
        } while (!shown.contains(text) && System.nanoTime() < end);
        return shown;
    }

    /** The list row (a direct child of its list) that shows the text. */
    private static View rowOf(View root, String text) {
        View v = find(root, text);
        assertNotNull(text + " in " + texts(root), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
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

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
