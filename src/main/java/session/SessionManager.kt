/*
 * One object that wraps Firebase Auth and Firestore for the whole app. The many id getters are
 * aliases that all call FirebaseSession.uid(), so they always agree and reflect sign-in changes
 * immediately; only userId turns null into an empty string. Sign-in, sign-out and the email link
 * pass straight through to FirebaseAuth.
 */
package session

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore

/**
 * The signed-in session, as Firebase Auth holds it. The user id of the session is the uid of
 * Firebase Auth's current user, or null when nobody is signed in; sign-in, sign-out and the email
 * link go through Firebase Auth, and the Firebase databases are reached from here.
 */
object SessionManager {

    /**
     * A getter rather than a stored field, so each use fetches FirebaseAuth.getInstance() again.
     */
    private val auth: FirebaseAuth
        get() = FirebaseAuth.getInstance()

    /**
     * Both return the object itself, for Java callers that expect a singleton accessor.
     */
    @JvmStatic
    fun getInstance(): SessionManager = this

    @JvmStatic
    fun get(): SessionManager = this

    /**
     * The session itself: its userId is the signed-in user's id.
     */
    @JvmStatic
    fun currentSession(): SessionManager = this

    /**
     * The signed-in user's id, null when nobody is signed in (a platform type, see FirebaseSession).
     */
    @JvmStatic
    fun currentUserId() = FirebaseSession.uid()

    @JvmStatic
    fun getCurrentUserId() = FirebaseSession.uid()

    val currentUserId
        @JvmName("currentUserIdValue") get() = FirebaseSession.uid()

    @JvmStatic
    fun userId() = FirebaseSession.uid()

    /** The same as a String: empty when nobody is signed in (the current user's lookups then fail as not found). */
    val userId: String
        /**
         * Renamed for the same reason: the default getter getUserId() would clash with the
         * getUserId() function below.
         */
        @JvmName("userIdValue") get() = FirebaseSession.uid() ?: ""

    fun getUserId() = FirebaseSession.uid()

    @JvmStatic
    fun getUserUID() = FirebaseSession.uid()

    /**
     * Analytics and the rooms list key the session by the signed-in user's id.
     */
    @JvmStatic
    fun getSessionId() = FirebaseSession.uid()

    fun isSignedIn(): Boolean = auth.currentUser != null

    fun signIn(credential: AuthCredential): Task<AuthResult> = auth.signInWithCredential(credential)

    /**
     * signOut and clear do the same thing: a FirebaseAuth sign-out.
     */
    fun signOut() {
        auth.signOut()
    }

    /**
     * Ends the session on logout.
     */
    fun clear() {
        auth.signOut()
    }

    fun sendSignInLink(email: String, settings: ActionCodeSettings): Task<Void> =
        auth.sendSignInLinkToEmail(email, settings)

    /**
     * All three methods return the same default Firestore instance.
     */
    @JvmStatic
    fun database(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @JvmStatic
    fun getFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * New document ids (an event's id before it is saved) come from Firestore references.
     */
    @JvmStatic
    fun getIdGenerator(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
