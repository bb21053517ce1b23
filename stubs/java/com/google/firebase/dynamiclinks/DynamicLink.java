// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Dynamic Links is a Google server): a link
// built by the app; the stand-in FirebaseDynamicLinks resolves it back to its deep link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private final Bundle parameters = new Bundle();

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Uri getLink() {
            return link;
        }

        public Builder setDomainUriPrefix(String prefix) {
            this.domainUriPrefix = prefix.endsWith("/") ? prefix.substring(0, prefix.length() - 1) : prefix;
            return this;
        }

        public String getDomainUriPrefix() {
            return domainUriPrefix;
        }

        /** The link's parameters by their URL keys (apn, afl, ibi, utm_source, ...), as set so far. */
        public Bundle getParams() {
            return parameters;
        }

        public Builder setAndroidParameters(AndroidParameters p) {
            parameters.putAll(p.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters p) {
            parameters.putAll(p.parameters);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters p) {
            parameters.putAll(p.parameters);
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters p) {
            parameters.putAll(p.parameters);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters p) {
            parameters.putAll(p.parameters);
            return this;
        }

        /** The long link: the prefix with the deep link and the parameters as query. */
        public DynamicLink buildDynamicLink() {
            check();
            Uri.Builder b = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", link.toString());
            for (String key : parameters.keySet()) {
                Object v = parameters.get(key);
                if (v != null) {
                    b.appendQueryParameter(key, v.toString());
                }
            }
            return new DynamicLink(b.build());
        }

        /** A short link of the prefix that the stand-in resolves (in any process) to the deep link. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                check();
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
            Uri shortLink = FirebaseDynamicLinks.shorten(domainUriPrefix, link);
            return Tasks.forResult(new ShortDynamicLink(shortLink, buildDynamicLink().getUri()));
        }

        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            // The suffix option is ignored here, whereas the SDK uses it to choose between a short
            // and an unguessable path.
            return buildShortDynamicLink();
        }

        private void check() {
            if (domainUriPrefix == null || link == null) {
                throw new IllegalArgumentException("FDL domain and link are required");
            }
        }
    }

    public static final class AndroidParameters {
        final Bundle parameters;

        AndroidParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            /**
             * No package name is set here, unlike the SDK's no-argument builder, which fills apn
             * with the app's own package name.
             */
            public Builder() {
            }

            public Builder(String packageName) {
                parameters.putString("apn", packageName);
            }

            public Builder setFallbackUrl(Uri url) {
                parameters.putString("afl", url.toString());
                return this;
            }

            public Uri getFallbackUrl() {
                String url = parameters.getString("afl");
                return url == null ? Uri.EMPTY : Uri.parse(url);
            }

            public Builder setMinimumVersion(int minimumVersion) {
                parameters.putString("amv", String.valueOf(minimumVersion));
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static final class IosParameters {
        final Bundle parameters;

        IosParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder(String bundleId) {
                parameters.putString("ibi", bundleId);
            }

            public Builder setFallbackUrl(Uri url) {
                parameters.putString("ifl", url.toString());
                return this;
            }

            public Uri getFallbackUrl() {
                String url = parameters.getString("ifl");
                return url == null ? Uri.EMPTY : Uri.parse(url);
            }

            public Builder setAppStoreId(String appStoreId) {
                parameters.putString("isi", appStoreId);
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                parameters.putString("imv", minimumVersion);
                return this;
            }

            public IosParameters build() {
                return new IosParameters(parameters);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final Bundle parameters;

        GoogleAnalyticsParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder() {
            }

            public Builder(String source, String medium, String campaign) {
                setSource(source);
                setMedium(medium);
                setCampaign(campaign);
            }

            public Builder setSource(String source) {
                parameters.putString("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                parameters.putString("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                parameters.putString("utm_campaign", campaign);
                return this;
            }

            public Builder setContent(String content) {
                parameters.putString("utm_content", content);
                return this;
            }

            public String getSource() {
                return parameters.getString("utm_source", "");
            }

            public String getMedium() {
                return parameters.getString("utm_medium", "");
            }

            public String getCampaign() {
                return parameters.getString("utm_campaign", "");
            }

            public String getContent() {
                return parameters.getString("utm_content", "");
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(parameters);
            }
        }
    }

    public static final class NavigationInfoParameters {
        final Bundle parameters;

        NavigationInfoParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder setForcedRedirectEnabled(boolean forcedRedirectEnabled) {
                parameters.putString("efr", forcedRedirectEnabled ? "1" : "0");
                return this;
            }

            public boolean getForcedRedirectEnabled() {
                return "1".equals(parameters.getString("efr"));
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters(parameters);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Bundle parameters;

        SocialMetaTagParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder setTitle(String title) {
                parameters.putString("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.putString("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                parameters.putString("si", imageUrl.toString());
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(parameters);
            }
        }
    }
}
