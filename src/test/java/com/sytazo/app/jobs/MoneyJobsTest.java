package com.sytazo.app.jobs;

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
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Premium, support, the wallet and its transactions (issue 16, jobs.md §7), each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    private static final String ANN = SignedIn.uid(SignedIn.EMAIL);

    @Test
    public void theWalletShowsTheBalanceAndATransactionsDetail() {
        FirebaseRemoteConfig.getInstance().setFetchedValueForTest("instant_payout_enabled", "true");
        MainActivity map = start();
        String bob = SignedIn.addUser("bob@example.com", "Bob Guest", "");
        String tip = TestCkApplication.backend.settlePayment(bob, ANN, 2000);

        WalletAccountActivity wallet = openWallet(map);
        assertTrue(texts(wallet), texts(wallet).contains("20.00") || texts(wallet).contains("20,00"));

        click(viewWithText(wallet.getWindow().getDecorView(), "Bob Guest"));
        Intent detail = next(wallet);
        assertEquals(TransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(tip, detail.getStringExtra("com.sytazo.app.transaction.id"));
        TransactionDetailActivity screen = Robolectric.buildActivity(TransactionDetailActivity.class, detail).setup().get();
        settle(1500);
        assertTrue(texts(screen), texts(screen).contains("Bob Guest"));
    }

    @Test
    public void linkingTheBankAccountThenWithdrawingTheBalance() throws Exception {
        FirebaseRemoteConfig.getInstance().setFetchedValueForTest("instant_payout_enabled", "true");
        MainActivity map = start();
        String bob = SignedIn.addUser("bob@example.com", "Bob Guest", "");
        TestCkApplication.backend.settlePayment(bob, ANN, 2000);
        installBrowser();
        WalletAccountActivity wallet = openWallet(map);

        // no account linked yet: the balance's button leads to the payment provider's onboarding page
        click(transferButton(wallet));
        Intent browser = next(wallet);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        get(browser.getData().toString());
        settle(1500);

        // linked: the same button now withdraws, after the fees are shown
        click(transferButton(wallet));
        settle(1500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()), texts(sheet.getWindow().getDecorView()).contains("19"));
        click(sheet.findViewById(R.id.buttonSytazoWallet));
        settle(2000);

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

    @Test
    public void aWithdrawalOfNothingIsRefused() throws Exception {
        FirebaseRemoteConfig.getInstance().setFetchedValueForTest("instant_payout_enabled", "true");
        MainActivity map = start();
        installBrowser();
        WalletAccountActivity wallet = openWallet(map);
        click(transferButton(wallet));
        get(next(wallet).getData().toString());
        settle(1500);

        View transfer = transferButton(wallet);
        click(transfer);
        settle(1500);
        assertEquals("[]", call("POST", "me/transactions", ANN, "{\"count\":20}").toString());
        assertFalse(ShadowToast.shownToastCount() == 0 && transfer.isEnabled());
    }

    @Test
    public void aPremiumPurchaseTheStoreDoesNotCompleteLeavesTheUserWithoutPremium() {
        MainActivity map = start();
        Dialog support = openSupport(map);
        click(support.findViewById(R.id.buttonToPremium));
        Intent toPremium = next(map);
        assertEquals(PremiumActivity.class.getName(), toPremium.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, toPremium).setup().get();
        settle(1000);

        click(premium.findViewById(R.id.textViewButton));
        DialogFragment plans = (DialogFragment) premium.getSupportFragmentManager().findFragmentByTag("PremiumPaymentShit");
        View plansView = plans.requireView();
        click(plansView.findViewById(R.id.containerPrice6Month));
        click(plansView.findViewById(R.id.buttonPay));
        settle(1500);

        assertEquals(premium.getString(R.string.premium_purchase_not_completed), ShadowToast.getTextOfLatestToast());
        CkApplication app = (CkApplication) premium.getApplication();
        assertFalse(app.component().sessionManager().getCurrentUser().isPremium());
        assertFalse(roles().has("premium"));
    }

    @Test
    public void supportingTheAppWithAnAmountTheStoreDoesNotCompleteTakesNothing() {
        MainActivity map = start();
        Dialog support = openSupport(map);
        click(support.findViewById(R.id.chip10));
        click(support.findViewById(R.id.buttonPay));
        settle(1500);

        assertFalse(support.isShowing());
        assertEquals(map.getString(R.string.support_purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(roles().has("supporter"));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Signs Ann in to the map. From then on frames run only when a test lays a screen out: the
     * premium screens' gradients and star animate without end, and each frame moves the clock on.
     */
    private static MainActivity start() {
        MainActivity map = SignedIn.start().get();
        ShadowChoreographer.setPaused(true);
        return map;
    }

    /** The map's profile drawer, its business-account button, and the wallet screen it opens. */
    private static WalletAccountActivity openWallet(MainActivity map) {
        View sheet = openMainSheet(map);
        click(sheet.findViewById(R.id.btnBusinessAccount));
        Intent intent = next(map);
        assertEquals(WalletAccountActivity.class.getName(), intent.getComponent().getClassName());
        WalletAccountActivity wallet = Robolectric.buildActivity(WalletAccountActivity.class, intent).setup().get();
        settle(1500);
        return wallet;
    }

    /** The map's profile drawer and its "support us" sheet. */
    private static Dialog openSupport(MainActivity map) {
        View sheet = openMainSheet(map);
        click(sheet.findViewById(R.id.btnSupport));
        settle(500);
        return ShadowDialog.getLatestDialog();
    }

    private static View openMainSheet(MainActivity map) {
        click(map.findViewById(R.id.button_Drawer_Profile));
        settle(500);
        Fragment sheet = map.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertNotNull("the profile drawer", sheet);
        return sheet.requireView();
    }

    /** A browser on the device, for the links the app opens. */
    private static void installBrowser() {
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

    private static void click(View view) {
        assertNotNull("a view to click", view);
        view.performClick();
        settle(300);
    }

    /** Runs the main looper while the backend answers. */
    private static void settle(long millis) {
        SignedIn.idle(millis);
    }

    /** The next screen (or link) the activity starts, waiting while the backend answers. */
    private static Intent next(Activity activity) {
        long end = System.nanoTime() + 10_000_000_000L;
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next == null && System.nanoTime() < end) {
            settle(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("a started screen", next);
        return next;
    }

    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static String texts(View view) {
        if (view.getParent() == null || !(view.getParent() instanceof View)) layout(view);
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The balance row's button (its row is laid out first). */
    private static View transferButton(Activity wallet) {
        layout(wallet.getWindow().getDecorView());
        Material3ButtonWithLoader row = wallet.findViewById(R.id.buttonTransfer);
        assertNotNull("the balance row in " + texts(wallet), row);
        return row.getButton();
    }

    /** Lays a window's views out, as a frame would. */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
    }

    /** The clickable view (the row) holding a text. */
    private static View viewWithText(View root, String text) {
        layout(root);
        View found = find(root, text);
        assertNotNull("a view showing " + text + " in " + texts(root), found);
        while (found != null && !found.hasOnClickListeners()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Ann's roles as the backend holds them. */
    private static JsonObject roles() {
        JsonObject user = call("GET", "users/" + ANN, ANN, null).getAsJsonObject();
        return user.has("roles") && user.get("roles").isJsonObject() ? user.getAsJsonObject("roles") : new JsonObject();
    }

    /** What a browser does with a link: fetches it. */
    private static void get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** The backend as another client sees it (Authorization as the app's token stand-in gives it). */
    private static JsonElement call(String method, String path, String uid, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestCkApplication.backend.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer uid:" + uid);
            c.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            assertEquals(path, 200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
