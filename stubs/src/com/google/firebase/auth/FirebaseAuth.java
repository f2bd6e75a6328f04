// Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served; the real one checks the
// token with Firebase's servers). Here a Google credential's ID token (the JWT the Google sign-in
// stand-in issues) is read locally: its sub, name and email make the user, whose uid is a stable
// 28-character hash of "google.com:" + sub. A missing or unreadable token fails the task.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        try {
            String idToken = ((GoogleAuthProvider.GoogleCredential) credential).idToken;
            String[] parts = idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                    StandardCharsets.UTF_8));
            if (!"https://accounts.google.com".equals(claims.optString("iss"))) {
                throw new IllegalArgumentException("Not a Google ID token");
            }
            String sub = claims.getString("sub");
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((GoogleAuthProvider.PROVIDER_ID + ":" + sub).getBytes(StandardCharsets.UTF_8));
            String uid = Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)
                    .substring(0, 28);
            final FirebaseUser user = new FirebaseUser(uid,
                    claims.has("name") ? claims.getString("name") : null,
                    claims.has("email") ? claims.getString("email") : null);
            currentUser = user;
            source.setResult(() -> user);
        } catch (Exception e) {
            source.setException(new Exception("The supplied auth credential is malformed or has expired.", e));
        }
        return source.getTask();
    }
}
