// Stand-in for Google Sign-In's sign-in screen (needs an <activity> entry in the app manifest).
// It shows nothing: it answers at once with the account -Dstub.google.account names (RESULT_OK),
// or with status 12501 and RESULT_CANCELED when none is set, and closes.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = GoogleSignIn.signIn(
                getIntent().getStringExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID),
                getIntent().getBooleanExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, false));
        setResult(result.hasExtra(GoogleSignIn.EXTRA_ACCOUNT) ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
