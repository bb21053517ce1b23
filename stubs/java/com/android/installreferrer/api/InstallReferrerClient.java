// Stand-in for com.android.installreferrer.api.InstallReferrerClient (Install Referrer needs the Play
// Store). The referrer it hands over is a setting: the static setReferrer(...) (a test) or the system
// property "standin.install.referrer" (a start command); empty by default.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {
    public @interface InstallReferrerResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
        int DEVELOPER_ERROR = 3;
        int PERMISSION_ERROR = 4;
    }

    private static volatile String referrer;
    private volatile boolean ready;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Stand-in hook: the referrer string handed over from now on (null: back to the setting/empty). */
    public static void setReferrer(String value) {
        referrer = value;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(InstallReferrerStateListener listener) {
        ready = true;
        // Always reports OK, with no Play Store behind it; the real client reports
        // SERVICE_UNAVAILABLE or FEATURE_NOT_SUPPORTED when the store can't serve the request.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public ReferrerDetails getInstallReferrer() {
        if (!ready) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        String value = referrer != null ? referrer : System.getProperty("standin.install.referrer", "");
        return new ReferrerDetails(value);
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
