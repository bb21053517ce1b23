// Stand-in for com.google.firebase.auth.GetTokenResult (Firebase Auth, not served). The token is
// "uid:<uid>", which the backend stand-in reads from "Authorization: Bearer uid:<uid>".
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getSignInProvider() {
        return token == null ? null : "custom";
    }
}
