/*
 * Two Robolectric tests of the app's start path, plus the polling helper that SignedIn and
 * StartCommand also use. The first test runs signed out and drives the launcher, the sign-in
 * screen and the Google result by hand. The second prepares a user who signed in before, and
 * checks that the launcher stays on the map with that user loaded. nextStartedActivity bridges
 * main-looper work and backend answers on other threads by polling against a deadline.
 */
package com.sytazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.sytazo.app.application.CkApplication;
import com.sytazo.app.ui.auth.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: the launcher activity, with nobody signed in, hands over to the sign-in screen,
 * where signing in with Google logs the user in at the backend and leaves the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnTheSignInScreenAndSignsInWithGoogle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the looper so that any posted hand-over from the launcher happens before the
        // started intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        // The account is chosen before the click, so the picker's result carries it.
        GoogleSignIn.setChosenAccount("ann@example.com", "Ann Example");
        auth.findViewById(R.id.login_btn_google).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult signIn = shadowOf(auth).getNextStartedActivityForResult();
        // Checks the request code the sign-in screen uses for its Google request.
        assertEquals(3333, signIn.requestCode);
        // The request's own intent is returned as the RESULT_OK data, which completes the Google
        // step.
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);

        Intent afterSignIn = nextStartedActivity(auth);
        assertNotNull("the sign-in screen hands over once the backend has logged the user in", afterSignIn);
        // The Firebase user is the chosen account, which shows that the result reached the
        // sign-in.
        assertEquals("ann@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        String screen = afterSignIn.getComponent().getClassName();
        // Either the map or onboarding counts as leaving the sign-in screen; the assertion message
        // names the screen actually reached.
        assertTrue(screen, screen.equals(MainActivity.class.getName()) || screen.endsWith("OnboardingActivity"));
    }

    @Test
    public void signedInTheLauncherShowsTheMapWithTheUserLoadedFromTheBackend() {
        SignedIn.signedInBefore(SignedIn.EMAIL, SignedIn.NAME);
        MainActivity map = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1.5 s of looping lets the profile load from the backend.
        SignedIn.idle(1500);
        Intent next = shadowOf(map).getNextStartedActivity();
        // No app screen may have been started, though an intent without a component is allowed; on
        // failure, the message shows the intent.
        assertTrue(String.valueOf(next), next == null || next.getComponent() == null);
        CkApplication app = (CkApplication) map.getApplication();
        // The name checked is the one in the backend record, which shows the session was filled
        // from the backend.
        assertEquals(SignedIn.NAME, app.component().sessionManager().getCurrentUser().getName());
        // isShown holds only when the create button and all its ancestors are visible, so the
        // map's UI is up and the launcher has not finished itself.
        assertTrue(map.findViewById(R.id.fabCreate).isShown() && !map.isFinishing());
    }

    /**
     * Runs the main looper until the activity starts another of the app's screens (the backend
     * answers on its own threads); the system's screens it asks for on the way (Google's account
     * picker, a permission request) are passed over.
     */
    static Intent nextStartedActivity(Activity activity) {
        // A 30 s deadline in nanoseconds: 30 × 10^9.
        long end = System.nanoTime() + 30_000_000_000L;
        Intent next = null;
        while (next == null && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
            // Component-less intents are drained in the same pass, so one call can skip several of
            // them.
            while (next != null && next.getComponent() == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Sleeps only when nothing was found, giving other threads 20 ms to post before the
            // next looper pass; once the deadline passes, null is returned.
            if (next == null) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return next;
    }
}
