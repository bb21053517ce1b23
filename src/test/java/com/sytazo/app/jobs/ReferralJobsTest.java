/*
 * Drives the referral screens of the running app: each test creates users and referral links by
 * calling the backend directly as those users, then opens the side menu and the referral bottom
 * sheet, and checks both what the sheet shows and what the backend holds afterwards. openReferral
 * and openRedeem chain the taps that reach each sheet. shownSheet waits until a fragment with its
 * view exists under a tag. until keeps running the main looper, because the backend answers on its
 * own threads.
 */
package com.sytazo.app.jobs;

import static com.sytazo.app.jobs.MapJobsTest.call;
import static com.sytazo.app.jobs.MapJobsTest.idle;
import static com.sytazo.app.jobs.MapJobsTest.nextStarted;
import static com.sytazo.app.jobs.MapJobsTest.openMenu;
import static com.sytazo.app.jobs.MapJobsTest.sheet;
import static com.sytazo.app.jobs.MapJobsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.ui.referral.ActivityInvitedFriends;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Referral, rewards and teleport, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobsTest {

    /**
     * The rule object comes from MapJobsTest, so these tests run under the same watcher as the map
     * tests.
     */
    @Rule
    public TestWatcher watcher = MapJobsTest.watcher();

    /** §8.1: a friend joined with my code; the referral sheet shows my code, and I claim the level-1 reward. */
    @Test
    public void referralSheetShowsMyCodeAndClaimsAnEarnedReward() {
        // The friend joins through a direct backend call, not through the UI, so only the sheet's
        // reading of that state is under test here.
        String bob = SignedIn.addUser("bob@example.com", "Bob Friend", "");
        MainActivity map = MapJobsTest.start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        // me/rewards, asked as the signed-in user, carries that user's own code in "code"; posting
        // it to me/referrer/ as bob makes the signed-in user bob's referrer.
        String code = call("GET", "me/rewards", ann, null).get("code").getAsString();
        call("POST", "me/referrer/" + code, bob, null);

        View referral = openReferral(map);
        // The share button's text holds the code only once the sheet's data has loaded, so this
        // wait also waits for the rewards.
        waitForText(map, referral.findViewById(R.id.buttonShare), code);
        // The first level's view is the first child of the container's first child; this index
        // path follows the nesting the sheet builds, and a change in that nesting makes the casts
        // or the lookups fail here.
        View levelOne = ((ViewGroup) ((ViewGroup) referral.findViewById(R.id.linearLayoutContainer)).getChildAt(0)).getChildAt(0);
        levelOne.performClick();
        // The reward sheet is looked up in the activity's own fragment manager, while the referral
        // sheet sits in MainFragment's child manager (see openReferral).
        View reward = shownSheet(map.getSupportFragmentManager(), "BottomSheetReward");
        // until returns quietly when its 10 s pass, so the assert after it is what reports a
        // button that never became enabled.
        until(() -> reward.findViewById(R.id.buttonRedeem).isEnabled());
        assertTrue(reward.findViewById(R.id.buttonRedeem).isEnabled());
        reward.findViewById(R.id.buttonRedeem).performClick();
        // The claim is checked at the backend: entry 0 of "rewards" is level one, and its used
        // flag turns true once the request the button sends has been handled.
        until(() -> call("GET", "me/rewards", ann, null).getAsJsonArray("rewards").get(0).getAsJsonObject().get("used").getAsBoolean());
        JsonObject level1 = call("GET", "me/rewards", ann, null).getAsJsonArray("rewards").get(0).getAsJsonObject();
        assertTrue(level1.toString(), level1.get("used").getAsBoolean());
    }

    /** §8.1: the friends I invited are listed (GET me/referees). */
    @Test
    public void invitedFriendsAreListed() {
        String bob = SignedIn.addUser("bob@example.com", "Bob Invited", "");
        MainActivity map = MapJobsTest.start();
        String code = call("GET", "me/rewards", SignedIn.uid(SignedIn.EMAIL), null).get("code").getAsString();
        call("POST", "me/referrer/" + code, bob, null);
        View referral = openReferral(map);
        // A fixed second of looper time lets the sheet load the referees before the see-all link
        // is tapped.
        idle(1000);
        referral.findViewById(R.id.seeAllReferrer).performClick();
        // The tap only records an intent; the test builds ActivityInvitedFriends from that intent
        // itself and waits for the friend's name anywhere in its window.
        Intent toList = nextStarted(map);
        ActivityInvitedFriends list = Robolectric.buildActivity(ActivityInvitedFriends.class, toList).setup().get();
        waitForText(list, list.getWindow().getDecorView(), "Bob Invited");
    }

    /** §8.1: with two friends invited, the sheet counts them up to the last reward's goal once its rewards load. */
    @Test
    public void theSheetCountsTheFriendsInvited() {
        String carl = SignedIn.addUser("carl@example.com", "Carl Invited", "");
        String dana = SignedIn.addUser("dana@example.com", "Dana Invited", "");
        MainActivity map = MapJobsTest.start();
        String code = call("GET", "me/rewards", SignedIn.uid(SignedIn.EMAIL), null).get("code").getAsString();
        call("POST", "me/referrer/" + code, carl, null);
        call("POST", "me/referrer/" + code, dana, null);
        TextView count = openReferral(map).findViewById(R.id.textViewReferralCount);
        // The expected text is built from the same string resource the app formats, with 2 friends
        // and 5 as the last reward's goal, so a change of wording in the resource does not break
        // the test.
        String two = map.getString(R.string.referral_count_count, "2", "5");
        // Each pass also idles 200 ms of main-looper time on top of the 100 ms until gives,
        // because the count only settles once the rewards have loaded.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return two.equals(count.getText().toString());
        });
        assertEquals(two, count.getText().toString());
    }

    /** §8.2: I redeem a friend's code: they become my referrer (POST me/referrer/{code}), and I follow them. */
    @Test
    public void redeemingAFriendsCodeMakesThemMyReferrer() {
        // The code belongs to bob, so it can be read before the app starts; the signed-in user
        // only enters it through the redeem sheet.
        String bob = SignedIn.addUser("bob@example.com", "Bob Referrer", "");
        String bobCode = call("GET", "me/rewards", bob, null).get("code").getAsString();
        MainActivity map = MapJobsTest.start();
        View redeem = openRedeem(map);
        ((TextView) redeem.findViewById(R.id.editTextCode)).setText(bobCode.toLowerCase());
        // The code was typed in lower case, so this passes only if redeeming matches codes
        // whatever their case; the referrer's name shown afterwards proves the redeem went
        // through.
        redeem.findViewById(R.id.buttonRedeem).performClick();
        waitForText(map, redeem.findViewById(R.id.textViewDisplayName), "Bob Referrer");
        String ann = SignedIn.uid(SignedIn.EMAIL);
        JsonObject rewards = call("GET", "me/rewards", ann, null);
        // The referrer comes back under "referee" in me/rewards, and its id must be bob's uid.
        assertEquals(bob, rewards.getAsJsonObject("referee").get("id").getAsString());
        // Tapping the referrer's row leads to a follow request, which the backend reports as
        // "currentFollowRequest" on bob's profile as the signed-in user sees it.
        redeem.findViewById(R.id.include).performClick();
        // A missing field and a JSON null both count as no request yet.
        until(() -> call("GET", "users/" + bob, ann, null).has("currentFollowRequest")
                && !call("GET", "users/" + bob, ann, null).get("currentFollowRequest").isJsonNull());
        JsonObject bobSeen = call("GET", "users/" + bob, ann, null);
        assertTrue(bobSeen.toString(), bobSeen.has("currentFollowRequest") && !bobSeen.get("currentFollowRequest").isJsonNull());
    }

    /** §8.2: an unknown code is refused with a message and leaves me without a referrer; the same sheet then takes the right code. */
    @Test
    public void anUnknownCodeIsRefused() {
        // A second user's valid code is read first, for the retry after the refusal.
        String carl = SignedIn.addUser("carl@example.com", "Carl Sponsor", "");
        String carlCode = call("GET", "me/rewards", carl, null).get("code").getAsString();
        MainActivity map = MapJobsTest.start();
        View redeem = openRedeem(map);
        ((TextView) redeem.findViewById(R.id.editTextCode)).setText("NOSUCH");
        redeem.findViewById(R.id.buttonRedeem).performClick();
        // A refusal gives nothing to wait on, so the test idles a fixed 2 s and then checks the
        // state.
        idle(2000);
        JsonObject rewards = call("GET", "me/rewards", SignedIn.uid(SignedIn.EMAIL), null);
        // Either no "referee" key or a null one means that no referrer was set.
        assertTrue(rewards.toString(), !rewards.has("referee") || rewards.get("referee").isJsonNull());
        // The form must stay usable: the redeem button is still visible and the referrer container
        // is not.
        assertEquals("the code form stays", View.VISIBLE, redeem.findViewById(R.id.buttonRedeem).getVisibility());
        assertFalse("no referrer shown", redeem.findViewById(R.id.containerReferrer).getVisibility() == View.VISIBLE);

        ((TextView) redeem.findViewById(R.id.editTextCode)).setText(carlCode);
        // The same sheet takes the valid code, which shows that a refusal does not leave the form
        // stuck.
        redeem.findViewById(R.id.buttonRedeem).performClick();
        waitForText(map, redeem.findViewById(R.id.textViewDisplayName), "Carl Sponsor");
        rewards = call("GET", "me/rewards", SignedIn.uid(SignedIn.EMAIL), null);
        assertEquals(rewards.toString(), carl, rewards.getAsJsonObject("referee").get("id").getAsString());
    }

    /**
     * Opens the side menu, taps its referral entry and returns the referral sheet's view. The
     * sheet is looked up through MainFragment's child fragment manager, and without a MainFragment
     * tag the call on main throws a NullPointerException.
     */
    static View openReferral(MainActivity map) {
        View menu = openMenu(map);
        menu.findViewById(R.id.btnReferral).performClick();
        idle(1500);
        Fragment main = map.getSupportFragmentManager().findFragmentByTag("MainFragment");
        return shownSheet(main.getChildFragmentManager(), "BottomSheetReferral");
    }

    /**
     * Reaches the redeem sheet through the referral sheet; this second sheet is held by the
     * activity's own fragment manager, not by MainFragment's.
     */
    static View openRedeem(MainActivity map) {
        View referral = openReferral(map);
        referral.findViewById(R.id.buttonReedemCode).performClick();
        idle(800);
        return shownSheet(map.getSupportFragmentManager(), "BottomSheetRedeemCode");
    }

    /** The sheet shown under the tag, once shown (at most 10 s), laid out. */
    static View shownSheet(FragmentManager fm, String tag) {
        // Each pass commits queued fragment transactions at once. It asks for the view as well as
        // the fragment, since a fragment can be found by its tag before its view exists.
        until(() -> {
            fm.executePendingTransactions();
            return fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null;
        });
        // If the 10 s ran out, sheet gets whatever the manager holds at that moment.
        return sheet(fm, tag);
    }

    /** Runs the main looper until done holds (the backend answers on its own threads), at most 10 s. */
    static void until(BooleanSupplier done) {
        // MapJobsTest's idle is the looper step used here, the same clock the map screens are run
        // with.
        Screens.until(MapJobsTest::idle, done);
    }
}
