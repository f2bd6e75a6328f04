/*
 * Checks the OTP path for an account that has signed up but is not yet verified. A guest session
 * is stored first. Logging in with that account's credentials is then expected to open OtpActivity
 * with screen=login and the user id. The code is tried wrong, resent once the 30-second lock ends,
 * and finally entered correctly. StubServer.lastOtp supplies the code the server last issued for
 * that user, so the last step reaches home with the verified user stored in place of the guest.
 */
package com.app.futureforward.account;

import static com.app.futureforward.account.Account.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.stubserver.StubServer;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.ui.activity.otp.OtpActivity;

import java.time.Duration;

import org.junit.Test;

/**
 * An unverified account logging in is sent to the OTP screen; a wrong code is refused, resend gives a new one,
 * and the verified user replaces any stored session.
 */
public class OtpTest extends AppTest {

    @Test
    public void unverifiedLoginVerifiesOtpAfterResend() {
        String email = "otp" + unique() + "@example.com";
        String id = signUp(email, "secret1").getUserdetails().get_id();
        // A guest session is stored first, as when a guest taps Login in the "login required" dialog.
        LoginActivity guest = start(LoginActivity.class);
        click(guest, R.id.btnGuest);
        next(guest, ActivityNewHome.class);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edEmail, email);
        type(login, R.id.edPassword, "secret1");
        click(login, R.id.btnLogin);
        // next hands back the intent rather than a running screen, so the OTP screen is built from
        // it below with the same extras.
        Intent intent = next(login, OtpActivity.class);
        assertEquals("login", intent.getStringExtra("screen"));
        assertEquals(id, intent.getStringExtra("user_id"));

        OtpActivity otp = start(OtpActivity.class, intent);
        typeOtp(otp, "0000");
        waitForToast("Invalid OTP. Please try again.");
        assertNull(shadowOf(otp).getNextStartedActivity());

        assertFalse(otp.findViewById(R.id.text_resend_otp).isEnabled());
        // Only advancing the main looper's clock by 30 seconds re-enables resend. The link must be
        // disabled before that point and again right after it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(otp.findViewById(R.id.text_resend_otp).isEnabled());
        click(otp, R.id.text_resend_otp);
        waitForToast("A new OTP has been sent.");
        assertFalse(otp.findViewById(R.id.text_resend_otp).isEnabled());

        // The code is read only after the resend, so it is the one current on the server at that
        // point, not the first one issued.
        typeOtp(otp, StubServer.lastOtp(id));
        next(otp, ActivityNewHome.class);
        assertTrue(prefs().getBoolean("isUserLogin", false));
        assertEquals(id, storedUser().get_id());
    }
}
