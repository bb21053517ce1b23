// Stand-in for com.android.billingclient.api.BillingClient (Play Billing needs the Play Store, which
// can't run here). It answers unpaid: it connects, lists each requested product with a plain stand-in
// price, owns no product, and every purchase flow ends as cancelled by the user (USER_CANCELED).
// Nothing in a start command or setting changes that; only a test's own call to the static
// setOwnedPurchasesForTest / setPurchaseOutcomeForTest may.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<Purchase> OWNED_FOR_TEST = new ArrayList<>();
    private static volatile List<Purchase> purchaseOutcomeForTest;

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Test hook: the purchases the store reports as owned (none unless a test sets them). */
    public static void setOwnedPurchasesForTest(List<Purchase> purchases) {
        synchronized (OWNED_FOR_TEST) {
            OWNED_FOR_TEST.clear();
            if (purchases != null) OWNED_FOR_TEST.addAll(purchases);
        }
    }

    /** Test hook: the purchases the next purchase flows end with (null: cancelled by the user). */
    public static void setPurchaseOutcomeForTest(List<Purchase> purchases) {
        purchaseOutcomeForTest = purchases;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always reports OK at once, without any Play Store connection, and never calls
        // onBillingServiceDisconnected; the real client can report a failed setup and can later
        // report a lost connection.
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.getProductList()) {
            boolean subs = ProductType.SUBS.equals(p.getProductType());
            // Every requested id is listed, at a fixed price chosen by product type alone. Play
            // Billing lists only products set up for the app, at their configured prices.
            long micros = subs ? 4_990_000L : 1_990_000L;
            details.add(new ProductDetails(p.getProductId(), p.getProductType(), p.getProductId(), micros, "EUR",
                    subs ? "4,99 €" : "1,99 €"));
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // The product type in params is never read, so every owned test purchase comes back. Play
        // Billing returns only purchases of the queried type.
        List<Purchase> owned = new ArrayList<>();
        synchronized (OWNED_FOR_TEST) {
            for (Purchase purchase : OWNED_FOR_TEST) {
                owned.add(purchase);
            }
        }
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result(code, ""), ready ? owned : Collections.emptyList()));
    }

    /** The flow "opens" and the user backs out: the listener hears USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        // The activity and params are never read, and no purchase screen is shown.
        List<Purchase> outcome = purchaseOutcomeForTest;
        mainHandler.post(() -> {
            if (listener == null) return;
            if (outcome == null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            } else {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), new ArrayList<>(outcome));
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // This only checks that the token belongs to an owned test purchase. That purchase's
        // isAcknowledged still follows its JSON, whereas the store would then report it as
        // acknowledged.
        int code = owns(params.getPurchaseToken()) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(code, "")));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        boolean owned;
        synchronized (OWNED_FOR_TEST) {
            owned = OWNED_FOR_TEST.removeIf(p -> token.equals(p.getPurchaseToken()));
        }
        int code = owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> responseListener.onConsumeResponse(result(code, ""), token));
    }

    private static boolean owns(String token) {
        synchronized (OWNED_FOR_TEST) {
            for (Purchase p : OWNED_FOR_TEST) {
                if (token.equals(p.getPurchaseToken())) return true;
            }
        }
        return false;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
