package com.sytazo.app.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.ui.auth.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/**
 * The ways in from the app's start, followed by touch on a phone of 360 by 740 dp with real
 * layout and drawing: each control touched on the way has a size, lies on the screen and takes
 * the touch at its middle (no other view covers it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void theSignInTheMapAndWhatItOpensAreTouchedOnAPhone() {
        String bob = SignedIn.addUser(MapJobsTest.BOB, "Bob Host", "");
        MapJobsTest.hostEvent(bob, "Picnic at the canal", "sport", 48.8722, 2.3655);
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "");
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        SignedIn.idle(300);
        GoogleSignIn.setChosenAccount(SignedIn.EMAIL, SignedIn.NAME);
        touch(auth.findViewById(R.id.login_btn_google));
        ShadowActivity.IntentForResult signIn = shadowOf(auth).getNextStartedActivityForResult();
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        Intent toMap = Screens.nextStarted(auth, SignedIn::idle);
        MainActivity map = Robolectric.buildActivity(MainActivity.class, toMap).setup().get();
        ShadowChoreographer.setPaused(true);
        MapJobsTest.insets(map);
        AccountJobsTest.idle(1000);

        touchOpensScreen(map, row(map.findViewById(R.id.recyclerViewEventMap), "Picnic at the canal"), "EventActivity");
        touch(map.findViewById(R.id.textViewSegmented));
        // places: the nearest place's card opens over the places' list and leads to its page
        View list = map.findViewById(R.id.recyclerViewPlaces);
        Screens.until(AccountJobsTest::idle, () -> textOutside(map.getWindow().getDecorView(), "Parc de la Butte", list) != null
                && MapJobsTest.clickable(textOutside(map.getWindow().getDecorView(), "Parc de la Butte", list)).getWidth() > 0);
        touchOpensScreen(map, MapJobsTest.clickable(textOutside(map.getWindow().getDecorView(), "Parc de la Butte", list)), "PlaceDetailActivity");
        touch(map.findViewById(R.id.textViewSegmented));
        touch(map.findViewById(R.id.textViewSegmented));
        touchOpensDialog(map.findViewById(R.id.button_Drawer_Profile));
        touchOpensDialog(map.findViewById(R.id.container_drawer_message));
        touchOpensDialog(map.findViewById(R.id.container_drawer_event));

        Activity notifications = touchOpensScreen(map, map.findViewById(R.id.container_drawer_notification), "NotificationCenterActivity");
        touch(notifications.findViewById(R.id.imageViewBackButton));
        assertTrue("the notification center's back closes it", notifications.isFinishing());
        Activity filter = touchOpensScreen(map, map.findViewById(R.id.buttonFilter), "FilterEventActivity");
        touch(filter.findViewById(R.id.floatingActionButton));
        assertTrue("the filter's apply button closes it", filter.isFinishing());
        // the create button: the small one beside the event cards while they show, else the large one
        View fabCreate = map.findViewById(R.id.fabCreate).isShown() ? map.findViewById(R.id.fabCreate) : map.findViewById(R.id.fabCreateSmall);
        Activity create = touchOpensScreen(map, fabCreate, "CreateEventActivity");
        touch(create.findViewById(R.id.containerWhere));
        assertNotNull("the place row opens the place search", shadowOf(create).getNextStartedActivityForResult());
    }

    /** The row of the list that shows this text, once the list has loaded it (at most 10 s). */
    private static View row(View list, String text) {
        Screens.until(AccountJobsTest::idle, () -> Screens.findText(list, text) != null);
        assertNotNull(text + " is listed", Screens.findText(list, text));
        return MapJobsTest.clickable(Screens.findText(list, text));
    }

    /** The first shown text under v that holds this text, outside the view skip; null if none. */
    private static View textOutside(View v, String text, View skip) {
        if (v == skip || !v.isShown()) return null;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textOutside(((ViewGroup) v).getChildAt(i), text, skip);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches the control; a dialog or sheet shows, and is closed again. */
    private static void touchOpensDialog(View control) {
        Dialog before = ShadowDialog.getLatestDialog();
        touch(control);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(name(control) + " opens a dialog", shown != null && shown != before && shown.isShowing());
        shown.dismiss();
        AccountJobsTest.idle(200);
    }

    /** Touches the control; the app's screen of this name starts, and is returned created, started and resumed. */
    private static Activity touchOpensScreen(Activity from, View control, String screen) {
        touch(control);
        Intent next = Screens.nextStarted(from, AccountJobsTest::idle);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("." + screen));
        try {
            Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            AccountJobsTest.idle(500);
            return opened;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Touches the middle of the control as a finger would, through its window, once scrolled into
     * sight: the control is shown, has a size, lies on the screen and takes the touch; then what
     * the tap does runs.
     */
    private static void touch(View control) {
        String name = name(control);
        assertTrue(name + " is shown", control.isShown());
        assertTrue(name + " has a size: " + control.getWidth() + "x" + control.getHeight(),
                control.getWidth() > 0 && control.getHeight() > 0);
        // as a user scrolls a control below the fold into sight (a list or form that scrolls)
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        AccountJobsTest.idle(100);
        int[] at = new int[2];
        control.getLocationOnScreen(at);
        DisplayMetrics screen = control.getResources().getDisplayMetrics();
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        assertTrue(name + " lies on the screen: its middle is at " + x + "," + y,
                x > 0 && y > 0 && x < screen.widthPixels && y < screen.heightPixels);
        View window = control.getRootView();
        int[] origin = new int[2];
        window.getLocationOnScreen(origin);
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - origin[0], y - origin[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x - origin[0], y - origin[1], 0));
        assertTrue(name + " takes the touch (no other view covers it)", pressed(control));
        AccountJobsTest.idle(500);
    }

    /** Whether the view, or a view inside it that takes its touches, shows pressed. */
    private static boolean pressed(View v) {
        if (v.isPressed()) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (pressed(g.getChildAt(i))) return true;
        }
        return false;
    }

    /** The control's id (or its class), as the failures name it. */
    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }
}
