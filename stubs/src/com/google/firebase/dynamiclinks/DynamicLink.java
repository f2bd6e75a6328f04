// Stand-in for Firebase Dynamic Links' DynamicLink and its builders. The short link is made here, with
// no network: "<long link's scheme://host>/<suffix>", where the suffix is the first 12 URL-safe Base64
// characters of the long link's SHA-256, so the same long link always gets the same short link. As in
// Firebase, when a long link is set the other parameters (prefix, Android, iOS) are not used.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private Uri longLink;

        Builder() {
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            TaskCompletionSource<ShortDynamicLink> source = new TaskCompletionSource<>();
            if (longLink == null || longLink.getQueryParameter("link") == null) {
                source.setException(new IllegalArgumentException("Long link with a 'link' parameter required"));
                return source.getTask();
            }
            try {
                byte[] hash = MessageDigest.getInstance("SHA-256")
                        .digest(longLink.toString().getBytes(StandardCharsets.UTF_8));
                String suffix = Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)
                        .substring(0, 12);
                final Uri shortLink = Uri.parse(longLink.getScheme() + "://" + longLink.getAuthority() + "/" + suffix);
                synchronized (FirebaseDynamicLinks.SHORT_LINKS) {
                    FirebaseDynamicLinks.SHORT_LINKS.put(shortLink.toString(), longLink);
                }
                source.setResult(() -> shortLink);
            } catch (Exception e) {
                source.setException(e);
            }
            return source.getTask();
        }
    }

    public static final class AndroidParameters {
        private AndroidParameters() {
        }

        public static final class Builder {
            public Builder() {
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static final class IosParameters {
        private IosParameters() {
        }

        public static final class Builder {
            public Builder(String bundleId) {
            }

            public IosParameters build() {
                return new IosParameters();
            }
        }
    }
}
