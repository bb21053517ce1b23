// Stand-in for com.google.firebase.auth.ActionCodeSettings (Firebase Auth, not served): where an
// e-mail sign-in link leads back to.
package com.google.firebase.auth;

public class ActionCodeSettings {
    private final String url;
    private final boolean handleCodeInApp;
    private final String androidPackageName;
    private final boolean androidInstallApp;
    private final String androidMinimumVersion;

    private ActionCodeSettings(Builder builder) {
        this.url = builder.url;
        this.handleCodeInApp = builder.handleCodeInApp;
        this.androidPackageName = builder.androidPackageName;
        this.androidInstallApp = builder.installIfNotAvailable;
        this.androidMinimumVersion = builder.minimumVersion;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() { return url; }
    public boolean canHandleCodeInApp() { return handleCodeInApp; }
    public String getAndroidPackageName() { return androidPackageName; }
    public boolean getAndroidInstallApp() { return androidInstallApp; }
    public String getAndroidMinimumVersion() { return androidMinimumVersion; }

    public static class Builder {
        private String url;
        private boolean handleCodeInApp;
        private String androidPackageName;
        private boolean installIfNotAvailable;
        private String minimumVersion;

        private Builder() {
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHandleCodeInApp(boolean status) {
            this.handleCodeInApp = status;
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            this.androidPackageName = packageName;
            this.installIfNotAvailable = installIfNotAvailable;
            this.minimumVersion = minimumVersion;
            return this;
        }

        public ActionCodeSettings build() {
            if (url == null) {
                throw new IllegalArgumentException("setUrl() must be called before build()");
            }
            return new ActionCodeSettings(this);
        }
    }
}
