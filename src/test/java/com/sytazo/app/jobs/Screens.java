/*
 * Helpers the job tests share, of three kinds. The first is direct HTTP calls to the backend as a
 * chosen user. The second is waits that step the main looper through a caller's idle until a
 * condition holds or an intent appears. The third is depth-first walks over a view tree, in child
 * order, to find texts, views of a type, popup items and dialog buttons. Of the waits, only
 * nextIntent fails by itself on a timeout; until and newDialog return and leave the assert to the
 * caller.
 */
package com.sytazo.app.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sytazo.app.application.TestCkApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.LongConsumer;

/**
 * What the job tests share: the backend as another user's app calls it, the screens a tap starts,
 * waiting for a result, the texts a screen shows, the popup menus and dialogs a user taps. Each test
 * class runs the main looper its own way (its screens' endless animations want different clocks):
 * the waits take that way as {@code idle} (a LongConsumer of milliseconds).
 */
final class Screens {

    /**
     * No instances: every member is static.
     */
    private Screens() {
    }

    /**
     * A request to the backend stand-in as the user with this uid (the state a job leaves there, or
     * what other users do); its JSON answer, or null for an empty or non-JSON one. A refusal fails.
     */
    static JsonElement call(String method, String path, String uid, String body) {
        try {
            // The base URL already ends in "/", so path is given without a leading slash, for
            // example "me/rewards".
            HttpURLConnection c = (HttpURLConnection) new URL(TestCkApplication.backend.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            // The backend reads the caller's uid from this bearer token, so uid decides whose view
            // of the data comes back.
            c.setRequestProperty("Authorization", "Bearer uid:" + uid);
            if (body != null) {
                // A body is sent only when one is given, as UTF-8 JSON; GET calls pass null.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream, and getInputStream
            // would throw for them instead.
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                // The error stream can be null when the server sent no body, which gives an empty
                // text.
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status >= 400) throw new AssertionError(method + " " + path + ": " + status + " " + text);
                // String.valueOf turns a missing content type into "null", so the JSON test fails
                // instead of throwing; for example, a 204 with no body returns null.
                return text.isEmpty() || !String.valueOf(c.getContentType()).contains("json") ? null : JsonParser.parseString(text);
            }
        } catch (java.io.IOException e) {
            // Transport errors become assertion failures, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper with idle until done holds (the backend answers and the app's lists load
     * on other threads), at most 10 s; the caller then asserts the result as it stands.
     */
    static void until(LongConsumer idle, BooleanSupplier done) {
        // The deadline is in wall-clock time, not looper time; each pass hands 100 ms to idle, and
        // a condition that never holds ends the loop quietly after 10 s.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) idle.accept(100);
    }

    /** Runs the tap, then the looper with idle until a new dialog shows (at most 10 s); the dialog shown last. */
    static Dialog newDialog(LongConsumer idle, Runnable tap) {
        // The new dialog is told apart by identity with the one from before the tap; on a timeout
        // the old dialog, or null, comes back for the caller's assert to catch.
        Dialog before = ShadowDialog.getLatestDialog();
        tap.run();
        until(idle, () -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** The next intent the activity starts (a screen or a link), running the looper with idle meanwhile, at most 30 s. */
    static Intent nextIntent(Activity activity, LongConsumer idle) {
        long end = System.nanoTime() + 30_000_000_000L;
        // getNextStartedActivity takes the intent off the shadow's queue, so each call gives the
        // next one. It is asked once before any idling, because the tap may already have started
        // the screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next == null && System.nanoTime() < end) {
            idle.accept(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no screen started by " + activity, next);
        return next;
    }

    /** The next of the app's own screens the activity starts; the system's screens (pickers, links) are passed over. */
    static Intent nextStarted(Activity activity, LongConsumer idle) {
        // An intent with no component is implicit (a chooser, a link, a picker) and is dropped;
        // each skip gets its own 30 s, and if no intent of the app's own ever comes, the assert in
        // nextIntent fails.
        Intent next = nextIntent(activity, idle);
        while (next.getComponent() == null) next = nextIntent(activity, idle);
        return next;
    }

    /** Lays a window's views out, as a frame would, on a screen 1080 wide and this high. */
    static View layout(View root, int height) {
        // EXACTLY specs force the root to 1080 by height pixels whatever its layout params say;
        // layout then places it at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
        return root;
    }

    /** The texts of the shown TextViews under root, in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // isShown needs the view and every parent to be visible, so a hidden parent drops every
        // text below it, although the walk still goes down into it.
        if (root instanceof TextView && root.isShown()) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    /** All the text the TextViews under v hold, shown or not, a line each. */
    static String allText(View v) {
        StringBuilder b = new StringBuilder();
        // There is no visibility test here, unlike texts, so hidden TextViews add their text as
        // well.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(allText(g.getChildAt(i)));
        }
        return b.toString();
    }

    /** The first TextView under v whose text holds this text, or null. */
    static TextView findText(View v, String text) {
        // The match is by substring and ignores visibility: for example, "2 of" matches a view
        // reading "2 of 5".
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of this type under v (v itself included), or null. */
    static <V extends View> V findType(View v, Class<V> type) {
        // v itself is tested first, so a root that already has the type is returned without
        // searching its children.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = findType(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps an item of the popup menu on screen: an appcompat PopupMenu, whose items are the rows of
     * the list in its popup window.
     */
    static void tapMenuItem(int itemId) {
        // Only the application's latest popup window is looked at, so the menu must be the last
        // popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup menu shows", popup);
        ListView items = findType(popup.getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            Object item = items.getAdapter().getItem(i);
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                // performItemClick, with no view and the position as the id, runs the list's item
                // listener, which hands the menu item on as a tap would.
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + itemId + " in the popup menu");
    }

    /** Clicks the positive button of the dialog shown last. */
    static void positive() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", d);
        // The appcompat and platform AlertDialog are unrelated classes that both have getButton,
        // so each needs its own cast; any other dialog type fails with a ClassCastException.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }
}
