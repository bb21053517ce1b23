/*
 * Drives the app through Robolectric from its first screen: each test builds activities, clicks
 * their views and follows the intents they start. It then checks the next screen's class and the
 * user record the backend holds. nextScreen waits for the next started screen with SignedIn::idle,
 * and backendUser reads a user's record as JSON. signInScreen keeps the sign-in screen's
 * controller in the static authScreen. leaveTheSignInScreen pauses and stops that screen and
 * unpauses frames; it runs after every test and is also called inside one test before a link is
 * opened.
 */
package com.sytazo.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.application.CkApplication;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.ui.auth.AuthActivity;
import com.sytazo.app.ui.deeplink.DeepLinkActivity;
import com.sytazo.app.ui.onboarding.OnboardingActivity;
import com.sytazo.app.ui.profile.ProfileActivity;

import app.onboarding2.OnboardingFragment;
import app.onboarding2.OnboardingInterestFragment;
import app.onboarding2.OnboardingUserTypeFragment;

import com.facebook.login.LoginManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign-in (Google, Facebook, e-mail link), a new user's onboarding, deep links; each from the
 * app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    @Test
    public void aNewUserGoesThroughOnboardingToTheMapWithTheAnswersSaved() {
        // a friend's invitation link left their id as the install referrer
        String referrer = SignedIn.addUser("rita@example.com", "Rita Referrer", "");
        // The helper only builds the onboarding activity and does not create it. The referral and
        // the permissions are put in place first, and the activity is then rebuilt and set up from
        // the same intent.
        OnboardingActivity onboarding = newGoogleUserAtOnboarding("nina@example.com", "nina");
        CkApplication app = (CkApplication) onboarding.getApplication();
        // The referrer is stored before the onboarding screen is set up, and the saved user's
        // referrerId is expected to equal it.
        app.component().sharedPreferences().setReferral(referrer);
        // the user allows location, notifications and contacts when the system asks
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS);
        onboarding = Robolectric.buildActivity(OnboardingActivity.class, onboarding.getIntent()).setup().get();
        SignedIn.idle(300);
        // the user-type page's gradients loop without end: frames run only when asked for
        ShadowChoreographer.setPaused(true);

        ViewPager pager = onboarding.findViewById(R.id.viewPagerOnboarding);
        Intent next = null;
        String interest = null;
        // Each pass fills the page the pager shows, chosen by the page's type, and presses its
        // continue button. The loop stops once a screen with a component is started, or after 15
        // passes.
        for (int step = 0; step < 15 && next == null; step++) {
            Fragment page = onboarding.pagerAdapter.getItem(pager.getCurrentItem());
            View root = page.requireView();
            if (page instanceof OnboardingFragment) {
                ((EditText) root.findViewById(R.id.editText_name)).setText("Nina Newcomer");
                root.findViewById(R.id.buttonFemale).performClick();
                root.findViewById(R.id.editText_birthday).performClick();
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                // DatePickerDialog months count from zero, so 2 is March; that is why the saved
                // birthday is expected as 21/03/1994.
                picker.updateDate(1994, 2, 21);
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (page instanceof OnboardingUserTypeFragment) {
                root.findViewById(R.id.containerPro).performClick();
            } else if (page instanceof OnboardingInterestFragment) {
                ChipGroup chips = root.findViewById(R.id.chipGroupInterest);
                // Starts from the third chip. If that one is already checked, the loop tries child
                // 0, 1 and so on until it finds an unchecked chip to click.
                Chip chip = (Chip) chips.getChildAt(2);
                for (int i = 0; chip.isChecked(); i++) {
                    chip = (Chip) chips.getChildAt(i); // one not chosen already (the default interest is)
                }
                chip.performClick();
                // The chip's tag is the interest value later looked for in the saved interests
                // array.
                interest = (String) chip.getTag();
                assertTrue("the chip is chosen; checkable: " + chip.isCheckable() + ", chips: " + chips.getChildCount()
                        + ", group checked: " + chips.getCheckedChipIds(), chip.isChecked());
            }
            // Onboarding pages use one of two ids for their continue button, so the other is tried
            // when the first is missing.
            View proceed = root.findViewById(R.id.buttonContinue);
            if (proceed == null) {
                proceed = root.findViewById(R.id.continueButton);
            }
            proceed.performClick();
            SignedIn.idle(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Started intents that have no component are skipped, because only an explicit screen
            // change ends the loop.
            next = shadowOf(onboarding).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(onboarding).getNextStartedActivity();
            }
        }
        // If the 15 passes end without a screen change, nextScreen is given one more chance to
        // wait for it.
        if (next == null) {
            next = nextScreen(onboarding);
        }
        assertNotNull("onboarding hands over to the map", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Reads the backend record for the uid that SignedIn.uid gives for the address used at
        // sign-in.
        JsonObject saved = backendUser(SignedIn.uid("nina@example.com"));
        assertTrue(saved.toString(), saved.get("onboarded").getAsBoolean());
        assertEquals("Nina Newcomer", saved.get("name").getAsString());
        assertEquals("female", saved.get("gender").getAsString());
        assertEquals("21/03/1994", saved.get("birthday").getAsString());
        assertTrue(saved.toString(), saved.getAsJsonArray("interests").toString().contains("\"" + interest + "\""));
        assertTrue("POST me/pro", saved.getAsJsonObject("roles").has("pro"));
        assertEquals("POST me/referrals", referrer, saved.get("referrerId").getAsString());
    }

    @Test
    public void signsInWithFacebookToTheMap() {
        // The backend user is keyed by the uid that FirebaseAuth.uid builds from the Facebook
        // provider id and "fb-1001". It is already onboarded, and this test expects the map rather
        // than onboarding.
        String uid = TestCkApplication.backend.addUser(FirebaseAuth.uid(FacebookAuthProvider.PROVIDER_ID, "fb-1001"),
                "{\"name\":\"Fabio Book\",\"email\":\"fabio@example.com\",\"onboarded\":true,\"gender\":\"male\"}");
        AuthActivity auth = signInScreen();
        // Sets the account that the Facebook button will sign in with.
        LoginManager.setChosenAccount("fb-1001", "Fabio Book", "fabio@example.com");
        auth.findViewById(R.id.login_btn_facebook).performClick();
        Intent next = nextScreen(auth);

        assertNotNull("the sign-in screen hands over once the backend has logged the user in", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The signed-in user's uid must be the same uid addUser returned.
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        MainActivity map = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        CkApplication app = (CkApplication) map.getApplication();
        // Waits, idling with SignedIn::idle, until the session manager has a current user named
        // Fabio Book.
        Screens.until(SignedIn::idle, () -> app.component().sessionManager().getCurrentUser() != null
                && "Fabio Book".equals(app.component().sessionManager().getCurrentUser().getName()));
        assertEquals("Fabio Book", app.component().sessionManager().getCurrentUser().getName());
    }

    @Test
    public void signsInWithAnEmailLinkOpenedThroughTheDeepLinkScreen() {
        AuthActivity auth = signInScreen();
        Dialog sheet = emailSheet(auth);
        ((EditText) sheet.findViewById(R.id.editTextTextEmailAddress2)).setText("emma.link@example.com");
        sheet.findViewById(R.id.buttonSend).performClick();
        // Waits for both results of the send: the last sent sign-in address must match, and the
        // sheet's title must read as sent.
        Screens.until(SignedIn::idle, () -> "emma.link@example.com".equals(FirebaseAuth.getLastSentSignInEmail())
                && auth.getString(R.string.login_magic_link_sent_title).equals(((TextView) sheet.findViewById(R.id.textView45)).getText().toString()));
        // The link is read only after the wait, once the send has finished.
        String link = FirebaseAuth.getLastSentSignInLink();
        assertEquals("emma.link@example.com", FirebaseAuth.getLastSentSignInEmail());
        assertEquals(auth.getString(R.string.login_magic_link_sent_title),
                ((TextView) sheet.findViewById(R.id.textView45)).getText().toString());

        // the user leaves for their mail app and opens the link there
        leaveTheSignInScreen();
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Naming DeepLinkActivity makes the intent explicit, so the link reaches that screen.
        open.setClassName(auth, DeepLinkActivity.class.getName());
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, open).setup().get();
        Intent toAuth = nextScreen(deepLink);
        assertEquals(AuthActivity.class.getName(), toAuth.getComponent().getClassName());
        // A new sign-in activity is built from the intent the deep-link screen forwarded, and that
        // activity finishes the sign-in.
        AuthActivity completing = Robolectric.buildActivity(AuthActivity.class, toAuth).setup().get();
        Intent next = nextScreen(completing);

        assertNotNull("the link signs the user in", next);
        // A new account is sent to onboarding, so only the end of the class name is checked.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("OnboardingActivity"));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        JsonObject created = backendUser(uid);
        // backendUser returns null when the backend has no record, so this assertion shows whether
        // auth/login created one.
        assertNotNull("POST auth/login made the account", created);
        assertEquals("emma.link@example.com", created.get("email").getAsString());
    }

    @Test
    public void anEmailLinkThatReachesTheOpenSignInScreenSignsIn() {
        AuthActivity auth = signInScreen();
        Dialog sheet = emailSheet(auth);
        ((EditText) sheet.findViewById(R.id.editTextTextEmailAddress2)).setText("eli.link@example.com");
        sheet.findViewById(R.id.buttonSend).performClick();
        Screens.until(SignedIn::idle, () -> "eli.link@example.com".equals(FirebaseAuth.getLastSentSignInEmail()));

        // the link is handed to the sign-in screen that is still open
        authScreen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(FirebaseAuth.getLastSentSignInLink())));
        // newIntent delivers the link to the activity already held in authScreen, which is the
        // same instance as auth, so the next screen is taken from it.
        Intent next = nextScreen(auth);

        assertNotNull("the new link signs the user in", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("OnboardingActivity"));
    }

    @Test
    public void aDeepLinkOpensTheProfileItNamesWhenSignedIn() {
        // The third argument adds extra JSON fields to the user record, here an interest and an
        // interests list.
        String host = SignedIn.addUser("hugo@example.com", "Hugo Host", "\"interest\":\"chatting\",\"interests\":[\"chatting\"]");
        MainActivity map = SignedIn.start().get();
        // The link's last path segment is the uid that addUser returned.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/users/" + host));
        open.setClassName(map, DeepLinkActivity.class.getName());
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, open).setup().get();
        Intent next = nextScreen(deepLink);

        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        Screens.until(SignedIn::idle, () -> shows(profile.getWindow().getDecorView(), "Hugo Host"));
        assertTrue("the profile shows Hugo", shows(profile.getWindow().getDecorView(), "Hugo Host"));
    }

    @Test
    public void aDeepLinkOpensTheSignInScreenWhenSignedOut() {
        // With nobody signed in, the deep-link screen must send the user to sign-in.
        FirebaseAuth.getInstance().signOut();
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/users/someone"));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, open).setup().get();
        Intent next = nextScreen(deepLink);

        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // The forwarded intent carries the same data Uri, so the link can be opened after sign-in.
        assertEquals("the link is kept for after sign-in", open.getData(), next.getData());
        assertTrue(deepLink.isFinishing());
    }

    @Test
    public void anEmptyOrMalformedEmailIsRefused() {
        AuthActivity auth = signInScreen();
        Dialog sheet = emailSheet(auth);
        EditText email = sheet.findViewById(R.id.editTextTextEmailAddress2);
        View send = sheet.findViewById(R.id.buttonSend);
        // The send button is judged right after the sheet opens, before any text has been typed.
        assertFalse("nothing typed: send is off", send.isEnabled());
        email.setText("emma.link@example");
        assertFalse("malformed: send is off", send.isEnabled());
        // Typing a malformed address makes the error text visible, not only disables sending.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.textViewError).getVisibility());
        email.setText("noa@example@com");
        assertEquals(auth.getString(R.string.auth_invalide_email), ((TextView) sheet.findViewById(R.id.textViewError)).getText().toString());
        // An address of spaces only counts as blank and must also keep send disabled.
        email.setText("   ");
        assertFalse("blank: send is off", send.isEnabled());
    }

    // ------------------------------------------------------------------------------------ helpers

    /** The sign-in screen of the test, left (stopped) at its end as when the user leaves the app. */
    private static ActivityController<AuthActivity> authScreen;

    /**
     * Runs after each test, and is also called directly once so the sign-in screen is stopped
     * before the mail link opens.
     */
    @After
    public void leaveTheSignInScreen() {
        // Undoes the frame pause set by the onboarding test, so later tests run frames again.
        ShadowChoreographer.setPaused(false);
        if (authScreen != null) {
            authScreen.pause().stop();
            // Clearing the field makes a second call do nothing, such as the one after a test that
            // already left the screen.
            authScreen = null;
        }
    }

    /** The launcher with nobody signed in hands over to the sign-in screen. */
    private static AuthActivity signInScreen() {
        // Signing out first makes the launcher route to sign-in, whatever an earlier test left
        // signed in.
        FirebaseAuth.getInstance().signOut();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-thread work so the launcher has started its next screen before
        // nextScreen looks for it.
        ShadowLooper.idleMainLooper();
        Intent toAuth = nextScreen(launcher);
        assertEquals(AuthActivity.class.getName(), toAuth.getComponent().getClassName());
        // The controller is kept, not only the activity, so that leaveTheSignInScreen can pause
        // and stop it and newIntent can reach it.
        authScreen = Robolectric.buildActivity(AuthActivity.class, toAuth).setup();
        return authScreen.get();
    }

    /** The e-mail button opens the magic-link sheet. */
    private static Dialog emailSheet(AuthActivity auth) {
        auth.findViewById(R.id.login_btn_email).performClick();
        ShadowLooper.idleMainLooper();
        // Takes the most recent dialog shown after the click, and expects it to be showing.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** A Google account the backend does not know signs in and is handed to onboarding. */
    private static OnboardingActivity newGoogleUserAtOnboarding(String email, String name) {
        AuthActivity auth = signInScreen();
        GoogleSignIn.setChosenAccount(email, name);
        auth.findViewById(R.id.login_btn_google).performClick();
        ShadowLooper.idleMainLooper();
        // The Google button starts an activity for a result. The test answers that request with
        // RESULT_OK, passing the request intent back as the result data.
        ShadowActivity.IntentForResult signIn = shadowOf(auth).getNextStartedActivityForResult();
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        Intent next = nextScreen(auth);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // Returns the activity built but not created, so that callers can prepare state before
        // setting it up.
        return Robolectric.buildActivity(OnboardingActivity.class, next).get();
    }

    /** The next of the app's screens the activity starts, waiting for the backend (as StartTest does). */
    static Intent nextScreen(Activity activity) {
        // Waits for the next started screen, with SignedIn::idle as the way to let work run
        // between checks.
        return Screens.nextStarted(activity, SignedIn::idle);
    }

    static JsonObject backendUser(String uid) {
        String json = TestCkApplication.backend.user(uid);
        // Returns null when the backend has no record for the uid; otherwise returns the record
        // parsed as a JSON object.
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    /** Whether a shown TextView under the view holds the text. */
    static boolean shows(View view, String text) {
        // Any text under the view that contains the given text matches, so a longer label that
        // includes it also counts.
        return Screens.texts(view).stream().anyMatch(shown -> shown.contains(text));
    }
}
