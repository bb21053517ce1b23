/*
 * Reads Firebase Auth's current user on every call and returns its uid, or null when there is
 * none. Nothing is cached, so a sign-in or sign-out shows at the next call.
 */
package session;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The signed-in user's id as Firebase Auth holds it, or null when nobody is signed in. Written in
 * Java so that SessionManager's callers may read it as nullable or as a plain String, as they did.
 */
final class FirebaseSession {

    private FirebaseSession() {
    }

    static String uid() {
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : user.getUid();
    }
}
