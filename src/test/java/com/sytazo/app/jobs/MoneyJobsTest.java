package com.sytazo.app.jobs;

import static com.sytazo.app.jobs.Screens.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.application.CkApplication;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.ui.billing.WalletAccountActivity;
import com.sytazo.app.ui.billing.transaction.TransactionDetailActivity;
import com.sytazo.app.ui.premium.PremiumActivity;
import com.sytazo.app.widget.Material3ButtonWithLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** Premium, support, the wallet and its transactions, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * Worked out once when the class loads; every test acts as this user.
     */
    private static final String ANN = SignedIn.uid(SignedIn.EMAIL);

    /**
     * The screens of a test are left as they are, and the animations the premium screens start
     * without end would go on in the next test's frames (the main thread's animation handler
     * outlives a test): they are dropped.
     */
    @After
    public void dropTheAnimations() throws Exception {
        // AnimationHandler is a hidden framework class, so it is reached by name and its callback
        // list by reflection; clearing the list stops the endless animations without touching any
        // view.
        Object handler = ReflectionHelpers.callStaticMethod(Class.forName("android.animation.AnimationHandler"), "getInstance");
        ((java.util.List<?>) ReflectionHelpers.getField(handler, "mAnimationCallbacks")).clear();
        // Frames are unpaused so the next test's start lays its map out normally.
        ShadowChoreographer.setPaused(false);
    }

    /**
     * A payment of 2000 in the smallest unit shows as 20.00, or as 20,00 where the locale's
     * decimal separator is a comma, so both are accepted.
     */
    @Test
    public void theWalletShowsTheBalanceAndATransactionsDetail() {
        remoteConfig("instant_payout_enabled", "true");
        MainActivity map = start();
        String bob = SignedIn.addUser("bob@example.com", "Bob Guest", "");
        // settlePayment returns the transaction's id, which the detail screen must receive as its
        // intent extra.
        String tip = TestCkApplication.backend.settlePayment(bob, ANN, 2000);

        WalletAccountActivity wallet = openWallet(map);
        until(() -> texts(wallet).contains("20.00") || texts(wallet).contains("20,00"));
        assertTrue(texts(wallet), texts(wallet).contains("20.00") || texts(wallet).contains("20,00"));

        // The tip's row is found by the payer's name, and the click goes to its nearest clickable
        // ancestor.
        click(viewWithText(wallet.getWindow().getDecorView(), "Bob Guest"));
        Intent detail = next(wallet);
        assertEquals(TransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(tip, detail.getStringExtra("com.sytazo.app.transaction.id"));
        TransactionDetailActivity screen = Robolectric.buildActivity(TransactionDetailActivity.class, detail).setup().get();
        until(() -> texts(screen).contains("Bob Guest"));
        assertTrue(texts(screen), texts(screen).contains("Bob Guest"));
    }

    /**
     * Both flags are set, payouts on and ANN on the whitelist, so the balance button links or
     * withdraws instead of opening the early-access sheet.
     */
    @Test
    public void linkingTheBankAccountThenWithdrawingTheBalance() throws Exception {
        remoteConfig("instant_payout_enabled", "true");
        remoteConfig("activity_payment_whitelist", ANN);
        MainActivity map = start();
        String bob = SignedIn.addUser("bob@example.com", "Bob Guest", "");
        TestCkApplication.backend.settlePayment(bob, ANN, 2000);
        // installBrowser registers an activity for http and https views, so the link intent the
        // app starts has something to resolve to.
        installBrowser();
        WalletAccountActivity wallet = openWallet(map);

        // no account linked yet: the balance's button leads to the payment provider's onboarding page
        click(transferButton(wallet));
        get(nextLink(wallet));
        // The link is fetched as a browser would, and after it answers, the tests treat the
        // account as linked.
        settle(1500);

        // linked: the same button now withdraws, after the fees are shown
        Dialog sheet = Screens.newDialog(MoneyJobsTest::settle, () -> click(transferButton(wallet)));
        // The whole balance of 2000 less the 25 fee leaves 1975, so the sheet's amount starts with
        // 19, which is searched for as a substring of the joined texts.
        until(() -> texts(sheet.getWindow().getDecorView()).contains("19"));
        assertTrue(texts(sheet.getWindow().getDecorView()), texts(sheet.getWindow().getDecorView()).contains("19"));
        // This button starts the withdrawal; the wait needs both a withdraw record at the backend
        // and the success text in the sheet.
        click(sheet.findViewById(R.id.buttonSytazoWallet));
        until(() -> call("POST", "me/transactions", ANN, "{\"count\":20}").toString().contains("\"withdraw\"")
                && texts(sheet.getWindow().getDecorView()).contains(wallet.getString(R.string.wallet_transfert_success)));

        // If there are several withdraw entries, the last one wins. The amount is the full 2000,
        // and the fee is recorded separately in plateformFeeAmount.
        JsonArray transactions = call("POST", "me/transactions", ANN, "{\"count\":20}").getAsJsonArray();
        JsonObject withdraw = null;
        for (JsonElement t : transactions) {
            if ("withdraw".equals(t.getAsJsonObject().get("operationType").getAsString())) withdraw = t.getAsJsonObject();
        }
        assertNotNull(transactions.toString(), withdraw);
        assertEquals(2000, withdraw.get("amount").getAsInt());
        assertEquals(25, withdraw.get("plateformFeeAmount").getAsInt());
        assertTrue(texts(sheet.getWindow().getDecorView()), texts(sheet.getWindow().getDecorView())
                .contains(wallet.getString(R.string.wallet_transfert_success)));
    }

    /**
     * No payment is settled, so the balance is zero after linking.
     */
    @Test
    public void aWithdrawalOfNothingIsRefused() throws Exception {
        remoteConfig("instant_payout_enabled", "true");
        remoteConfig("activity_payment_whitelist", ANN);
        MainActivity map = start();
        installBrowser();
        WalletAccountActivity wallet = openWallet(map);
        click(transferButton(wallet));
        get(nextLink(wallet));
        settle(1500);

        // linked, but nothing to withdraw: the balance's button is off, and nothing left the wallet
        until(() -> !transferButton(wallet).isEnabled());
        assertFalse(transferButton(wallet).isEnabled());
        // An empty array from me/transactions shows that nothing was withdrawn.
        assertEquals("[]", call("POST", "me/transactions", ANN, "{\"count\":20}").toString());
    }

    /**
     * A payment of 20 gives a balance of 0.20.
     */
    @Test
    public void aWithdrawalWhoseFeesTakeTheWholeBalanceIsRefused() throws Exception {
        remoteConfig("instant_payout_enabled", "true");
        remoteConfig("activity_payment_whitelist", ANN);
        MainActivity map = start();
        String bob = SignedIn.addUser("bob@example.com", "Bob Guest", "");
        TestCkApplication.backend.settlePayment(bob, ANN, 20);
        installBrowser();
        WalletAccountActivity wallet = openWallet(map);
        click(transferButton(wallet));
        get(nextLink(wallet));
        settle(1500);

        // 0.20 in the wallet, 0.25 of fees: the sheet shows them, and the withdrawal is refused
        click(Screens.newDialog(MoneyJobsTest::settle, () -> click(transferButton(wallet))).findViewById(R.id.buttonSytazoWallet));
        until(() -> "The amount is above your balance".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The amount is above your balance", ShadowToast.getTextOfLatestToast());
        JsonArray transactions = call("POST", "me/transactions", ANN, "{\"count\":20}").getAsJsonArray();
        // Only the tip remains, so the refused withdrawal left no record.
        assertEquals(transactions.toString(), 1, transactions.size());
        assertEquals("tip", transactions.get(0).getAsJsonObject().get("operationType").getAsString());
    }

    /**
     * The store does not complete the purchase here, so the flow ends with a toast. The browser
     * path is then opened and fetched, and premium must still be absent both in the local session
     * and in ANN's roles at the backend.
     */
    @Test
    public void aPremiumPurchaseTheStoreDoesNotCompleteLeavesTheUserWithoutPremium() throws Exception {
        MainActivity map = start();
        Dialog support = openSupport(map);
        click(support.findViewById(R.id.buttonToPremium));
        Intent toPremium = next(map);
        assertEquals(PremiumActivity.class.getName(), toPremium.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, toPremium).setup().get();
        settle(1000);

        click(premium.findViewById(R.id.textViewButton));
        // The tap only schedules the plans sheet; executing pending transactions makes it findable
        // by tag at once.
        premium.getSupportFragmentManager().executePendingTransactions();
        DialogFragment plans = (DialogFragment) premium.getSupportFragmentManager().findFragmentByTag("PremiumPaymentShit");
        View plansView = plans.requireView();
        // The six-month plan is chosen before paying.
        click(plansView.findViewById(R.id.containerPrice6Month));
        click(plansView.findViewById(R.id.buttonPay));
        until(() -> premium.getString(R.string.premium_purchase_not_completed).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(premium.getString(R.string.premium_purchase_not_completed), ShadowToast.getTextOfLatestToast());

        // the other way to pay: the payment provider's table of plans opens in the browser
        installBrowser();
        click(plansView.findViewById(R.id.textViewOtherPaiment));
        get(nextLink(premium));
        CkApplication app = (CkApplication) premium.getApplication();
        assertFalse(app.component().sessionManager().getCurrentUser().isPremium());
        assertFalse(roles().has("premium"));
    }

    /**
     * chip20 and then chip10 are tapped, which checks that the chips act as one choice: only the
     * last one tapped stays checked.
     */
    @Test
    public void supportingTheAppWithAnAmountTheStoreDoesNotCompleteTakesNothing() {
        MainActivity map = start();
        Dialog support = openSupport(map);
        click(support.findViewById(R.id.chip20));
        click(support.findViewById(R.id.chip10));
        assertTrue("the chosen amount shows as chosen", ((Chip) support.findViewById(R.id.chip10)).isChecked()
                && !((Chip) support.findViewById(R.id.chip20)).isChecked());
        click(support.findViewById(R.id.buttonPay));
        // On the failed purchase the sheet must close and the toast must show; no supporter role
        // may appear at the backend.
        until(() -> !support.isShowing() && map.getString(R.string.support_purchase_not_completed).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(support.isShowing());
        assertEquals(map.getString(R.string.support_purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(roles().has("supporter"));
    }

    /**
     * openEarlyAccessSheet leaves the whitelist empty, so the balance button opens the sheet
     * tagged "ReportFragment".
     */
    @Test
    public void askingForEarlyAccessToInAppPayments() {
        WalletAccountActivity wallet = openEarlyAccessSheet();
        Fragment sheet = wallet.getSupportFragmentManager().findFragmentByTag("ReportFragment");
        assertNotNull("the early-access sheet", sheet);
        View form = sheet.requireView();
        click(form.findViewById(R.id.radioButtonPro));
        String reason = "I host paid cooking classes every week and want my guests to pay in the app.";
        ((EditText) form.findViewById(R.id.editTextReport)).setText(reason);
        click(form.findViewById(R.id.buttonSubmit));
        // requests gives the recorded requests as a JSON array string, so contains finds the
        // reason anywhere in it.
        until(() -> TestCkApplication.backend.requests("in-app-payment-request").contains(reason)
                && wallet.getString(R.string.billing_request_access_success).equals(ShadowToast.getTextOfLatestToast()));

        JsonArray sent = JsonParser.parseString(TestCkApplication.backend.requests("in-app-payment-request")).getAsJsonArray();
        // Exactly one request is recorded, and it carries the reason.
        assertEquals(1, sent.size());
        assertTrue(sent.toString(), sent.get(0).toString().contains(reason));
        assertEquals(wallet.getString(R.string.billing_request_access_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTooShortReasonForEarlyAccessIsRefusedWithAWord() {
        WalletAccountActivity wallet = openEarlyAccessSheet();
        View form = wallet.getSupportFragmentManager().findFragmentByTag("ReportFragment").requireView();
        View error = form.findViewById(R.id.textViewError);
        // The error view stays hidden until the first submit.
        assertFalse("no error before submitting", error.isShown());

        ((EditText) form.findViewById(R.id.editTextReport)).setText("To sell tickets.");
        click(form.findViewById(R.id.buttonSubmit));
        settle(500);
        assertTrue("a too short reason is refused with a word", error.isShown());
        assertFalse("the word is said", ((android.widget.TextView) error).getText().toString().trim().isEmpty());
        // "[]" means the short reason sent nothing to the backend.
        assertEquals("[]", TestCkApplication.backend.requests("in-app-payment-request"));

        String reason = "To sell tickets for the walking tours I guide in the old town every Saturday.";
        ((EditText) form.findViewById(R.id.editTextReport)).setText(reason);
        click(form.findViewById(R.id.buttonSubmit));
        until(() -> TestCkApplication.backend.requests("in-app-payment-request").contains(reason));
        // The error is checked only after the request was recorded, so a successful submit must
        // hide it.
        assertFalse("the word goes with a long enough reason", error.isShown());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Signs Ann in to the map. From then on frames run only when a test lays a screen out: the
     * premium screens' gradients and star animate without end, and each frame moves the clock on.
     */
    private static MainActivity start() {
        // Frames run while the map starts so it lays out. Firestore's local persistence is cleared
        // first, so cached documents from an earlier test do not show.
        ShadowChoreographer.setPaused(false);
        FirebaseFirestore.getInstance().clearPersistence();
        MainActivity map = SignedIn.start().get();
        ShadowChoreographer.setPaused(true);
        return map;
    }

    /** The map's profile drawer, its business-account button, and the wallet screen it opens. */
    private static WalletAccountActivity openWallet(MainActivity map) {
        // Opens the profile drawer, taps its business-account button, builds the wallet from the
        // captured intent and lets it load for 1.5 s.
        View sheet = openMainSheet(map);
        click(sheet.findViewById(R.id.btnBusinessAccount));
        Intent intent = next(map);
        assertEquals(WalletAccountActivity.class.getName(), intent.getComponent().getClassName());
        WalletAccountActivity wallet = Robolectric.buildActivity(WalletAccountActivity.class, intent).setup().get();
        settle(1500);
        return wallet;
    }

    /** In-app payments not open to Ann's account yet: the wallet's balance button opens the early-access sheet. */
    private static WalletAccountActivity openEarlyAccessSheet() {
        remoteConfig("instant_payout_enabled", "true");
        remoteConfig("activity_payment_whitelist", "");
        WalletAccountActivity wallet = openWallet(start());
        click(transferButton(wallet));
        // The tap only schedules the sheet's fragment; executing pending transactions makes it
        // findable by tag at once.
        wallet.getSupportFragmentManager().executePendingTransactions();
        return wallet;
    }

    /** The map's profile drawer and its "support us" sheet. */
    private static Dialog openSupport(MainActivity map) {
        View sheet = openMainSheet(map);
        // Screens.newDialog runs the tap and returns the dialog it brings up, using settle as the
        // step while it waits.
        return Screens.newDialog(MoneyJobsTest::settle, () -> click(sheet.findViewById(R.id.btnSupport)));
    }

    private static View openMainSheet(MainActivity map) {
        click(map.findViewById(R.id.button_Drawer_Profile));
        // The drawer is the fragment tagged "MainFragment"; its view, not the map's, holds the
        // drawer's buttons.
        until(() -> map.getSupportFragmentManager().findFragmentByTag("MainFragment") != null);
        Fragment sheet = map.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertNotNull("the profile drawer", sheet);
        return sheet.requireView();
    }

    /** A browser on the device, for the links the app opens. */
    private static void installBrowser() {
        // No real class backs this component. The package manager only needs it registered with a
        // VIEW filter for http and https, marked DEFAULT and BROWSABLE, so link intents resolve to
        // it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    /** A tap, a while after the last one (the app's buttons drop taps that come within a second). */
    private static void click(View view) {
        assertNotNull("a view to click", view);
        // 1.1 s of looper time before each tap gets past the one-second guard even for taps made
        // back to back; settle then lets the tap's work and the backend run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        settle(300);
    }

    /**
     * Runs the main looper while the backend answers, the clock and the frames going on with it (a
     * frame lifts the barrier a layout request sets on the looper).
     */
    private static void settle(long millis) {
        // The end is wall-clock time, so the sleeps give the backend real time to answer. Each
        // round runs 20 ms of looper time and sleeps 20 ms, so settle(1500) makes about 75 rounds,
        // and even settle(0) runs one.
        long end = System.nanoTime() + millis * 1_000_000L;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is kept on the thread, and the loop goes on until the end.
                Thread.currentThread().interrupt();
            }
        } while (System.nanoTime() < end);
    }

    /** The next screen (or link) the activity starts, waiting while the backend answers. */
    private static Intent next(Activity activity) {
        return Screens.nextIntent(activity, MoneyJobsTest::settle);
    }

    /** Runs the looper until done holds, at most 10 s. */
    private static void until(java.util.function.BooleanSupplier done) {
        Screens.until(MoneyJobsTest::settle, done);
    }

    /** A Remote Config value as the server sends it, activated (the app fetches and activates at its start). */
    private static void remoteConfig(String key, String value) {
        FirebaseRemoteConfig.getInstance().setFetchedValueForTest(key, value);
        FirebaseRemoteConfig.getInstance().activate();
    }

    /** The next link the activity opens in the browser. */
    private static String nextLink(Activity activity) {
        Intent next = next(activity);
        // Started intents without data are screens, not links, so they are skipped until one
        // carries a URI.
        while (next.getData() == null) {
            next = next(activity);
        }
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getData().toString();
    }

    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static String texts(View view) {
        // A root view, whose parent is null or not a View, is laid out first so its texts reflect
        // recent changes. The texts are joined with " | " into one string, which the tests search
        // with contains.
        if (view.getParent() == null || !(view.getParent() instanceof View)) layout(view);
        return String.join(" | ", Screens.texts(view));
    }

    /** The balance row's button (its row is laid out first). */
    private static View transferButton(Activity wallet) {
        // The window is laid out before the lookup; the row is a Material3ButtonWithLoader, and
        // the click goes to its inner button.
        layout(wallet.getWindow().getDecorView());
        Material3ButtonWithLoader row = wallet.findViewById(R.id.buttonTransfer);
        assertNotNull("the balance row in " + texts(wallet), row);
        return row.getButton();
    }

    /** Lays a window's views out, as a frame would. */
    private static void layout(View root) {
        Screens.layout(root, 2400);
    }

    /** The clickable view (the row) holding a text. */
    private static View viewWithText(View root, String text) {
        layout(root);
        View found = Screens.findText(root, text);
        assertNotNull("a view showing " + text + " in " + texts(root), found);
        // Climbs from the text to the first ancestor with a click listener; if none has one, the
        // result is null.
        while (found != null && !found.hasOnClickListeners()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found;
    }

    /** Ann's roles as the backend holds them. */
    private static JsonObject roles() {
        JsonObject user = call("GET", "users/" + ANN, ANN, null).getAsJsonObject();
        // A missing or non-object roles field gives an empty object, so has() answers false
        // instead of throwing.
        return user.has("roles") && user.get("roles").isJsonObject() ? user.getAsJsonObject("roles") : new JsonObject();
    }

    /** What a browser does with a link: fetches it. */
    private static void get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Only the status code is checked; the body is opened and closed without being read.
        assertEquals(url, 200, c.getResponseCode());
        c.getInputStream().close();
    }
}
