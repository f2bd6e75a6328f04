// Stand-in for Firebase Auth's AuthCredential (com.google.firebase:firebase-auth is not served and needs Firebase's servers).
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }

    public abstract String getProvider();
}
