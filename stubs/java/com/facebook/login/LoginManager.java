// Stand-in for com.facebook.login.LoginManager (Facebook Login, not reachable here). logIn ends with the
// account chosen by a setting, never a real Facebook account: the static setChosenAccount(id, name,
// email) (a test) or the system property "standin.facebook.account" ("id|name|email", a start command).
// The result comes back like the real one, as activity request 64206 through the CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import java.util.Collection;
import java.util.HashSet;

public class LoginManager {
    /** CallbackManagerImpl.RequestCodeOffset.Login */
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    private static volatile String[] chosenAccount;
    private FacebookCallback<LoginResult> callback;
    private CallbackManagerImpl callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Stand-in hook: the account that the next logIn signs in with (null id: the user cancels). */
    public static void setChosenAccount(String userId, String name, String email) {
        chosenAccount = userId == null ? null : new String[] {userId, name, email};
    }

    private static String[] chosen() {
        if (chosenAccount != null) {
            return chosenAccount;
        }
        String property = System.getProperty("standin.facebook.account");
        if (property == null || property.trim().isEmpty()) {
            return null;
        }
        String[] parts = property.split("\\|", 3);
        return new String[] {parts[0].trim(), parts.length > 1 ? parts[1].trim() : null, parts.length > 2 ? parts[2].trim() : null};
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        // Any other manager is ignored here, while the real SDK throws a FacebookException.
        if (manager instanceof CallbackManagerImpl) {
            callbackManager = (CallbackManagerImpl) manager;
            callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> deliver(resultCode, data));
        }
    }

    public void logIn(Activity activity, Collection<String> permissions) {
        Intent data = new Intent();
        String[] account = chosen();
        int resultCode = Activity.RESULT_CANCELED;
        if (account != null) {
            data.putExtra("standin.facebook.id", account[0]);
            data.putExtra("standin.facebook.name", account[1]);
            data.putExtra("standin.facebook.email", account[2]);
            resultCode = Activity.RESULT_OK;
        }
        int code = resultCode;
        // the login screen of the real SDK answers through onActivityResult: so does this one
        new Handler(Looper.getMainLooper()).post(() -> {
            // Reflection on Activity's onActivityResult still runs the activity's own override
            // with request 64206; only if that call throws does the result go straight to the
            // callback.
            if (!deliverToActivity(activity, code, data)) {
                deliver(code, data);
            }
        });
    }

    public void logOut() {
        // Clears only the token; the real logOut also clears the current Profile.
        AccessToken.setCurrentAccessToken(null);
    }

    private static boolean deliverToActivity(Activity activity, int resultCode, Intent data) {
        try {
            java.lang.reflect.Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, LOGIN_REQUEST_CODE, resultCode, data);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    private boolean deliver(int resultCode, Intent data) {
        if (callback == null) {
            return false;
        }
        String id = data == null ? null : data.getStringExtra("standin.facebook.id");
        if (resultCode != Activity.RESULT_OK || id == null) {
            callback.onCancel();
            return true;
        }
        AccessToken token = new AccessToken(id, data.getStringExtra("standin.facebook.name"), data.getStringExtra("standin.facebook.email"));
        AccessToken.setCurrentAccessToken(token);
        HashSet<String> granted = new HashSet<>();
        // These fixed grants come back whatever logIn asked for, unlike the real SDK, which
        // reports what the user granted.
        granted.add("email");
        granted.add("public_profile");
        callback.onSuccess(new LoginResult(token, granted));
        return true;
    }
}
