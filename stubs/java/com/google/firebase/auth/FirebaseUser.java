// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served): a local user whose uid
// is derived from the account it signed in with.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String providerId;
    private String email;
    private final String displayName;
    private final Uri photoUrl;
    private boolean emailVerified;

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
    public synchronized String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public Uri getPhotoUrl() { return photoUrl; }
    public synchronized boolean isEmailVerified() { return emailVerified; }
    public boolean isAnonymous() { return false; }

    /** The ID token the app sends to its backend: "uid:<uid>". */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("uid:" + uid));
    }

    /**
     * Links another sign-in to this user; an e-mail link (checked like a sign-in) sets the user's
     * e-mail as verified. The uid stays the same.
     */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        FirebaseUser linked;
        try {
            linked = FirebaseAuth.userFor(credential);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            if (credential.link != null) {
                email = linked.getEmail();
                emailVerified = true;
            }
        }
        return Tasks.forResult(new FirebaseAuth.Result(this, credential));
    }

    /** Sets the user's e-mail; it counts as unverified until an e-mail link confirms it. */
    public Task<Void> updateEmail(String newEmail) {
        if (newEmail == null || !newEmail.contains("@")) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        synchronized (this) {
            if (!newEmail.equalsIgnoreCase(email)) {
                email = newEmail;
                emailVerified = false;
            }
        }
        return Tasks.forResult(null);
    }
}
