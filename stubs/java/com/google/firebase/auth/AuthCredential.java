// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth, not served): what a sign-in
// provider hands over; the stand-in FirebaseAuth turns it into a local user.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    /** The account the credential stands for (Google id token, Facebook token, or e-mail). */
    final String account;
    /** The e-mail link, for the e-mail link provider only. */
    final String link;

    AuthCredential(String provider, String account, String link) {
        this.provider = provider;
        this.account = account;
        this.link = link;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return link != null ? EmailAuthProvider.EMAIL_LINK_SIGN_IN_METHOD : provider;
    }
}
