/*
 * Runs Google and Facebook sign-in from the login screen, with the account chosen through a system
 * property that signOutStandIns clears after each test. google and facebook each return the intent
 * the login screen starts next. For a new account that intent is the sign-up form in social mode,
 * which completeSignup finishes through the OTP step. Once prefs are cleared, signing in again
 * with the same account is expected to go straight to home with the account's name stored.
 */
package com.app.futureforward.account;

import static com.app.futureforward.account.Account.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.ui.activity.login_signup.SignupActivity;
import com.app.futureforward.ui.activity.otp.OtpActivity;

import com.google.android.gms.auth.api.signin.SignInHubActivity;

import org.junit.After;
import org.junit.Test;

/**
 * Google and Facebook sign-in through the stand-ins. An unknown account gets 401 from social_signin and
 * goes to the social sign-up form (filled from the account) -> OTP -> home; the same account later goes straight home.
 */
public class SocialTest extends AppTest {

    @After
    public void signOutStandIns() {
        // Clearing both properties stops one test's account from being picked up by the next.
        System.clearProperty("stub.google.account");
        System.clearProperty("stub.facebook.account");
    }

    /** Taps Google on a fresh login screen and hands the sign-in screen's answer back; returns what login starts. */
    private static Intent google(Class<?> expected) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ivGoogle);
        Intent pick = next(login, SignInHubActivity.class);
        SignInHubActivity hub = start(SignInHubActivity.class, pick);
        // Robolectric does not route setResult back by itself, so the sign-in screen's result code
        // and intent are handed to login's result handling through receiveResult.
        shadowOf(login).receiveResult(pick, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        return next(login, expected);
    }

    private static Intent facebook(Class<?> expected) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ivFb);
        return next(login, expected);
    }

    /** Completes the social sign-up form with a mobile number, brands and one interest, then the OTP. */
    private static void completeSignup(Intent signup, String name, String email) {
        assertEquals("social", signup.getStringExtra("screen"));
        SignupActivity form = start(SignupActivity.class, signup);
        assertEquals(name, ((TextView) form.findViewById(R.id.edFullName)).getText().toString());
        assertEquals(email, ((TextView) form.findViewById(R.id.edEmail)).getText().toString());
        // The name from the account is expected to be filled in and locked, while the mobile
        // number must still be typed.
        assertFalse(form.findViewById(R.id.edFullName).isEnabled());
        type(form, R.id.edMobile, "8" + unique());
        pickBrands(form);
        pickInterests(form, 0);
        click(form, R.id.btnSignup);
        next(verifyOtp(next(form, OtpActivity.class)), ActivityNewHome.class);
        assertTrue(prefs().getBoolean("isUserLogin", false));
        assertEquals(email, storedUser().getEmail());
    }

    @Test
    public void googleNewAccountSignsUpThenSignsIn() {
        String n = unique(), email = "ravi" + n + "@example.com";
        // The property holds a comma-separated name, email and account id for the Google sign-in.
        System.setProperty("stub.google.account", "Ravi Kumar," + email + ",g" + n);
        completeSignup(google(SignupActivity.class), "Ravi Kumar", email);
        // Clearing prefs drops the stored session, so the second sign-in has to succeed through
        // the server recognising the account.
        prefs().edit().clear().commit();
        google(ActivityNewHome.class);
        assertTrue(prefs().getBoolean("isUserLogin", false));
        assertEquals("Ravi Kumar", prefs().getString("name", ""));
    }

    @Test
    public void facebookNewAccountSignsUpThenSignsIn() {
        String n = unique(), email = "meera" + n + "@example.com";
        // Facebook's value splits first and last name into separate fields, and the form is
        // expected to show them joined as Meera Nair.
        System.setProperty("stub.facebook.account", "Meera,Nair," + email + ",fb" + n);
        completeSignup(facebook(SignupActivity.class), "Meera Nair", email);
        prefs().edit().clear().commit();
        facebook(ActivityNewHome.class);
        assertTrue(prefs().getBoolean("isUserLogin", false));
        assertEquals("Meera Nair", prefs().getString("name", ""));
    }
}
