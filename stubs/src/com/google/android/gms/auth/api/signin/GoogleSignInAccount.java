// Stand-in for Google Sign-In's GoogleSignInAccount: the account the sign-in stand-in hands back.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String idToken;

    GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    /** Null unless the options asked for one with requestIdToken. */
    public String getIdToken() {
        return idToken;
    }
}
