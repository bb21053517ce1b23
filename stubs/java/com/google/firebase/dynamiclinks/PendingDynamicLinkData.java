// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (Dynamic Links is a Google
// server): the deep link an opened dynamic link leads to.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;
    private final long clickTimestamp;

    PendingDynamicLinkData(Uri link, long clickTimestamp) {
        this.link = link;
        this.clickTimestamp = clickTimestamp;
    }

    public Uri getLink() { return link; }
    public long getClickTimestamp() { return clickTimestamp; }
    /**
     * Fixed at 0 here; Firebase reports the link's minimum version.
     */
    public int getMinimumAppVersion() { return 0; }
}
