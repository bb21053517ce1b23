// Stand-in for com.google.firebase.auth.FacebookAuthProvider (Firebase Auth, not served).
package com.google.firebase.auth;

public final class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    /** The access token comes from the Facebook Login stand-in and names the account. */
    public static AuthCredential getCredential(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new IllegalArgumentException("Must specify an accessToken.");
        }
        return new AuthCredential(PROVIDER_ID, accessToken, null);
    }
}
