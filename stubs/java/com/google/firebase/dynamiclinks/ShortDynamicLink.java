// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (Dynamic Links is a Google server).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import java.util.Collections;
import java.util.List;

public class ShortDynamicLink {
    private final Uri shortLink;
    private final Uri previewLink;

    ShortDynamicLink(Uri shortLink, Uri previewLink) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
    }

    public Uri getShortLink() { return shortLink; }
    public Uri getPreviewLink() { return previewLink; }
    /**
     * Always empty here; Firebase lists the service's warnings.
     */
    public List<Object> getWarnings() { return Collections.emptyList(); }
}
