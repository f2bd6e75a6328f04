// Part of the Facebook SDK stand-in: the CallbackManager that keeps the registered login callback.
package com.facebook;

import android.content.Intent;

public final class CallbackManagerImpl implements CallbackManager {
    private FacebookCallback<?> loginCallback;

    public void registerLoginCallback(FacebookCallback<?> callback) {
        this.loginCallback = callback;
    }

    @SuppressWarnings("unchecked")
    public <R> FacebookCallback<R> getLoginCallback() {
        return (FacebookCallback<R>) loginCallback;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
