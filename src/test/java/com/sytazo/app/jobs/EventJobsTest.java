package com.sytazo.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.places.widget.Autocomplete;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.ui.event.CreateEventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * The events jobs (issue 11, jobs.md §3.1-3.9), each from the app's start: create an event from the
 * map's create button, see an event's page, join / ask / cancel / leave, pay and tip (up to the
 * unpaid answer), comment, the host's actions, interest.
 */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {

    private static final String DESCRIPTION =
            "A long walk along the canal with a stop for coffee, open to everyone who likes walking.";

    @Test
    public void createsAnEventFromTheMapCreateButton() {
        MainActivity map = start();
        map.findViewById(R.id.fabCreate).performClick();
        Intent toCreate = nextStartedActivity(map);
        assertEquals(CreateEventActivity.class.getName(), toCreate.getComponent().getClassName());
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class, toCreate).setup().get();
        SignedIn.idle(200);

        ((EditText) create.findViewById(R.id.editTextTitle)).setText("Canal walk and coffee");
        ((EditText) create.findViewById(R.id.editTextDescription)).setText(DESCRIPTION);
        pickAddress(create, "local-place-02");
        pickStart(create, 3);
        create.findViewById(R.id.buttonPreview).performClick();
        SignedIn.idle(300);
        // the first check offers the interest picker: a banner comes with the interest
        pickInterest(create);
        create.findViewById(R.id.buttonPreview).performClick();
        SignedIn.idle(300);
        create.findViewById(R.id.buttonPreview).performClick();
        waitFor(create::isFinishing);

        JsonObject planning = backend("POST", "me/planning", SignedIn.uid(SignedIn.EMAIL), "{}").getAsJsonObject();
        JsonObject event = planning.getAsJsonArray("activities").get(0).getAsJsonObject();
        assertEquals("Canal walk and coffee", event.get("title").getAsString());
        assertTrue(event.toString(), event.toString().contains("Quai de Valmy"));
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Ann, who chose a main interest in onboarding, signed in on the map. */
    private static MainActivity start() {
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        return SignedIn.start().get();
    }

    /** The "where" row opens the Places search; the user picks the place with this id. */
    private static void pickAddress(FragmentActivity activity, String placeId) {
        activity.findViewById(R.id.containerWhere).performClick();
        ShadowLooper.idleMainLooper();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, Autocomplete.resultFor(placeId));
        ShadowLooper.idleMainLooper();
    }

    /** The time row opens the date picker then the time picker: days from now, at 18:30. */
    private static void pickStart(FragmentActivity activity, int days) {
        activity.findViewById(R.id.containerTime).performClick();
        ShadowLooper.idleMainLooper();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the first interest of the interest sheet the form opened. */
    private static void pickInterest(FragmentActivity activity) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        SignedIn.idle(200);
    }

    /** Runs the main looper until the condition holds (the backend answers on its own threads). */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.nanoTime() + 8_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) SignedIn.idle(50);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The next of the app's own screens the activity starts (system screens passed over). */
    static Intent nextStartedActivity(Activity activity) {
        long end = System.nanoTime() + 10_000_000_000L;
        Intent next = null;
        while (next == null && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(activity).getNextStartedActivity();
            if (next == null) SignedIn.idle(20);
        }
        assertNotNull("no screen started", next);
        return next;
    }

    /** Calls the backend stand-in as the user with this uid (to set up other people's events and read results). */
    static JsonElement backend(String method, String path, String uid, String body) {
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
            int status = c.getResponseCode();
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status >= 400) throw new AssertionError(method + " " + path + ": " + status + " " + text);
                return text.isEmpty() ? null : JsonParser.parseString(text);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
