// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In needs Google Play
// services). The account that a sign-in hands back is a setting, never a real Google account: the static
// setChosenAccount(email, name) (a test) or the system property "standin.google.account"
// ("email" or "email|Display Name", a start command). With none set, sign-in ends as cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_EMAIL = "standin.google.email";
    static final String EXTRA_NAME = "standin.google.name";
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    private static volatile String chosenEmail;
    private static volatile String chosenName;
    static volatile GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    /** Stand-in hook: the account that the next sign-in hands back (null email: none). */
    public static void setChosenAccount(String email, String displayName) {
        chosenEmail = email;
        chosenName = displayName;
    }

    static String[] chosenAccount() {
        if (chosenEmail != null) {
            return new String[] {chosenEmail, chosenName};
        }
        String property = System.getProperty("standin.google.account");
        if (property == null || property.trim().isEmpty()) {
            return null;
        }
        String[] parts = property.split("\\|", 2);
        return new String[] {parts[0].trim(), parts.length > 1 ? parts[1].trim() : null};
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // Ignores the context, and the account is lost when the process ends, unlike the real one,
        // which keeps it in the app's storage.
        return lastSignedIn;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email, data.getStringExtra(EXTRA_NAME));
        lastSignedIn = account;
        return Tasks.forResult(account);
    }
}
