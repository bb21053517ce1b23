// Stand-in for com.facebook.AccessToken (Facebook Login, not reachable here). Its token,
// "facebook|<userId>|<name>|<email>", is what the FirebaseAuth stand-in reads.
package com.facebook;

import android.net.Uri;

public final class AccessToken {
    private static volatile AccessToken current;

    private final String userId;
    private final String name;
    private final String email;

    public AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        // Built from the id, name and email here; the real SDK returns the access token that
        // Facebook issued.
        return "facebook|" + Uri.encode(userId) + "|" + (name == null ? "" : Uri.encode(name)) + "|"
                + (email == null ? "" : Uri.encode(email));
    }
}
