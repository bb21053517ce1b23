// Stand-in for com.android.installreferrer.api.InstallReferrerStateListener (Install Referrer needs the
// Play Store).
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
