package com.sytazo.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.ui.friends.FriendsActivity;
import com.sytazo.app.ui.profile.EditProfileActivity;
import com.sytazo.app.ui.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The jobs of profiles, friends and the account (issue 14), each from the app's start: the map
 * screen's side menu, the profile, the friends screens and the edit-profile screen, with their
 * results read back from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void myProfileShowsMyName() {
        MainActivity map = start();
        ProfileActivity profile = openMyProfile(map);
        assertEquals(SignedIn.NAME, ((TextView) profile.findViewById(R.id.textViewUserName)).getText().toString());
    }

    @Test
    public void editProfileSavesNameAndBio() {
        MainActivity map = start();
        ProfileActivity profile = openMyProfile(map);
        EditProfileActivity edit = open(profile, EditProfileActivity.class, () -> followButton(profile).performClick());
        ((TextView) edit.findViewById(R.id.editText_name)).setText("Ann Edited");
        ((TextView) edit.findViewById(R.id.editText_about)).setText("Walks and coffee");
        edit.findViewById(R.id.btn_save).performClick();
        SignedIn.idle(1500);
        JsonElement me = api("GET", SignedIn.uid(SignedIn.EMAIL), "users/" + SignedIn.uid(SignedIn.EMAIL), null);
        assertEquals("Ann Edited", me.getAsJsonObject().get("name").getAsString());
        assertEquals("Walks and coffee", me.getAsJsonObject().get("about").getAsString());
    }

    @Test
    public void editProfileRefusesATooShortName() {
        MainActivity map = start();
        ProfileActivity profile = openMyProfile(map);
        EditProfileActivity edit = open(profile, EditProfileActivity.class, () -> followButton(profile).performClick());
        ((TextView) edit.findViewById(R.id.editText_name)).setText("An");
        edit.findViewById(R.id.btn_save).performClick();
        SignedIn.idle(1000);
        JsonElement me = api("GET", SignedIn.uid(SignedIn.EMAIL), "users/" + SignedIn.uid(SignedIn.EMAIL), null);
        assertEquals(SignedIn.NAME, me.getAsJsonObject().get("name").getAsString());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void acceptsAFollowRequest() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        api("POST", ann, "users/" + ann, "{\"access\":\"private\"}");
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        api("POST", bob, "users/" + ann + "/follow", "{}");

        View sheet = openSideMenu(map);
        FriendsActivity requests = open(map, FriendsActivity.class, () -> sheet.findViewById(R.id.buttonRequest).performClick());
        View accept = find(requests.findViewById(R.id.recyclerView), R.id.buttonAccept);
        assertNotNull("Bob's request is listed", accept);
        clickable(accept).performClick();
        SignedIn.idle(1500);
        assertTrue(friendIds(ann).contains(bob));
    }

    @Test
    public void unfollowsAFriendFromTheirProfile() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        api("POST", ann, "users/" + bob + "/follow", "{}");

        View sheet = openSideMenu(map);
        FriendsActivity friends = open(map, FriendsActivity.class, () -> sheet.findViewById(R.id.buttonFriends).performClick());
        View row = find(friends.findViewById(R.id.recyclerView), R.id.textView_userName);
        assertNotNull("Bob is listed among the friends", row);
        ProfileActivity profile = open(friends, ProfileActivity.class, () -> rowOf(row).performClick());
        assertEquals("Bob Builder", ((TextView) profile.findViewById(R.id.textViewUserName)).getText().toString());
        followButton(profile).performClick();
        SignedIn.idle(300);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.idle(1500);
        assertFalse(friendIds(ann).contains(bob));
    }

    // ------------------------------------------------------------------------------------ helpers

    /**
     * The signed-in map screen; from here on the choreographer's frames wait for the clock, so that
     * the endless animations of some screens (the side menu's wobbling crown, shimmers) leave the
     * main looper idle, as their frames do on a device between two vsyncs.
     */
    static MainActivity start() {
        System.setProperty("backend.debug", "true");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity map = SignedIn.start().get();
        ShadowChoreographer.setPaused(true);
        return map;
    }

    /** The side menu of the map screen (BottomSheetMain), opened by its drawer button. */
    static View openSideMenu(MainActivity map) {
        map.findViewById(R.id.button_Drawer_Profile).performClick();
        SignedIn.idle(300);
        Fragment sheet = map.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertNotNull("the side menu is shown", sheet);
        return sheet.requireView();
    }

    static ProfileActivity openMyProfile(MainActivity map) {
        View sheet = openSideMenu(map);
        return open(map, ProfileActivity.class, () -> sheet.findViewById(R.id.buttonProfile).performClick());
    }

    static View followButton(ProfileActivity profile) {
        return clickable(profile.findViewById(R.id.buttonFollow));
    }

    /** Runs the click, takes the screen it starts and builds it, then lets the backend answer. */
    static <A extends Activity> A open(Activity from, Class<A> type, Runnable click) {
        click.run();
        Intent next = nextStarted(from);
        assertNotNull(type.getSimpleName() + " is started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        A a = Robolectric.buildActivity(type, next).setup().get();
        SignedIn.idle(1000);
        return a;
    }

    /** Runs the main looper until the activity starts another of the app's screens (as StartTest does). */
    static Intent nextStarted(Activity activity) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            SignedIn.idle(20);
        }
        return null;
    }

    /** The first view with this id under root (laid out first), or null. */
    static View find(View root, int id) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return findIn(root, id);
    }

    private static View findIn(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findIn(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view itself or, for a compound button view, the clickable view inside it. */
    static View clickable(View v) {
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = clickable(g.getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return v;
    }

    /** The list row (the RecyclerView's child) holding this view. */
    static View rowOf(View v) {
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return clickable(row);
    }

    static java.util.List<String> friendIds(String uid) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonElement e : api("GET", uid, "users/" + uid + "/friends", null).getAsJsonArray()) {
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** A call to the backend stand-in as the user with this uid (the state a job leaves there). */
    static JsonElement api(String method, String uid, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestCkApplication.backend.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer uid:" + uid);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) in.transferTo(buf);
            String text = buf.toString(StandardCharsets.UTF_8);
            if (code >= 400) throw new AssertionError(method + " " + path + ": " + code + " " + text);
            return text.isEmpty() ? null : JsonParser.parseString(text);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
