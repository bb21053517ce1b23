// Stand-in for com.android.installreferrer.api.ReferrerDetails (Install Referrer needs the Play Store).
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;

    ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() { return installReferrer; }
    /**
     * Always 0 or false here, not the Play Store's values.
     */
    public long getReferrerClickTimestampSeconds() { return 0; }
    public long getInstallBeginTimestampSeconds() { return 0; }
    public boolean getGooglePlayInstantParam() { return false; }
}
