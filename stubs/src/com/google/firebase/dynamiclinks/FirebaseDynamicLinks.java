// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links is not served, and its
// shortening and resolving are done by Google's servers). Here both happen in the process, without network:
// buildShortDynamicLink makes "<scheme://host>/<suffix>" from a hash of the long link and remembers it;
// getDynamicLink reads the link from the launching intent's data: a remembered short link gives back its
// long link's "link" parameter, a long link gives its "link" parameter, and any other URI is the link itself.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    /** Short link -> the long link it was made from. */
    static final Map<String, Uri> SHORT_LINKS = new HashMap<>();

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** Succeeds with null when the intent carries no link. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            source.setResult(null);
            return source.getTask();
        }
        Uri longLink;
        synchronized (SHORT_LINKS) {
            longLink = SHORT_LINKS.get(data.toString());
        }
        if (longLink == null) {
            longLink = data;
        }
        String link = longLink.isHierarchical() ? longLink.getQueryParameter("link") : null;
        source.setResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : longLink));
        return source.getTask();
    }
}
