// Stand-in for the Facebook SDK's LoginManager. Logging in shows nothing: the account is the one the
// system property stub.facebook.account names ("first_name,last_name,email,id"), and the result goes
// (later, on the main thread) to the callback a LoginButton in the same activity registered. With no
// account set the callback gets onError, as a login that cannot reach Facebook does.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

public class LoginManager {
    private static LoginManager instance;

    /** Activity -> the CallbackManager its LoginButton registered with. */
    private final WeakHashMap<Activity, WeakReference<CallbackManagerImpl>> managers = new WeakHashMap<>();
    private AccessToken currentAccessToken;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Called by LoginButton.registerCallback: logins started from this activity report to this callback. */
    public void registerCallback(Activity activity, CallbackManager callbackManager,
                                 FacebookCallback<LoginResult> callback) {
        CallbackManagerImpl manager = (CallbackManagerImpl) callbackManager;
        manager.registerLoginCallback(callback);
        managers.put(activity, new WeakReference<>(manager));
    }

    public void logOut() {
        currentAccessToken = null;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        WeakReference<CallbackManagerImpl> ref = managers.get(activity);
        final CallbackManagerImpl manager = ref == null ? null : ref.get();
        final String[] account = GraphRequest.configuredAccount();
        final LoginResult result;
        if (account == null) {
            result = null;
        } else {
            byte[] token = new byte[32];
            new SecureRandom().nextBytes(token);
            currentAccessToken = new AccessToken(
                    "EAA" + Base64.encodeToString(token, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                    account[3]);
            result = new LoginResult(currentAccessToken, new LinkedHashSet<>(permissions));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> callback = manager == null ? null : manager.getLoginCallback();
            if (callback == null) {
                return;
            }
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onError(new FacebookException(
                        "No Facebook account: set -D" + GraphRequest.PROPERTY_ACCOUNT + "=first_name,last_name,email,id"));
            }
        });
    }
}
