// Stand-in for com.google.firebase.auth.EmailAuthProvider (Firebase Auth, not served).
package com.google.firebase.auth;

public final class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";
    public static final String EMAIL_LINK_SIGN_IN_METHOD = "emailLink";

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredentialWithLink(String email, String emailLink) {
        return new AuthCredential(PROVIDER_ID, email, emailLink);
    }
}
