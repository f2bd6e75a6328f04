// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth is not served and needs Play services).
// The signed-in account is the one the system property stub.google.account names, as "name,email,id".
// Its ID token is an unsigned JWT (iss accounts.google.com, aud = the requested client id, sub = id,
// email, name), which the FirebaseAuth stand-in reads. With no property set, sign-in ends as when the
// user backs out of the account picker: ApiException with status 12501 (SIGN_IN_CANCELLED).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignIn {
    static final String PROPERTY_ACCOUNT = "stub.google.account";
    static final String EXTRA_SERVER_CLIENT_ID = "stub.google.serverClientId";
    static final String EXTRA_REQUEST_EMAIL = "stub.google.requestEmail";
    static final String EXTRA_ACCOUNT = "stub.google.result.account";
    static final String EXTRA_STATUS = "stub.google.result.status";
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final int SIGN_IN_FAILED = 12500;

    /** The options of the last sign-in intent handed out. */
    static GoogleSignInOptions requested = GoogleSignInOptions.DEFAULT_SIGN_IN;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /**
     * Reads the sign-in screen's result. A result without the screen's answer (e.g. null) is answered
     * here, from the property, for the options of the last sign-in intent.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Intent result = data != null && (data.hasExtra(EXTRA_ACCOUNT) || data.hasExtra(EXTRA_STATUS))
                ? data : signIn(requested.serverClientId, requested.requestEmail);
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        String[] account = result.getStringArrayExtra(EXTRA_ACCOUNT);
        if (account != null) {
            source.setResult(new GoogleSignInAccount(account[0], account[1]));
        } else {
            source.setException(new ApiException(new Status(result.getIntExtra(EXTRA_STATUS, SIGN_IN_FAILED))));
        }
        return source.getTask();
    }

    /** The sign-in screen's answer: extras holding {id, idToken}, or a status code. */
    static Intent signIn(String serverClientId, boolean requestEmail) {
        Intent result = new Intent();
        String property = System.getProperty(PROPERTY_ACCOUNT);
        if (property == null || property.trim().isEmpty()) {
            return result.putExtra(EXTRA_STATUS, SIGN_IN_CANCELLED);
        }
        String[] parts = property.split(",");
        if (parts.length != 3) {
            return result.putExtra(EXTRA_STATUS, SIGN_IN_FAILED);
        }
        String name = parts[0].trim();
        String email = parts[1].trim();
        String id = parts[2].trim();
        String idToken = null;
        if (serverClientId != null) {
            try {
                JSONObject claims = new JSONObject()
                        .put("iss", "https://accounts.google.com")
                        .put("aud", serverClientId)
                        .put("sub", id)
                        .put("name", name)
                        .put("iat", System.currentTimeMillis() / 1000)
                        .put("exp", System.currentTimeMillis() / 1000 + 3600);
                if (requestEmail) {
                    claims.put("email", email);
                }
                idToken = base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".";
            } catch (JSONException e) {
                return result.putExtra(EXTRA_STATUS, SIGN_IN_FAILED);
            }
        }
        return result.putExtra(EXTRA_ACCOUNT, new String[]{id, idToken});
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
