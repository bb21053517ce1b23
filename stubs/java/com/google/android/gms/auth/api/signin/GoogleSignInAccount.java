// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In needs Google
// Play services). Its id token, "google|<email>|<name>|<email>", is what the FirebaseAuth stand-in reads.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        // Gives the email here; the real account gives Google's user id.
        return email;
    }

    public String getIdToken() {
        return "google|" + Uri.encode(email) + "|" + (displayName == null ? "" : Uri.encode(displayName)) + "|" + Uri.encode(email);
    }
}
