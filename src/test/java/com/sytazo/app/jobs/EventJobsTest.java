/*
 * Drives the app's event screens in Robolectric from the signed-in map, the way a user would, and
 * checks the outcome in the backend's answers. Each test builds its users and events through
 * backend calls (`SignedIn.addUser`, `hostEvent`, `call`) and then starts the map or opens an
 * event link. Activities that the app starts are never launched on their own:
 * `nextStartedActivity` reads the started intent and the test builds that activity with
 * `Robolectric.buildActivity`. The main looper only moves when a helper idles it, so each tap is
 * followed by `waitFor`, `until` or `newDialog`, which poll until the screen or backend state
 * shows up.
 */
package com.sytazo.app.jobs;

import static com.sytazo.app.jobs.Screens.call;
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
import android.widget.TextView;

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

import java.util.Calendar;

/**
 * The events jobs, each from the app's start: create an event from the
 * map's create button, see an event's page, join / ask / cancel / leave, pay and tip (up to the
 * unpaid answer), comment, the host's actions, interest.
 */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {

    /**
     * The form tests type this text, and `hostEvent` pastes it unescaped into a JSON body, so it
     * must contain no double quote or backslash.
     */
    private static final String DESCRIPTION =
            "A long walk along the canal with a stop for coffee, open to everyone who likes walking.";

    /** Animations end at once, as on a test device with animations off (some sheets loop theirs). */
    @org.junit.Before
    public void animationsOff() {
        // A scale of 0 gives every `ValueAnimator` a zero duration, so looping or long animations
        // do not keep the looper busy while helpers idle it.
        android.animation.ValueAnimator.setDurationScale(0f);
    }

    /**
     * A popup left open (a tip, a menu) stays tied to its anchor's layout, which Robolectric
     * then runs while it sets up the next test, before that test has an app: it is closed here.
     */
    @org.junit.After
    public void popupClosed() {
        // `getLatestPopupWindow` returns null when no test in this run opened a popup, hence the
        // null check.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null) popup.dismiss();
    }

    @Test
    public void createsAnEventFromTheMapCreateButton() {
        // `start()` adds the signed-in user with a main interest before showing the map, unlike
        // `SignedIn.start()` alone.
        MainActivity map = start();
        map.findViewById(R.id.fabCreate).performClick();
        // The create button only records an intent; the next line checks that it targets the form
        // before the form is built from that same intent.
        Intent toCreate = nextStartedActivity(map);
        assertEquals(CreateEventActivity.class.getName(), toCreate.getComponent().getClassName());
        // `setup()` takes the activity through create, start and resume, and `idle(200)` then lets
        // the form's own posted work run.
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class, toCreate).setup().get();
        SignedIn.idle(200);

        ((EditText) create.findViewById(R.id.editTextTitle)).setText("Canal walk and coffee");
        ((EditText) create.findViewById(R.id.editTextDescription)).setText(DESCRIPTION);
        // The place id becomes the Places result that `pickAddress` delivers to the form.
        pickAddress(create, "local-place-02");
        // The start is three days from now at 18:30 (see `pickDate`).
        pickStart(create, 3);
        // the first check offers the interest picker: a banner comes with the interest
        publish(create);

        // The signed-in user's planning holds only this event, so element 0 is the one just
        // published.
        JsonObject planning = call("POST", "me/planning", SignedIn.uid(SignedIn.EMAIL), "{}").getAsJsonObject();
        JsonObject event = planning.getAsJsonArray("activities").get(0).getAsJsonObject();
        assertEquals("Canal walk and coffee", event.get("title").getAsString());
        // The whole JSON goes into the failure message, so a mismatch shows the address that was
        // actually stored.
        assertTrue(event.toString(), event.toString().contains("Quai de Valmy"));
    }

    /** A user who never chose a main interest creates an event; its share sheet shows on the map. */
    @Test
    public void aUserWithoutAMainInterestCreatesAnEvent() {
        // `SignedIn.start()` is called without `start()`'s `addUser`, so this user's profile has
        // no interest field.
        MainActivity map = SignedIn.start().get();
        map.findViewById(R.id.fabCreate).performClick();
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class, nextStartedActivity(map)).setup().get();
        SignedIn.idle(200);

        ((EditText) create.findViewById(R.id.editTextTitle)).setText("Bowling night for beginners");
        ((EditText) create.findViewById(R.id.editTextDescription)).setText("Two lanes booked for the evening; first-timers and regulars are welcome, shoes can be rented there.");
        pickAddress(create, "local-place-05");
        pickStart(create, 6);
        // `publish` answers the interest picker if the form opens it, which it must do here
        // because the user has no interest.
        publish(create);

        JsonObject event = call("POST", "me/planning", SignedIn.uid(SignedIn.EMAIL), "{}").getAsJsonObject()
                .getAsJsonArray("activities").get(0).getAsJsonObject();
        assertEquals("Bowling night for beginners", event.get("title").getAsString());
        // The share sheet is found by its fragment tag on the map's manager, which shows that it
        // was added to the map and not to the finished form.
        waitFor(() -> map.getSupportFragmentManager().findFragmentByTag("ShareEventFragment") != null);
    }

    @Test
    public void opensASharedEventAndJoinsIt() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        // The empty last argument adds no extra fields, so this is a free event that anyone can
        // join.
        String id = hostEvent(host, "Picnic in the park by the lake", "");
        start();
        // The page fragment is kept because its view must exist before any lookup by id.
        androidx.fragment.app.Fragment page = openLink(id);
        View content = page.requireView();
        assertTrue(Screens.allText(content).contains("Picnic in the park by the lake"));

        // `buttonParticipate` is a loader button; `clickButton` taps its inner button and idles
        // until the join dialog appears.
        clickButton(content.findViewById(R.id.buttonParticipate));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonJoin).performClick();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        // `participants` is a JSON object keyed by user id, so `has(ann)` is true once the join
        // reaches the backend.
        waitFor(() -> event(id, ann).getAsJsonObject("participants").has(ann));
    }

    @Test
    public void asksToJoinWithAMessageThenCancelsTheRequest() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        // The extra field turns joining into a request that the host must approve, so `buttonJoin`
        // opens the message dialog instead of joining at once.
        String id = hostEvent(host, "Board games night at home", "\"participantApprovalType\":\"host-approval\"");
        start();
        View content = openLink(id).requireView();
        String ann = SignedIn.uid(SignedIn.EMAIL);

        clickButton(content.findViewById(R.id.buttonParticipate));
        Dialog request = newDialog(() -> ShadowDialog.getLatestDialog().findViewById(R.id.buttonJoin).performClick());
        ((EditText) request.findViewById(R.id.editTextMessage)).setText("Hello, may I bring a friend's game?");
        // This pause is taken before Continue because a second tap within a second on the screen
        // clock would be dropped.
        userPause();
        request.findViewById(R.id.buttonContinue).performClick();
        // The event is read as the host, whose view holds `participationRequestUserIds`.
        waitFor(() -> event(id, host).getAsJsonObject("participationRequestUserIds").has(ann));
        // The list of users whose status is `participation_requested` carries each request's
        // message; its first entry is checked for the typed text.
        JsonObject users = call("POST", "activities/" + id + "/users/status/participation_requested", host, "{}")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(users.toString(), users.toString().contains("may I bring a friend"));

        // After the request the page swaps its participate button for the cancel button, so it is
        // idled and laid out again before that button is looked up.
        SignedIn.idle(500);
        Screens.layout(content, 1920);
        clickButton(content.findViewById(R.id.buttonCancelRequest));
        userPause();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> !event(id, host).getAsJsonObject("participationRequestUserIds").has(ann));
    }

    @Test
    public void leavesAnEventWithAWordForTheHost() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        String id = hostEvent(host, "Sunday morning bike ride", "");
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        // The user joins through the backend before the app starts, so the page opens in the
        // participant state with a leave item in its settings menu.
        call("POST", "activities/" + id + "/participate", ann, "{}");
        start();
        View content = openLink(id).requireView();

        content.findViewById(R.id.imageButtonSetting).performClick();
        // The leave item opens a dialog whose report text goes to the host.
        Dialog leave = newDialog(() -> chooseMenuItem(R.id.menuLeave));
        ((EditText) leave.findViewById(R.id.editTextReport)).setText("Sorry, I have to work that day");
        leave.findViewById(R.id.buttonLeave).performClick();
        waitFor(() -> !event(id, host).getAsJsonObject("participants").has(ann));
        // The leave text is expected among the event wall's comments as the backend returns them.
        assertTrue(comments(id, host).contains("Sorry, I have to work that day"));
    }

    @Test
    public void commentsOnTheEventWall() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        String id = hostEvent(host, "Open air cinema evening", "");
        start();
        androidx.fragment.app.Fragment page = openLink(id);
        // The comment button opens a sheet, and `newDialog` returns it once it is showing.
        Dialog sheet = newDialog(() -> page.requireView().findViewById(R.id.imageButtonComment).performClick());
        ((EditText) sheet.findViewById(R.id.et_cmai_message_field)).setText("Count me in, I'll bring popcorn");
        sheet.findViewById(R.id.iv_btn_send).performClick();
        waitFor(() -> comments(id, host).contains("Count me in, I'll bring popcorn"));
    }

    @Test
    public void marksAnEventInterested() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        String id = hostEvent(host, "Jazz concert by the canal", "");
        start();
        View content = openLink(id).requireView();
        content.findViewById(R.id.buttonInterested).performClick();
        // `statistics.interestedCount` starts at 0 for a new event, so one tap must bring it to
        // exactly 1.
        waitFor(() -> event(id, host).getAsJsonObject("statistics").get("interestedCount").getAsInt() == 1);
    }

    @Test
    public void theHostCancelsTheirEvent() {
        // Here the signed-in user creates the event, so the settings menu offers the host's
        // actions.
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        String id = hostEvent(ann, "Pottery workshop for beginners", "");
        start();
        View content = openLink(id).requireView();
        content.findViewById(R.id.imageButtonSetting).performClick();
        // The cancel item opens a dialog, and tapping `buttonSytazoWallet` in it confirms the
        // cancellation; the event's `status` then becomes `canceled`.
        newDialog(() -> chooseMenuItem(R.id.menuCancel)).findViewById(R.id.buttonSytazoWallet).performClick();
        waitFor(() -> "canceled".equals(event(id, ann).get("status").getAsString()));
    }

    @Test
    public void theHostEditsTheirEvent() {
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        String id = hostEvent(ann, "Photo walk in the old town", "");
        start();
        androidx.fragment.app.Fragment page = openLink(id);
        page.requireView().findViewById(R.id.imageButtonSetting).performClick();
        chooseMenuItem(R.id.menuUpdate);
        // The update item starts the same form activity as creation, and the intent passes on
        // whatever the form needs to load the existing event.
        Intent toEdit = nextStartedActivity(page.requireActivity());
        CreateEventActivity edit = Robolectric.buildActivity(CreateEventActivity.class, toEdit).setup().get();
        SignedIn.idle(500);
        ((EditText) edit.findViewById(R.id.editTextTitle)).setText("Photo walk in the old town at dusk");
        // Only the title is retyped; the place and date come from the loaded event, so `publish`
        // needs nothing else.
        publish(edit);
        waitFor(() -> "Photo walk in the old town at dusk".equals(event(id, ann).get("title").getAsString()));
    }

    @Test
    public void paysForAPaidEventUpToTheUnpaidAnswer() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        // `paidEvent` links the host's payout account first and then creates a priced event.
        String id = paidEvent(host);
        Dialog checkout = openCheckout(id);
        // Tapping the card button sends the payment, and the backend answers that nothing was
        // charged.
        checkout.findViewById(R.id.buttonStripe).performClick();
        // `until` only polls, so the assertion below reports the toast if it never appeared.
        until(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("nothing was charged"));
        assertTrue("the unpaid answer is shown", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                .contains("nothing was charged"));
        // An unpaid answer must leave the user out of the participants.
        assertTrue(!event(id, host).getAsJsonObject("participants").has(SignedIn.uid(SignedIn.EMAIL)));
    }

    @Test
    public void thePaidCheckoutShowsTheTotalWithItsCurrency() {
        Dialog checkout = openCheckout(paidEvent(SignedIn.addUser(HOST, "Bob Host", "")));
        TextView total = checkout.findViewById(R.id.textViewTotalWithcurrency);
        // The total's text carries the event's `priceCurrency`, EUR here.
        assertTrue(total.getText().toString(), total.getText().toString().contains("EUR"));
    }

    private static String paidEvent(String host) {
        // The onboarding call comes before the paid event is created, so the host has a linked
        // account when the event is priced.
        call("GET", "connected-account/onboarding/" + host, host, null);
        // `price` and `priceCreator` are set equal here, and `isPaid` makes the participate flow
        // open a checkout.
        return hostEvent(host, "Cooking class: fresh pasta", "\"isPaid\":true,\"price\":1500,\"priceCreator\":1500,\"priceCurrency\":\"EUR\"");
    }

    /** Opens the event's page from the start and asks to join: the checkout, once it offers to pay. */
    private static Dialog openCheckout(String id) {
        start();
        View content = openLink(id).requireView();
        clickButton(content.findViewById(R.id.buttonParticipate));
        // The last dialog after the participate tap is the join dialog; its join button opens the
        // checkout, which `newDialog` waits for.
        Dialog checkout = newDialog(() -> ShadowDialog.getLatestDialog().findViewById(R.id.buttonJoin).performClick());
        View stripe = checkout.findViewById(R.id.buttonStripe);
        // The card button may show only after the checkout has loaded its prices, so the test
        // polls `isShown` and then asserts it.
        until(stripe::isShown);
        assertTrue("the checkout offers to pay", stripe.isShown());
        return checkout;
    }

    @Test
    public void theHostDuplicatesTheirEvent() {
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        String id = hostEvent(ann, "Yoga by the river", "");
        start();
        androidx.fragment.app.Fragment page = openLink(id);
        page.requireView().findViewById(R.id.imageButtonSetting).performClick();
        chooseMenuItem(R.id.menuDuplicate);
        CreateEventActivity copy = Robolectric.buildActivity(CreateEventActivity.class,
                nextStartedActivity(page.requireActivity())).setup().get();
        SignedIn.idle(500);
        // The copy is given a new start nine days out, so the form holds a valid date that differs
        // from the source event.
        pickStart(copy, 9);
        publish(copy);
        JsonElement events = call("POST", "me/planning", ann, "{}").getAsJsonObject().get("activities");
        // `split` with limit -1 keeps trailing empty parts, so the number of parts minus one
        // counts the title's occurrences: `"a T b T c"` splits into three parts, which means two
        // occurrences, the source and the copy.
        assertEquals(events.toString(), 2, events.toString().split("Yoga by the river", -1).length - 1);
        // The copy records its source in `originalActivityId`, which is the id of the event that
        // was duplicated.
        assertTrue(events.toString(), events.toString().contains("\"originalActivityId\":\"" + id + "\""));
    }

    @Test
    public void theFormRefusesAnEventWithoutATitle() {
        MainActivity map = start();
        map.findViewById(R.id.fabCreate).performClick();
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class, nextStartedActivity(map)).setup().get();
        SignedIn.idle(200);
        ((EditText) create.findViewById(R.id.editTextDescription)).setText(DESCRIPTION);
        pickAddress(create, "local-place-02");
        pickStart(create, 3);
        // Every field except the title is filled, so the title check alone blocks the preview.
        create.findViewById(R.id.buttonPreview).performClick();
        until(() -> ((EditText) create.findViewById(R.id.editTextTitle)).getError() != null);
        assertNotNull(((EditText) create.findViewById(R.id.editTextTitle)).getError());
        // A refused form stays out of preview, and the planning stays empty because nothing was
        // sent.
        assertTrue(!create.isPreviewVisible());
        assertEquals(0, call("POST", "me/planning", SignedIn.uid(SignedIn.EMAIL), "{}").getAsJsonObject()
                .getAsJsonArray("activities").size());
    }

    @Test
    public void theFormRefusesAnEndBeforeTheStart() {
        MainActivity map = start();
        map.findViewById(R.id.fabCreate).performClick();
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class, nextStartedActivity(map)).setup().get();
        SignedIn.idle(200);
        // The start is set three days out, and the end is then picked at one day out, which is
        // before the start.
        pickStart(create, 3);
        android.widget.TextView end = create.findViewById(R.id.buttonAddEndDate);
        // The end button's label before any pick is kept, because a refused pick must leave it
        // unchanged.
        String noEnd = end.getText().toString();
        pickDate(create, R.id.buttonAddEndDate, 1);
        assertEquals("the end before the start is not taken", noEnd, end.getText().toString());
    }

    @Test
    public void tipsTheHostUpToTheUnpaidAnswer() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        String id = hostEvent(host, "Free guided tour of the market", "\"tipEnabled\":true");
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        call("POST", "activities/" + id + "/participate", ann, "{}");
        start();
        View content = openLink(id).requireView();
        // the tip sheet's title gradient loops for ever: frames come only as the screen's clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The tip row exists only on events with `tipEnabled`, which `hostEvent` set through the
        // extra field.
        View tip = content.findViewById(R.id.buttonTip);
        assertNotNull("the tip jar row", tip);
        Dialog sheet = newDialogAsTimeGoes(tip::performClick);
        // The tip sheet's own `buttonTip` is found through `sheet.findViewById`, which searches
        // only the sheet and not the page's button with the same id.
        sheet.findViewById(R.id.chip5).performClick();
        userPause();
        sheet.findViewById(R.id.buttonTip).performClick();
        untilAsTimeGoes(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("nothing was charged"));
        assertTrue("the unpaid answer is shown", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                .contains("nothing was charged"));
        // After the unpaid answer the sheet stays open with its content shown.
        assertTrue(sheet.findViewById(R.id.containerContent).isShown());
    }

    /** A typed tip under Ann's wallet balance (1.50) is paid from the wallet; the sheet's 2.00 would go by card. */
    @Test
    public void aTypedTipUnderTheWalletBalanceIsPaidFromTheWallet() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        String id = hostEvent(host, "Sketching afternoon at the museum", "\"tipEnabled\":true");
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        call("POST", "activities/" + id + "/participate", ann, "{}");
        TestCkApplication.backend.settlePayment(host, ann, 150);
        start();
        View content = openLink(id).requireView();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // the tip row lies below the page's first screen: the user scrolls down to it
        View row = content.findViewById(R.id.buttonTip);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView page = (RecyclerView) row.getParent();
        // Climbing the row's parents until one of them is a `RecyclerView` finds the page list and
        // the row's position in its adapter; the button must sit inside such a list.
        int at = page.getChildAdapterPosition(row);
        userPause();
        page.scrollToPosition(at);
        userPause();
        // The button is looked up again after scrolling and not reused from `row`, because
        // `RecyclerView` can rebind or replace the views it has scrolled.
        Dialog sheet = newDialogAsTimeGoes(content.findViewById(R.id.buttonTip)::performClick);
        ((com.google.android.material.textfield.TextInputLayout) sheet.findViewById(R.id.outlinedTextField)).getEditText().setText("1");
        userPause();
        sheet.findViewById(R.id.buttonTip).performClick();
        // The backend logs each request as method and path, and this route is the wallet tip for
        // the event.
        untilAsTimeGoes(() -> TestCkApplication.backend.requests().contains("POST activities/" + id + "/tip/sytazo"));
        assertTrue("the tip is sent", TestCkApplication.backend.requests().contains("POST activities/" + id + "/tip/sytazo"));
        untilAsTimeGoes(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("nothing was charged"));
        assertTrue("the unpaid answer is shown", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                .contains("nothing was charged"));
    }

    @Test
    public void theHostMessagesAllParticipants() {
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        String id = hostEvent(ann, "Street food tasting tour", "");
        String bob = SignedIn.addUser(HOST, "Bob Guest", "");
        // The guest joins through the backend, so the message to all has a recipient.
        call("POST", "activities/" + id + "/participate", bob, "{}");
        start();
        View content = openLink(id).requireView();
        View sendAll = content.findViewById(R.id.buttonSendMessageToAll);
        assertNotNull("the participants row offers a message to all", sendAll);
        // The message-to-all button opens an AppCompat alert dialog; the cast allows its positive
        // button to be reached.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) newDialog(sendAll::performClick);
        // `findType` returns the dialog's text field from its decor view, because the field has no
        // id that the test uses.
        EditText message = Screens.findType(dialog.getWindow().getDecorView(), EditText.class);
        message.setText("We meet at the north gate at 7");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The message is checked in the guest's rooms, newest first, which shows that it reached a
        // participant.
        waitFor(() -> String.valueOf(call("GET", "rooms?order=desc", bob, null)).contains("We meet at the north gate at 7"));
    }

    @Test
    public void aParticipantMutesTheEventWall() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        String id = hostEvent(host, "Book club: summer reads", "");
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        call("POST", "activities/" + id + "/participate", ann, "{}");
        start();
        View content = openLink(id).requireView();
        View bell = content.findViewById(R.id.imageViewNotification);
        assertNotNull("the wall's title row offers to mute", bell);
        bell.performClick();
        // `mutedIds` is keyed by user id, like `participants`.
        waitFor(() -> event(id, ann).getAsJsonObject("mutedIds").has(ann));
    }

    @Test
    public void seesTheWallsCommentsAndRepliesToThem() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        String id = hostEvent(host, "Sunset picnic on the hill", "");
        // The comment is posted before the page opens, so it has to arrive with the first load.
        call("POST", "activities/" + id + "/comments", host, "{\"body\":\"Who brings the blankets?\"}");
        start();
        androidx.fragment.app.Fragment page = openLink(id);
        // The page is laid out 8000 pixels tall so that the wall's rows far down the list are
        // built and their text can be read.
        waitFor(() -> Screens.allText(Screens.layout(page.requireView(), 8000)).contains("Who brings the blankets?"));
        // a comment the host writes while the page is open comes in live
        call("POST", "activities/" + id + "/comments", host, "{\"body\":\"And a thermos of tea\"}");
        waitFor(() -> Screens.allText(Screens.layout(page.requireView(), 8000)).contains("And a thermos of tea"));

        Dialog sheet = newDialog(() -> page.requireView().findViewById(R.id.imageButtonComment).performClick());
        // The comment sheet loads the same wall, so the host's comment must also appear in its
        // list.
        waitFor(() -> Screens.allText(Screens.layout(sheet.findViewById(R.id.recyclerView), 8000)).contains("Who brings the blankets?"));
        ((EditText) sheet.findViewById(R.id.et_cmai_message_field)).setText("I have two, see you there");
        sheet.findViewById(R.id.iv_btn_send).performClick();
        waitFor(() -> comments(id, host).contains("I have two, see you there"));
        waitFor(() -> Screens.allText(Screens.layout(page.requireView(), 8000)).contains("I have two, see you there"));
        // Replying must leave the earlier comment on the wall.
        assertTrue(comments(id, host).contains("Who brings the blankets?"));
    }

    @Test
    public void deletesTheirOwnComment() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        String id = hostEvent(host, "Karaoke night downtown", "");
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        // The comment is written by the signed-in user, so its menu offers delete.
        call("POST", "activities/" + id + "/comments", ann, "{\"body\":\"Oops, wrong event\"}");
        start();
        View content = openLink(id).requireView();
        commentMenu(content, "Oops, wrong event", R.string.event_comment_delete);
        waitFor(() -> !comments(id, host).contains("Oops, wrong event"));
    }

    @Test
    public void reportsSomeoneElsesComment() {
        String host = SignedIn.addUser(HOST, "Bob Host", "");
        String id = hostEvent(host, "Flea market stroll", "");
        // The comment is written by someone else, so its menu offers report instead of delete.
        call("POST", "activities/" + id + "/comments", host, "{\"body\":\"Buy my stuff at half price now\"}");
        start();
        View content = openLink(id).requireView();
        commentMenu(content, "Buy my stuff at half price now", R.string.event_comment_report);
        // The report item opens a dialog, which is the latest one once `commentMenu` has idled.
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.editTextReport)).setText("Advertising on the wall");
        report.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> TestCkApplication.backend.reports().contains("Advertising on the wall"));
        // `reports()` is a JSON array of sent reports; this test sends only one, so element 0 is
        // it.
        JsonObject sent = JsonParser.parseString(TestCkApplication.backend.reports()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("comment", sent.get("kind").getAsString());
        // A comment's report target is the event id followed by a slash and the comment's own id.
        assertTrue(sent.get("targetId").getAsString().startsWith(id + "/"));
    }

    @Test
    public void theHostHandsTheEventOverToAParticipant() {
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        String id = hostEvent(ann, "Beach volley tournament", "");
        String bob = SignedIn.addUser(HOST, "Bob Guest", "");
        call("POST", "activities/" + id + "/participate", bob, "{}");
        start();
        androidx.fragment.app.Fragment page = openLink(id);
        page.requireView().findViewById(R.id.imageButtonSetting).performClick();
        // In this dialog the cancel item also offers a hand-over; the pause below keeps the next
        // tap clear of the one-second tap filter.
        newDialog(() -> chooseMenuItem(R.id.menuCancel));
        userPause();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSwitchHost).performClick();
        // The hand-over button starts the participant list, which is built from the recorded
        // intent like the other screens.
        Intent toList = nextStartedActivity(page.requireActivity());
        FragmentActivity list = Robolectric.buildActivity(com.sytazo.app.ui.event.ParticipantListActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> Screens.allText(Screens.layout(rows, 8000)).contains("Bob Guest"));
        userPause();
        // Each row's more button opens a popup menu whose make-host item is picked next.
        rowOf(rows, "Bob Guest").findViewById(R.id.imageViewMore).performClick();
        chooseMenuItem(R.id.action_make_host);
        // `creatorId` changes to the guest once the hand-over is done.
        waitFor(() -> bob.equals(event(id, bob).get("creatorId").getAsString()));
    }

    /**
     * The price and its allowed range are set in the fee sheet, which only a paid option opens; a free
     * account (the stand-in's permissions) gets the premium offer instead, so no price is taken.
     */
    @Test
    public void theFeeRowOffersPremiumToAFreeAccount() {
        MainActivity map = start();
        map.findViewById(R.id.fabCreate).performClick();
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class, nextStartedActivity(map)).setup().get();
        SignedIn.idle(500);
        userPause();
        // the premium offer's gradient loops for ever: frames come only as the screen's clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The fee row is tapped with the clock moving, as the offer's animation would otherwise
        // stall the queue.
        Dialog offer = newDialogAsTimeGoes(() -> create.findViewById(R.id.containerParticipationFee).performClick());
        assertNotNull("the premium offer", offer.findViewById(R.id.titleText));
        // `buttonConfirm` belongs only to the fee sheet, so its absence shows that the offer
        // opened in place of the sheet.
        assertTrue("no fee sheet", offer.findViewById(R.id.buttonConfirm) == null);
    }

    /**
     * With the paid option (granted by the test's own call) and a linked account, the fee
     * sheet refuses a price over the allowed range and keeps a valid one, which the event is created with.
     */
    @Test
    public void setsAPriceWithThePaidOption() {
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        // The backend grants the paid option only to this user, so the fee row opens the fee sheet
        // instead of the offer.
        TestCkApplication.backend.grantPermissionsForTest(ann, "hasActivityPaidOption");
        call("GET", "connected-account/onboarding/" + ann, ann, null);
        MainActivity map = start();
        map.findViewById(R.id.fabCreate).performClick();
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class, nextStartedActivity(map)).setup().get();
        SignedIn.idle(500);
        ((EditText) create.findViewById(R.id.editTextTitle)).setText("Pottery workshop for two hours");
        ((EditText) create.findViewById(R.id.editTextDescription)).setText(DESCRIPTION);
        pickAddress(create, "local-place-03");
        pickStart(create, 5);
        userPause();
        Dialog sheet = newDialog(() -> create.findViewById(R.id.containerParticipationFee).performClick());
        EditText price = ((com.google.android.material.textfield.TextInputLayout) sheet.findViewById(R.id.outlinedTextField)).getEditText();
        TextView total = sheet.findViewById(R.id.textViewTotalPrice);
        View error = sheet.findViewById(R.id.textViewError);
        // Typing 40 shows a total containing 42, so the total holds the price plus the fees that
        // the backend sends for it.
        price.setText("40");
        waitFor(() -> total.getText().toString().contains("42"));
        sheet.findViewById(R.id.buttonConfirm).performClick();
        SignedIn.idle(200);
        // A price over the range shows the error and keeps the sheet open.
        assertTrue("a price over the range is refused", error.getVisibility() == View.VISIBLE && sheet.isShowing());
        // The comma is the decimal separator here: `12,50` becomes 1250 in minor units, and its
        // total contains 13.
        price.setText("12,50");
        waitFor(() -> total.getText().toString().contains("13"));
        assertTrue("the valid price is taken", error.getVisibility() != View.VISIBLE);
        // the sheet's button drops a second tap within a second (of the wall clock)
        SignedIn.idle(1100);
        sheet.findViewById(R.id.buttonConfirm).performClick();
        waitFor(() -> !sheet.isShowing());
        // The form's fee field shows the 1250 the sheet kept, formatted the same way as
        // `PriceFormatter` does for EUR.
        assertEquals(pricing.PriceFormatter.format("EUR", 1250), ((EditText) create.findViewById(R.id.editTextFee)).getText().toString());
        publish(create);
        JsonObject event = call("POST", "me/planning", ann, "{}").getAsJsonObject()
                .getAsJsonArray("activities").get(0).getAsJsonObject();
        // `priceCreator` stores the typed amount, 1250, without fees.
        assertEquals(event.toString(), 1250, event.get("priceCreator").getAsInt());
        // participants pay the price with the fees that the sheet showed as its total
        assertTrue(event.toString(), event.get("isPaid").getAsBoolean());
        // `price` is what participants pay, and formatting it must give the sheet's total exactly.
        assertEquals(event.toString(), pricing.PriceFormatter.format("EUR", event.get("price").getAsInt()), total.getText().toString());
    }

    /** A price confirmed before its own fees come back takes no price with fees from the amount typed before it. */
    @Test
    public void aPriceConfirmedBeforeItsFeesArriveKeepsNoEarlierFees() {
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        TestCkApplication.backend.grantPermissionsForTest(ann, "hasActivityPaidOption");
        call("GET", "connected-account/onboarding/" + ann, ann, null);
        MainActivity map = start();
        map.findViewById(R.id.fabCreate).performClick();
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class, nextStartedActivity(map)).setup().get();
        SignedIn.idle(500);
        ((EditText) create.findViewById(R.id.editTextTitle)).setText("Pottery workshop for two hours");
        ((EditText) create.findViewById(R.id.editTextDescription)).setText(DESCRIPTION);
        pickAddress(create, "local-place-03");
        pickStart(create, 5);
        userPause();
        Dialog sheet = newDialog(() -> create.findViewById(R.id.containerParticipationFee).performClick());
        EditText price = ((com.google.android.material.textfield.TextInputLayout) sheet.findViewById(R.id.outlinedTextField)).getEditText();
        TextView total = sheet.findViewById(R.id.textViewTotalPrice);
        // Typing 20 and waiting for a total with 21 makes fees for an earlier amount arrive first.
        price.setText("20");
        waitFor(() -> total.getText().toString().contains("21"));
        price.setText("12,50");
        // Confirming right after typing 12,50 may come before that amount's fees have arrived.
        sheet.findViewById(R.id.buttonConfirm).performClick();
        waitFor(() -> !sheet.isShowing());
        publish(create);
        JsonObject event = call("POST", "me/planning", ann, "{}").getAsJsonObject()
                .getAsJsonArray("activities").get(0).getAsJsonObject();
        assertEquals(event.toString(), 1250, event.get("priceCreator").getAsInt());
        // If the event stores `priceFromCreate`, it has to equal `price`; a leftover from the
        // amount 20 would fail here.
        assertTrue(event.toString(), !event.has("priceFromCreate") || event.get("priceFromCreate").getAsInt() == event.get("price").getAsInt());
    }

    @Test
    public void createsAnEventWithAnUnsplashBanner() {
        MainActivity map = start();
        map.findViewById(R.id.fabCreate).performClick();
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class, nextStartedActivity(map)).setup().get();
        SignedIn.idle(200);
        ((EditText) create.findViewById(R.id.editTextTitle)).setText("Board games afternoon");
        ((EditText) create.findViewById(R.id.editTextDescription)).setText(DESCRIPTION);
        pickAddress(create, "local-place-02");
        pickStart(create, 4);
        userPause();
        // the sheet opens on a search for the event's interest (Ann's: music)
        Dialog sheet = newDialog(() -> create.findViewById(R.id.imageViewChangeBanner).performClick());
        RecyclerView photos = sheet.findViewById(R.id.recyclerView);
        // `Screens.layout` builds the photo rows, and the wait lasts until at least one photo is a
        // child.
        waitFor(() -> Screens.layout(photos, 8000) != null && photos.getChildCount() > 0);
        userPause();
        // The first photo becomes the banner, and the short idle lets the form take it in before
        // publishing.
        photos.getChildAt(0).performClick();
        SignedIn.idle(300);
        publish(create);
        JsonObject event = call("POST", "me/planning", SignedIn.uid(SignedIn.EMAIL), "{}").getAsJsonObject()
                .getAsJsonArray("activities").get(0).getAsJsonObject();
        // The chosen photo is stored as the `unsplash` provider, with its URLs under
        // `bannerProviderData.urls`.
        assertEquals(event.toString(), "unsplash", event.get("bannerProvider").getAsString());
        String banner = event.getAsJsonObject("bannerProviderData").getAsJsonObject("urls").get("regular").getAsString();
        // The regular URL is expected to end with the first photo of the music search, which was
        // the sheet's opening search.
        assertTrue(banner, banner.endsWith("unsplash-images/music-1-regular.png"));
    }

    /** Opens the menu of the wall's comment with this text and picks its only item (delete or report). */
    private static void commentMenu(View page, String body, int itemTitle) {
        // The wall is laid out tall until the comment shows, because its row must exist before it
        // can be found.
        waitFor(() -> Screens.allText(Screens.layout(page, 8000)).contains(body));
        userPause();
        // The list is searched for first, so the row lookup only looks at that list's children.
        View row = rowOf(findRecycler(page, body), body);
        row.findViewById(R.id.imageViewMore).performClick();
        // The more button opens a popup menu, and Robolectric records it as the latest one.
        until(() -> org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu() != null);
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        android.view.MenuItem item = menu.getMenu().getItem(0);
        // Item 0 must carry the expected title, which shows whether this user's menu offers delete
        // or report.
        assertEquals(page.getContext().getString(itemTitle), String.valueOf(item.getTitle()));
        // The item's click listener is called directly with the item, as the popup's rows are not
        // tapped.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        SignedIn.idle(300);
    }

    /** The list under v that shows this text. */
    private static RecyclerView findRecycler(View v, String shown) {
        // The tree is searched depth first with each view checked before its children, so the
        // outermost `RecyclerView` whose text has the string is returned.
        if (v instanceof RecyclerView && Screens.allText(v).contains(shown)) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i), shown);
                if (r != null) return r;
            }
        }
        // Null means no list under `v` shows the text.
        return null;
    }

    /** The row of the list that shows this text. */
    private static View rowOf(RecyclerView list, String shown) {
        // Only rows that are laid out count, because a `RecyclerView` holds children just for rows
        // it has built.
        for (int i = 0; i < list.getChildCount(); i++) if (Screens.allText(list.getChildAt(i)).contains(shown)) return list.getChildAt(i);
        // A row that is missing or not built fails the test with the text it looked for.
        throw new AssertionError("no row shows " + shown);
    }

    // ------------------------------------------------------------------------------------ helpers

    /** The form's toolbar button: check (preview; the interest picker first, if it asks), then publish. */
    static void publish(CreateEventActivity create) {
        // The last dialog before the tap is kept, so a dialog that the check opens can be told
        // apart by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        create.findViewById(R.id.buttonPreview).performClick();
        // The wait ends once either the preview shows or a new dialog appears, which is the
        // interest picker.
        until(() -> create.isPreviewVisible() || ShadowDialog.getLatestDialog() != before);
        if (!create.isPreviewVisible()) {
            // The picker's first interest is chosen, and the check is tapped again until the
            // preview shows.
            pickInterest(create);
            create.findViewById(R.id.buttonPreview).performClick();
            until(create::isPreviewVisible);
        }
        assertTrue("the form is valid", create.isPreviewVisible());
        // In preview the same toolbar button publishes, and the form then finishes.
        create.findViewById(R.id.buttonPreview).performClick();
        waitFor(create::isFinishing);
    }

    /** The user takes a moment (some buttons drop a second tap within a second of the screen's clock). */
    static void userPause() {
        // 1100 ms is just over the one-second window in which buttons drop a second tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** The wall's comments as the backend keeps them. */
    private static String comments(String id, String uid) {
        // `String.valueOf` also turns a null answer into text, so a failed fetch reads as no
        // comments.
        return String.valueOf(call("GET", "activities/" + id + "/comments", uid, null));
    }

    /** Picks the item of the popup menu the last tap opened. */
    private static void chooseMenuItem(int itemId) {
        // The short idle lets the popup opened by the last tap show before `Screens.tapMenuItem`
        // looks for the item.
        SignedIn.idle(100);
        Screens.tapMenuItem(itemId);
        SignedIn.idle(300);
    }

    /**
     * Every second user, whether host or guest, signs up with this email, and the tests only
     * change the display name.
     */
    private static final String HOST = "bob@example.com";

    /** An event the host created (through the backend), near Ann, in two days; more: extra fields. */
    private static String hostEvent(String host, String title, String more) {
        // The pattern writes a local time with a numeric offset, and the US locale keeps the
        // digits ASCII.
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US);
        // 2 × 24 × 3,600,000 ms = 172,800,000 ms, so the start is two days from now.
        String start = "\"" + iso.format(new java.util.Date(System.currentTimeMillis() + 2 * 24 * 3600_000L)) + "\"";
        // The body is built by string concatenation: `title` and `DESCRIPTION` go in unescaped,
        // and `more` is added after a comma only when it is not empty, so it must be valid JSON
        // members such as `"tipEnabled":true`.
        JsonObject e = call("POST", "activities/create", host, "{\"title\":\"" + title + "\",\"description\":\""
                + DESCRIPTION + "\",\"interest\":\"music\",\"type\":\"default\",\"dateStart\":" + start
                + ",\"location\":{\"latitude\":48.8722,\"longitude\":2.364,\"address\":\"48 Quai de Valmy\","
                + "\"locality\":\"Paris\",\"country\":\"France\",\"countryCode\":\"FR\"}"
                + (more.isEmpty() ? "" : "," + more) + "}").getAsJsonObject();
        // The backend's answer carries the new event's `id`, which the tests use in every later
        // route.
        return e.get("id").getAsString();
    }

    /** The event as the backend shows it to this user. */
    private static JsonObject event(String id, String uid) {
        // The event is read with POST and an empty body, and `uid` chooses whose view of the event
        // is returned.
        return call("POST", "activities/" + id, uid, "{}").getAsJsonObject();
    }

    /**
     * Opens the event's shared link (https://app.example/activities/{id}) while signed in: the link
     * screen hands over to the event page; returns the page's fragment once the event is loaded.
     * (The map's event cards are the map part's: they come with the camera-idle feed.)
     */
    private static androidx.fragment.app.Fragment openLink(String id) {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/activities/" + id));
        Activity deepLink = Robolectric.buildActivity(com.sytazo.app.ui.deeplink.DeepLinkActivity.class, link).setup().get();
        // The link activity only forwards: it starts the event screen with the id as an extra,
        // which is checked before that screen is built.
        Intent toEvent = nextStartedActivity(deepLink);
        assertEquals(id, toEvent.getStringExtra("com.sytazo.app.event.id"));
        FragmentActivity page = Robolectric.buildActivity(com.sytazo.app.ui.event.EventActivity.class, toEvent).setup().get();
        // The wait lasts until both the fragment and its view exist, because the fragment is added
        // after the activity's setup.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("previewEventFragment") != null
                && page.getSupportFragmentManager().findFragmentByTag("previewEventFragment").getView() != null);
        SignedIn.idle(300);
        androidx.fragment.app.Fragment f = page.getSupportFragmentManager().findFragmentByTag("previewEventFragment");
        // Laying the page out 1920 pixels tall builds the rows of its first screen, so buttons can
        // be found by id.
        Screens.layout(f.requireView(), 1920);
        return f;
    }

    /** A button with a loader (Material2ButtonMatchWithLoader) is tapped on its inner button; it opens a dialog. */
    private static void clickButton(View withLoader) {
        // The cast requires a `Material2ButtonMatchWithLoader`; its inner button is the one that
        // has the click handler.
        newDialog(((com.sytazo.app.widget.Material2ButtonMatchWithLoader) withLoader).getButton()::performClick);
    }

    /** Runs the tap and the main looper until a new dialog shows (at most 10 s); the dialog. */
    private static Dialog newDialog(Runnable tap) {
        // `SignedIn::idle` is the step repeated between checks.
        return Screens.newDialog(SignedIn::idle, tap);
    }

    /**
     * As newDialog, with the screen's clock moving meanwhile: with the choreographer paused, a frame due
     * holds the main queue behind its barrier (and the sheet's fragment commit with it) until time goes.
     */
    private static Dialog newDialogAsTimeGoes(Runnable tap) {
        // The idle step comes from `NotificationJobsTest`, so both classes move the screen clock
        // the same way.
        return Screens.newDialog(NotificationJobsTest::idleAsTimeGoes, tap);
    }

    /** As until, with the screen's clock moving meanwhile (see newDialogAsTimeGoes). */
    private static void untilAsTimeGoes(java.util.function.BooleanSupplier done) {
        Screens.until(NotificationJobsTest::idleAsTimeGoes, done);
    }

    /** Ann, who chose a main interest in onboarding, signed in on the map. */
    private static MainActivity start() {
        // The interest field makes the form skip the interest picker, unlike for a user who has
        // none.
        SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "\"interest\":\"music\"");
        return SignedIn.start().get();
    }

    /** The "where" row opens the Places search; the user picks the place with this id. */
    static void pickAddress(FragmentActivity activity, String placeId) {
        // The where row starts the Places search for a result.
        activity.findViewById(R.id.containerWhere).performClick();
        ShadowLooper.idleMainLooper();
        // The search intent is read back and answered with the result that
        // `Autocomplete.resultFor` builds for this place id, as if the user had picked it.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, Autocomplete.resultFor(placeId));
        ShadowLooper.idleMainLooper();
    }

    /** The time row opens the date picker then the time picker: days from now, at 18:30. */
    private static void pickStart(FragmentActivity activity, int days) {
        // The form's start row is `containerTime`.
        pickDate(activity, R.id.containerTime, days);
    }

    /** The row opens the date picker then the time picker: days from now, at 18:30. */
    private static void pickDate(FragmentActivity activity, int row, int days) {
        // Example: `days` = 3 gives today's date plus three days at 18:30 local time, with seconds
        // kept from now.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        day.set(Calendar.HOUR_OF_DAY, 18);
        day.set(Calendar.MINUTE, 30);
        // The pick is handed to `pickDateTime`, which opens the row's pickers.
        pickDateTime(activity, row, day);
    }

    /** The row opens the date picker then the time picker: the user picks this day, at this hour and minute. */
    static void pickDateTime(FragmentActivity activity, int row, Calendar at) {
        // The pause keeps this tap clear of the previous one's one-second tap filter.
        userPause();
        activity.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        // The row opens a `DatePickerDialog` first; setting its date and pressing OK opens the
        // `TimePickerDialog`.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `Calendar.MONTH` is zero-based, which is the same base that `updateDate` expects.
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Each dialog is cast from the latest one, so the row must open exactly these two pickers,
        // in this order.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the first interest of the interest sheet the form opened. */
    private static void pickInterest(FragmentActivity activity) {
        // The interest sheet must be the latest dialog, which `publish` ensures.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        // Laying out the list builds its rows, so that child 0 exists to be tapped.
        Screens.layout(list, 1920);
        list.getChildAt(0).performClick();
        SignedIn.idle(200);
    }

    /** Runs the main looper until the condition holds (the backend answers on its own threads), at most 10 s. */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        until(done);
        // The condition is checked once more after polling, so a timeout fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper until the condition holds, at most 10 s; the caller asserts it. */
    private static void until(java.util.function.BooleanSupplier done) {
        // Polls with `SignedIn::idle` between checks and returns whether or not the condition was
        // met.
        Screens.until(SignedIn::idle, done);
    }

    /** The next of the app's own screens the activity starts (system screens passed over). */
    static Intent nextStartedActivity(Activity activity) {
        // The activity's next started intent to the app's own screens, read after idling.
        return Screens.nextStarted(activity, SignedIn::idle);
    }
}
