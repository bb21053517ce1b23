package com.sytazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.ui.auth.AuthActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The way every job starts: the launcher activity, the sign-in screen, a Google sign-in of a user who
 * signed up and finished onboarding before (added to the backend stand-in), and the map screen the
 * sign-in screen hands over to.
 */
public final class SignedIn {

    public static final String EMAIL = "ann@example.com";
    public static final String NAME = "Ann Example";

    private SignedIn() {
    }

    /** The uid the sign-in stand-in gives a Google account. */
    public static String uid(String email) {
        return FirebaseAuth.uid(GoogleAuthProvider.PROVIDER_ID, email);
    }

    /**
     * Adds another user to the backend, onboarded, near the signed-in user; {@code more} holds extra
     * profile fields ("\"gender\":\"female\"", ...) or is empty. Returns the uid.
     */
    public static String addUser(String email, String name, String more) {
        return TestCkApplication.backend.addUser(uid(email), "{\"name\":\"" + name + "\",\"email\":\"" + email
                + "\",\"onboarded\":true,\"birthday\":\"17/05/1990\",\"gender\":\"female\",\"access\":\"public\","
                + "\"location\":{\"latitude\":48.8766,\"longitude\":2.3744,\"locality\":\"Paris\",\"country\":\"France\","
                + "\"countryCode\":\"FR\",\"locationName\":\"Paris\"}" + (more.isEmpty() ? "" : "," + more) + "}");
    }

    /**
     * The state of an install where this onboarded user signed in before: the user is at the backend
     * and signed in (the Firebase stand-in's Google credential); the launcher then goes to the map.
     */
    public static void signedInBefore(String email, String name) {
        addUser(email, name, "");
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                "google|" + Uri.encode(email) + "|" + Uri.encode(name) + "|" + Uri.encode(email), null));
    }

    /** Signs Ann in from the app's start and returns the map screen, created, started and resumed. */
    public static ActivityController<MainActivity> start() {
        return start("");
    }

    /** As start(), with Ann's profile fields changed by {@code annFields} (e.g. "\"birthday\":null"). */
    public static ActivityController<MainActivity> start(String annFields) {
        addUser(EMAIL, NAME, annFields);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent toAuth = shadowOf(launcher).getNextStartedActivity();
        Intent toMain = signIn(toAuth);
        if (toMain == null) {
            // seen a few times on a loaded machine and not reproduced: the sign-in screen didn't hand over
            // within 30 s. What the app logged and asked of the backend is printed; a new sign-in screen tries again.
            StringBuilder log = new StringBuilder();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(logging.Logger.TAG)) {
                log.append('\n').append(item.msg);
            }
            System.err.println("SignedIn.start: no map after the sign-in; backend requests "
                    + TestCkApplication.backend.requests() + "; app log:" + log);
            toMain = signIn(toAuth);
        }
        assertNotNull("the sign-in screen hands over to the map", toMain);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        idle(500);
        return main;
    }

    /** A Google sign-in of Ann on the sign-in screen; the screen it then starts (null after 30 s). */
    private static Intent signIn(Intent toAuth) {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, toAuth).setup().get();
        GoogleSignIn.setChosenAccount(EMAIL, NAME);
        auth.findViewById(R.id.login_btn_google).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult signIn = shadowOf(auth).getNextStartedActivityForResult();
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        return StartTest.nextStartedActivity(auth);
    }

    /** Runs the main looper for a while, so that the backend's answers (on its own threads) arrive. */
    public static void idle(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        do {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.nanoTime() < end);
        ShadowLooper.idleMainLooper();
    }
}
