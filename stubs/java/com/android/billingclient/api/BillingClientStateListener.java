// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing needs the Play Store, which can't run here;
// the billing stand-in answers unpaid: see BillingClient).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
