// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In needs Google
// Play services). Its sign-in intent carries the account chosen by GoogleSignIn's setting, if any.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        // The options are kept but never read, so an id token comes back even when none was
        // requested, unlike the real client.
        this.options = options;
    }

    /**
     * An intent that no activity answers here: a run hands it back as the result data of request 3333
     * (Robolectric: shadowOf(activity).receiveResult(...)); it carries the chosen account, or none.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
        String[] account = GoogleSignIn.chosenAccount();
        if (account != null) {
            intent.putExtra(GoogleSignIn.EXTRA_EMAIL, account[0]);
            intent.putExtra(GoogleSignIn.EXTRA_NAME, account[1]);
        }
        return intent;
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastSignedIn = null;
        return Tasks.forResult(null);
    }
}
