// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing needs the Play Store, which can't run here;
// the billing stand-in answers unpaid: see BillingClient).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
