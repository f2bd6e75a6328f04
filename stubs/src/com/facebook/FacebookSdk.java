// Stand-in for the Facebook SDK entry point (com.facebook.android:facebook-login needs facebook.com and an app id).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /** The stand-ins need no app id, network or cache, so there is nothing to set up. */
    public static void sdkInitialize(Context applicationContext) {
    }
}
