// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Dynamic Links is a Google server):
// builds links and resolves them locally. A short link is <prefix>/l/<the deep link, base64url>, so any
// process resolves it; a long link carries its deep link in "link"; any other link (e.g. an e-mail
// sign-in link) is its own deep link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /**
     * The app is ignored here; the Firebase SDK keeps one instance per app.
     */
    public static FirebaseDynamicLinks getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    static Uri shorten(String prefix, Uri deepLink) {
        String code = Base64.encodeToString(deepLink.toString().getBytes(StandardCharsets.UTF_8), FLAGS);
        return Uri.parse(prefix + "/l/" + code);
    }

    /** The deep link of the intent's link; a result of null when the intent has no link. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return getDynamicLink(intent == null ? null : intent.getData());
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri link) {
        if (link == null) {
            return Tasks.forResult(null);
        }
        try {
            // Any non-null link gives data here, stamped with the time of this call; the Firebase
            // SDK asks the Dynamic Links service and gives null for a link that is not a dynamic
            // link.
            return Tasks.forResult(new PendingDynamicLinkData(resolve(link), System.currentTimeMillis()));
        } catch (IllegalArgumentException e) {
            return Tasks.forException(e);
        }
    }

    static Uri resolve(Uri link) {
        List<String> segments = link.getPathSegments();
        if (segments.size() >= 2 && "l".equals(segments.get(segments.size() - 2))) {
            String deepLink = new String(Base64.decode(segments.get(segments.size() - 1), FLAGS), StandardCharsets.UTF_8);
            return Uri.parse(deepLink);
        }
        String inner = link.isHierarchical() ? link.getQueryParameter("link") : null;
        return inner != null ? Uri.parse(inner) : link;
    }
}
