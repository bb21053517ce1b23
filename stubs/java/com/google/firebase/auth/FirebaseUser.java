// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served): a local user whose uid
// is derived from the account it signed in with.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String providerId;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final boolean emailVerified;

    FirebaseUser(String uid, String providerId, String email, String displayName, Uri photoUrl, boolean emailVerified) {
        this.uid = uid;
        this.providerId = providerId;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.emailVerified = emailVerified;
    }

    public String getUid() { return uid; }
    public String getProviderId() { return providerId; }
    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public Uri getPhotoUrl() { return photoUrl; }
    public boolean isEmailVerified() { return emailVerified; }
    public boolean isAnonymous() { return false; }

    /** The ID token the app sends to its backend: "uid:<uid>". */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("uid:" + uid));
    }
}
